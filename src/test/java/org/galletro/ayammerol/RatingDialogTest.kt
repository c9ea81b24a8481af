/*
 * Follows play on a free add-on into the rating dialog: rating is disabled until the bar has a
 * value, then opens an ACTION_VIEW intent and returns to the add-on, and a dialog opened again
 * closes with its back button.
 */
package org.galletro.ayammerol

import android.content.Intent
import net.girl.skins.collection.R
import org.galletro.ayammerol.ui.addon.AddonFragment
import org.galletro.ayammerol.ui.rateus.RatingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RatingDialogTest {
    @Test
    fun afterPlayTheDialogRatesOnlyOnceARatingIsPickedAndBackCloses() {
        val run = AppRun().openMain()
        run.click(run.row(0).itemView)
        run.waitForScreen(R.id.addonFragment)
        run.click(run.fragment<AddonFragment>().binding.buttonAddonAction)
        run.waitForScreen(R.id.ratingDialog)
        val app = shadowOf(run.activity.application)
        // Reading nextStartedActivity removes it, so whatever play started is discarded before the
        // rate intent is checked.
        app.nextStartedActivity

        var dialog = run.fragment<RatingDialog>()
        assertFalse(dialog.binding.buttonRate.isEnabled)
        dialog.binding.ratingBar.rating = 4f
        assertTrue(dialog.binding.buttonRate.isEnabled)
        run.click(dialog.binding.buttonRate)
        assertEquals(Intent.ACTION_VIEW, app.nextStartedActivity.action)
        run.waitForScreen(R.id.addonFragment)

        run.navController.navigate(R.id.ratingDialog)
        run.waitForScreen(R.id.ratingDialog)
        // The closed dialog is gone, so the new one is fetched.
        dialog = run.fragment()
        run.click(dialog.binding.buttonBack)
        run.waitForScreen(R.id.addonFragment)
    }
}
