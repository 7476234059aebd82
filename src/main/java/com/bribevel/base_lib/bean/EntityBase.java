/*
 * Supplies the private int id that xUtils treats as each subclass's key.
 */
package com.bribevel.base_lib.bean;

import com.lidroid.xutils.db.annotation.Id;

/**
 * Base class of the stored entities: the auto-increment primary key id.
 */
public class EntityBase {
	@Id
	private int id;
}
