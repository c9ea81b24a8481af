/*
 * A fixed action code chooses the branch. popBackStack leaves the detail screen for whatever
 * destination lies beneath it.
 */
package g9

import android.view.View
import org.galletro.ayammerol.ui.addon.AddonFragment

/** Action 1 shows the store tab, any other returns to the main screen. */
class MenuClickListener(private val fragment: AddonFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (action == 1) fragment.showProductsTab() else fragment.provideNavController().popBackStack()
    }
}
