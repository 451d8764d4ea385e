/*
 * Two-constant enum whose values are IS_FREE and IS_PRIME.
 */
package com.bridazo.gardenphoto.utils;

public enum IsPrimeToonPik {
    IS_FREE,
    IS_PRIME
}
