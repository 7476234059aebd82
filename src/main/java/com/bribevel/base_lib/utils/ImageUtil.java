package com.bribevel.base_lib.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * Display options of the Universal Image Loader.
 */
public class ImageUtil {
	// Server images, cached in memory and on disk. 一般图片
	public static DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).build();
	// The home tab's city image, drawn round. 首页城市图
	public static DisplayImageOptions homeoption = new DisplayImageOptions.Builder()
			.cacheInMemory(true).displayer(new CircleBitmapDisplayer()).build();
	// The province map. 地图
	public static DisplayImageOptions photooption = options;
}
