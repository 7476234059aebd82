// Stand-in for com.lidroid.xutils.db.annotation.Id of xUtils 2 (the primary key field; an int or long id is
// auto-incremented).
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Primary key field; column is the field name unless @Column sets one.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
}
