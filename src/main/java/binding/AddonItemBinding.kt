/*
 * Groups the views of one add-on list row, passed in already found. Unlike the layout bindings, it
 * does no inflation or lookup itself.
 */
package binding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class AddonItemBinding(
    val root: ConstraintLayout,
    val dislikesIcon: ImageView,
    val likesIcon: ImageView,
    val picture: ImageView,
    val infoLayout: LinearLayout,
    val statsLayout: LinearLayout,
    val authorText: TextView,
    val dislikesText: TextView,
    val likesText: TextView,
    val titleText: TextView,
    val playText: TextView,
)
