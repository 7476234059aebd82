/*
 * Pairs a drawable resource ID with a label for one disclose grid cell; the name-only constructor
 * leaves imageId at 0 until setImageId is called.
 */
package com.bribevel.gdcd.serviceplus.base;

public class DiscloseGridBase {
    int imageId;
    String ViewName;

    public DiscloseGridBase(String viewName) {
        ViewName = viewName;
    }

    public DiscloseGridBase(int imageId, String viewName) {
        this.imageId = imageId;
        ViewName = viewName;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getViewName() {
        return ViewName;
    }

    public void setViewName(String viewName) {
        ViewName = viewName;
    }
}
