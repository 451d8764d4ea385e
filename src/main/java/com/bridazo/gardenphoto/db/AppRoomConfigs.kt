package com.bridazo.gardenphoto.db

import com.bridazo.gardenphoto.MyApplication

/** The shared database, built on first use from the application context. */
fun getAppRoomConfig(): AppRoomConfig? = AppRoomConfig.getInstance(MyApplication.getAppContext())
