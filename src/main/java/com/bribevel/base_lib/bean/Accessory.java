/*
 * Describes one media attachment (picture, music or video) and what should happen to it: keep,
 * add, modify or delete. It also holds its id, URL, like count, view count and like state. It
 * implements Parcelable so it can travel in an Android Parcel. The parcel constructor must read
 * fields in exactly the order writeToParcel writes them. The type field has no default and stays
 * null until set.
 */
package com.bribevel.base_lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Accessory implements Parcelable {
	/**
	 * 操作类型
	 */
	public enum OperationType {
		/**
		 * Each constant carries a numeric code; toString returns that code, not the constant name,
		 * so ADD prints as "2".
		 */
		INVARIANT(1), ADD(2), MODIFY(3), DELETE(4);
		private int nCode;

		private OperationType(int _nCode) {
			this.nCode = _nCode;
		}

		/**
		 * Returns only the numeric code, so string concatenation or String.valueOf on a constant
		 * gives, for example, "4" for DELETE rather than "DELETE".
		 */
		public String toString() {
			return String.valueOf(this.nCode);
		}
	}

	/**
	 * 媒体类型
	 */
	public enum Type {
		/**
		 * As with OperationType, toString yields the code, so VIDEO prints as "3".
		 */
		PICTURE(1), MUSIC(2), VIDEO(3);
		private int nCode;

		private Type(int _nCode) {
			this.nCode = _nCode;
		}

		public String toString() {
			return String.valueOf(this.nCode);
		}
	}

	private Type type;
	/**
	 * Defaults to INVARIANT, so an attachment that no one marks stays in the keep state.
	 */
	private OperationType oType = OperationType.INVARIANT; // 操作类型
	private boolean newFile = true; // 是否新增的文件
	private String id;
	private String url;
	private int praiseCount; //点赞数
	private int seeCount; //浏览数
	private boolean praiseFlag = false; //赞的状态
	
	

	public Accessory() {
	}

	/**
	 * Mirrors writeToParcel field by field; adding, removing or reordering a field in one method
	 * without the other shifts every later read.
	 */
	public Accessory(Parcel source) {
		this.type = (Type) source.readValue(Type.class.getClassLoader());
		this.oType = (OperationType) source.readValue(OperationType.class.getClassLoader());
		// Booleans travel as int, where 1 means true and any other value means false.
		this.newFile = source.readInt() == 1 ? true : false;
		this.id = source.readString();
		this.url = source.readString();
		this.praiseCount = source.readInt();
		this.seeCount = source.readInt();
		this.praiseFlag = source.readInt() == 1 ? true : false;
	}

	/**
	 * Assigns oType directly, so unlike setoType this constructor keeps ADD even when newFile is
	 * false.
	 */
	public Accessory(Type type, OperationType oType, boolean newFile, String id, String url, int praiseCount, int seeCount, boolean praiseFlag) {
		this.type = type;
		this.oType = oType;
		this.newFile = newFile;
		this.id = id;
		this.url = url;
		this.praiseCount = praiseCount;
		this.seeCount = seeCount;
		this.praiseFlag = praiseFlag;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public OperationType getoType() {
		return oType;
	}

	public void setoType(OperationType oType) {
		// Requesting ADD for an attachment whose newFile is false stores MODIFY instead, for
		// example newFile=false with ADD gives MODIFY. setNewFile therefore has to be called
		// before this method for the rule to see the right flag.
		if (oType == OperationType.ADD && !this.newFile) {
			this.oType = OperationType.MODIFY;
		} else {
			this.oType = oType;
		}
	}

	public boolean isNewFile() {
		return newFile;
	}

	public void setNewFile(boolean newFile) {
		this.newFile = newFile;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	
	
	public int getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	public int getSeeCount() {
		return seeCount;
	}

	public void setSeeCount(int seeCount) {
		this.seeCount = seeCount;
	}
	
	public boolean isPraiseFlag() {
		return praiseFlag;
	}

	public void setPraiseFlag(boolean praiseFlag) {
		this.praiseFlag = praiseFlag;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<Accessory> CREATOR = new Creator<Accessory>() {
		@Override
		public Accessory[] newArray(int size) {
			return new Accessory[size];
		}

		@Override
		public Accessory createFromParcel(Parcel source) {
			return new Accessory(source);
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue stores each enum as a Serializable, which the readValue calls in the parcel
		// constructor restore; a null type is written and read back as null.
		dest.writeValue(this.type);
		dest.writeValue(this.oType);
		dest.writeInt(this.newFile ? 1 : 0);
		dest.writeString(this.id);
		dest.writeString(this.url);
		dest.writeInt(this.praiseCount);
		dest.writeInt(this.seeCount);
		dest.writeInt(this.praiseFlag ? 1 : 0);
	}
}
