/*
 * Handles the answer to a purchases query. It first records whether any returned purchase is in
 * the PURCHASED state, then starts one IO coroutine per purchase.
 */
package app.ads

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Caches whether a bought subscription is among the owned purchases, and handles each of them.
 */
object ResultDispatcher : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // An empty list stores false, and a list holding only pending purchases also stores false.
        CachedFlag.cachedValue = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        for (purchase in purchases) {
            // Each launch uses a new CoroutineScope, so the jobs run concurrently and nothing here
            // cancels them.
            CoroutineScope(Dispatchers.IO).launch { BillingUtils.handlePurchase(purchase) }
        }
    }
}
