/*
 * Lets Gson read or write a List<CropImage> while keeping its element type.
 */
package com.bridazo.gardenphoto.database

import com.google.gson.reflect.TypeToken
import com.bridazo.gardenphoto.crop.CropImage

class FromCropListTypeToken : TypeToken<List<CropImage>>()
