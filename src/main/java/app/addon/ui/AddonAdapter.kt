/*
 * Binds a mutable list of AddonItem values to RecyclerView rows inflated from item_addon.
 * onCreateViewHolder inflates a row and wraps it in an AddonViewHolder, whose callback index is
 * looked up in items and passed to onItemClick. onBindViewHolder fills that row from the item at
 * the bound position. Because rows are recycled, each bind resets the image and every
 * premium-dependent color, icon and label.
 */
package app.addon.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.girl.skins.collection.R
import b9.AddonItem
import t2.NumberFormatter

class AddonAdapter(
    private val context: Context,
    val items: MutableList<AddonItem>,
    private val formatter: NumberFormatter,
    private val onItemClick: (AddonItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns AddonViewHolder instances.
        val binding = (holder as AddonViewHolder).binding

        val item = items[position]

        binding.titleText.text = item.title
        binding.authorText.text = item.author

        // Ordinal 0 shows the like and dislike counts formatted by formatter. Ordinal 1 makes the
        // stats row INVISIBLE, which keeps its space in the layout, unlike GONE.
        when (item.state.ordinal) {
            0 -> {
                binding.statsLayout.visibility = View.VISIBLE
                binding.dislikesText.text = formatter.format(item.dislikes)
                binding.likesText.text = formatter.format(item.likes)
            }
            1 -> {
                binding.statsLayout.visibility = View.INVISIBLE
            }
        }

        // Only the first picture is loaded, with grey_100 as the placeholder until it arrives. An
        // empty list loads that color directly, so a recycled row never keeps an old image.
        if (item.pictures.isNotEmpty()) {
            val requestBuilder = Picasso.get()
                .load(item.pictures[0])

            requestBuilder.placeholder(R.color.grey_100)

            requestBuilder.into(binding.picture, null)
        }
        else {
            Picasso
                .get()
                .load(R.color.grey_100)
                .into(binding.picture, null)
        }

        // Both branches set the same views, so a row recycled between premium and regular items
        // gets all of them replaced.
        if (item.premium) {
            binding.infoLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_200))

            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.white))

            binding.authorText.setTextColor(ContextCompat.getColor(context, R.color.white))

            binding.playText.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.playText.text = context.getText(R.string.premium)

            binding.dislikesText.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.likesText.setTextColor(ContextCompat.getColor(context, R.color.white))

            binding.likesIcon.setImageResource(R.drawable.icon_like_white)
            binding.dislikesIcon.setImageResource(R.drawable.icon_dislike_white)
        } else {
            binding.infoLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.grey_400))

            binding.authorText.setTextColor(ContextCompat.getColor(context, R.color.grey_400))

            binding.playText.setTextColor(ContextCompat.getColor(context, R.color.green))
            binding.playText.text = context.getText(R.string.play)

            binding.dislikesText.setTextColor(ContextCompat.getColor(context, R.color.grey_300))
            binding.likesText.setTextColor(ContextCompat.getColor(context, R.color.grey_300))

            binding.likesIcon.setImageResource(R.drawable.icon_like)
            binding.dislikesIcon.setImageResource(R.drawable.icon_dislike)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_addon, parent, false)

        return AddonViewHolder(view) {
            // The index is read against items at click time, so it uses the list's current
            // contents.
            onItemClick(items[it])
        }
    }
}
