/*
 * Launches the app under Robolectric and drives its main looper so tests wait on conditions rather
 * than on time. AppRun resets the process-wide objects, seeds the billing client's purchases,
 * starts MainActivity and then reads the navHost's destination and top fragment. A test waits for
 * a screen before it touches that screen's fragment.
 */
package org.galletro.ayammerol

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.addon.ui.AddonViewHolder
import app.ads.AdManager
import app.ads.BillingUtils
import app.ads.CachedFlag
import com.android.billingclient.api.BillingClient
import com.squareup.picasso.PicassoProvider
import java.time.Duration
import net.girl.skins.collection.R
import org.galletro.ayammerol.ui.MainActivity
import org.galletro.ayammerol.ui.main.MainFragment
import org.galletro.ayammerol.ui.sub.SubFragment
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds. */
fun waitFor(what: String, condition: () -> Boolean) {
    // Gives up after 30 s of real time; each pass moves Robolectric's clock 250 ms, then sleeps 50
    // ms so background threads can progress.
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        if (condition()) return
        Thread.sleep(50)
    }
    fail("timed out waiting for $what")
}

/** Starts the app from its launcher intent, as Android does, and drives the main looper. */
class AppRun {
    val activity: MainActivity
    val navController: NavController

    init {
        // The objects keep their state across tests in one JVM: each run starts as a new process.
        CachedFlag.cachedValue = null
        AdManager.consentGranted = null
        BillingUtils.onInitialized = {}
        SubFragment.openedFromSplash = true
        BillingClient.approveNextPurchase = false
    }

    /**
     * The init block has already run when this body starts, so the resets happen before the
     * purchases are seeded and the app is launched.
     */
    constructor(vararg purchases: com.android.billingclient.api.Purchase) {
        BillingClient.purchases.clear()
        BillingClient.purchases.addAll(purchases)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        navController = (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController
    }

    /**
     * Both parts are needed: the destination id changes before the new fragment has created its
     * view.
     */
    fun waitForScreen(id: Int) = waitFor(activity.resources.getResourceEntryName(id)) {
        navController.currentDestination?.id == id && fragment<Fragment>().view != null
    }

    /**
     * The last child of navHost's fragment manager is the top one, dialogs included; the unchecked
     * cast lets a wrong T fail only at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> fragment(): T =
        activity.supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.fragments.last() as T

    /**
     * idle() runs only what is already due on the main looper; delayed work still needs waitFor.
     */
    fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The main screen's row at this position, once the list shows it. */
    fun row(position: Int): AddonViewHolder {
        val list = fragment<MainFragment>().binding.recyclerViewAddons
        waitFor("row $position") {
            list.scrollToPosition(position)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position) as AddonViewHolder
    }

    /** Goes from the splash through the subscription screen's Cancel to the main screen. */
    fun openMain(): AppRun {
        waitForScreen(R.id.subFragment)
        click(fragment<SubFragment>().binding.imageViewSubCancel)
        waitForScreen(R.id.mainFragment)
        return this
    }
}
