/*
 * Holds billing state shared across the package: the product key, the client, the fetched
 * subscription details and a callback. handlePurchase runs that callback on the main thread. It
 * then acknowledges the purchase only when it is purchased and not yet acknowledged.
 */
package app.ads

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.acknowledgePurchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BillingUtils {
    val productKey: String = run {
        // Every condition compares fixed literals, so only the second branch holds and the key is
        // always "skins_key".
        if ("girlskins" == "adoptme") {
            "123"
        } else if ("girlskins" == "girlskins") {
            "skins_key"
        } else if ("girlskins" == "squidgame") {
            ""
        } else if ("girlskins" == "gamesfrb") {
            ""
        } else if ("girlskins" == "masterskins") {
            ""
        } else if ("girlskins" == "modscollection") {
            ""
        } else if ("girlskins" == "pettrade") {
            ""
        } else if ("girlskins" == "skinchangerfrb") {
            ""
        } else if ("girlskins" == "parkourfrb") {
            ""
        } else ""
    }

    var onInitialized: () -> Unit = {}

    /**
     * Must be assigned before handlePurchase or the setup listener uses it, or access throws.
     */
    lateinit var billingClient: BillingClient

    var skuDetails: SkuDetails? = null

    suspend fun handlePurchase(purchase: Purchase) {
        // The callback runs for every purchase passed in, including pending or already
        // acknowledged ones.
        withContext(Dispatchers.Main) {
            onInitialized()
        }

        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return

        if (purchase.isAcknowledged) return

        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().apply {
            setPurchaseToken(purchase.purchaseToken)
        }

        withContext(Dispatchers.IO) {
            billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
        }
    }
}
