// Stand-in for com.bingo.touch.utils.FormItem of the Bingo Touch framework (not served anywhere).
package com.bingo.touch.utils;

/**
 * A form field (name and value), sent by HttpRequestClient.sendPosts.
 */
public abstract class FormItem {

    final String name;

    final String value;

    FormItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
