/*
 * Opens the help screen with the main screen's info button, checks that its adapter lists every
 * entry of R.array.questions in order with the first answer paired to the first question, then
 * returns with the home button.
 */
package org.galletro.ayammerol

import net.girl.skins.collection.R
import org.galletro.ayammerol.ui.instruction.InstructionFragment
import org.galletro.ayammerol.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstructionTest {
    @Test
    fun everyQuestionShowsWithItsAnswerAndHomeReturns() {
        val run = AppRun().openMain()
        run.click(run.fragment<MainFragment>().binding.imageViewInfo)
        run.waitForScreen(R.id.instructionFragment)
        val instruction = run.fragment<InstructionFragment>()
        val questions = run.activity.resources.getStringArray(R.array.questions).toList()
        assertEquals(questions, instruction.adapter.items.map { it.question })
        assertEquals(run.activity.resources.getStringArray(R.array.answers)[0], instruction.adapter.items[0].answer)
        run.click(instruction.binding.imageViewHome)
        run.waitForScreen(R.id.mainFragment)
    }
}
