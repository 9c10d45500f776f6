/* Stand-in for the maker's base library com.yc.basis (not served anywhere): only the members that
 * the app calls, written from its callers. */
package com.yc.basis.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * 毫秒时间按格式转成日期文字
     */
    public static String timeToData(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * 个位数前面补0，如 5 为 "05"
     */
    public static String addZero(int i) {
        return (i < 10 ? "0" : "") + i;
    }
}
