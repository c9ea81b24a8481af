/*
 * Polls every 110 ms until consentGranted is no longer null.
 */
package app.splash.presenter

import app.ads.AdManager
import kotlinx.coroutines.delay

internal suspend fun loadAdsCoroutine() {
    while (true) {
        if (AdManager.consentGranted != null) break
        delay(110L)
    }
}
