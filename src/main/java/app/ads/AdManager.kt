/*
 * Keeps one cached interstitial and one cached app open ad in a single shared object, loads them
 * on request and shows them against an Activity. Load calls answer their Boolean callback at once
 * when a usable ad is already held. Otherwise the private load callbacks store or clear the ad and
 * then answer. When an ad is dismissed, its show callback clears it, resets isShowing and starts
 * the next load. consentGranted gates the start-up show and banners, and isShowing blocks a second
 * full-screen ad while one is up.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.RemoteException
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.gms.common.internal.h_2
import com.google.android.gms.internal.ads.ka
import com.google.android.gms.internal.ads.r5_2
import com.startapp.sdk.adsbase.StartAppAd
import java.util.Date
import java.util.Objects
import net.girl.skins.collection.R
import r3.bg
import r3.ic
import r3.if_
import r3.jf
import r3.kb0
import r3.of
import r3.rf
import r3.tf
import t2.i0_2

object AdManager {

    /**
     * Tri-state: null until decided, then true or false; banners and the start-up show run only on
     * true.
     */
    var consentGranted: Boolean? = null

    /**
     * One request object reused by both loads and by the banner.
     */
    private val adRequest: m2.d_2 = m2.d_2(m2.d_2.a_2())

    var interstitialAd: u2.a_2? = null
    var appOpenAd: o2.a_2? = null
    /**
     * Epoch millis set by a successful app open load and reset to 0 on failure; read by
     * isAppOpenAdAvailable.
     */
    var appOpenLoadedTime: Long = 0L
    var shownOnStart = false
    /**
     * Set true by the show callbacks' d override, and back to false on dismissal or by
     * showStartAppAd; both show methods return early while it is true.
     */
    var isShowing = false

    fun isAppOpenAdAvailable(): Boolean {
        // Usable only while an ad is held and was loaded less than 4 hours (4 × 3,600,000 ms) ago;
        // loaded at t, a check at t + 14,400,000 already fails.
        return appOpenAd != null && Date().time - appOpenLoadedTime < 4 * 3_600_000L
    }

    fun loadInterstitial(context: Context, adLoaded: (Boolean) -> Unit) {
        // An interstitial already held counts as loaded, so no second request goes out.
        if (interstitialAd != null) {
            adLoaded(true)
        } else {
            u2.a_2.a(context, context.getString(R.string.interstitial_ad_unit_id), adRequest, InterstitialLoadCallback(adLoaded))
        }
    }

    fun loadAppOpenAd(context: Context, adLoaded: (Boolean) -> Unit) {
        if (isAppOpenAdAvailable()) {
            adLoaded(true)
        } else {
            val adUnitId = context.getString(R.string.open_ad_unit_id)
            val loadCallback = AppOpenLoadCallback(adLoaded)
            h_2.f(context, "Context cannot be null.")
            h_2.f(adUnitId, "adUnitId cannot be null.")
            h_2.f(adRequest, "AdRequest cannot be null.")
            val requestData: bg = adRequest.a
            val adapterFactory = ka()
            val requestConverter: if_ = if_.a
            // Builds the app open ad loader and sends the request.
            try {
                val sizeInfo = jf.g()
                val clientFactory: kb0 = tf.f.b
                Objects.requireNonNull(clientFactory)
                val loader = rf(clientFactory, context, sizeInfo, adUnitId, adapterFactory, 1).d(context, false) as r5_2?
                val orientation = of(1)
                // When the cast gives null, nothing is sent and adLoaded is never called.
                if (loader != null) {
                    loader.x2(orientation)
                    loader.K3(ic(loadCallback, adUnitId))
                    loader.t1(requestConverter.a(context, requestData))
                }
            } catch (e: RemoteException) {
                i0_2.l("#007 Could not call remote method.", e)
            }
        }
    }

    fun showInterstitial(activity: Activity, adClosed: (Boolean) -> Unit) {
        // While a full-screen ad is up, the call returns without ever calling adClosed.
        if (isShowing) return
        // No ad held: start a background load with a no-op callback and report not shown at once.
        if (interstitialAd == null) {
            loadInterstitial(activity, NoOpBooleanCallback)
            adClosed(false)
        } else {
            interstitialAd!!.b(InterstitialShowCallback(activity, adClosed))
            interstitialAd!!.d(activity)
        }
    }

    fun showAppOpenOnStart(activity: Activity) {
        if (consentGranted == true) {
            // The toggle means only every other call, the 1st, 3rd and so on, tries the
            // interstitial.
            shownOnStart = !shownOnStart
            if (shownOnStart) {
                showInterstitial(activity, StartAppShowCallback(activity))
            }
        }
    }

    fun showAppOpenAd(activity: Activity, adClosed: (Boolean) -> Unit) {
        // Missing or stale ad: report not shown first, then start a reload in the background.
        if (!isAppOpenAdAvailable()) {
            adClosed(false)
            loadAppOpenAd(activity, NoOpBooleanListener)
            return
        }
        // Checked after availability, so a stale ad still triggers a reload while another ad is on
        // screen.
        if (isShowing) return

        appOpenAd!!.a(AppOpenShowCallback(activity, adClosed))
        appOpenAd!!.b(activity)
    }

    /** Puts a banner in the frame while ads are on. */
    fun showBanner(frame: FrameLayout, activity: Activity) {
        if (consentGranted == true) {
            frame.addView(AdView(activity).apply { loadAd(adRequest) })
        }
    }

    fun showStartAppAd(context: Context) {
        StartAppAd.showAd(context)
        // Clears isShowing so the next interstitial or app open show is not blocked.
        isShowing = false
    }

    private class InterstitialLoadCallback(
        private val adLoaded: (Boolean) -> Unit,
    ) : u2.b_2() {
        /**
         * Failure drops any held interstitial before reporting false.
         */
        override fun a(loadAdError: com.google.android.gms.ads.e_2) {
            interstitialAd = null
            adLoaded(false)
        }

        override fun b(ad: u2.a_2) {
            // Success stores the ad, so later loadInterstitial calls answer true at once.
            interstitialAd = ad
            adLoaded(true)
        }
    }

    private class AppOpenLoadCallback(
        private val adLoaded: (Boolean) -> Unit,
    ) : o2.a_2.a_3() {
        override fun a(loadAdError: com.google.android.gms.ads.e_2) {
            appOpenAd = null
            // Zeroing the time keeps isAppOpenAdAvailable false as well.
            appOpenLoadedTime = 0
            adLoaded(false)
        }

        override fun b(ad: o2.a_2) {
            appOpenAd = ad
            // This time starts the 4-hour window checked by isAppOpenAdAvailable.
            appOpenLoadedTime = Date().time
            adLoaded(true)
        }
    }

    private class InterstitialShowCallback(
        private val activity: Activity,
        private val adClosed: (Boolean) -> Unit,
    ) : m2.h_2() {
        override fun a() {
            // On dismissal: drop the used ad, allow shows again, preload the next one, then report
            // shown.
            interstitialAd = null
            isShowing = false
            loadInterstitial(activity, NoOpBooleanCallback)
            adClosed(true)
        }

        override fun b(adError: com.google.android.gms.ads.a_2) {
            // An error reports false but leaves interstitialAd and isShowing as they were.
            adClosed(false)
        }

        override fun d() {
            isShowing = true
        }
    }

    private class AppOpenShowCallback(
        private val activity: Activity,
        private val adClosed: (Boolean) -> Unit,
    ) : m2.h_2() {
        override fun a() {
            appOpenAd = null
            isShowing = false
            // The same order as the interstitial dismissal: the spent ad is dropped and a
            // replacement load starts before adClosed(true).
            loadAppOpenAd(activity, NoOpBooleanListener)
            adClosed(true)
        }

        override fun b(adError: com.google.android.gms.ads.a_2) {
            // appOpenAd stays held, so it remains usable until its 4-hour window ends.
            adClosed(false)
        }

        override fun d() {
            isShowing = true
        }
    }

    private class StartAppShowCallback(
        private val activity: Activity,
    ) : (Boolean) -> Unit {
        override fun invoke(shown: Boolean) {
            // Falls back to a StartApp ad only when no interstitial was shown.
            if (!shown) showStartAppAd(activity)
        }
    }
}
