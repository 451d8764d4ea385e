/*
 * Callback receiving a clicked non-null TagHomeResTable, or an int on retry.
 */
package com.bridazo.gardenphoto.adapter;

import com.bridazo.gardenphoto.model.TagHomeResTable;

import org.jetbrains.annotations.NotNull;

public interface HomeTagListener {
    void onClick(@NotNull TagHomeResTable object);
    void onTryAgain(int i);
}
