/*
 * Covers the premium plans, buying, restoring from the store's history, and expiry. The billing
 * side is PlayStore.store, replaced with an object per test and reset after each one. Orders are
 * read from and written to the Room order table. The user's state is judged by the global
 * IsPrimeToonPikIsFree and by which crown, ad and banner views are hidden. Most tests finish a
 * first dashboard, so the first start's data is stored before the dashboard under test opens.
 */
package com.bridazo.gardenphoto

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayStore
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.bridazo.gardenphoto.adapter.SkuButtonAdapter
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.db.rooms.OrderRecords
import com.bridazo.gardenphoto.ui.activity.DashBoardActivity
import com.bridazo.gardenphoto.ui.fragments.HomeFragment
import com.bridazo.gardenphoto.utils.IsPrimeToonPik
import com.bridazo.gardenphoto.utils.IsPrimeToonPikIsFree
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /**
     * One day in milliseconds, used to set purchase times some days back.
     */
    private val day = 24L * 60 * 60 * 1000

    @Before
    fun setUp() = Device.setUp()

    @After
    fun unpaid() {
        // The store is held by PlayStore rather than by the test, so without this reset one test's
        // purchases would reach the next.
        PlayStore.store = PlayStore()
    }

    private fun home(activity: DashBoardActivity) = Device.tab(activity) as HomeFragment

    /** The dashboard after a first start, with the catalogue's product details from the store. */
    private fun plans(): Pair<HomeFragment, SkuButtonAdapter> {
        // The first start stores the server's catalogue, so the second dashboard has plans to
        // show.
        Device.dashboard().finish()
        val home = home(Device.dashboard())
        // Three seconds give the store time to answer with product details before the crown is
        // tapped.
        Device.run(Duration.ofSeconds(3))
        home.fragmentHomeBinding.layHeader.ivCrown.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        return home to dialog.findViewById<RecyclerView>(R.id.subscription_recycle).adapter as SkuButtonAdapter
    }

    @Test
    fun thePlansAreThoseOfServerAndStoreAndAnUnpaidFlowLeavesTheUserFree() {
        val (home, plans) = plans()
        // Only two of the catalogue's three products appear, each paired with a store price.
        assertEquals(listOf("garden_monthly" to "$2.99", "garden_yearly" to "$19.99"), plans.tempData.map { it.sku to it.price })
        // The yearly plan is preselected, so tapping subscribe without choosing buys it.
        assertEquals(mapOf("garden_yearly" to true), plans.selection)
        ShadowDialog.getLatestDialog().findViewById<AppCompatTextView>(R.id.actionSubscription).performClick()
        Device.run(Duration.ofSeconds(1))
        // The default PlayStore's flow returns no purchase, so no order is stored and the user
        // stays free.
        assertEquals(0, appRoomConfig!!.orderRecordsDao().getData().size)
        assertEquals(IsPrimeToonPik.IS_FREE, IsPrimeToonPikIsFree)
        assertEquals(View.VISIBLE, home.fragmentHomeBinding.layHeader.ivCrown.visibility)
    }

    @Test
    fun aPaidPurchaseStoresAnOrderAndMakesTheUserPrimeWithoutCrownAndAds() {
        PlayStore.store = object : PlayStore() {
            // The purchase JSON is built from the product bought, with the current time and a
            // token, so the order can be checked against it.
            override fun buy(product: ProductDetails) = listOf(Purchase(
                """{"productId":"${product.productId}","purchaseTime":${System.currentTimeMillis()},"purchaseToken":"t1"}""", ""))
        }
        plans()
        ShadowDialog.getLatestDialog().findViewById<AppCompatTextView>(R.id.actionSubscription).performClick()
        Device.run(Duration.ofSeconds(1))
        val order = appRoomConfig!!.orderRecordsDao().getData().single()
        // A yearly product is stored with a validity of 360 days.
        assertEquals("garden_yearly" to 360L, order.productId to order.validity)
        // A new dashboard is opened so that the stored order is read again at start-up.
        val dashboard = Device.dashboard()
        assertEquals(IsPrimeToonPik.IS_PRIME, IsPrimeToonPikIsFree)
        assertEquals(View.GONE, home(dashboard).fragmentHomeBinding.layHeader.ivCrown.visibility)
        assertEquals(View.GONE, home(dashboard).fragmentHomeBinding.layAds.visibility)
        assertEquals(View.GONE, dashboard.activityMainBinding.linearBannerAds.visibility)
        // The exit dialog, shown on leaving, has its ad area hidden and holds no ad views.
        assertEquals(View.GONE, dashboard.exitDialog!!.findViewById<View>(R.id.adLay).visibility)
        assertEquals(0, dashboard.exitDialog!!.findViewById<LinearLayout>(R.id.adsContainerExit).childCount)
    }

    @Test
    fun aSubscriptionInTheStoresHistoryIsRestoredAsAnOrderAndAnnounced() {
        // Five days back keeps the monthly subscription well within its 30 days.
        val bought = System.currentTimeMillis() - 5 * day
        PlayStore.store = object : PlayStore() {
            // Only a history query for subscriptions returns the record; in-app queries get
            // nothing.
            override fun history(productType: String) = if (productType != BillingClient.ProductType.SUBS) emptyList()
                else listOf(PurchaseHistoryRecord("""{"productId":"garden_monthly","purchaseTime":$bought,"purchaseToken":"t2"}""", ""))
        }
        Device.dashboard().finish()
        home(Device.dashboard())
        Device.run(Duration.ofSeconds(2))
        val order = appRoomConfig!!.orderRecordsDao().getData().single()
        // The restored order keeps the store's purchase time and gets a monthly validity of 30
        // days.
        assertEquals(Triple("garden_monthly", bought, 30L), Triple(order.productId, order.purchaseTime, order.validity))
        assertEquals(IsPrimeToonPik.IS_PRIME, IsPrimeToonPikIsFree)
        assertEquals(Device.app.getString(R.string.subscription_detected),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textsu).text.toString())
    }

    /**
     * Finishing a first dashboard creates appRoomConfig before the order is written straight into
     * the table.
     */
    private fun ordered(daysAgo: Long, validity: Long) {
        Device.dashboard().finish()
        appRoomConfig!!.orderRecordsDao().insert(OrderRecords().apply {
            purchaseTime = System.currentTimeMillis() - daysAgo * day
            this.validity = validity
            productId = "garden_monthly"
        })
    }

    @Test
    fun anOrderPastItsValidityLeavesTheUserFree() {
        // Bought 40 days ago with 30 days' validity, so it ended 10 days back.
        ordered(40, 30)
        home(Device.dashboard())
        assertEquals(IsPrimeToonPik.IS_FREE, IsPrimeToonPikIsFree)
    }

    @Test
    fun threeDaysBeforeExpiryTheUserIsWarned() {
        // Bought 27 days ago with 30 days' validity leaves 3 days, which is expected to give the
        // three-day warning while the user is still prime.
        ordered(27, 30)
        home(Device.dashboard())
        assertEquals(IsPrimeToonPik.IS_PRIME, IsPrimeToonPikIsFree)
        assertEquals(Device.app.getString(R.string.expire_desc_3),
            ShadowDialog.getLatestDialog().findViewById<AppCompatTextView>(R.id.txtDesc).text.toString())
    }
}
