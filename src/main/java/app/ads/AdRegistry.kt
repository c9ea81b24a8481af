package app.ads

import b9.AddonItem

object AdRegistry {
    /**
     * Process-wide mutable list with no locking.
     */
    val adListeners: ArrayList<AddonItem> = ArrayList<AddonItem>()
    var currentAd: AddonItem? = null
}
