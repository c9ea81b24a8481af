/*
 * Turns a row click into the holder's current bindingAdapterPosition, which can be NO_POSITION
 * while updates are pending.
 */
package app.addon.ui

import android.view.View

/** Reports the position of the clicked row. */
class AddonClickListener(
    private val onClick: (Int) -> Unit,
    private val holder: AddonViewHolder,
) : View.OnClickListener {
    override fun onClick(view: View) {
        onClick(holder.bindingAdapterPosition)
    }
}
