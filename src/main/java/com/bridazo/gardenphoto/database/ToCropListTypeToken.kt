/*
 * Carries the List<CropImage> type for Gson, the same type FromCropListTypeToken captures.
 */
package com.bridazo.gardenphoto.database

import com.google.gson.reflect.TypeToken
import com.bridazo.gardenphoto.crop.CropImage

class ToCropListTypeToken : TypeToken<List<CropImage>>()
