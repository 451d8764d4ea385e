package com.bridazo.gardenphoto.db

/** File name of the app's Room database. */
const val DATABASE = "garden_photo.db"

/** The shared database, built by AppRoomConfig.getInstance. */
var appRoomConfig: AppRoomConfig? = null
