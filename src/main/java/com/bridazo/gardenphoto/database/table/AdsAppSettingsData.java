package com.bridazo.gardenphoto.database.table;

public final class AdsAppSettingsData {
    public String data;
    public int id;

    public AdsAppSettingsData() {
        // Defaults to the text "null", not a Java null, so update binds a string.
        this.data = "null";
    }
}
