// Stand-in for com.bingo.touch.utils.FormItem of the Bingo Touch framework (not served anywhere).
package com.bingo.touch.utils;

/**
 * 表单字段：名称与值，由 HttpRequestClient.sendPosts 提交。
 */
public abstract class FormItem {

    final String name;

    final String value;

    FormItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
