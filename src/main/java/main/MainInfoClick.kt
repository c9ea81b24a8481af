/*
 * Pushes instructionFragment, leaving the main screen beneath it for a later popBackStack.
 */
package main

import android.view.View
import app.ui.base.NavigationHost
import net.girl.skins.collection.R

/** Opens the instruction screen. */
class MainInfoClick(private val host: NavigationHost) : View.OnClickListener {
    override fun onClick(view: View) {
        host.findNavController().navigate(R.id.instructionFragment)
    }
}
