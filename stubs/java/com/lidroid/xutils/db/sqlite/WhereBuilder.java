// Stand-in for com.lidroid.xutils.db.sqlite.WhereBuilder of xUtils 2: a WHERE condition whose value is
// bound as an SQL parameter.
package com.lidroid.xutils.db.sqlite;

/**
 * 一个条件 "列 op ?" 和它的参数值。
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
     * 条件文本，值处为 "?"。
     */
    public String getClause() {
        return clause;
    }

    /**
     * 依次绑定到 "?" 的值。
     */
    public String[] getArgs() {
        return args;
    }
}
