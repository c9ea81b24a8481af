// Stand-in for the StartApp ads SDK: shows nothing.
package com.startapp.sdk.adsbase

import android.content.Context

object StartAppAd {
    /**
     * showAd does nothing here; StartApp's SDK shows a full-screen ad.
     */
    fun showAd(context: Context) {}
}
