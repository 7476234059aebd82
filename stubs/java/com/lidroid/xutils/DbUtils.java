// Stand-in for com.lidroid.xutils.DbUtils of xUtils 2: entities stored on Android's SQLite. A class names its
// table with @Table; its fields with @Column (and the @Id field), its superclasses' included, are the columns;
// a field of a type SQLite can't hold (such as a List) is not stored. Values are bound as SQL parameters.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance per database, opened on first use. Tables are created on first save.
 */
public class DbUtils {
    private static final HashMap<String, DbUtils> daoMap = new HashMap<String, DbUtils>();

    private Context context;
    private final String dbName;
    private SQLiteDatabase database;

    private DbUtils(Context context, String dbName) {
        this.context = context;
        this.dbName = dbName;
    }

    /**
     * Same name, same instance, switched to this call's app Context (as xUtils does).
     */
    public static synchronized DbUtils create(Context context, String dbName) {
        DbUtils dao = daoMap.get(dbName);
        if (dao == null) {
            dao = new DbUtils(context.getApplicationContext(), dbName);
            daoMap.put(dbName, dao);
        } else if (dao.context != context.getApplicationContext()) {
            // Another app instance (e.g. each Robolectric test) uses its own database file
            if (dao.database != null) {
                dao.database.close();
                dao.database = null;
            }
            dao.context = context.getApplicationContext();
        }
        return dao;
    }

    /**
     * Inserts a row; an int/long id is left out for the database to auto-increment.
     */
    public synchronized void save(Object entity) throws DbException {
        try {
            Class<?> type = entity.getClass();
            createTableIfNotExist(type);
            ContentValues values = new ContentValues();
            String idColumn = null;
            for (Field field : columns(type)) {
                if (field.isAnnotationPresent(Id.class) && autoIncrement(field)) {
                    idColumn = field.getName();
                    continue;
                }
                put(values, columnName(field), field.get(entity));
            }
            db().insertOrThrow(tableName(type), idColumn, values);
        } catch (SQLException | IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /**
     * null if the table doesn't exist, else all rows (an empty list if none).
     */
    public synchronized <T> List<T> findAll(Class<T> type) throws DbException {
        if (!tableIsExist(type)) {
            return null;
        }
        List<T> list = new ArrayList<T>();
        try (Cursor cursor = db().query(tableName(type), null, null, null, null, null, null)) {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<Field> fields = columns(type);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(columnName(field));
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(entity, read(cursor, index, field.getType()));
                    }
                }
                list.add(entity);
            }
        } catch (SQLException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
        return list;
    }

    /**
     * Deletes matching rows; does nothing if the table doesn't exist.
     */
    public synchronized void delete(Class<?> type, WhereBuilder where) throws DbException {
        if (!tableIsExist(type)) {
            return;
        }
        try {
            db().delete(tableName(type), where.getClause(), where.getArgs());
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public synchronized void dropTable(Class<?> type) throws DbException {
        try {
            db().execSQL("DROP TABLE IF EXISTS \"" + tableName(type) + "\"");
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    /**
     * Closes the database and forgets this instance: a later call on it fails, create() makes a new one.
     */
    public synchronized void close() {
        daoMap.remove(dbName);
        if (database != null) {
            database.close();
        }
    }

    private SQLiteDatabase db() {
        if (database == null) {
            database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        }
        return database;
    }

    private boolean tableIsExist(Class<?> type) throws DbException {
        try (Cursor cursor = db().rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{tableName(type)})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private void createTableIfNotExist(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(tableName(type)).append("\" (");
        String separator = "";
        for (Field field : columns(type)) {
            sql.append(separator).append('"').append(columnName(field)).append("\" ").append(sqlType(field.getType()));
            if (field.isAnnotationPresent(Id.class)) {
                sql.append(autoIncrement(field) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
            separator = ", ";
        }
        db().execSQL(sql.append(')').toString());
    }

    private static String tableName(Class<?> type) {
        // Needs @Table on the class: without it this throws a NullPointerException, unlike xUtils,
        // which falls back to the class name with dots turned into underscores.
        return type.getAnnotation(Table.class).name();
    }

    private static String columnName(Field field) {
        Column column = field.getAnnotation(Column.class);
        return column != null ? column.column() : field.getName();
    }

    private static boolean autoIncrement(Field field) {
        Class<?> t = field.getType();
        return t == int.class || t == Integer.class || t == long.class || t == Long.class;
    }

    /**
     * Fields with @Id or @Column of a type SQLite can hold, superclasses' included.
     */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Only fields marked @Id or @Column become columns here, unlike xUtils, which
                // stores every non-static field of a supported type unless it is marked transient.
                if ((field.isAnnotationPresent(Id.class) || field.isAnnotationPresent(Column.class))
                        && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        // Short, byte, char, Date and byte[] fields get null here and are not stored, whereas
        // xUtils has converters for them.
        if (t == String.class) {
            return "TEXT";
        } else if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        } else if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        return null;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Double || value instanceof Float) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> t) {
        if (t == String.class) {
            return cursor.getString(index);
        } else if (t == int.class || t == Integer.class) {
            return cursor.getInt(index);
        } else if (t == long.class || t == Long.class) {
            return cursor.getLong(index);
        } else if (t == boolean.class || t == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (t == double.class || t == Double.class) {
            return cursor.getDouble(index);
        }
        return cursor.getFloat(index);
    }
}
