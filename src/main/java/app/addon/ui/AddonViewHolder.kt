/*
 * Wraps one inflated item_addon row and resolves its child views once into an AddonItemBinding, so
 * binds do not search the view tree again. The root must be a ConstraintLayout and every listed id
 * must exist; otherwise construction fails with a ClassCastException, or with a
 * NullPointerException naming the missing resource. Row clicks go to an AddonClickListener built
 * from the callback and this holder.
 */
package app.addon.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.AddonItemBinding
import net.girl.skins.collection.R

class AddonViewHolder(view: View, onClick: (Int) -> Unit) : RecyclerView.ViewHolder(view) {

    val binding = AddonItemBinding(
        root = view as ConstraintLayout,
        dislikesIcon = view.required(R.id.imageViewAddonItemDislikes),
        likesIcon = view.required(R.id.imageViewAddonItemLikes),
        picture = view.required(R.id.imageViewAddonItemPicture),
        infoLayout = view.required(R.id.layoutAddonInfo),
        statsLayout = view.required(R.id.linearLayoutAddonItemStats),
        authorText = view.required(R.id.textViewAddonItemAuthor),
        dislikesText = view.required(R.id.textViewAddonItemDislikes),
        likesText = view.required(R.id.textViewAddonItemLikes),
        titleText = view.required(R.id.textViewAddonItemTitle),
        playText = view.required(R.id.textViewPlay)
    )

    init {
        view.setOnClickListener(AddonClickListener(onClick, this))
    }
}

// Looks up a child view that the layout must contain, failing with the resource name when it is absent.
private fun <T : View> View.required(id: Int): T =
    findViewById<T>(id) ?: throw NullPointerException(
        "Missing required view with ID: " + resources.getResourceName(id)
    )
