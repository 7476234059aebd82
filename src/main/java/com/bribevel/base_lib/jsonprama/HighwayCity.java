/*
 * Combines its own nested AuthEntity of four string fields with an int city, a position given as
 * double lon and lat, and a distance kept as a String. The accessors copy values in and out
 * without any range or format check. The nested AuthEntity is distinct from the same-named types
 * in the sibling beans.
 */
package com.bribevel.base_lib.jsonprama;

public class HighwayCity {
	private AuthEntity auth;

    private int city;
    /**
     * InterBus and Station hold their coordinates as strings, but these are doubles and default to
     * 0.0 when unset.
     */
    private double lon;
    private double lat;
    private String distance;
	public void setAuth(AuthEntity auth) {
		this.auth = auth;
	}
	public void setCity(int city) {
		this.city = city;
	}
	public void setLon(double lon) {
		this.lon = lon;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public AuthEntity getAuth() {
		return auth;
	}
	public int getCity() {
		return city;
	}
	public double getLon() {
		return lon;
	}
	public double getLat() {
		return lat;
	}
	public String getDistance() {
		return distance;
	}

    public static class AuthEntity {

		private String opCode;
		private String opPass;
		private String signature;
		private String timeStamp;

		public void setOpCode(String opCode) {
			this.opCode = opCode;
		}

		public void setOpPass(String opPass) {
			this.opPass = opPass;
		}

		public void setSignature(String signature) {
			this.signature = signature;
		}

		public void setTimeStamp(String timeStamp) {
			this.timeStamp = timeStamp;
		}

		public String getOpCode() {
			return opCode;
		}

		public String getOpPass() {
			return opPass;
		}

		public String getSignature() {
			return signature;
		}

		public String getTimeStamp() {
			return timeStamp;
		}
	}
}
