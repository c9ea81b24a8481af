/*
 * Looks up the add-on detail layout's views once, so the screen can fill and toggle them through
 * properties. inflate creates the layout, and each property is resolved while the object is built.
 * All properties are declared non-null, so a layout that lacks one of these ids makes construction
 * throw instead of leaving a null view.
 */
package a9

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.smarteist.autoimageslider.SliderView
import net.girl.skins.collection.R

class AddonBinding(val root: View) {
    /**
     * Play button. After a click the progress bar shows, and the button is visible again once the
     * add-on has opened.
     */
    val buttonAddonAction: Button = root.findViewById(R.id.buttonAddonAction)
    val progressBarAddon: ProgressBar = root.findViewById(R.id.progressBarAddon)
    /**
     * Tapping it returns to the main screen.
     */
    val imageViewCancel: ImageView = root.findViewById(R.id.imageViewCancel)
    val constraintLayoutHeaderAddon: ConstraintLayout = root.findViewById(R.id.constraintLayoutHeaderAddon)
    val textViewAddonTitle: TextView = root.findViewById(R.id.textViewAddonTitle)
    val textViewAddonAuthor: TextView = root.findViewById(R.id.textViewAddonAuthor)
    val textViewAddonDescription: TextView = root.findViewById(R.id.textViewAddonDescription)
    val sliderViewAddonPictures: SliderView = root.findViewById(R.id.sliderViewAddonPictures)
    /**
     * For an add-on without stats this turns INVISIBLE, so it keeps its space, while
     * constraintLayoutAddonStats becomes GONE.
     */
    val linearLayoutAddonStats: LinearLayout = root.findViewById(R.id.linearLayoutAddonStats)
    val imageViewAddonLikes: ImageView = root.findViewById(R.id.imageViewAddonLikes)
    val textViewAddonLikes: TextView = root.findViewById(R.id.textViewAddonLikes)
    val imageViewAddonDislikes: ImageView = root.findViewById(R.id.imageViewAddonDislikes)
    val textViewAddonDislikes: TextView = root.findViewById(R.id.textViewAddonDislikes)
    val constraintLayoutAddonStats: ConstraintLayout = root.findViewById(R.id.constraintLayoutAddonStats)
    val textViewAddonOnlineHeader: TextView = root.findViewById(R.id.textViewAddonOnlineHeader)
    val textViewAddonOnline: TextView = root.findViewById(R.id.textViewAddonOnline)
    val textViewAddonVisitsHeader: TextView = root.findViewById(R.id.textViewAddonVisitsHeader)
    val textViewAddonVisits: TextView = root.findViewById(R.id.textViewAddonVisits)
    val textViewAddonCreatedHeader: TextView = root.findViewById(R.id.textViewAddonCreatedHeader)
    val textViewAddonCreated: TextView = root.findViewById(R.id.textViewAddonCreated)
    val textViewAddonServerSizeHeader: TextView = root.findViewById(R.id.textViewAddonServerSizeHeader)
    val textViewAddonServerSize: TextView = root.findViewById(R.id.textViewAddonServerSize)
    val constraintLayoutAddonMenu: ConstraintLayout = root.findViewById(R.id.constraintLayoutAddonMenu)
    val textViewAchievements: TextView = root.findViewById(R.id.textViewAchievements)
    val textViewStore: TextView = root.findViewById(R.id.textViewStore)
    /**
     * One list serves both tabs and holds either the achievements adapter or the products adapter.
     * For a tab with no entries it turns INVISIBLE and textViewEmpty shows.
     */
    val recyclerViewAddonExtras: RecyclerView = root.findViewById(R.id.recyclerViewAddonExtras)
    val textViewEmpty: TextView = root.findViewById(R.id.textViewEmpty)
    val frameLayoutBanner: FrameLayout = root.findViewById(R.id.frameLayoutBanner)

    companion object {
        // With a null parent, layout attributes on the XML root are ignored until root is attached
        // somewhere.
        fun inflate(inflater: LayoutInflater) = AddonBinding(inflater.inflate(R.layout.addon, null, false))
    }
}
