/*
 * Starts the splash ad step. With consent it starts a timeout that marks ads done regardless and,
 * alongside it, loads the app open ad. Without consent the step counts as done and nothing loads.
 */
package app.splash.presenter

import android.app.Activity
import app.ads.AdManager

internal class LoadAdsAction(
    private val presenter: SplashPresenter,
    private val activity: Activity,
) : () -> Unit {

    override fun invoke() {
        if (AdManager.consentGranted == true) {
            presenter.timeoutExecutor.execute(
                { adLoadingTimeoutCoroutine(SplashPresenter.ADS_TIMEOUT_MILLIS) },
                onComplete = CheckAdsReadyAction(presenter),
            )
            AdManager.loadAppOpenAd(presenter.context, OpenAdCallback(presenter, activity))
        } else {
            // Set directly, without navigateWhenReady, so another flag's setter must run the
            // navigation check.
            presenter.adsDone = true
        }
    }
}
