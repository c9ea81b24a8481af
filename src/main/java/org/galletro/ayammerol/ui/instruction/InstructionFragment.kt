/*
 * Shows a list of questions and a home button. The component builder is taken from the App in
 * onCreate, then built in onCreateView with this fragment as its view and the given inflater,
 * which injects the binding, presenter and adapter. onViewCreated wires the list and click handler
 * before calling presenter.init, and questions reach the list through showQuestions.
 */
package org.galletro.ayammerol.ui.instruction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import databinding.InstructionBinding

import instruction.InstructionComponent
import instruction.InstructionHomeClick
import instruction.InstructionView

import javax.inject.Inject

import org.galletro.ayammerol.App

import presenter.InstructionPresenter

import question.QuestionItem

import questionlist.InstructionAdapter

class InstructionFragment : Fragment(), InstructionView {
    /**
     * Must be set in onCreate before onCreateView uses it; as a lateinit property it throws if
     * read earlier.
     */
    lateinit var instructionComponentBuilder: InstructionComponent.Builder

    @Inject
    lateinit var binding: InstructionBinding

    @Inject
    lateinit var presenter: InstructionPresenter

    @Inject
    lateinit var adapter: InstructionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast needs the application to be App.
        instructionComponentBuilder = (requireActivity().application as App).appComponent
            .instructionComponentBuilder()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fills binding, presenter and adapter
        instructionComponentBuilder
            .view(this)
            .inflater(inflater)
            .build()
            .inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            recyclerViewQuestions.adapter = adapter
            imageViewHome.setOnClickListener(InstructionHomeClick(this@InstructionFragment))
        }
        // Runs after the adapter is attached, so any questions shown land in a list that is
        // already on screen.
        presenter.init()
    }

    override fun findNavController(): NavController = NavHostFragment.findNavController(this)

    override fun showQuestions(questions: MutableList<QuestionItem>) {
        adapter.items.addAll(questions)
        // DEFAULT_INDEX is 0, so adding 4 questions reports positions 0 to 3 as inserted.
        adapter.notifyItemRangeInserted(DEFAULT_INDEX, questions.size)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
