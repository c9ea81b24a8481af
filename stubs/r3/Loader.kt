// Stand-in for the ads SDK's app open loader internals (obfuscated names that app.ads.AdManager
// calls): the loader serves a blank app open ad to the listener on the main looper.
package r3

import android.content.Context
import com.google.android.gms.internal.ads.ka
import com.google.android.gms.internal.ads.r5_2

class bg

class ic(val callback: o2.a_2.a_3, adUnitId: String)

class if_ {
    fun a(context: Context, request: bg): bg = request

    companion object {
        val a = if_()
    }
}

class jf {
    companion object {
        fun g() = jf()
    }
}

class kb0

class of(orientation: Int)

class tf {
    val b = kb0()

    companion object {
        val f = tf()
    }
}

class rf(factory: kb0, context: Context, size: jf, adUnitId: String, adapters: ka, format: Int) {
    fun d(context: Context, flag: Boolean): Any = AppOpenLoader()
}

private class AppOpenLoader : r5_2 {
    private var listener: ic? = null

    override fun x2(orientation: of) {}

    override fun K3(listener: ic) {
        this.listener = listener
    }

    override fun t1(request: bg) {
        val callback = listener?.callback ?: return
        m2.mainHandler.post { callback.b(o2.a_2()) }
    }
}
