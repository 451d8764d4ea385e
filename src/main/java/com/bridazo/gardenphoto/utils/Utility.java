package com.bridazo.gardenphoto.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class Utility
{
    /**
     * Checks whether all of the given permissions are granted.
     * Write access to external storage is not required from API 29 on and is skipped there.
     * @param permissions the permissions to check
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        try {
            // Below API 23, or with a null context or array, nothing is checked and the result is
            // true.
            if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
                for (String permission : permissions) {
                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= 29) {
                        continue;
                    }
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        // One missing grant is enough to fail the whole check.
                        return false;
                    }
                }
            }

            return true;

        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

}
