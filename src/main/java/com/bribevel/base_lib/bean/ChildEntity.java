package com.bribevel.base_lib.bean;

import com.lidroid.xutils.db.annotation.Table;

/**
 * An entity stored in the "child_entity" table, with only the base class's id.
 */
@Table(name = "child_entity")
public class ChildEntity extends EntityBase {
}
