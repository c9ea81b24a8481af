/*
 * Keeps the dialog's rate button disabled at zero stars, whether the rating changes by the user or
 * by code.
 */
package rating

import android.widget.RatingBar
import org.galletro.ayammerol.ui.rateus.RatingDialog

/** Rate is enabled once a rating above 0 is picked. */
class RatingChangeListener(private val dialog: RatingDialog) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        dialog.binding.buttonRate.isEnabled = rating > 0
    }
}
