/*
 * What SplashNavigator needs from its screen: navigation, the activity, messages, and whether the
 * screen was opened from the splash.
 */
package app.splash.view

import app.ui.base.ActivityProvider
import app.ui.base.MessageHost
import app.ui.base.NavigationHost

interface SplashScreenView : NavigationHost, ActivityProvider, MessageHost {
    fun isOpenedFromSplash(): Boolean
    fun showDisclaimer(text: String)
    fun resetNavigation()
}
