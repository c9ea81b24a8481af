/*
 * Handles the back button that two screens share, choosing by the fragment's runtime type. For any
 * other fragment a click does nothing.
 */
package back

import android.view.View
import androidx.fragment.app.Fragment
import org.galletro.ayammerol.ui.rateus.RatingDialog
import org.galletro.ayammerol.ui.sub.SubFragment

/** Closes the rating dialog, or leaves the subscription screen without buying. */
class BackClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (fragment) {
            is RatingDialog -> fragment.dismiss()
            is SubFragment -> fragment.presenter.navigateNext()
        }
    }
}
