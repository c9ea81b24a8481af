// Stand-in for the Play billing library (with its ktx suspend functions): it connects at once,
// knows one subscription product, holds purchases in memory and acknowledges them. A purchase
// comes back cancelled (unpaid) unless a test's own call sets approveNextPurchase first.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

class BillingResult(val responseCode: Int)

class SkuDetails(val price: String, val subscriptionPeriod: String)

class SkuDetailsResult(billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

class Purchase(val purchaseToken: String, val purchaseState: Int) {
    var isAcknowledged = false

    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

class SkuDetailsParams(val skusList: List<String>, skuType: String) {
    class Builder {
        private var skus = listOf<String>()
        private var type = ""
        fun setSkusList(skus: List<String>) = apply { this.skus = skus }
        fun setType(type: String) = apply { this.type = type }
        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams(val purchaseToken: String) {
    class Builder {
        private var token = ""
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = AcknowledgePurchaseParams(token)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams(skuDetails: SkuDetails) {
    class Builder {
        private var details: SkuDetails? = null
        fun setSkuDetails(details: SkuDetails) = apply { this.details = details }
        fun build() = BillingFlowParams(details!!)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object SkuType {
        const val SUBS = "subs"
    }

    class Builder {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener!!)
    }

    /**
     * Reports setup finished within the call; the Play Billing Library's client binds to Google
     * Play and answers later.
     */
    fun startConnection(listener: BillingClientStateListener) =
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))

    fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), purchases.toList())

    /**
     * Shows no purchase screen: the result is posted to the main looper, cancelled unless
     * approveNextPurchase was set, whereas the library's flow waits for the user.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val approved = approveNextPurchase
        approveNextPurchase = false
        Handler(Looper.getMainLooper()).post {
            if (approved) {
                val purchase = Purchase("token-${purchases.size + 1}", Purchase.PurchaseState.PURCHASED)
                purchases.add(purchase)
                listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(purchase))
            } else {
                listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
            }
        }
        return BillingResult(BillingResponseCode.OK)
    }

    companion object {
        /** The store's purchases, kept for the life of the process. */
        val purchases: MutableList<Purchase> = CopyOnWriteArrayList()

        /** Set only by a test: the next purchase is paid. */
        var approveNextPurchase = false

        fun newBuilder(context: Context) = Builder()
    }
}

private const val PRICE = "$4.99"
private const val PERIOD = "P1W"

/**
 * Every requested SKU gets the same fixed price and period; the library's call fetches them from
 * Google Play.
 */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams) = SkuDetailsResult(
    BillingResult(BillingClient.BillingResponseCode.OK),
    params.skusList.map { SkuDetails(PRICE, PERIOD) }
)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    BillingClient.purchases.filter { it.purchaseToken == params.purchaseToken }.forEach { it.isAcknowledged = true }
    return BillingResult(BillingClient.BillingResponseCode.OK)
}
