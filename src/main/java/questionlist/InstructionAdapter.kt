/*
 * Shows the instruction questions and answers as a list, and each row sets both texts from items.
 */
package questionlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import net.girl.skins.collection.R
import question.QuestionItem

/**
 * Built by Dagger with no arguments and starts empty. Callers fill items and then notify so the
 * rows appear.
 */
class InstructionAdapter @Inject constructor() : RecyclerView.Adapter<InstructionAdapter.Holder>() {

    val items = ArrayList<QuestionItem>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_question, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.question.text = items[position].question
        holder.answer.text = items[position].answer
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each holder finds its two TextViews once, so binding only sets text.
         */
        val question: TextView = view.findViewById(R.id.textViewQuestion)
        val answer: TextView = view.findViewById(R.id.textViewAnswer)
    }
}
