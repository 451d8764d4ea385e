/*
 * Builds one AIDataBase on first use and keeps it in a public field, so later calls share it; it
 * allows main-thread queries and drops data on a missing migration.
 */
@file:JvmName("AIDatabaseKt")

package com.bridazo.gardenphoto.database

import android.content.Context

import androidx.room.Room

@JvmField
var aiDataBase : AIDataBase? = null
fun getInstance(context: Context): AIDataBase {

    if(aiDataBase==null){
         aiDataBase = Room.databaseBuilder(context,AIDataBase::class.java,"AI_ART_DATABASE.db" ).fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }

    return aiDataBase!!
}
