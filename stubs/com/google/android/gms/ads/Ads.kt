// Stand-in for the ads SDK's public part: errors (obfuscated names), start-up and a blank banner.
package com.google.android.gms.ads

import android.content.Context
import android.view.View

class a_2

class e_2

object MobileAds {
    /** Reports the SDK ready on the main looper. */
    fun initialize(context: Context, listener: () -> Unit) {
        m2.mainHandler.post(listener)
    }
}

class AdView(context: Context) : View(context) {
    /**
     * loadAd does nothing here, whereas the SDK's AdView requests and shows a banner.
     */
    fun loadAd(request: m2.d_2) {}
}
