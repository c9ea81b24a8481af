/*
 * After the splash interstitial closes, shows a StartApp ad if nothing was shown, then marks ads
 * done either way.
 */
package app.splash.presenter

import app.ads.AdManager

internal class AppOpenDismissHandler(
    private val presenter: SplashPresenter,
) : (Boolean) -> Unit {

    override fun invoke(shown: Boolean) {
        if (!shown) AdManager.showStartAppAd(presenter.context)
        SplashPresenter.markAdsDone(presenter)
    }
}
