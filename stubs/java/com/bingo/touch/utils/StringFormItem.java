// Stand-in for com.bingo.touch.utils.StringFormItem of the Bingo Touch framework (not served anywhere).
package com.bingo.touch.utils;

/**
 * 文本表单字段。
 */
public class StringFormItem extends FormItem {

    public StringFormItem(String name, String value) {
        super(name, value);
    }
}
