/*
 * Serializable holder for two optional picker settings, both null until set.
 */
package com.bridazo.gardenphoto.gallery

import java.io.Serializable

data class DynamicModel(var isScapeBook:Boolean?=null,
                        var maxSelectSize:Int?=null):Serializable
