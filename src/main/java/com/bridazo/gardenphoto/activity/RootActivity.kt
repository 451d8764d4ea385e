/*
 * Sets up in-app billing for activities that extend RootActivity. It reads stored product data
 * from the local database, opens a Play Billing connection and, once the connection is OK, asks
 * for product details for each stored entry. The returned details are added to the shared
 * skuProductDetails collection. Subclasses must call initInAppPurchase themselves, since onCreate
 * does not start billing.
 */
package com.bridazo.gardenphoto.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.google.common.collect.ImmutableList
import com.bridazo.gardenphoto.database.aiDataBase
import com.bridazo.gardenphoto.database.table.SKUData
import com.bridazo.gardenphoto.utility.skuProductDetails

/**
 * Open so that screens can extend it; the activity itself is passed to setListener, so purchase
 * updates from the client it builds arrive in onPurchasesUpdated.
 */
open class RootActivity : AppCompatActivity(),PurchasesUpdatedListener {
    /**
     * Row loaded from the table DAO; its details list decides which product IDs are queried.
     */
    private var skuData : SKUData? = null
    /**
     * Client owned by this activity; it is reassigned by each initInAppPurchase call.
     */
    private var billingClient : BillingClient? = null

    /**
     * Only defers to the superclass; billing setup is left to the subclass.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Any exception thrown while building the client or starting the connection is caught below
     * and not rethrown. The product queries run later, in the connection callback.
     */
    fun initInAppPurchase(){
        try {
            // If the database, the DAO or the stored row is null, skuData stays null and no
            // billing client is built.
            skuData = aiDataBase?.tableSkuDao()?.getData()
            // Each call builds a new BillingClient and replaces the one held in billingClient.
            skuData?.let { sku ->
                billingClient = BillingClient.newBuilder(this)
                    .setListener(this).enablePendingPurchases().build()
                // Setup is asynchronous, so every query below runs only after
                // onBillingSetupFinished reports back.
                billingClient?.startConnection(object: BillingClientStateListener {

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // On any other response code nothing is queried and nothing is retried
                        // here.
                        if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                            // Product details are only fetched once per process
                            if (skuProductDetails.isEmpty()) sku.details?.forEach { skuDetails ->
                                billingClient?.let { billing ->
                                    val productDetailsParams = if(skuDetails.skuType == BillingClient.SkuType.INAPP){
                                        // Each query carries exactly one product, so a details
                                        // list with three entries sends three separate requests.
                                        QueryProductDetailsParams.newBuilder()
                                            .setProductList(
                                                ImmutableList.of(
                                                    QueryProductDetailsParams.Product.newBuilder()
                                                        .setProductId(skuDetails.sku)
                                                        .setProductType(BillingClient.ProductType.INAPP)
                                                        .build()
                                                )
                                            ).build()
                                    }else{

                                        // Any skuType other than INAPP is queried as a
                                        // subscription. For example, entries typed INAPP and subs
                                        // produce one INAPP request and one SUBS request.
                                        QueryProductDetailsParams.newBuilder()
                                            .setProductList(
                                                ImmutableList.of(
                                                    QueryProductDetailsParams.Product.newBuilder()
                                                        .setProductId(skuDetails.sku)
                                                        .setProductType(BillingClient.ProductType.SUBS)
                                                        .build()
                                                )
                                            ).build()
                                    }
                                    // Results are appended only when the response is OK and the
                                    // list is non-empty. Because the requests complete
                                    // asynchronously, the order of the appended items may not
                                    // match the order of the stored details.
                                    billing.queryProductDetailsAsync(productDetailsParams) { billingResult, productDetailsList ->
                                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) if (productDetailsList.isNotEmpty()) productDetailsList.forEach {
                                            skuProductDetails.add(it)
                                        }
                                    }
                                }
                            }

                            billingClient?.queryPurchaseHistoryAsync(
                                QueryPurchaseHistoryParams.newBuilder()
                                    .setProductType(BillingClient.SkuType.INAPP).build()
                            ) { _, _ ->

                            }

                            billingClient?.queryPurchaseHistoryAsync(
                                QueryPurchaseHistoryParams.newBuilder()
                                    .setProductType(BillingClient.SkuType.SUBS).build()
                            ) { _, _ ->

                            }
                        }
                    }

                    override fun onBillingServiceDisconnected() {

                    }

                })
            }
        }catch (errorObj: NullPointerException){
            errorObj.localizedMessage
        }catch (e: Exception){
            e.localizedMessage
        }
    }


    /**
     * Final, so subclasses cannot override this listener for the client built here.
     */
    final override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
    }




}
