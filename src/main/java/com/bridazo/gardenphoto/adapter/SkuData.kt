package com.bridazo.gardenphoto.adapter

/**
 * One plan row of the purchase dialog: a server SKU joined with the store's price.
 */
class SkuData {
    var buttonTitle: String = ""
    var buttonTitleSub: String = ""
    var sku: String = ""
    var default: Int = 0
    var skuType: String = ""
    var price: String = ""
}
