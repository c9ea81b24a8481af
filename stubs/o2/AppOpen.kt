// Stand-in for the ads SDK's app open ad and its load callback (obfuscated names).
package o2

import android.app.Activity

class a_2 {
    private var callback: m2.h_2? = null

    fun a(callback: m2.h_2) {
        this.callback = callback
    }

    fun b(activity: Activity) = m2.showBlank(callback)

    abstract class a_3 {
        abstract fun a(loadAdError: com.google.android.gms.ads.e_2)
        abstract fun b(ad: a_2)
    }
}
