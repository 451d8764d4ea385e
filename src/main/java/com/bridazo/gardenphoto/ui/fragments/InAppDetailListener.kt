/*
 * Runs once the billing client has connected. It queries subscription details for each SKU in
 * skuListData and appends the results to the fragment's listDetailsMain. It then reads the
 * subscription purchase history and saves an order record for each purchase still inside its SKU's
 * window, counting skuValue months as 30 days each. Finally it rescans all stored records to set
 * the global IsPrimeToonPikIsFree flag. Nothing runs unless setup reports OK, and a disconnect is
 * ignored.
 */
package com.bridazo.gardenphoto.ui.fragments

import android.preference.PreferenceManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryProductDetailsParams
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.db.rooms.OrderRecords
import com.bridazo.gardenphoto.db.rooms.SKUData
import com.bridazo.gardenphoto.utils.IsPrimeToonPik
import com.bridazo.gardenphoto.utils.IsPrimeToonPikIsFree
import org.json.JSONObject
import java.util.Calendar
import kotlin.math.roundToLong

class InAppDetailListener(
    private val skuListData: SKUData,
    val homeFragment: HomeFragment
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val skuList: MutableList<Any> = ArrayList()

            // Each SKU gets its own product-details query with its own async callback, so results
            // may be appended in any order.
            for (skuDetailsData in skuListData.details) {
                val productList = listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(skuDetailsData.sku)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
                val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                homeFragment.inApp.queryProductDetailsAsync(
                    queryProductDetailsParams.build()
                ) { _, productDetailsList ->
                    addProductDetails(homeFragment, productDetailsList)
                }
            }
            // The history query is started at once, without waiting for the detail queries.
            // onPurchaseHistory does not read listDetailsMain.
            homeFragment.inApp.queryPurchaseHistoryAsync(
                BillingClient.ProductType.SUBS
            ) { historyResult, purchaseHistoryRecords ->
                onPurchaseHistory(homeFragment, skuListData, historyResult, purchaseHistoryRecords)
            }
        }
    }

    companion object {
        private fun addProductDetails(
            homeFragment: HomeFragment,
            skuDetailsList: MutableList<ProductDetails>
        ) {
            // The billing result of each detail query is ignored; only a non-empty list adds
            // anything.
            if (skuDetailsList.isNotEmpty()) {
                for (skuDetails in skuDetailsList) {
                    homeFragment.listDetailsMain.add(skuDetails)
                }
            }
        }

        private fun restorePrefs(homeFragment: HomeFragment) {
            homeFragment.prefs = PreferenceManager.getDefaultSharedPreferences(
                homeFragment.requireActivity()
            )
            // subscriptionDetect runs only while the "FirstTime" key is absent from the default
            // preferences.
            if (!homeFragment.prefs!!.contains("FirstTime")) {
                homeFragment.subscriptionDetect()
            }
        }

        fun onPurchaseHistory(
            homeFragment: HomeFragment,
            skuListData: SKUData,
            billingResult: BillingResult, purchaseHistoryRecords: MutableList<PurchaseHistoryRecord>?
        ) {
            if (purchaseHistoryRecords != null && purchaseHistoryRecords.isNotEmpty()) {
                // The preference check is posted to the UI thread, and only when the history holds
                // at least one record.
                homeFragment.requireActivity().runOnUiThread { restorePrefs(homeFragment) }
            }
            if (purchaseHistoryRecords != null) {
                for (purchaseHistoryRecord in purchaseHistoryRecords) {
                    val calendar = Calendar.getInstance()
                    val endTime: Long = calendar.timeInMillis
                    // Age is counted in whole rounded days: a purchase made 36 hours ago is 1.5
                    // days, which roundToLong turns into 2.
                    @Suppress("KotlinConstantConditions") var diff =
                        (endTime - purchaseHistoryRecord.purchaseTime).toFloat()
                    diff /= 24.0f * 60.0f * 60.0f * 1000.0f
                    val days = diff.roundToLong()
                    val originalJson = purchaseHistoryRecord.originalJson
                    val jsonObj = JSONObject(originalJson)
                    @Suppress("KotlinConstantConditions")
                    val purchasedProductId = jsonObj.getString("productId")
                    for (skuDetails in skuListData.details) {
                        // A SKU with skuValue "3" accepts purchases up to 90 days old. skuValue
                        // must parse as an integer, or toInt throws.
                        if (purchasedProductId == skuDetails.sku && days <= skuDetails.skuValue.toInt() * 30) {
                            val orderRecords = OrderRecords()
                            orderRecords.productId = purchasedProductId
                            orderRecords.purchaseTime = purchaseHistoryRecord.purchaseTime
                            orderRecords.validity = skuDetails.skuValue.toLong() * 30
                            appRoomConfig?.orderRecordsDao()?.insert(orderRecords)
                        }
                    }

                }
                // Rescans every stored record, including those saved by earlier calls, not just
                // the ones inserted above.
                val orderRecordsList = appRoomConfig?.orderRecordsDao()?.data
                if (!orderRecordsList.isNullOrEmpty()) {
                    for (orderRecords in orderRecordsList) {
                        val calendar = Calendar.getInstance()
                        val endTime: Long = calendar.timeInMillis
                        val diffMillis = (endTime - orderRecords.purchaseTime).toFloat()
                        // Same rounding as above: 29.6 days counts as 30, which is still inside a
                        // 30-day validity.
                        val days = (diffMillis / (24 * 60 * 60 * 1000)).roundToLong()
                        // Neither branch changes the flag once it is IS_PRIME, so this method
                        // never downgrades it. Example: with validity 30 and age 31, the flag
                        // becomes IS_FREE only if no record has already made it prime.
                        if (orderRecords.validity >= days && IsPrimeToonPikIsFree != IsPrimeToonPik.IS_PRIME) {
                            IsPrimeToonPikIsFree = IsPrimeToonPik.IS_PRIME
                        } else {
                            if (days > orderRecords.validity && IsPrimeToonPikIsFree != IsPrimeToonPik.IS_PRIME) {
                                IsPrimeToonPikIsFree = IsPrimeToonPik.IS_FREE
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
