package com.bribevel.base_lib.bean;

import com.lidroid.xutils.db.annotation.Table;

/**
 * 存在 "child_entity" 表里的实体，只有基类的 id。
 */
@Table(name = "child_entity")
public class ChildEntity extends EntityBase {
}
