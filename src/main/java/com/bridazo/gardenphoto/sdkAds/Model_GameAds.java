/*
 * Public-field data holder for a game ad's details; with no methods or initializers, every field
 * starts null.
 */
package com.bridazo.gardenphoto.sdkAds;

public final class Model_GameAds {

    public String title;

    public String description;

    public String icon;

    public String banner;

    public String install;

    public String color;

    public String rating;

    public String downloads;

    public String reviews;

    public String date;

    public String multi;

    public Integer enable;
}
