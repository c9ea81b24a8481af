/*
 * Shows a bottom-sheet rating dialog whose view comes from a generated binding. Once the view
 * exists, the bar starts at DEFAULT_RATING, and the bar and both buttons each get a listener
 * object that receives this dialog.
 */
package org.galletro.ayammerol.ui.rateus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import rating.RatingChangeListener
import rate.RateClickListener
import back.BackClickListener
import bindings.DialogRatingBinding

class RatingDialog : BottomSheetDialogFragment() {

    lateinit var binding: DialogRatingBinding

    /**
     * Inflates with a null parent and attachToParent false, so container is ignored. The binding
     * is stored because onViewCreated reads the lateinit field.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DialogRatingBinding.inflate(inflater, null, false)
            .also { binding = it }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            ratingBar.rating = DEFAULT_RATING.toFloat()
            ratingBar.onRatingBarChangeListener = RatingChangeListener(this@RatingDialog)
            buttonRate.setOnClickListener(RateClickListener(this@RatingDialog))
            buttonBack.setOnClickListener(BackClickListener(this@RatingDialog))
        }
    }

    companion object {
        const val DEFAULT_RATING = 0
    }
}
