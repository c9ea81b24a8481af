// Stand-in for the ads SDK's interstitial ad and its load callback (obfuscated names): a load
// serves a blank ad on the main looper.
package u2

import android.app.Activity
import android.content.Context

class a_2 {
    private var callback: m2.h_2? = null

    fun b(callback: m2.h_2) {
        this.callback = callback
    }

    fun d(activity: Activity) = m2.showBlank(callback)

    companion object {
        fun a(context: Context, adUnitId: String, request: m2.d_2, callback: b_2) {
            m2.mainHandler.post { callback.b(a_2()) }
        }
    }
}

abstract class b_2 {
    abstract fun a(loadAdError: com.google.android.gms.ads.e_2)
    abstract fun b(ad: a_2)
}
