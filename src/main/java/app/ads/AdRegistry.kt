/*
 * Process-wide store of addon items and the one currently selected.
 */
package app.ads

import b9.AddonItem

object AdRegistry {
    val addons: ArrayList<AddonItem> = ArrayList<AddonItem>()
    var currentAddon: AddonItem? = null
}
