/*
 * Checks the main screen reached by cancelling the offer: the list built from the catalogue, the
 * message shown when parsing fails, where free and premium rows lead, and how NumberFormatter
 * shortens counts.
 */
package org.galletro.ayammerol

import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import net.girl.skins.collection.R
import org.galletro.ayammerol.ui.main.MainFragment
import org.galletro.ayammerol.ui.sub.SubFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import t2.NumberFormatter

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Test
    fun theListFillsFromTheCatalogue() {
        val run = AppRun().openMain()
        val main = run.fragment<MainFragment>()
        // The list fills after the screen appears, so four items are awaited before the progress
        // bar and rows are read.
        waitFor("the list") { main.adapter.itemCount == 4 }
        assertEquals(View.INVISIBLE, main.binding.progressbarAddons.visibility)
        val first = run.row(0).binding
        assertEquals("Pink Castle", first.titleText.text.toString())
        assertEquals("125K", first.likesText.text.toString())
        assertEquals("830", first.dislikesText.text.toString())
        assertEquals("Premium", run.row(3).binding.playText.text.toString())
    }

    @Test
    fun aCatalogueThatCannotBeParsedShowsTheReason() {
        val run = AppRun().openMain()
        // Passing a layout's id makes the presenter load a resource that isn't a catalogue; only a
        // non-empty Snackbar text is awaited, not its wording.
        run.fragment<MainFragment>().presenter.init(R.layout.item_addon)
        waitFor("the message") {
            // The view exists only while a snackbar shows, hence the safe calls.
            run.activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.isNotEmpty() == true
        }
    }

    @Test
    fun aFreeRowOpensTheAddonAndAPremiumRowTheOfferThatReturnsOnceBought() {
        val run = AppRun().openMain()
        run.click(run.row(0).itemView)
        run.waitForScreen(R.id.addonFragment)
        run.activity.onBackPressed()
        run.waitForScreen(R.id.mainFragment)
        run.click(run.row(3).itemView)
        run.waitForScreen(R.id.subFragment)

        // Bought from inside the app, the subscription returns to the list with every add-on free.
        BillingClient.approveNextPurchase = true
        // The flow succeeds once, as launchBillingFlow resets approveNextPurchase; row 3 then
        // shows Play instead of Premium.
        run.click(run.fragment<SubFragment>().binding.buttonSubscribe)
        run.waitForScreen(R.id.mainFragment)
        assertEquals("Play", run.row(3).binding.playText.text.toString())
    }

    @Test
    fun countsAreShortenedPastTheLimit() {
        // Up to five digits print in full; longer counts drop to K or M and are cut, not rounded:
        // 99,999,999 gives 99M.
        val formatter = NumberFormatter(5)
        assertEquals("99999", formatter.format(99_999))
        assertEquals("100K", formatter.format(100_000))
        assertEquals("99M", formatter.format(99_999_999))
    }
}
