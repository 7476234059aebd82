package com.bribevel.base_lib.bean;

import com.lidroid.xutils.db.annotation.Id;

/**
 * 数据库实体的基类：自增主键 id。
 */
public class EntityBase {
	@Id
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
