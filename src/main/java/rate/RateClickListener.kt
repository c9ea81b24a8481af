/*
 * Chooses its action by the fragment's runtime type. Only RatingDialog is checked, so every other
 * fragment takes the billing path.
 */
package rate

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import app.ads.BillingUtils
import com.android.billingclient.api.BillingFlowParams
import org.galletro.ayammerol.ui.rateus.RatingDialog

/** On the rating dialog it opens the app's store page; on the subscription screen it subscribes. */
class RateClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // requireActivity throws if the fragment is not attached.
        val activity = fragment.requireActivity()
        if (fragment is RatingDialog) {
            // Without a handler for the market scheme, startActivity throws
            // ActivityNotFoundException before dismiss runs.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
            fragment.dismiss()
        } else {
            // Until BillingUtils.skuDetails is set, the click does nothing.
            val details = BillingUtils.skuDetails ?: return
            BillingUtils.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
        }
    }
}
