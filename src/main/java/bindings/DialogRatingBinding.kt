/*
 * Finds the rating dialog's bar and two buttons under the inflated root.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import net.girl.skins.collection.R

class DialogRatingBinding(val root: View) {
    val ratingBar: RatingBar = root.findViewById(R.id.ratingBar)
    val buttonRate: Button = root.findViewById(R.id.buttonRate)
    val buttonBack: Button = root.findViewById(R.id.buttonBack)

    companion object {
        // Takes a parent and an attach flag so a dialog can inflate with its container's layout
        // params. With attachToParent true, inflate returns the parent, and the lookups search
        // that parent.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DialogRatingBinding(inflater.inflate(R.layout.dialog_rating, parent, attachToParent))
    }
}
