/*
 * Matches stored SkuDetailsData rows with Play Billing ProductDetails by product id and shows each
 * match as a selectable card. Each matched pair becomes a SkuData that holds the stored titles,
 * type and default flag. Its price comes from the billing offer, and one-time products fall back
 * to the stored value when there is no offer. A selection map keyed by sku records the chosen
 * card. Rows flagged default start selected, and a tap clears every entry, marks the tapped sku
 * and redraws every row. tempData is public, and binding and the item count read it directly.
 */
package com.bridazo.gardenphoto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.database.rooms.SkuDetailsData
import com.bridazo.gardenphoto.databinding.SkuViewBinding

class SkuAdapter(
    private val list: ArrayList<ProductDetails>,
    skuList: ArrayList<SkuDetailsData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class SkuViewHolder(val skuViewBinding: SkuViewBinding) :
        RecyclerView.ViewHolder(skuViewBinding.root)

    /**
     * Holds one entry per matching (row, product) pair, in skuList order; duplicate ids in either
     * list produce duplicate entries.
     */
    val tempData: ArrayList<SkuData> = ArrayList()
    /**
     * A sku missing from this map binds the same way as one mapped to false.
     */
    private val selection: HashMap<String, Boolean> = HashMap()

    init {
        /**
         * Rows with no product of the same id are dropped, and products with no row are never
         * shown.
         */
        for (item1 in skuList) {
            for (item2 in list) {
                if (item1.sku == item2.productId) {
                    val data = SkuData()
                    data.buttonTitle = item1.buttonTitle
                    data.buttonTitleSub = item1.buttonTitleSub
                    data.sku = item1.sku
                    data.mDefault = item1.default
                    data.skuType = item1.skuType
                    // Only one-time products get the skuValue fallback; a subscription keeps
                    // SkuData's initial price if it has no offers.
                    if ((item2.productType == BillingClient.ProductType.INAPP)) {
                        data.price =
                            item2.oneTimePurchaseOfferDetails?.formattedPrice ?: item1.skuValue
                    } else {
                        // Every pricing phase of every offer overwrites the price, so the last
                        // phase of the last offer wins. For example, phases "Free" then "$4.99"
                        // leave "$4.99".
                        item2.subscriptionOfferDetails?.apply {
                            this.forEach {
                                for (offerList in it.pricingPhases.pricingPhaseList) {
                                    data.price = offerList.formattedPrice
                                }
                            }
                        }
                    }
                    // If several rows have default == 1, all of them start selected until the
                    // first tap resets the map.
                    if (item1.default == 1) {
                        selection[item1.sku] = true
                    }
                    tempData.add(data)
                }
            }
        }
        tempData.reversed()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // This guard is redundant with getItemCount, which returns 0 when the list is empty, so no
        // row is bound.
        if (tempData.isNotEmpty()) {
            if (holder is SkuViewHolder) {
                val data = tempData[i]
                // There are three cases: true shows the check, the premium stroke and the
                // discount; false and absent both show the grey, unchecked look.
                if (selection.containsKey(tempData[i].sku)) {
                    if (selection[tempData[i].sku] == true) {
                        holder.skuViewBinding.clView.background =
                            ContextCompat.getDrawable(
                                holder.skuViewBinding.clView.context,
                                R.drawable.premium_stroke
                            )
                        holder.skuViewBinding.image2.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.skuViewBinding.image2.context,
                                R.drawable.ic_check
                            )
                        )
                        holder.skuViewBinding.tvDiscount.visibility = View.VISIBLE
                    } else {
                        holder.skuViewBinding.clView.background =
                            ContextCompat.getDrawable(
                                holder.skuViewBinding.clView.context,
                                R.drawable.grey_stroke
                            )
                        holder.skuViewBinding.image2.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.skuViewBinding.image2.context,
                                R.drawable.ic_uncheck
                            )
                        )
                        holder.skuViewBinding.tvDiscount.visibility = View.GONE
                    }
                } else {
                    holder.skuViewBinding.clView.background =
                        ContextCompat.getDrawable(
                            holder.skuViewBinding.clView.context,
                            R.drawable.grey_stroke
                        )
                    holder.skuViewBinding.image2.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.skuViewBinding.image2.context,
                            R.drawable.ic_uncheck
                        )
                    )
                    holder.skuViewBinding.tvDiscount.visibility = View.GONE
                }

                holder.skuViewBinding.tvDescription2.text = data.buttonTitle
                holder.skuViewBinding.tvPrice2.text = data.price

                // The listener captures i from this bind. The list order never changes, and the
                // full refresh rebinds every row, so the index stays valid.
                holder.skuViewBinding.clView.setOnClickListener {
                    // Clearing every key first leaves only the tapped sku true. Entries that share
                    // the same sku are all highlighted together.
                    tempData.forEach {
                        selection[it.sku] = false
                    }
                    selection[tempData[i].sku] = true
                    // The whole list is refreshed because the card that was selected before, at an
                    // unknown position, must be redrawn as unselected.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SkuViewHolder(
            SkuViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return tempData.size
    }
}
