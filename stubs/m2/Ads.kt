// Stand-in for the ads SDK (under the obfuscated names app.ads.AdManager uses): the ad request and
// the full-screen callback. Loads serve blank ads; showing one reports shown, then dismissed.
package m2

import android.os.Handler
import android.os.Looper

class d_2(builder: d_2.a_2) {
    val a = r3.bg()

    class a_2
}

open class h_2 {
    open fun a() {}
    open fun b(adError: com.google.android.gms.ads.a_2) {}
    open fun d() {}
}

internal val mainHandler = Handler(Looper.getMainLooper())

internal fun showBlank(callback: h_2?) {
    mainHandler.post {
        callback?.d()
        callback?.a()
    }
}
