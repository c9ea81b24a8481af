package app.splash.view

import app.ads.AdManager
import net.girl.skins.collection.R

internal class SplashNavigator(private val view: SplashScreenView) {

    fun navigateNext() {
        // Runs before navigating; it does nothing unless consent is granted.
        AdManager.showAppOpenOnStart(view.provideActivity())
        if (view.isPremium()) {
            // Reset and pop both precede opening the main screen.
            view.resetNavigation()
            view.findNavController().popBackStack()
            view.findNavController().navigate(R.id.mainFragment)
        } else {
            view.findNavController().openSubscription()
        }
    }
}
