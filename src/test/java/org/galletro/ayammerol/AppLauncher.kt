/*
 * Starts the app once, waits on the nav controller until the splash is gone, then prints the
 * resource name of the screen reached and the text of its visible views.
 */
package org.galletro.ayammerol

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.girl.skins.collection.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start under Robolectric (not one of the tests): launches MainActivity from the
 * launcher intent, lets the splash finish and prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        val run = AppRun()
        waitFor("the splash to finish") { run.navController.currentDestination?.id != R.id.splashFragment }
        val screen = run.navController.currentDestination!!.id
        run.waitForScreen(screen)
        println("Screen: " + run.activity.resources.getResourceEntryName(screen))
        print(run.fragment<androidx.fragment.app.Fragment>().requireView())
    }

    /**
     * Walks the view tree depth first; an invisible or gone view ends the walk for its whole
     * subtree, so hidden text is never printed.
     */
    private fun print(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it)) }
    }
}
