/*
 * Supplies Gson the full ArrayList<SkuDetailsData> type, which SkuDao_Impl uses to parse the
 * details column.
 */
package com.bridazo.gardenphoto.database

import com.google.gson.reflect.TypeToken
import com.bridazo.gardenphoto.database.rooms.SkuDetailsData

import java.util.ArrayList

class SkuDetailsListTypeToken : TypeToken<ArrayList<SkuDetailsData>>()
