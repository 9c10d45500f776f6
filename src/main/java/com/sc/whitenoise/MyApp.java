/*
 * On start, runs the framework's onCreate, stores this application in the static context field,
 * then passes it to MyApplication.init.
 */
package com.sc.whitenoise;

import android.app.Application;
import android.content.Context;

import com.yc.basis.entrance.MyApplication;

public class MyApp extends Application {
    public static Context context;
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        MyApplication.init(this);
    }
}
