/*
 * Shows the Home screen: after a short delay it loads the home tag list from the server through
 * getAPIService, or from the Room tag table when offline or when no service is returned, sorts it
 * by zPosition, puts a "Recent Views" tab first and builds one ViewPager2 page per tag. When
 * IsPrimeToonPikIsFree is not IS_PRIME it first reads stored OrderRecords to show an expiry
 * countdown dialog on the first check of a day and to reset that shared flag, then polls the Room
 * SKU table until it has rows before connecting the BillingClient. The crown button opens a
 * subscription dialog whose selected products start a Play Billing purchase flow, and
 * onPurchasesUpdated stores each purchased SKU as an OrderRecords row. State such as the premium
 * flag, appRoomConfig, PURCHASE and the effect globals lives in top-level properties shared with
 * other screens, not in this class.
 */
package com.bridazo.gardenphoto.ui.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.bridazo.gardenphoto.BuildConfig
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.adapter.SkuButtonAdapter
import com.bridazo.gardenphoto.adapter.ThumbnailsTagsAdapter
import com.bridazo.gardenphoto.databinding.FragmentHomeBinding
import com.bridazo.gardenphoto.db.AppRoomConfig
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.db.rooms.OrderRecords
import com.bridazo.gardenphoto.db.rooms.TagsHomeTable
import com.bridazo.gardenphoto.model.TagWiseThumbModel
import com.bridazo.gardenphoto.model.TagHomeResTable
import com.bridazo.gardenphoto.ui.activity.DashBoardActivity
import com.bridazo.gardenphoto.ui.activity.SplashActivity
import com.bridazo.gardenphoto.gallery.GalleryPickerActivity
import com.bridazo.gardenphoto.utils.EFFECT_CODE
import com.bridazo.gardenphoto.utils.IMG_PATH
import com.bridazo.gardenphoto.utils.IsPrimeToonPik
import com.bridazo.gardenphoto.utils.IsPrimeToonPikIsFree
import com.bridazo.gardenphoto.utils.NODE_CONNECTING
import com.bridazo.gardenphoto.utils.PURCHASE
import com.bridazo.gardenphoto.utils.appAdsId
import com.bridazo.gardenphoto.utils.getAPIService
import com.bridazo.gardenphoto.utils.isCheckPremium
import com.bridazo.gardenphoto.utils.isNetworkConnected
import com.bridazo.gardenphoto.utils.myImgPath
import com.bridazo.gardenphoto.utils.skuProductDetails

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import kotlin.system.exitProcess

import org.json.JSONObject

