/*
 * Plain data holder for one custom ad's display details; every field is public and null until
 * assigned. toString lists every field in declaration order after a literal id=null, since the
 * class has no id field.
 */
package com.bridazo.gardenphoto.sdkAds;

public final class Model_CustomAds {

    public String title;

    public String description;

    public String icon;

    public String banner;

    public String install;

    public String color;

    public String rating;

    public String downloads;

    public String reviews;

    /**
     * Boxed Integer, so an unset value stays null and is distinct from 0.
     */
    public Integer enable;

    public Integer is_appStore;

    public Model_CustomAds() {
    }

    @Override
    public final String toString() {
        return "Model_CustomAds(id=null, title=" + this.title + ", description=" + this.description + ", icon=" + this.icon + ", banner=" + this.banner + ", install=" + this.install + ", color=" + this.color + ", rating=" + this.rating + ", downloads=" + this.downloads + ", reviews=" + this.reviews + ", enable=" + this.enable + ", is_appStore=" + this.is_appStore + ")";
    }
}
