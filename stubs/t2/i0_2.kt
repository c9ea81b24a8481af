// Stand-in for the ads SDK's logger (obfuscated name).
package t2

import android.util.Log

object i0_2 {
    fun l(message: String, e: Throwable) {
        Log.w("Ads", message, e)
    }
}
