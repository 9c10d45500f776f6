/* Stand-in for the maker's base library com.yc.basis (not served anywhere): only the members that
 * the app calls, written from its callers. */
package com.yc.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.yc.basis.entity.User;
import com.yc.basis.entrance.MyApplication;

/**
 * 登录、用户、会员、广告开关和使用次数，都存在SharedPreferences里
 */
public class SPUtils {

    public static SharedPreferences sp() {
        return MyApplication.context.getSharedPreferences("basis", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return sp().getString("token", "");
    }

    /**
     * 空的token为退出登录
     */
    public static void saveToken(String token) {
        sp().edit().putString("token", token).apply();
    }

    public static boolean isLogin() {
        return !DataUtils.isEmpty(getToken());
    }

    public static User getUser() {
        User user = new User();
        user.name = sp().getString("name", "");
        user.photo = sp().getString("photo", "");
        user.time = sp().getLong("time", 0);
        return user;
    }

    public static void saveUser(User user) {
        sp().edit().putString("name", user.name).putString("photo", user.photo)
                .putLong("time", user.time).apply();
    }

    /**
     * 登录且会员未到期
     */
    public static boolean isVip() {
        return isLogin() && getUser().time > System.currentTimeMillis();
    }

    /**
     * 会员的去广告开关
     */
    public static boolean getAd() {
        return sp().getBoolean("ad", true);
    }

    public static void setAd(boolean ad) {
        sp().edit().putBoolean("ad", ad).apply();
    }

    /**
     * 某个功能已使用的次数
     */
    public static int getNumber(String key) {
        return sp().getInt("number_" + key, 0);
    }

    public static void saveNumber(String key) {
        sp().edit().putInt("number_" + key, getNumber(key) + 1).apply();
    }
}
