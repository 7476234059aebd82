package com.bribevel.gdcd.serviceplus.base;

/**
 * A service guide item (ServiceGuideActivity only creates an empty list of them).
 */
public class ServiceGuideItemBase {
}
