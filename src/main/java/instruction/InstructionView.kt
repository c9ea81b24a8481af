/*
 * Receives the paired questions and answers, and can reach navigation.
 */
package instruction

import app.ui.base.NavigationHost
import question.QuestionItem

interface InstructionView : NavigationHost {
    fun showQuestions(questions: MutableList<QuestionItem>)
}
