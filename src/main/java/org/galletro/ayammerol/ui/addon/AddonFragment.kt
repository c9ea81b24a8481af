/*
 * Shows the details screen for one addon and lets a presenter drive it through the AddonView
 * callbacks. onCreate takes a component builder from the App's component. onCreateView uses that
 * builder to inject the presenter, then inflates the binding and creates two empty adapters.
 * onViewCreated wires the clicks, shows a banner and calls presenter.bindAddon(). The binding and
 * both adapters are shared by every callback, and the two tab methods switch one RecyclerView
 * between the adapters.
 */
package org.galletro.ayammerol.ui.addon

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import g9.ActionClickListener
import g9.AddonComponentBuilder
import g9.AddonPresenter
import g9.AddonView
import g9.MenuClickListener
import g9.applyTextColor
import h9.AchievementsAdapter
import i9.ProductsAdapter
import j9.SliderAdapter
import a9.AddonBinding
import b9.Achievement
import b9.AddonItem
import b9.Product
import org.galletro.ayammerol.App
import app.ads.AdManager
import t2.NumberFormatter
import net.girl.skins.collection.R

class AddonFragment : Fragment(), AddonView {

    lateinit var addonComponentBuilder: AddonComponentBuilder
    lateinit var numberFormatter: NumberFormatter

    lateinit var binding: AddonBinding
    /**
     * Only this field is filled by injection, through inject(this) in initializeComponent. The
     * other lateinit fields are assigned by hand in onCreate and onCreateView.
     */
    @javax.inject.Inject
    lateinit var presenter: AddonPresenter
    lateinit var achievementsAdapter: AchievementsAdapter
    lateinit var productsAdapter: ProductsAdapter

