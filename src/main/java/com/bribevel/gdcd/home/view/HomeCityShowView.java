/*
 * Static helper that chooses a bundled drawable for a city name and passes it to the application's
 * shared image loader for the given ImageView. The name is checked exactly against a fixed chain
 * of 21 Guangdong city names in Chinese, each tied to its own drawable and shown with
 * ImageUtil.homeoption. Any other non-null name, including an empty string, falls back to a
 * default drawable shown with ImageUtil.options. A null name loads nothing.
 */
package com.bribevel.gdcd.home.view;

import android.widget.ImageView;

import com.bribevel.base_lib.utils.ImageUtil;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.app.AppApplication;

/**
 * 首页圆形的图片，根据城市加载不同的图片显示出来。
 *
 */

public class HomeCityShowView {

	/**
	 * 按城市显示图片
	 * 
	 * @param cityName 城市名称
	 * @param imageView 显示图片的控件
	 */
	public static void show(String cityName, ImageView imageView) {
		// When cityName is null the method returns without a call, so the view keeps whatever
		// image it already had.
		if (cityName != null) {
			// equals needs an exact match, so "广州市" or a name with spaces around it goes to the
			// default branch.
			if (cityName.equals("广州")) {
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_guangzhou,
						imageView, ImageUtil.homeoption);
			} else if (cityName.equals("深圳")) {
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_shenzhen,
						imageView, ImageUtil.homeoption);
			} else if (cityName.equals("珠海")) {
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_zhuhai,
						imageView, ImageUtil.homeoption);
			} else if (cityName.equals("佛山")) {
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_foshan,
						imageView, ImageUtil.homeoption);
			} else if (cityName.equals("汕头")) {
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_shantou, imageView,
						ImageUtil.homeoption);
			} else if (cityName.equals("惠州")) {
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_huizhou,
						imageView, ImageUtil.homeoption);
			} else if (cityName.equals("湛江")) {
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_zhanjiang,
						imageView, ImageUtil.homeoption);
			} else if (cityName.equals("江门")) {
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_jiangmen,
						imageView, ImageUtil.homeoption);
			} else if (cityName.equals("肇庆")) {
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_zhaoqing,
						imageView, ImageUtil.homeoption);
			} else if (cityName.equals("韶关")) {
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_shaoguan,
						imageView, ImageUtil.homeoption);
			} else if (cityName.equals("梅州")) {
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_meizhou,
						imageView, ImageUtil.homeoption);
			} else if (cityName.equals("东莞")) {
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_dongguan,
						imageView, ImageUtil.homeoption);
			} else if (cityName.equals("中山")) {
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_zhongshan,
						imageView, ImageUtil.homeoption);
			} else if (cityName.equals("茂名")) {
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_maoming,
						imageView, ImageUtil.homeoption);
			} else if (cityName.equals("汕尾")) {
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_shanwei,
						imageView, ImageUtil.homeoption);
			} else if (cityName.equals("潮州")) {
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_chaozhou,
						imageView, ImageUtil.homeoption);
			} else if (cityName.equals("揭阳")) {
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_jieyang,
						imageView, ImageUtil.homeoption);
			} else if (cityName.equals("阳江")) {
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_yangjiang,
						imageView, ImageUtil.homeoption);
			} else if (cityName.equals("清远")) {
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_qingyuan,
						imageView, ImageUtil.homeoption);
			} else if (cityName.equals("河源")) {
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_heyuan,
						imageView, ImageUtil.homeoption);
			} else if (cityName.equals("云浮")) {
				// Every branch makes the same call and only the drawable changes; a new city needs
				// its own else-if placed before the final else.
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_yunfu,
						imageView, ImageUtil.homeoption);
			} else {
				// This fallback is the only branch that uses ImageUtil.options instead of
				// homeoption.
				AppApplication.mImageLoader.displayImage(
						"drawable://" + R.drawable.city_default,
						imageView, ImageUtil.options);
			}
		}
	}

}
