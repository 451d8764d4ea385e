/*
 * Empty marker interface; implementing it adds no methods to a class.
 */
package com.bridazo.gardenphoto.utility;

public interface StyleClick {
}
