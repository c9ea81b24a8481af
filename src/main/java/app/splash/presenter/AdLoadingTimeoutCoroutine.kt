/*
 * Suspends for the given time; the splash uses it as the ad-loading deadline.
 */
package app.splash.presenter

import kotlinx.coroutines.delay

internal suspend fun adLoadingTimeoutCoroutine(timeoutMillis: Long) {
    delay(timeoutMillis)
}
