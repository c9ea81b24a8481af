/*
 * Drives the add-on detail screen from AdRegistry.currentAddon, and every call returns without
 * effect when that is null. play either redirects a premium add-on or shows progress and waits out
 * RandomDelayPoller. It then opens the link behind an interstitial and offers the rating dialog.
 */
package g9

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.ads.AdManager
import app.ads.AdRegistry
import app.ads.RandomDelayPoller
import b9.AddonItem
import javax.inject.Inject
import net.girl.skins.collection.R

class AddonPresenter @Inject constructor(private val view: AddonView) {

    fun bindAddon() {
        val addon = AdRegistry.currentAddon ?: return
        view.bindAddon(addon)
        if (addon.premium) {
            view.applyColors()
            view.setButtonText(view.provideContext().getString(R.string.premium))
        }
        // Without stats the tab menu is hidden.
        if (addon.state == AddonItem.State.STATS) view.showAchievementsTab()
    }

    /** A premium add-on opens the subscription screen; any other loads, then opens. */
    fun play() {
        val addon = AdRegistry.currentAddon ?: return
        if (addon.premium) {
            view.provideNavController().navigate(R.id.subFragment)
            return
        }
        view.showLoading()
        RandomDelayPoller().scheduleRetry(
            onEach = view::setProgress,
            onEnd = { Handler(Looper.getMainLooper()).post { open(addon) } },
        )
    }

    private fun open(addon: AddonItem) {
        val activity = view.provideActivity()
        AdManager.showInterstitial(activity) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(addon.link)))
            view.showPlayButton()
            // The rating dialog is pushed after the link's activity starts, so it is waiting when
            // the user comes back.
            view.provideNavController().navigate(R.id.ratingDialog)
        }
    }
}
