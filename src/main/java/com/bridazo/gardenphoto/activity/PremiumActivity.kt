/*
 * Shows a plan list on a premium screen and starts a Play Billing purchase flow for the chosen
 * plans. The list adapter combines skuProductDetails with details read from the sku table in
 * aiDataBase. If either source is empty when the screen opens, the table is read once more on the
 * main thread after 500 ms. initInAppPurchase runs only when billingClient is still null.
 */
package com.bridazo.gardenphoto.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.bridazo.gardenphoto.adapter.SkuAdapter
import com.bridazo.gardenphoto.database.aiDataBase
import com.bridazo.gardenphoto.databinding.ActivityPremiumBinding
import com.bridazo.gardenphoto.utility.clickWithDebounce
import com.bridazo.gardenphoto.utility.skuProductDetails

class PremiumActivity : RootActivity() {
    lateinit var binding: ActivityPremiumBinding
    var runnableSku: Runnable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.headerTitle.text = Html.fromHtml("<font color=#FFFFFF>Try SnapAI</font> <font color=#F6BD29>Pro</font>",Html.FROM_HTML_MODE_COMPACT)
        binding.icClose.clickWithDebounce {
            finish()
        }
        binding.icRestore.clickWithDebounce {

        }

        binding.icCancel.clickWithDebounce {

        }

        binding.tvTerms.clickWithDebounce {

        }
        binding.tvPolicy.clickWithDebounce {

        }
        if (billingClient == null) {
            initInAppPurchase()
        }
        val skuDetails = aiDataBase?.tableSkuDao()?.data
        // A null table row or null details counts as empty here, so setup is deferred instead of
        // building an adapter with nothing in it.
        if (skuProductDetails.isEmpty() || skuDetails?.details.isNullOrEmpty()) {
            // Plans are not ready yet, try loading them after a short delay
            val handler = Handler(Looper.getMainLooper())
            runnableSku = Runnable {
                // This is a single retry. If the row is still missing, no adapter is set, and
                // skuProductDetails is used as it stands at that moment.
                aiDataBase?.tableSkuDao()?.getData()?.let {
                    binding.rcPlans.adapter = SkuAdapter(skuProductDetails, details = it.details)
                }
            }
            runnableSku?.let {
                handler.postDelayed(it, 500)
            }
        } else {
            skuDetails?.details?.let {
                binding.rcPlans.adapter = SkuAdapter(skuProductDetails , details = it)
            }
        }

        binding.icPurchase.clickWithDebounce {
            (binding.rcPlans.adapter as SkuAdapter?)?.apply {
                list.forEach { productDetails ->
                    if (selection.containsKey(productDetails.productId)) {
                        selection[productDetails.productId]?.let { select ->
                            if (select) {
                                val productDetailsParams = ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .setOfferToken(productDetails.subscriptionOfferDetails?.get(0)?.offerToken.orEmpty())
                                    .build()
                                val params =
                                    BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productDetailsParams))
                                        .build()
                                billingClient?.launchBillingFlow(this@PremiumActivity, params)
                            }
                        }
                    }
                }
            }
        }
    }
}
