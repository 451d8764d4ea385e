/*
 * Data holder with two field groups, prefixed root_ and ad_, all public and null until assigned.
 * toString prints every field in order after a literal id=null.
 */
package com.bridazo.gardenphoto.sdkAds;

public final class Model_PlacementDetail {

    public String root_placementName;

    /**
     * Integers are boxed, so null (unset) stays distinct from zero.
     */
    public Integer root_count;

    public Integer root_enable;

    public String ad_id;

    public String ad_Keyword;

    public String ad_tag;

    public Integer ad_enable;

    public Model_PlacementDetail() {
    }

    @Override
    public final String toString() {
        return "Model_PlacementDetail(id=null, root_placementName=" + this.root_placementName + ", root_count=" + this.root_count + ", root_enable=" + this.root_enable + ", ad_id=" + this.ad_id + ", ad_Keyword=" + this.ad_Keyword + ", ad_tag=" + this.ad_tag + ", ad_enable=" + this.ad_enable + ")";
    }
}
