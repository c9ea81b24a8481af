/*
 * After the app open show: shown ends the ad step, and not shown falls back to loading the
 * interstitial.
 */
package app.splash.presenter

import android.app.Activity

internal class SplashAdCallback(
    private val presenter: SplashPresenter,
    private val activity: Activity,
) : (Boolean) -> Unit {

    override fun invoke(shown: Boolean) {
        if (shown) {
            SplashPresenter.markAdsDone(presenter)
        } else {
            SplashPresenter.loadInterstitial(presenter, activity)
        }
    }
}
