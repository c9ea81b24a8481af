/*
 * Inflates the main screen without a parent and exposes its add-on list, info icon, loading bar
 * and header. Each view is found once during construction, and a missing id makes construction
 * throw.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import net.girl.skins.collection.R

class MainBinding(val root: View) {
    val recyclerViewAddons: RecyclerView = root.findViewById(R.id.recyclerViewAddons)
    val imageViewInfo: ImageView = root.findViewById(R.id.imageViewInfo)
    val progressbarAddons: ProgressBar = root.findViewById(R.id.progressbarAddons)
    val constraintLayoutHeader: ConstraintLayout = root.findViewById(R.id.constraintLayoutHeader)

    companion object {
        fun inflate(inflater: LayoutInflater) = MainBinding(inflater.inflate(R.layout.main, null, false))
    }
}
