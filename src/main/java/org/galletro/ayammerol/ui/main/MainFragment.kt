/*
 * Shows a list of addons with a progress bar and an info button. The component builder comes from
 * the App in onCreate and is built in onCreateView with this fragment and the inflater, injecting
 * binding, presenter and adapter. After the list and click handler are wired, presenter.init is
 * called, and results come back through addAddon, hideProgress and showMessage.
 */
package org.galletro.ayammerol.ui.main

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.snackbar.Snackbar

import b9.AddonItem
import app.addon.ui.AddonAdapter

import databinding.MainBinding

import javax.inject.Inject

import main.MainComponent
import main.MainInfoClick
import main.MainPresenter
import main.MainView

import org.galletro.ayammerol.App

class MainFragment : Fragment(), MainView {
    /**
     * Set in onCreate and used in onCreateView; the order matters because a lateinit property
     * throws when read unset.
     */
    lateinit var mainComponentBuilder: MainComponent.Builder

    @Inject
    lateinit var binding: MainBinding

    @Inject
    lateinit var presenter: MainPresenter

    @Inject
    lateinit var adapter: AddonAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mainComponentBuilder = (requireActivity().application as App).appComponent
            .mainComponentBuilder()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fills binding, presenter and adapter
        mainComponentBuilder
            .view(this)
            .inflater(inflater)
            .build()
            .inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            recyclerViewAddons.adapter = adapter
            imageViewInfo.setOnClickListener(MainInfoClick(this@MainFragment))
        }
        presenter.init()
    }

    /**
     * Exposes the hosting activity through MainView; requireActivity throws when the fragment is
     * not attached.
     */
    override val activityProp: Activity
        get() = requireActivity()

    override fun findNavController(): NavController = NavHostFragment.findNavController(this)

    override fun addAddon(addon: AddonItem) {
        adapter.items.add(addon)
        // Notifies the last position after adding: with 2 items, the new one makes the count 3 and
        // position 2 is reported.
        adapter.notifyItemInserted(adapter.itemCount - 1)
    }

    override fun hideProgress() {
        with(binding) {
            // INVISIBLE hides the spinner but keeps its layout space, unlike GONE.
            progressbarAddons.visibility = View.INVISIBLE
            constraintLayoutHeader.visibility = View.VISIBLE
            recyclerViewAddons.visibility = View.VISIBLE
        }
    }

    override fun showMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
