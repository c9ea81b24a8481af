/*
 * Robolectric tests that open add-ons from the main list and check the detail screen: filled
 * fields, formatted counts, switching between achievements and products, hidden stats, the empty
 * text, and play launching the add-on's link. Each test starts from AppRun().openMain() and picks
 * rows by position, so the expected values depend on the catalogue's order and content.
 */
package org.galletro.ayammerol

import android.content.Intent
import android.view.View
import net.girl.skins.collection.R
import org.galletro.ayammerol.ui.addon.AddonFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddonScreenTest {

    /**
     * Clicks the row, waits until navigation reaches addonFragment, then returns the shown
     * fragment so tests can reach its binding and adapters.
     */
    private fun open(run: AppRun, position: Int): AddonFragment {
        run.click(run.row(position).itemView)
        run.waitForScreen(R.id.addonFragment)
        return run.fragment()
    }

    @Test
    fun anAddonWithStatsShowsThemItsAchievementsAndItsStore() {
        val run = AppRun().openMain()
        val addon = open(run, 0)
        with(addon.binding) {
            assertEquals("Pink Castle", textViewAddonTitle.text.toString())
            // The expected text is the five-character formatted count, not the raw number.
            assertEquals("125K", textViewAddonLikes.text.toString())
            assertEquals("4520K", textViewAddonVisits.text.toString())
            assertEquals(1, sliderViewAddonPictures.childCount)
            assertEquals(1, frameLayoutBanner.childCount)
            // Achievements is the starting tab for an add-on with stats, because bindAddon shows
            // it in that case.
            assertEquals(addon.achievementsAdapter, recyclerViewAddonExtras.adapter)
            assertEquals(2, addon.achievementsAdapter.itemCount)
            run.click(textViewStore)
            assertEquals(addon.productsAdapter, recyclerViewAddonExtras.adapter)
            assertEquals(1, addon.productsAdapter.itemCount)
            run.click(imageViewCancel)
        }
        // Cancel has to return to the main list before another row can be opened.
        run.waitForScreen(R.id.mainFragment)
    }

    @Test
    fun statsHideWithoutThemAndAnEmptyTabShowsTheEmptyText() {
        val run = AppRun().openMain()
        // Row 2 has no stats, and row 1 has an empty store.
        with(open(run, 2).binding) {
            assertEquals(View.GONE, constraintLayoutAddonStats.visibility)
            assertEquals(View.INVISIBLE, linearLayoutAddonStats.visibility)
            run.click(imageViewCancel)
        }
        run.waitForScreen(R.id.mainFragment)
        with(open(run, 1).binding) {
            run.click(textViewStore)
            assertEquals(View.VISIBLE, textViewEmpty.visibility)
            assertEquals(View.INVISIBLE, recyclerViewAddonExtras.visibility)
        }
    }

    @Test
    fun playOpensTheAddon() {
        val run = AppRun().openMain()
        val addon = open(run, 0)
        run.click(addon.binding.buttonAddonAction)
        // Progress is already visible right after the click, before the delayed open finishes.
        assertEquals(View.VISIBLE, addon.binding.progressBarAddon.visibility)
        val app = shadowOf(run.activity.application)
        var started: Intent? = null
        // Opening is delayed by the poller and posted to the main looper, so the test polls for
        // the started intent instead of checking at once.
        waitFor("the add-on to open") { app.nextStartedActivity?.also { started = it } != null }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("https://example.com/addons/pink-castle", started!!.dataString)
        // The play button is visible again once the add-on has opened.
        assertEquals(View.VISIBLE, addon.binding.buttonAddonAction.visibility)
    }
}
