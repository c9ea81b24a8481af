/*
 * Inflates the main screen and may connect to Google Play Billing: it builds a client that sends
 * purchase updates to PurchaseHandler, shares it through BillingUtils and starts its connection.
 */
package org.galletro.ayammerol.ui

import android.os.Bundle

import base.BaseActivity

import com.android.billingclient.api.BillingClient

import net.girl.skins.collection.R

import app.ads.BillingSetupListener
import app.ads.BillingUtils
import app.ads.CachedFlag
import common.PurchaseHandler

class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Billing is set up unless the cached flag is already true
        if (CachedFlag.cachedValue != true) {
            // The check uses != true, so a null cached value is treated like false and billing
            // still starts.
            val billingClient = BillingClient.newBuilder(this)
                .setListener(PurchaseHandler)
                .enablePendingPurchases()
                .build()
            BillingUtils.billingClient = billingClient
            billingClient.startConnection(BillingSetupListener())
        }
    }
}
