/*
 * Sets the cached flag true, turns ads off and clears premium on every addon, then lets the
 * navigator move on.
 */
package app.splash.view

import app.ads.AdManager
import app.ads.AdRegistry
import app.ads.CachedFlag

internal class SplashInitAction(
    private val navigator: SplashNavigator,
) : () -> Unit {

    override fun invoke() {
        CachedFlag.cachedValue = true
        AdManager.consentGranted = false
        for (addon in AdRegistry.addons) {
            addon.premium = false
        }
        navigator.navigateNext()
    }
}
