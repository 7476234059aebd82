/*
 * Holds a single highway name for display or selection.
 */
package com.bribevel.base_lib.bean;

public class HighwayBean {
    /**高速名*/
    private String highwayName;

    public HighwayBean(String highwayName) {
        this.highwayName = highwayName;
    }

    public String getHighwayName() {
        return highwayName;
    }

    public void setHighwayName(String highwayName) {
        this.highwayName = highwayName;
    }
}
