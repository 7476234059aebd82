// Stand-in for com.bingo.touch.utils.StringFormItem of the Bingo Touch framework (not served anywhere).
package com.bingo.touch.utils;

/**
 * A text form field.
 */
public class StringFormItem extends FormItem {

    public StringFormItem(String name, String value) {
        super(name, value);
    }
}
