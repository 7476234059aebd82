/*
 * Keeps one shared DbUtils handle on a named database file and offers helpers that save, list and
 * drop ChildEntity and BusStation records. getInstance must run before any other method, because
 * each of them reads mInstance directly. Each helper catches DbException and only prints its stack
 * trace, so callers get no signal that a call failed.
 */
package com.bribevel.base_lib.db;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.bribevel.base_lib.bean.ChildEntity;
import com.bribevel.base_lib.bean.CommonIntercityBusBean.BusStation;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {
	private static DbUtils mInstance;
	public DatabaseManager(){
	}
	/**
	 * Only the first call's context opens the database; later calls return the cached handle
	 * whatever context they pass.
	 */
	public static DbUtils getInstance(Context context){
		if (mInstance==null) {
			synchronized (DbUtils.class) {
				if (mInstance==null) {
					mInstance = DbUtils.create(context, "gdcd.db");
				}
			}
		}
		return mInstance;
	}
	public void createTable(ChildEntity child_entity){
		try {
			mInstance.save(child_entity);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	public static void saves(BusStation busstation){
		try {
			mInstance.save(busstation);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	public static void dropBusstation(){
		try {
			mInstance.dropTable(BusStation.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	public static List<ChildEntity> getChildList(){
		List<ChildEntity> list = null;
		try {
			list = mInstance.findAll(ChildEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}
	public static List<BusStation> getBusStationMade(){
		// Starts empty, so a DbException returns an empty list, whereas getChildList returns null
		// in the same case.
		List<BusStation> list = new ArrayList<BusStation>();
		try {
			list = mInstance.findAll(BusStation.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}
}
