/*
 * Declares an empty abstract class that holds no fields or methods.
 */
package com.bridazo.gardenphoto.database.dao;

public abstract class RoomTagsDao_Impl {
}
