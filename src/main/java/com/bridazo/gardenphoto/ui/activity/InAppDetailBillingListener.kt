/*
 * Fills in the activity's subscription data once the billing client connects. For each SKU in
 * skuListData it asynchronously queries subscription product details and appends them to
 * activity.listDetailsMain. Separately, it queries purchase history and stores purchases still
 * within their validity as OrderRecords in the Room database. It then recomputes the global
 * IsPrimeToonPikIsFree flag from the stored records. The product-detail callbacks and the history
 * callback are not ordered relative to each other.
 */
package com.bridazo.gardenphoto.ui.activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.db.rooms.OrderRecords
import com.bridazo.gardenphoto.db.rooms.SKUData
import com.bridazo.gardenphoto.utils.IsPrimeToonPik
import com.bridazo.gardenphoto.utils.IsPrimeToonPikIsFree
import java.util.Calendar
import kotlin.math.roundToLong
import org.json.JSONObject

class InAppDetailBillingListener(
    private val skuListData: SKUData,
    private val activity: SetImageActivity
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // There is one query per SKU, so listDetailsMain fills in whatever order the callbacks
            // return; empty results add nothing.
            for (i in skuListData.details) {
                val productList = listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(i.sku)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
                val params = QueryProductDetailsParams.newBuilder()
                params.setProductList(productList)
                activity.inApps.queryProductDetailsAsync(params.build()) { billingResult, productDetailsList ->
                    if (productDetailsList.isNotEmpty()) {
                        activity.listDetailsMain.addAll(productDetailsList)
                    }

                }
            }
            activity.inApps.queryPurchaseHistoryAsync(BillingClient.ProductType.SUBS) { billingResult, purchaseHistoryRecordList ->
                if (purchaseHistoryRecordList != null) {
                    val cal = Calendar.getInstance()
                    val currentTime = cal.timeInMillis
                    for (x in purchaseHistoryRecordList) {
                        val purcahustime = x.purchaseTime
                        // Elapsed days, rounded to the nearest whole day: 3,888,000,000 ms divided
                        // by 86,400,000 gives 45.
                        val days =
                            ((currentTime - purcahustime) / (24f * 60 * 60 * 1000)).roundToLong()
                        val productId = JSONObject(x.originalJson).getString("productId")

                        for (productData in skuListData.details) {
                            if (productId == productData.sku) {
                                // skuValue is the subscription length in months
                                if (days <= (productData.skuValue.toInt() * 30)) {
                                    // Example: skuValue "3" gives 90 days, so a purchase 45 days
                                    // old is stored with validity 90, while one 100 days old is
                                    // skipped.
                                    val ordersroom = OrderRecords()
                                    ordersroom.productId = productId
                                    ordersroom.purchaseTime = purcahustime
                                    ordersroom.validity =
                                        (productData.skuValue.toInt() * 30).toLong()
                                    // Nothing is written when appRoomConfig is null.
                                    appRoomConfig?.orderRecordsDao()?.insert(ordersroom)
                                }
                            }
                        }
                    }

                    val orderdata = appRoomConfig?.orderRecordsDao()?.getData()
                    if (orderdata != null) {
                        if (orderdata.isNotEmpty()) {
                            for (pika in orderdata) {
                                val days =
                                    ((currentTime - pika.purchaseTime) / (24f * 60 * 60 * 1000)).roundToLong()
                                val validity = pika.validity
                                // Once the flag is IS_PRIME this guard skips every remaining
                                // record, so one record with days within its validity is enough to
                                // make the user prime. While the flag is not prime, each record
                                // overwrites it; for example, a record 40 days old with validity
                                // 30 sets IS_FREE.
                                if (IsPrimeToonPikIsFree != IsPrimeToonPik.IS_PRIME)
                                    IsPrimeToonPikIsFree =
                                        if (days > validity) IsPrimeToonPik.IS_FREE else IsPrimeToonPik.IS_PRIME

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Disconnection is ignored; no reconnect is attempted here.
     */
    override fun onBillingServiceDisconnected() {}
}
