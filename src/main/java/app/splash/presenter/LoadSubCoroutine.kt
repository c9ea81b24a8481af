/*
 * Polls every 110 ms until CachedFlag.cachedValue is set.
 */
package app.splash.presenter

import app.ads.CachedFlag
import kotlinx.coroutines.delay

internal suspend fun loadSubCoroutine() {
    while (true) {
        if (CachedFlag.cachedValue != null) break
        delay(110L)
    }
}
