package com.bribevel.gdcd.serviceplus.base;

/**
 * 服务指南的条目（ServiceGuideActivity 只建了它的空列表）。
 */
public class ServiceGuideItemBase {
}
