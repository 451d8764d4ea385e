/*
 * Gives Gson a Type object for Config through a TypeToken subclass.
 */
package com.bridazo.gardenphoto.database

import com.google.gson.reflect.TypeToken
import com.bridazo.gardenphoto.model.Config

class ConfigTypeToken : TypeToken<Config>()
