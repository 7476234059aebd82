// Stand-in for com.lidroid.xutils.db.sqlite.WhereBuilder of xUtils 2: a WHERE condition whose value is
// bound as an SQL parameter.
package com.lidroid.xutils.db.sqlite;

/**
 * One condition "column op ?" and its value.
 */
public class WhereBuilder {
    private final String clause;
    private final String[] args;

    private WhereBuilder(String clause, String[] args) {
        this.clause = clause;
        this.args = args;
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder(columnName + " " + op + " ?", new String[]{String.valueOf(value)});
    }

    /**
     * The condition text, with "?" for the value.
     */
    public String getClause() {
        return clause;
    }

    /**
     * The values bound to the "?" in order.
     */
    public String[] getArgs() {
        return args;
    }
}
