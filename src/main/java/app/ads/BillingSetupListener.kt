/*
 * Reacts to the billing client finishing setup. On success it queries subscription details for
 * BillingUtils.productKey and stores the first result in BillingUtils.skuDetails. It then queries
 * existing subscription purchases, with ResultDispatcher as the listener.
 * BillingUtils.billingClient must already be assigned before this runs.
 */
package app.ads

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingSetupListener : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        /* no-op */
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // A failed setup is ignored, and nothing is queried or retried.
            CoroutineScope(Dispatchers.IO).launch {
                val skuDetailsParams = SkuDetailsParams.newBuilder().apply {
                    setSkusList(listOf(BillingUtils.productKey))
                    setType(BillingClient.SkuType.SUBS)
                }

                val skuDetailsResult = withContext(Dispatchers.IO) {
                    BillingUtils.billingClient.querySkuDetails(skuDetailsParams.build())
                }
                val it = skuDetailsResult.skuDetailsList
                // A null or empty list sets skuDetails to null, replacing any value from an
                // earlier setup.
                BillingUtils.skuDetails = if (it.isNullOrEmpty()) null else it[0]

                withContext(Dispatchers.IO) {
                    BillingUtils.billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, ResultDispatcher)
                }
            }
        }
    }
}