class HomeFragment : Fragment(), ThumbnailsTagsAdapter.OnItemClick ,
    PurchasesUpdatedListener {
    /**
     * Assigned in onCreateView; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentHomeBinding: FragmentHomeBinding
    /**
     * Holds whichever expiry dialog was built last; all seven expire methods write to this one
     * reference, so a newer dialog replaces the older one here.
     */
    var expireSevenDialogs: Dialog? = null
    var thumbData: ArrayList<TagWiseThumbModel> = ArrayList()
    lateinit var gridLayoutManager: StaggeredGridLayoutManager

    var totalItemCount: Int = 0
    var visibleItemCount: Int = 0
    var pastVisibleItems = 0
    /**
     * subscriptionDetect dereferences this with !!, so it must be set before either button of that
     * dialog is tapped.
     */
    var prefs: SharedPreferences? = null
    var subscriptionDetectedDialogs: Dialog? = null
    var listDetailsMain: ArrayList<ProductDetails> = arrayListOf()
    /**
     * Rebuilt on every showInappDialog call; the buttons' listeners read this field, so they act
     * on the dialog that is current at tap time.
     */
    lateinit var dialog_subscribe: Dialog
    /**
     * Only built in the non-prime branch of onViewCreated; showInappDialog's purchase button and
     * inAppDetail read it, and before that assignment they would throw.
     */
    lateinit var inApp: BillingClient
    private var manager: RecyclerView.LayoutManager? = null


    /**
     * Order matters: the premium branch runs first, then the header is set up, and the tag list is
     * requested 1000 ms later on the main thread.
     */
    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In prime mode the crown and ad area are hidden and neither the order check nor the
        // BillingClient is set up.
        if (IsPrimeToonPikIsFree == IsPrimeToonPik.IS_PRIME) {
            fragmentHomeBinding.layHeader.ivCrown.visibility = View.GONE
            fragmentHomeBinding.layAds.visibility = View.GONE
        } else {
            // initDatabase ends by calling getSkuData, whose first check runs 1000 ms later, so
            // inApp on the next line is already assigned when inAppDetail reads it. Visibility
            // below follows this branch even if initDatabase changed the flag; onResume reapplies
            // the flag right after.
            initDatabase()
            // This fragment is the purchases listener, so results of any billing flow started here
            // arrive in onPurchasesUpdated.
            inApp = BillingClient.newBuilder(requireActivity()).setListener(this)
                .enablePendingPurchases().build()
            fragmentHomeBinding.layHeader.ivCrown.visibility = View.VISIBLE
            fragmentHomeBinding.layAds.visibility = View.VISIBLE

            // The runnable gets the ad id, this fragment, a mutable Int holder and the main thread
            // handler; its first run is 50 ms after the view is created.
            val adsId = appAdsId(activity as DashBoardActivity, "native_home")
            val adsCounter = Ref.IntRef()
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(AdsRunnable(adsId, this, adsCounter, handler), 50)
        }

        fragmentHomeBinding.layHeader.txtHeader.text = "Home"
        fragmentHomeBinding.layHeader.ivBack.visibility = View.GONE
        // Debounced with the 600 ms default, so a fast double tap cannot build two subscription
        // dialogs.
        fragmentHomeBinding.layHeader.ivCrown.clickWithDebounce {
            if ((activity as DashBoardActivity).isNetworkConnected()) {
                // Any exception while building the dialog, such as the !! on a missing SKU table,
                // is dropped and the tap has no visible effect.
                try {
                    showInappDialog()
                } catch (e: Exception) {
                }
            } else {
                Toast.makeText(
                    activity,
                    resources.getString(R.string.please_check_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        manager = LinearLayoutManager(context)


        // Load the home tags and attach the scroll listener after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // Home may have been left within the delay.
            if (!isAdded) return@postDelayed
            // getAllTagName may call back at once from Room or later from the network callback;
            // both paths use this same object.
            getAllTagName(object : HomeTagListener {
                override fun onFail() {
                    fragmentHomeBinding.progress.visibility = View.GONE
                }

                override fun onClick(tagHomeResTable: TagHomeResTable) {
                    openEffect(tagHomeResTable)
                }

                override fun onSuccess(arrayList: ArrayList<TagsHomeTable>) {
                    // Checked again because a network reply can arrive after the user has left
                    // Home.
                    if (!isAdded) return
                    if (arrayList.isNotEmpty()) {
                        // Sorts in place, ascending; for example tags A(zPosition 2) and
                        // B(zPosition 1) become [B, A].
                        arrayList.sortBy { it.zPosition }

                        fragmentHomeBinding.homeTagViewpager.visibility =
                            View.VISIBLE

                        // Inserted only when the first title is not already "Recent Views", so a
                        // list from the server that already leads with it is not doubled; [B, A]
                        // becomes ["Recent Views", B, A].
                        if (!arrayList.first().title.equals("Recent Views")) {
                            arrayList.add(
                                0,
                                TagsHomeTable(
                                    "Recent Views", "", "0"
                                )
                            )
                        }

                        // Pages are hosted by childFragmentManager and this fragment's lifecycle,
                        // so they are tied to Home rather than to the activity.
                        setHomeTagViewPager(
                            true,
                            fragmentHomeBinding.homeTagTabLayout,
                            fragmentHomeBinding.homeTagViewpager,
                            arrayList,
                            childFragmentManager,
                            lifecycle
                        )

                    } else {
                        // An empty list hides the pager; the progress bar is hidden on both paths.
                        fragmentHomeBinding.homeTagViewpager.visibility = View.GONE
                    }
                    fragmentHomeBinding.progress.visibility = View.GONE
                }
            })

        }, 1000)

    }

    /**
     * Decides where tags come from. Online, it posts
     * {"event_name":"tags_home","sort":{"position":1}} (plus test_mode in test builds) and the
     * reply goes to TagListCallback. With no API service, or offline, it reads the Room tag table.
     * onFail runs only when Room returns null. The !! on the network check throws if the fragment
     * is detached, which the caller's isAdded check guards against.
     */
    private fun getAllTagName(listener: HomeTagListener) {
        if (activity?.isNetworkConnected()!!) {
            val jsonObject = JsonObject()
            val sort = JsonObject()
            sort.addProperty("position", 1)
            jsonObject.addProperty("event_name", "tags_home")
            jsonObject.add("sort", sort)

            if (BuildConfig.isTestMode == 1) {
                jsonObject.addProperty("test_mode", "")
            }

            // The let block always returns from the function, so the Room fallback after ?: runs
            // only when getAPIService yields null.
            getAPIService(NODE_CONNECTING)?.let {
                it.getWebServerData(jsonObject).enqueue(TagListCallback(listener))
                return
            } ?: appRoomConfig?.tagsHomeDao()?.getData()?.let {
                listener.onSuccess(it as ArrayList<TagsHomeTable>)
                return
            }
        } else appRoomConfig?.tagsHomeDao()?.getData()?.let {
            listener.onSuccess(it as ArrayList<TagsHomeTable>)
            return
        }
        listener.onFail()
    }

     /**
      * Shared setup for a tag pager; callers pass the tab strip, pager, tag list and the fragment
      * manager and lifecycle that will own the pages.
      */
     @SuppressLint("SetTextI18n")
    fun setHomeTagViewPager(
         isHomePage: Boolean,
         tabLayout: TabLayout,
         viewPager: ViewPager2,
         arrayList: ArrayList<TagsHomeTable>,
         fragmentManager: FragmentManager,
         lifecycle: Lifecycle

     ) {
         viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
         // Keeps one page on each side of the visible one alive, so neighbouring tags do not
         // reload on a single swipe.
         viewPager.offscreenPageLimit = 1
         viewPager.adapter = HomeTagPagerAdapter(isHomePage,arrayList,fragmentManager, lifecycle)
         // autoRefresh true rebuilds the tabs when the adapter data changes; smoothScroll false
         // makes a tab tap jump straight to its page. Tab titles come from the same list the
         // adapter uses, so positions match.
         TabLayoutMediator(tabLayout,viewPager,true,false){ tab , position ->  tab.text = arrayList[position].title}.attach()
     }

    /**
     * Required by ThumbnailsTagsAdapter.OnItemClick; Home takes no action on these events.
     */
    override fun onItemFavourite(thumbTagData: TagWiseThumbModel, position: Int) {}

    override fun onItemGetPosition(thumbTagData: TagWiseThumbModel, position: Int) {}


    /**
     * Acts only on an OK result with a non-null list, and only when the Room SKU table has rows.
     * Pending purchases are skipped. For each purchased item whose productId matches a SKU, one
     * OrderRecords row is inserted; a duplicated SKU entry would insert one row per match.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            appRoomConfig?.tableSkuDao()?.getData()?.let { data ->
                if (data.details.isNotEmpty())
                    for (purchase in purchases) {
                        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
                        // Gson serialises the originalJson String as a quoted, escaped JSON
                        // string, not as an object; when several purchases arrive, the last
                        // purchased one is kept.
                        PURCHASE = Gson().toJson(purchase.originalJson)
                        val productId = JSONObject(purchase.originalJson).getString("productId")
                        for (detail in data.details)
                            if (productId == detail.sku) {
                                val orderRecords = OrderRecords()
                                orderRecords.productId = productId
                                orderRecords.purchaseTime = purchase.purchaseTime
                                // Validity is counted in days, 30 per skuValue unit: skuValue "3"
                                // gives 90. A skuValue that is not an integer makes toInt throw
                                // NumberFormatException.
                                orderRecords.validity = (detail.skuValue.toInt() * 30).toLong()
                                appRoomConfig?.orderRecordsDao()?.insert(orderRecords)
                            }

                    }
            }
        } else {
            billingResult.responseCode

        }
    }

    /**
     * Reapplies visibility from the shared flag, which initDatabase or another screen may have
     * changed since onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        if(IsPrimeToonPikIsFree == IsPrimeToonPik.IS_PRIME) {
            fragmentHomeBinding.layHeader.ivCrown.visibility = View.GONE
            fragmentHomeBinding.layAds.visibility = View.GONE
        }else {
            fragmentHomeBinding.layHeader.ivCrown.visibility = View.VISIBLE
            fragmentHomeBinding.layAds.visibility = View.VISIBLE
        }
    }

     /**
      * Builds one HomeTagFragment per tag in init only to carry its Bundle of tag, filter and
      * isHomePage; the pages that are shown are fresh instances made in createFragment.
      */
     @SuppressLint("ResourceType")
     class HomeTagPagerAdapter(
            isHomePage: Boolean,
            val arrayList: ArrayList<TagsHomeTable>,
            fragmentManager: FragmentManager,
            lifecycle: Lifecycle
     ) : FragmentStateAdapter(fragmentManager,lifecycle) {
         /**
          * Filled once in init in the same order as arrayList; if arrayList grew afterwards,
          * getItemCount would exceed this list and createFragment would fail on the index.
          */
         val listFragment: ArrayList<Fragment> = ArrayList()

         init {
             arrayList.forEach {
                 val fragmentBundle = HomeTagFragment()
                 val bundle = Bundle()
                 bundle.putString("tag", it.title)
                 bundle.putString("filter", it.filter)
                 bundle.putBoolean("isHomePage",isHomePage)
                 fragmentBundle.arguments = bundle
                 listFragment.add(fragmentBundle)
             }
         }

         // A new page each time the pager asks, with the arguments prepared for its position.
         override fun createFragment(position: Int): Fragment { return HomeTagFragment().apply { arguments = listFragment[position].arguments } }

         override fun getItemCount(): Int { return arrayList.size }


     }

    /**
     * Builds a new purchase dialog on each call, listing skuProductDetails against the stored SKU
     * details. The subscribe action starts one billing flow per selected product and then closes
     * the dialog.
     */
    @SuppressLint("SetTextI18n")
    fun showInappDialog() {
        dialog_subscribe = Dialog(requireActivity())
        dialog_subscribe.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog_subscribe.setContentView(R.layout.dialog_purchase)
        dialog_subscribe.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog_subscribe.setCanceledOnTouchOutside(false)
        dialog_subscribe.setCancelable(true)
        // The SKU table is read from this instance next, so it is created here if nothing has set
        // it yet.
        if(appRoomConfig == null) {
            appRoomConfig = AppRoomConfig.getInstance(requireActivity())
        }
        val data = appRoomConfig?.tableSkuDao()?.getData()
        val manager = GridLayoutManager(
            requireActivity(),
            1,
            RecyclerView.VERTICAL,
            false
        )
        dialog_subscribe.findViewById<RecyclerView>(R.id.subscription_recycle).layoutManager = manager
        dialog_subscribe.findViewById<RecyclerView>(R.id.subscription_recycle).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // details is dereferenced with !!, so a null SKU table throws before the dialog is shown;
        // the crown handler catches it.
        dialog_subscribe.findViewById<RecyclerView>(R.id.subscription_recycle).adapter =
            SkuButtonAdapter(skuProductDetails, data?.details!!)
        dialog_subscribe.findViewById<AppCompatTextView>(R.id.actionSubscription).setOnClickListener {
            if (dialog_subscribe.findViewById<RecyclerView>(R.id.subscription_recycle) != null) {
                val skuButtonAdapter =
                    dialog_subscribe.findViewById<RecyclerView>(R.id.subscription_recycle).adapter as SkuButtonAdapter
                // A product is bought only when its productId is in the selection map with the
                // value true; several true entries start several flows in a row.
                for (basePlanInfo in skuButtonAdapter.list) {
                    if (skuButtonAdapter.selection.containsKey(basePlanInfo.productId)) if (skuButtonAdapter.selection[basePlanInfo.productId] == true) {
                        var offerToken: String? = null
                        val skuDetail = basePlanInfo.subscriptionOfferDetails
                        // Uses the first subscription offer's token; a null offer list leaves the
                        // token null, and an empty string is then passed to the builder.
                        if (basePlanInfo.subscriptionOfferDetails != null && skuDetail!![0] != null) {
                            offerToken = skuDetail[0].offerToken
                        }
                        val productDetailsParamsList = listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(basePlanInfo).setOfferToken(offerToken ?: "")
                                .build()
                        )
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build()
                        inApp.launchBillingFlow(requireActivity(), billingFlowParams)
                    }
                }
                // Dismisses even when nothing was selected.
                dialog_subscribe.dismiss()
            }
        }
        dialog_subscribe.findViewById<AppCompatImageView>(R.id.closeDialog).setOnClickListener { dialog_subscribe.dismiss() }

        // Applied after setContentView so the dialog spans the full width and wraps its height.
        dialog_subscribe.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog_subscribe.show()
    }

    /**
     * Polls on the main thread: every 1000 ms it reads the Room SKU table and, once it has rows,
     * calls inAppDetail once and stops. While the table stays empty or appRoomConfig is null, it
     * keeps rescheduling itself with no limit on attempts.
     */
    fun getSkuData(){
        val handler = Handler(Looper.getMainLooper())

        handler.postDelayed(object : Runnable {
            override fun run() {
                var skuTable = appRoomConfig?.tableSkuDao()?.getData()

                if (skuTable != null && skuTable.details.isNotEmpty()) {
                    // Data has been loaded, proceed to call the next method/function
                    inAppDetail()
                } else {
                    // Data is not available yet, wait and check again after some time
                    handler.postDelayed(this, 1000)
                }
            }
        }, 1000) // Initial delay
    }


    /**
     * Reads the SKU table again and, when it has rows, connects the BillingClient;
     * InAppDetailListener receives the connection result with that table and this fragment. Every
     * exception is printed and swallowed, so a failure leaves the billing details unloaded with no
     * message to the user.
     */
    fun inAppDetail() {
        try {
            val skuTable = appRoomConfig?.tableSkuDao()?.getData()

            if (skuTable != null && skuTable.details.isNotEmpty()) {
                inApp.startConnection(InAppDetailListener(skuTable,this))
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each listener keeps its own lastClickTime. A click at 10,000 ms runs the action; one at
     * 10,400 ms is ignored (400 < 600) and does not move the timestamp, so a click at 10,700 ms
     * runs again.
     */
    fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
        this.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                // Ignore clicks that come within debounceTime of the previous one
                if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
                else action()

                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }

    /**
     * For each stored order, diffDays is the number of days since purchase, rounded: 27.6 days
     * gives 28. With validity 30, 28 equals validity minus 2, so expireTwo shows; values outside
     * validity minus 7 to validity minus 1 show nothing. Dialogs appear only when LAST_LAUNCH_DATE
     * is not today's yyyyMMdd string, and that date is written after the first record, so later
     * records and later launches that same day show none.
     */
    fun initDatabase() {
        appRoomConfig?.orderRecordsDao()?.getData()?.let { it ->
            if (it.isNotEmpty())
                for (orderRecords in it) {
                    val diffTime = Calendar.getInstance().timeInMillis - orderRecords.purchaseTime
                    val diffDays = (diffTime.toFloat() / (1000 * 60 * 60 * 24)).roundToLong()
                    val seven = (orderRecords.validity - 7)
                    val six = (orderRecords.validity - 6)
                    val five = (orderRecords.validity - 5)
                    val four = (orderRecords.validity - 4)
                    val three = (orderRecords.validity - 3)
                    val two = (orderRecords.validity - 2)
                    val one = (orderRecords.validity - 1)
                    // The default "nodate" never contains a yyyyMMdd string, so the first check on
                    // a device always passes.
                    val prefs = requireActivity().getSharedPreferences("PREFS_NAME", Context.MODE_PRIVATE)
                    val lastLaunchDate = SimpleDateFormat("yyyyMMdd").format(Date())
                    val date = prefs.getString("LAST_LAUNCH_DATE", "nodate")!!
                    if (!date.contains(lastLaunchDate)) {
                        when (diffDays) {
                            seven -> expireSeven()
                            six -> expireSix()
                            five -> expireFive()
                            four -> expireFour()
                            three -> expireThree()
                            two -> expireTwo()
                            one -> expireOne()
                        }
                        val editor = prefs.edit()
                        editor.putString("LAST_LAUNCH_DATE", lastLaunchDate)
                        // commit writes synchronously, so the next record in this loop already
                        // sees today's date.
                        editor.commit()
                    }
                    // Once any record sets IS_PRIME, later records leave it alone. A record
                    // becomes IS_FREE only when diffDays exceeds validity: 31 against 30 gives
                    // IS_FREE, while 30 against 30 still gives IS_PRIME.
                    if (IsPrimeToonPikIsFree != IsPrimeToonPik.IS_PRIME) {
                        IsPrimeToonPikIsFree = if (diffDays > orderRecords.validity)
                            IsPrimeToonPik.IS_FREE
                        else
                            IsPrimeToonPik.IS_PRIME
                    }
                }
        }
        // Runs whether or not there were any orders, so the SKU polling always starts in non-prime
        // mode.
        getSkuData()
    }


    /**
     * Full screen and not cancelable, so only the layClose button dismisses it; the text is
     * whatever dialog_expire_seven holds, while the six-to-one variants overwrite txtDesc.
     */
    fun expireSeven() {
        expireSevenDialogs = Dialog(requireActivity())
        expireSevenDialogs!!.window!!.setBackgroundDrawableResource(R.color.dialog_bg)
        // Lays content out behind the status bar and hides it, with sticky immersive mode so the
        // bars come back only briefly after a swipe.
        expireSevenDialogs!!.window!!.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        expireSevenDialogs!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        expireSevenDialogs!!.setCanceledOnTouchOutside(false)
        expireSevenDialogs!!.setCancelable(false)
        expireSevenDialogs!!.setContentView(R.layout.dialog_expire_seven)

        val layClose = expireSevenDialogs!!.findViewById<AppCompatButton>(R.id.layClose)

        layClose.setOnClickListener {
            expireSevenDialogs?.dismiss()
        }

        expireSevenDialogs?.show()

    }

    /**
     * Same dialog as expireSeven, with txtDesc set to the six-day text.
     */
    fun expireSix() {
        expireSevenDialogs = Dialog(requireActivity())
        expireSevenDialogs!!.window!!.setBackgroundDrawableResource(R.color.dialog_bg)
        expireSevenDialogs!!.window!!.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        expireSevenDialogs!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        expireSevenDialogs!!.setCanceledOnTouchOutside(false)
        expireSevenDialogs!!.setCancelable(false)
        expireSevenDialogs!!.setContentView(R.layout.dialog_expire_seven)
        expireSevenDialogs!!.findViewById<AppCompatTextView>(R.id.txtDesc).text = getString(R.string.expire_desc_6)

        val layClose = expireSevenDialogs!!.findViewById<AppCompatButton>(R.id.layClose)

        layClose.setOnClickListener {
            expireSevenDialogs?.dismiss()
        }
        expireSevenDialogs?.show()
    }

    /**
     * Same dialog as expireSeven, with txtDesc set to the five-day text.
     */
    fun expireFive() {
        expireSevenDialogs = Dialog(requireActivity())
        expireSevenDialogs!!.window!!.setBackgroundDrawableResource(R.color.dialog_bg)
        expireSevenDialogs!!.window!!.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        expireSevenDialogs!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        expireSevenDialogs!!.setCanceledOnTouchOutside(false)
        expireSevenDialogs!!.setCancelable(false)
        expireSevenDialogs!!.setContentView(R.layout.dialog_expire_seven)
        expireSevenDialogs!!.findViewById<AppCompatTextView>(R.id.txtDesc).text = getString(R.string.expire_desc_5)

        val layClose = expireSevenDialogs!!.findViewById<AppCompatButton>(R.id.layClose)

        layClose.setOnClickListener {
            expireSevenDialogs?.dismiss()
        }
        expireSevenDialogs?.show()
    }

    /**
     * Same dialog as expireSeven, with txtDesc set to the four-day text.
     */
    fun expireFour() {
        expireSevenDialogs = Dialog(requireActivity())
        expireSevenDialogs!!.window!!.setBackgroundDrawableResource(R.color.dialog_bg)
        expireSevenDialogs!!.window!!.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        expireSevenDialogs!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        expireSevenDialogs!!.setCanceledOnTouchOutside(false)
        expireSevenDialogs!!.setCancelable(false)
        expireSevenDialogs!!.setContentView(R.layout.dialog_expire_seven)
        expireSevenDialogs!!.findViewById<AppCompatTextView>(R.id.txtDesc).text = getString(R.string.expire_desc_4)

        val layClose = expireSevenDialogs!!.findViewById<AppCompatButton>(R.id.layClose)

        layClose.setOnClickListener {
            expireSevenDialogs?.dismiss()
        }
        expireSevenDialogs?.show()

    }

    /**
     * Same dialog as expireSeven, with txtDesc set to the three-day text.
     */
    fun expireThree() {
        expireSevenDialogs = Dialog(requireActivity())
        expireSevenDialogs!!.window!!.setBackgroundDrawableResource(R.color.dialog_bg)
        expireSevenDialogs!!.window!!.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        expireSevenDialogs!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        expireSevenDialogs!!.setCanceledOnTouchOutside(false)
        expireSevenDialogs!!.setCancelable(false)
        expireSevenDialogs!!.setContentView(R.layout.dialog_expire_seven)
        expireSevenDialogs!!.findViewById<AppCompatTextView>(R.id.txtDesc).text = getString(R.string.expire_desc_3)

        val layClose = expireSevenDialogs!!.findViewById<AppCompatButton>(R.id.layClose)

        layClose.setOnClickListener {
            expireSevenDialogs?.dismiss()
        }
        expireSevenDialogs?.show()

    }

    /**
     * Same dialog as expireSeven, with txtDesc set to the two-day text.
     */
    fun expireTwo() {
        expireSevenDialogs = Dialog(requireActivity())
        expireSevenDialogs!!.window!!.setBackgroundDrawableResource(R.color.dialog_bg)
        expireSevenDialogs!!.window!!.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        expireSevenDialogs!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        expireSevenDialogs!!.setCanceledOnTouchOutside(false)
        expireSevenDialogs!!.setCancelable(false)
        expireSevenDialogs!!.setContentView(R.layout.dialog_expire_seven)
        expireSevenDialogs!!.findViewById<AppCompatTextView>(R.id.txtDesc).text = getString(R.string.expire_desc_2)

        val layClose = expireSevenDialogs!!.findViewById<AppCompatButton>(R.id.layClose)

        layClose.setOnClickListener {
            expireSevenDialogs?.dismiss()
        }
        expireSevenDialogs?.show()
    }

    /**
     * Same dialog as expireSeven, with txtDesc set to the one-day text.
     */
    fun expireOne() {
        expireSevenDialogs = Dialog(requireActivity())
        expireSevenDialogs!!.window!!.setBackgroundDrawableResource(R.color.dialog_bg)
        expireSevenDialogs!!.window!!.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        expireSevenDialogs!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        expireSevenDialogs!!.setCanceledOnTouchOutside(false)
        expireSevenDialogs!!.setCancelable(false)
        expireSevenDialogs!!.setContentView(R.layout.dialog_expire_seven)
        expireSevenDialogs!!.findViewById<AppCompatTextView>(R.id.txtDesc).text = getString(R.string.expire_desc_1)

        val layClose = expireSevenDialogs!!.findViewById<AppCompatButton>(R.id.layClose)

        layClose.setOnClickListener {
            expireSevenDialogs?.dismiss()
        }
        expireSevenDialogs?.show()
    }

    /**
     * Full-screen, non-cancelable dialog with two buttons; both store FirstTime = true in prefs,
     * close then dismisses, and restart relaunches from SplashActivity.
     */
    fun subscriptionDetect() {
        subscriptionDetectedDialogs = Dialog(requireActivity())
        subscriptionDetectedDialogs!!.window!!.setBackgroundDrawableResource(R.color.dialog_bg)
        subscriptionDetectedDialogs!!.window!!.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        subscriptionDetectedDialogs!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        subscriptionDetectedDialogs!!.setCanceledOnTouchOutside(false)
        subscriptionDetectedDialogs!!.setCancelable(false)
        subscriptionDetectedDialogs!!.setContentView(R.layout.dialog_subscription_detected)

        val close = subscriptionDetectedDialogs!!.findViewById<AppCompatButton>(R.id.layClose)
        val restart = subscriptionDetectedDialogs!!.findViewById<AppCompatButton>(R.id.layRestart)


        restart.setOnClickListener {
            // commit = true writes synchronously, so the flag reaches disk before exitProcess ends
            // the process below.
            prefs!!.edit(commit = true) {
                putBoolean("FirstTime", true)
            }
            val intent =
                Intent(requireActivity(), SplashActivity::class.java)
            // Started in a new task and followed by finishing the activity and exiting the
            // process, so SplashActivity comes up in a freshly started process.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            requireActivity().finish()
            exitProcess(0)
            subscriptionDetectedDialogs?.dismiss()
        }



        close.setOnClickListener {
            prefs!!.edit(commit = true) {
                putBoolean("FirstTime", true)
            }
            subscriptionDetectedDialogs?.dismiss()

        }
        subscriptionDetectedDialogs?.show()

    }

    /**
     * Chooses an effect of a Home tag page: its code goes with the upload, its thumbnail and
     * premium flag to the save dialog, and the photo picker opens.
     */
    fun openEffect(effect: TagHomeResTable) {
        // All three globals are set before the picker starts, so it reads this effect's values;
        // thumb is appended to IMG_PATH as is, with no separator added.
        EFFECT_CODE = effect.effect_code
        myImgPath = IMG_PATH + effect.thumb
        isCheckPremium = effect.is_premium == 1
        startActivity(Intent(requireActivity(), GalleryPickerActivity::class.java))
    }

    /**
     * getAllTagName calls onSuccess or onFail directly or through TagListCallback; the
     * implementation in onViewCreated sends onClick to openEffect.
     */
    interface HomeTagListener {
        fun onSuccess(arrayList: ArrayList<TagsHomeTable>)
        fun onFail()
        fun onClick(tagHomeResTable: TagHomeResTable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        fragmentHomeBinding = FragmentHomeBinding.inflate(inflater, container, false)

        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root; the binding is kept for every later access in this class.
        return fragmentHomeBinding.root
    }
}
