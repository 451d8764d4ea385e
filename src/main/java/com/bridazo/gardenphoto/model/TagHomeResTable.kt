/*
 * Plain holder for one tag-linked effect record; numeric fields default to 0 and text fields to
 * empty strings.
 */
package com.bridazo.gardenphoto.model

//Tag Home res table model class

class TagHomeResTable {
    var id: String=""
    var title: String=""
    var effect_code: String=""
    var tag_id: String=""
    var thumb: String=""
    var position: Int=0
    var tot_downloaded: Int=0
    var tot_saved: Int=0
    var is_premium: Int=0
    var enable: Int=0
    var date: String=""

}
