// Stand-in for com.lidroid.xutils.exception.DbException of xUtils 2 (a database operation failed).
package com.lidroid.xutils.exception;

/**
 * 数据库操作失败。
 */
public class DbException extends Exception {

    public DbException(Throwable cause) {
        super(cause);
    }
}
