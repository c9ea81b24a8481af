/*
 * Handles the splash interstitial load result. A loaded ad is shown, and AppOpenDismissHandler
 * then finishes the step; a failed load shows a StartApp ad and marks ads done at once.
 */
package app.splash.presenter

import android.app.Activity
import app.ads.AdManager

internal class InterstitialResultHandler(
    private val presenter: SplashPresenter,
    private val activity: Activity,
) : (Boolean) -> Unit {

    override fun invoke(shown: Boolean) {
        if (shown) {
            AdManager.showInterstitial(activity, AppOpenDismissHandler(presenter))
        } else {
            AdManager.showStartAppAd(presenter.context)
            SplashPresenter.markAdsDone(presenter)
        }
    }
}
