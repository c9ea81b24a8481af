/*
 * Covers a first start: the offer's price text, cancel and subscribe through the billing client's
 * in-memory store, a subscription already bought, and BillingUtils.handlePurchase on its own. All
 * tests but the last begin with an AppRun, which resets shared state; the last sets the billing
 * objects itself.
 */
package org.galletro.ayammerol

import app.ads.BillingUtils
import app.ads.CachedFlag
import app.splash.presenter.SplashPresenter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import common.PurchaseHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.girl.skins.collection.R
import org.galletro.ayammerol.ui.splash.SplashFragment
import org.galletro.ayammerol.ui.sub.SubFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    @Test
    fun firstRunShowsTheOfferAndCancelReachesTheMainScreen() {
        val run = AppRun()
        run.waitForScreen(R.id.subFragment)
        // The billing client's querySkuDetails answers $4.99 per P1W, which is shown as per week.
        assertTrue(run.fragment<SubFragment>().binding.textViewDisclaimer.text.contains("costs $4.99 per week "))

        // Several units of a period show their count and the plural.
        BillingUtils.skuDetails = SkuDetails("$9.99", "P3M")
        // Navigating to the current destination again adds a new SubFragment, whose view reads the
        // replaced skuDetails.
        run.navController.navigate(R.id.subFragment)
        waitFor("disclaimer") { run.fragment<SubFragment>().view != null }
        assertTrue(run.fragment<SubFragment>().binding.textViewDisclaimer.text.contains("costs $9.99 per 3 months "))

        run.click(run.fragment<SubFragment>().binding.imageViewSubCancel)
        run.waitForScreen(R.id.mainFragment)
    }

    @Test
    fun onlyAnApprovedPurchaseUnlocksAndIsAcknowledged() {
        val run = AppRun()
        run.waitForScreen(R.id.subFragment)
        // approveNextPurchase is false, so the flow posts USER_CANCELED: the screen stays and no
        // purchase is stored.
        run.click(run.fragment<SubFragment>().binding.buttonSubscribe)
        // An always-true condition just moves the looper 250 ms, enough to run the posted result.
        waitFor("cancelled purchase") { true }
        assertEquals(R.id.subFragment, run.navController.currentDestination?.id)
        assertTrue(BillingClient.purchases.isEmpty())

        BillingClient.approveNextPurchase = true
        run.click(run.fragment<SubFragment>().binding.buttonSubscribe)
        run.waitForScreen(R.id.mainFragment)
        // The approved purchase starts unacknowledged; the app's acknowledgement is polled apart
        // from the screen change.
        waitFor("acknowledgement") { BillingClient.purchases.single().isAcknowledged }
        assertEquals(true, CachedFlag.cachedValue)
    }

    @Test
    fun aBoughtSubscriptionGoesFromTheSplashToTheMainScreen() {
        val run = AppRun(Purchase("bought", Purchase.PurchaseState.PURCHASED).apply { isAcknowledged = true })
        // Taken before the splash is replaced, so its presenter can still be signalled after the
        // main screen shows.
        val splash = run.fragment<SplashFragment>()
        run.waitForScreen(R.id.mainFragment)
        assertEquals(true, CachedFlag.cachedValue)

        // An ad callback after the timeout marks the ads done again: the app navigates only once.
        SplashPresenter.markAdsDone(splash.presenter)
        waitFor("ads done twice") { true }
        // A second navigation would put the main screen, not the splash, below the top entry.
        assertEquals(R.id.splashFragment, run.navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun handlePurchaseAcknowledgesOnlyPurchasedUnacknowledgedOnes() {
        // No AppRun here: the billing objects are set by hand, with onInitialized reset to a
        // no-op.
        BillingUtils.onInitialized = {}
        BillingUtils.billingClient = BillingClient.newBuilder(RuntimeEnvironment.getApplication()).setListener(PurchaseHandler).build()
        val pending = Purchase("pending", Purchase.PurchaseState.PENDING)
        val bought = Purchase("bought", Purchase.PurchaseState.PURCHASED)
        BillingClient.purchases.addAll(listOf(pending, bought))
        val job = CoroutineScope(Dispatchers.IO).launch {
            BillingUtils.handlePurchase(pending)
            BillingUtils.handlePurchase(bought)
        }
        // Polling from the test thread keeps the main looper turning while the job runs on
        // Dispatchers.IO.
        waitFor("handlePurchase") { job.isCompleted }
        assertFalse(pending.isAcknowledged)
        assertTrue(bought.isAcknowledged)
    }
}
