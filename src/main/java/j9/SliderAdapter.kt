/*
 * Feeds the picture slider one center-cropped ImageView per picture URL. Each picture loads
 * through Picasso, with a grey placeholder shown until the image arrives.
 */
package j9

import android.view.ViewGroup
import android.widget.ImageView
import com.smarteist.autoimageslider.SliderViewAdapter
import com.squareup.picasso.Picasso
import net.girl.skins.collection.R

class SliderAdapter(private val pictures: List<String>) : SliderViewAdapter<SliderAdapter.Holder>() {

    override fun getCount() = pictures.size

    override fun onCreateViewHolder(parent: ViewGroup) =
        Holder(ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP })

    override fun onBindViewHolder(viewHolder: Holder, position: Int) {
        // Picasso cancels an earlier request into the same ImageView, so a recycled view does not
        // receive a stale picture.
        Picasso.get().load(pictures[position]).placeholder(R.color.grey_100).into(viewHolder.image)
    }

    class Holder(val image: ImageView) : SliderViewAdapter.ViewHolder(image)
}
