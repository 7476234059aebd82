/*
 * Builds a list of 21 city names, each paired with a numeric code, for callers to choose from.
 */
package com.bribevel.base_lib.utils;

import com.bribevel.base_lib.bean.CityCode;

import java.util.ArrayList;
import java.util.List;

public class CityCodeUtils {
	/**
	 * A new ArrayList is built on every call, so a caller can sort or edit it without affecting
	 * others. Entries keep the order listed here, which is not sorted by code: 佛山市 440600 comes
	 * before 汕头市 440500.
	 */
	public static List<CityCode> getCityCodeList() {
		List<CityCode> cityCodeList = new ArrayList<CityCode>();
		cityCodeList.add(new CityCode("广州市", 440100));
		cityCodeList.add(new CityCode("深圳市", 440300));
		cityCodeList.add(new CityCode("珠海市", 440400));
		cityCodeList.add(new CityCode("佛山市", 440600));
		cityCodeList.add(new CityCode("汕头市", 440500));
		cityCodeList.add(new CityCode("惠州市", 441300));
		cityCodeList.add(new CityCode("湛江市", 440800));
		cityCodeList.add(new CityCode("江门市", 440700));
		cityCodeList.add(new CityCode("肇庆市", 441200));
		cityCodeList.add(new CityCode("韶关市", 440200));
		cityCodeList.add(new CityCode("梅州市", 441400));
		cityCodeList.add(new CityCode("东莞市", 441900));
		cityCodeList.add(new CityCode("中山市", 442000));
		cityCodeList.add(new CityCode("茂名市", 440900));
		cityCodeList.add(new CityCode("汕尾市", 441500));
		cityCodeList.add(new CityCode("潮州市", 445100));
		cityCodeList.add(new CityCode("揭阳市", 445200));
		cityCodeList.add(new CityCode("阳江市", 441700));
		cityCodeList.add(new CityCode("清远市", 441800));
		cityCodeList.add(new CityCode("河源市", 441600));
		cityCodeList.add(new CityCode("云浮市", 445300));
		return cityCodeList;
	};
}
