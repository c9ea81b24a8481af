/*
 * Builds the instruction list from two parallel string-array resources.
 */
package presenter

import android.view.LayoutInflater
import instruction.InstructionView
import javax.inject.Inject
import net.girl.skins.collection.R
import question.QuestionItem

class InstructionPresenter @Inject constructor(
    private val view: InstructionView,
    private val inflater: LayoutInflater,
) {
    /** Pairs each shipped question with the answer at the same index. */
    fun init() {
        val resources = inflater.context.resources
        // answers must be at least as long as questions. With 5 questions and 4 answers, index 4
        // throws, while extra answers are ignored.
        val answers = resources.getStringArray(R.array.answers)
        view.showQuestions(
            resources.getStringArray(R.array.questions).mapIndexedTo(ArrayList()) { i, question ->
                QuestionItem(question, answers[i])
            }
        )
    }
}
