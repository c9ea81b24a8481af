/*
 * Reacts to the app open load: a loaded ad is shown with SplashAdCallback, and a failed load moves
 * on to the interstitial.
 */
package app.splash.presenter

import android.app.Activity
import app.ads.AdManager

internal class OpenAdCallback(
    private val presenter: SplashPresenter,
    private val activity: Activity,
) : (Boolean) -> Unit {

    override fun invoke(shown: Boolean) {
        if (shown) AdManager.showAppOpenAd(activity, SplashAdCallback(presenter, activity))
        else SplashPresenter.loadInterstitial(presenter, activity)
    }
}
