package app.splash.view

import androidx.navigation.NavController
import app.ads.AdManager
import javax.inject.Inject
import net.girl.skins.collection.R

class SplashNavigator @Inject constructor(val view: SplashScreenView) {

    fun navigateNext() {
        // Runs before navigating; it does nothing unless consent is granted.
        AdManager.showAppOpenOnStart(view.provideActivity())
        if (view.isOpenedFromSplash()) {
            // Reset and pop both precede opening the main screen.
            view.resetNavigation()
            view.findNavController().popBackStack()
            view.findNavController().navigate(R.id.mainFragment)
        } else {
            view.findNavController().leaveSubscription()
        }
    }
}

/** Leaves the subscription screen that was opened from inside the app, back to its opener. */
fun NavController.leaveSubscription() = popBackStack()
