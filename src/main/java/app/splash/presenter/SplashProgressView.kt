/*
 * The splash screen as the presenter sees it: navigation plus a progress setter.
 */
package app.splash.presenter

import app.ui.base.NavigationHost

interface SplashProgressView : NavigationHost {
    fun setProgress(percent: Int)
}
