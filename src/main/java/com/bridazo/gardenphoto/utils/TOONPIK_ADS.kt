package com.bridazo.gardenphoto.utils

/**
 * A network that can serve a placement, as appAdsId rotates through them.
 */
class TOONPIK_ADS {
    var ADS_ID: String = ""
    var ID: String = ""
    var ADS_KEYWORD: String = ""
    var ENABLE: Int = 0
}
