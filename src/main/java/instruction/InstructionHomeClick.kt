/*
 * popBackStack returns false and does nothing when there is no earlier destination.
 */
package instruction

import android.view.View
import app.ui.base.NavigationHost

/** Returns to the main screen. */
class InstructionHomeClick(private val host: NavigationHost) : View.OnClickListener {
    override fun onClick(view: View) {
        host.findNavController().popBackStack()
    }
}
