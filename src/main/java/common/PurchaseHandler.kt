/*
 * Receives purchase updates from the billing client. Only when an update succeeded does it send
 * each purchase to BillingUtils.handlePurchase, each on its own IO coroutine.
 */
package common

import app.ads.BillingUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hands each purchase of a successful purchase update to BillingUtils.handlePurchase.
 */
object PurchaseHandler : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Cancelled or failed updates are dropped here, even when they carry purchases.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        // The billing library may pass a null list, and orEmpty turns that into no work.
        for (purchase in purchases.orEmpty()) {
            CoroutineScope(Dispatchers.IO).launch { BillingUtils.handlePurchase(purchase) }
        }
    }
}
