/*
 * Inflates the instruction screen without a parent and exposes the questions list and the home
 * icon. Both are found once at construction, and a missing id throws.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import net.girl.skins.collection.R

class InstructionBinding(val root: View) {
    val recyclerViewQuestions: RecyclerView = root.findViewById(R.id.recyclerViewQuestions)
    val imageViewHome: ImageView = root.findViewById(R.id.imageViewHome)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            InstructionBinding(inflater.inflate(R.layout.instruction, null, false))
    }
}
