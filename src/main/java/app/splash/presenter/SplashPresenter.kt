/*
 * Coordinates the splash screen. Three flags, set by separate callbacks for progress, ads and
 * subscription state, must all be true before it navigates. Each setter calls navigateWhenReady,
 * which checks on the main thread, so whichever flag arrives last triggers the move. A true
 * CachedFlag.cachedValue leads to the main screen; otherwise the current destination is popped and
 * the subscription screen opens.
 */
package app.splash.presenter

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ads.AdManager
import app.ads.BackgroundTaskExecutor
import app.ads.CachedFlag
import app.ads.RandomDelayPoller
import net.girl.skins.collection.R
import org.galletro.ayammerol.ui.sub.SubFragment

class SplashPresenter(
    internal val context: Context,
    internal val view: SplashProgressView,
    internal val delayPoller: RandomDelayPoller,
    internal val timeoutExecutor: BackgroundTaskExecutor,
    internal val uiExecutor: BackgroundTaskExecutor,
) {

    /**
     * Set by markAdsDone, or directly by LoadAdsAction when there is no consent.
     */
    internal var adsDone           = false
    internal var progressDone      = false
    internal var subscriptionKnown = false

    /**
     * Stops a second navigation once all three flags stay true.
     */
    private var navigated = false

    /**
     * The flags are set from IO threads too; the check and the navigation run on the main thread,
     * and only once.
     */
    internal fun navigateWhenReady() {
        Handler(Looper.getMainLooper()).post {
            if (progressDone && adsDone && subscriptionKnown && !navigated) {
                navigated = true
                if (CachedFlag.cachedValue == true) {
                    view.findNavController().navigate(R.id.mainFragment)
                } else {
                    SubFragment.openedFromSplash = true
                    view.findNavController().popBackStack()
                    view.findNavController().navigate(R.id.subFragment)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0

        // Picked once, at random within the range.
        val ADS_TIMEOUT_MILLIS: Long = (4857L..6012L).random()

        internal fun loadInterstitial(presenter: SplashPresenter, activity: Activity) {
            AdManager.loadInterstitial(presenter.context, InterstitialResultHandler(presenter, activity))
        }

        internal fun markAdsDone(presenter: SplashPresenter) {
            presenter.adsDone = true
            presenter.navigateWhenReady()
        }
    }
}
