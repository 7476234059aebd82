/*
 * Read-only reply holder: highway entries have no setters, so their fields are filled only by
 * reflection and stay null when a reply omits them.
 */
package com.bribevel.base_lib.bean;

import java.util.List;

/**
 * Live state of the main intercity highways.
 */
public class IntercityHighway {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	/**
	 * One highway: id, name, state, traffic index and average speed (the last two as text).
	 */
	public static class DataEntity {
		private String roadId;
		private String roadName;
		private String roadStatus;
		/**
		 * tpi and speed are strings, so any numeric use needs parsing by the caller, which fails
		 * on empty or null text.
		 */
		private String tpi;
		private String speed;

		public String getRoadId() {
			return roadId;
		}

		public String getRoadName() {
			return roadName;
		}

		public String getRoadStatus() {
			return roadStatus;
		}

		public String getTpi() {
			return tpi;
		}

		public String getSpeed() {
			return speed;
		}
	}
}
