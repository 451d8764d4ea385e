/*
 * Shows purchasable SKUs as single-choice rows with a check icon and a store price. The init block
 * joins the configured skuList with the store's ProductDetails by sku == productId, producing
 * SkuData rows in skuList order. The selection map, keyed by sku, starts with the default entries
 * marked; a tap clears every entry, marks the tapped one and rebinds all rows.
 */
package com.bridazo.gardenphoto.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.ProductDetails
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.db.rooms.SkuDetailsData

class SkuButtonAdapter(val list: ArrayList<ProductDetails>, val skuList: ArrayList<SkuDetailsData>) :
    RecyclerView.Adapter<SkuButtonHolder>() {

    /**
     * Until the first tap, only default SKUs have keys here; a missing key counts as unselected.
     */
    val selection = HashMap<String, Boolean>()
    var tempData = ArrayList<SkuData>()

    init {
        // Keep only configured SKUs that have matching product details, with their store price
        for (data in skuList) {
            for (skuDetails in list) {
                if (data.sku == skuDetails.productId) {
                    val temp = SkuData()
                    temp.buttonTitle = data.buttonTitle
                    temp.buttonTitleSub = data.buttonTitleSub
                    temp.sku = data.sku
                    temp.default = data.default
                    temp.skuType = data.skuType
                    if (skuDetails.productType == "inapp") {
                        // For one-time products, the configured skuValue is used when the store
                        // returns no one-time offer.
                        temp.price = skuDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: data.skuValue
                    } else {
                        skuDetails.subscriptionOfferDetails?.let { subscriptionOfferDetails ->
                            for (details in subscriptionOfferDetails) {
                                for (phase in details.pricingPhases.pricingPhaseList) {
                                    // Each pass overwrites price, so the last phase of the last
                                    // offer wins. For example, phases trial then monthly show the
                                    // monthly price; with no offers, price keeps SkuData's
                                    // default.
                                    temp.price = phase.formattedPrice
                                }
                            }
                        }
                    }
                    if (data.default == 1) {
                        // If several entries have default == 1, all of them show as checked until
                        // the first tap.
                        selection[data.sku] = true
                    }
                    tempData.add(temp)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return tempData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuButtonHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_bottons_sku, parent, false)
        return SkuButtonHolder(view)
    }

    override fun onBindViewHolder(holder: SkuButtonHolder, position: Int) {
        if (selection.containsKey(tempData[position].sku) && selection[tempData[position].sku] == true) {
            holder.rowCheckBox.setImageResource(R.drawable.ic_sku_check)
        } else {
            holder.rowCheckBox.setImageResource(R.drawable.ic_sku_uncheck)
        }
        holder.rowSkuTitle.text = tempData[position].buttonTitle
        holder.rowSkuPrice.text = tempData[position].price
        holder.layoutSku.setOnClickListener {
            // Single selection: clear all, then select the tapped SKU
            for (data in tempData) {
                selection[data.sku] = false
            }
            // position is the value captured at bind; notifyDataSetChanged redraws every row's
            // check icon.
            selection[tempData[position].sku] = true
            notifyDataSetChanged()
        }
    }
}
