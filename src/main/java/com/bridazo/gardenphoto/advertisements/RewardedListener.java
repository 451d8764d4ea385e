/*
 * Callback with a no-argument failed hook and a rewarded hook taking a boolean.
 */
package com.bridazo.gardenphoto.advertisements;

public interface RewardedListener {
    void failed();

    void rewarded(boolean z);
}
