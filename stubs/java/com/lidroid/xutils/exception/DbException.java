// Stand-in for com.lidroid.xutils.exception.DbException of xUtils 2 (a database operation failed).
package com.lidroid.xutils.exception;

/**
 * A database operation failed.
 */
public class DbException extends Exception {

    public DbException(Throwable cause) {
        super(cause);
    }
}