    override fun applyColors() = with(binding) {
        buttonAddonAction.background.setTint(ContextCompat.getColor(requireContext(),R.color.blue_200))
        constraintLayoutAddonStats.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.blue_200))
        constraintLayoutHeaderAddon.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.blue_200))
        imageViewCancel.setImageResource(R.drawable.icon_back_white)
        imageViewAddonLikes.setImageResource(R.drawable.icon_like_white)
        imageViewAddonDislikes.setImageResource(R.drawable.icon_dislike_white)
        applyTextColor(R.color.white, textViewAddonTitle)
        applyTextColor(R.color.white, textViewAddonAuthor)
        applyTextColor(R.color.white, textViewAddonLikes)
        applyTextColor(R.color.white, textViewAddonDislikes)
        applyTextColor(R.color.white, textViewAddonOnlineHeader)
        applyTextColor(R.color.white, textViewAddonOnline)
        applyTextColor(R.color.white, textViewAddonVisitsHeader)
        applyTextColor(R.color.white, textViewAddonVisits)
        applyTextColor(R.color.white, textViewAddonCreatedHeader)
        applyTextColor(R.color.white, textViewAddonCreated)
        applyTextColor(R.color.white, textViewAddonServerSizeHeader)
        applyTextColor(R.color.white, textViewAddonServerSize)
    }

    override fun bindAddon(addon: AddonItem) = with (binding) {
        textViewAddonTitle.text = addon.title
        textViewAddonAuthor.text = addon.author
        textViewAddonDescription.text = addon.description
        // With no pictures the slider gets no adapter and turns INVISIBLE, so it still keeps its
        // layout space.
        if (addon.pictures.isNotEmpty()) {
            sliderViewAddonPictures.sliderAdapter = SliderAdapter(addon.pictures)
        } else {
            sliderViewAddonPictures.visibility = View.INVISIBLE
        }
        // First state shows stats and extras, second state hides them
        when (addon.state.ordinal) {
            0 -> {
                // The formatter was built in onCreate as NumberFormatter(5). Likes, dislikes and
                // visits go through it, while online, created and serverSize are shown as they
                // arrive.
                textViewAddonLikes.text = numberFormatter.format(addon.likes)
                textViewAddonDislikes.text = numberFormatter.format(addon.dislikes)
                textViewAddonOnline.text = addon.online
                textViewAddonVisits.text = numberFormatter.format(addon.visits)
                textViewAddonCreated.text = addon.created
                textViewAddonServerSize.text = addon.serverSize
                setAchievementsList(addon.achievements)
                setProducts(addon.products)
            }
            1 -> {
                linearLayoutAddonStats.visibility = View.INVISIBLE
                constraintLayoutAddonStats.visibility = View.GONE
                constraintLayoutAddonMenu.visibility = View.GONE
                recyclerViewAddonExtras.visibility = View.GONE
                textViewEmpty.visibility = View.INVISIBLE
            }
            else -> {}
        }
    }

    /**
     * This appends to the adapter's list and announces the insert from position 0. That range
     * matches only because onCreateView hands in a new empty list, so 3 achievements become
     * positions 0 to 2.
     */
    private fun setAchievementsList(achievements: List<Achievement>) {
        with (achievementsAdapter) {
            items.addAll(achievements)
            notifyItemRangeInserted(0, achievements.size)
        }
    }

    private fun setProducts(products: List<Product>) {
        with (productsAdapter) {
            items.addAll(products)
            notifyItemRangeInserted(0, products.size)
        }
    }

    /**
     * Highlights the achievements label and dims the store label. With, say, 4 achievements the
     * list is shown and given the achievements adapter. With 0 only the empty text shows, and the
     * hidden RecyclerView keeps whichever adapter it had before.
     */
    override fun showAchievementsTab() = with (binding) {
        applyTextColor(R.color.white, textViewAchievements)
        textViewAchievements.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_addon_menu_active)
        applyTextColor(R.color.black, textViewStore)
        textViewStore.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_addon_menu_inactive)
        if (achievementsAdapter.itemCount > 0) {
            showContentState()
            recyclerViewAddonExtras.adapter = achievementsAdapter
        } else {
            showEmptyState()
        }
    }

    /**
     * Mirrors showAchievementsTab, with the store label highlighted and productsAdapter checked
     * and attached.
     */
    override fun showProductsTab() = with (binding) {
        applyTextColor(R.color.black, textViewAchievements)
        textViewAchievements.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_addon_menu_inactive)
        applyTextColor(R.color.white, textViewStore)
        textViewStore.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_addon_menu_active)
        if (productsAdapter.itemCount > 0) {
            showContentState()
            recyclerViewAddonExtras.adapter = productsAdapter
        } else {
            showEmptyState()
        }
    }

    override fun showLoading() {
        // runCatching discards any exception thrown here, for example when binding has not been
        // set because no view exists yet.
        runCatching {
            binding.buttonAddonAction.visibility = View.INVISIBLE
            binding.progressBarAddon.visibility = View.VISIBLE
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the list's space, so the empty text appears without the
     * layout shifting.
     */
    fun showEmptyState() {
        binding.recyclerViewAddonExtras.visibility = View.INVISIBLE
        binding.textViewEmpty.visibility = View.VISIBLE
    }

    fun showContentState() {
        binding.recyclerViewAddonExtras.visibility = View.VISIBLE
        binding.textViewEmpty.visibility = View.INVISIBLE
    }

    override fun showPlayButton() {
        runCatching {
            binding.buttonAddonAction.visibility = View.VISIBLE
            binding.progressBarAddon.visibility = View.INVISIBLE
            binding.buttonAddonAction.text = getString(R.string.play)
        }
    }

    /**
     * Unlike showLoading and showPlayButton, this method has no runCatching, so it relies on
     * onCreateView having already set binding.
     */
    override fun setButtonText(text: String) {
        binding.buttonAddonAction.text = text
    }

    override fun setProgress(progress: Int) {
        runCatching {
            binding.progressBarAddon.progress = progress
        }
    }

    override fun provideContext(): Context {
        return requireContext()
    }

    override fun provideActivity(): Activity {
        return requireActivity()
    }

    /**
     * Resolves the NavController from this fragment's place in the navigation host each time the
     * method is called.
     */
    override fun provideNavController(): NavController {
        return findNavController()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView, because initializeComponent reads
        // addonComponentBuilder there.
        addonComponentBuilder = (requireActivity().application as App).appComponent.addonComponentBuilder()
        numberFormatter = NumberFormatter(5)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection runs first so that presenter exists by the time onViewCreated calls
        // presenter.bindAddon().
        initializeComponent(inflater)
        binding = AddonBinding.inflate(inflater)
        // New empty adapters are created each time the view is created, so setAchievementsList and
        // setProducts always fill lists that start empty.
        achievementsAdapter = AchievementsAdapter(arrayListOf(), NumberFormatter(5))
        productsAdapter = ProductsAdapter(arrayListOf())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The action button and the achievements label share ActionClickListener, and the store
        // label and back image share MenuClickListener. Within each pair, the integer passed along
        // with the fragment tells the two apart.
        binding.buttonAddonAction.setOnClickListener(ActionClickListener(this, 1))
        binding.textViewAchievements.setOnClickListener(ActionClickListener(this, 0))
        binding.textViewStore.setOnClickListener(MenuClickListener(this, 1))
        binding.imageViewCancel.setOnClickListener(MenuClickListener(this, 0))
        AdManager.showBanner(binding.frameLayoutBanner, requireActivity())
        // This call comes last, after the click listeners and the banner are in place.
        presenter.bindAddon()
    }

    private fun initializeComponent(inflater: LayoutInflater) {
        addonComponentBuilder
            .fragment(this)
            .inflater(inflater)
            .build()
            .inject(this)
    }

    companion object {
        const val STATE_DEFAULT = 0
    }
}
