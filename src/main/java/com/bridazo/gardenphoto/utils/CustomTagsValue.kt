package com.bridazo.gardenphoto.utils

import java.io.Serializable

/**
 * Java-serializable holder of three mutable strings, each starting out empty.
 */
class CustomTagsValue : Serializable {
    var id: String = ""
    var attr: String = ""
    var data: String = ""
}
