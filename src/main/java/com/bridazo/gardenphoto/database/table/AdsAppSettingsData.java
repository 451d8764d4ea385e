/*
 * Room entity keyed by integer id; its non-null data text starts as the literal "null".
 */
package com.bridazo.gardenphoto.database.table;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public final class AdsAppSettingsData {
    @NonNull
    public String data;
    @PrimaryKey
    public int id;

    public AdsAppSettingsData() {
        this.data = "null";
    }
}
