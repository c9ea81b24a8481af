/*
 * The action code is fixed when the listener is made, so one class can back two different views.
 */
package g9

import android.view.View
import org.galletro.ayammerol.ui.addon.AddonFragment

/** Action 1 plays the add-on, any other shows the achievements tab. */
class ActionClickListener(private val fragment: AddonFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (action == 1) fragment.presenter.play() else fragment.showAchievementsTab()
    }
}
