/*
 * Holds the Application object and the signed-in user in static fields, so any class can reach a
 * Context and the current user without passing them around.
 */
package com.zendenex.datingapp.app;

import android.app.Application;

import com.zendenex.datingapp.bean.UserBean;

public class App extends Application {
    /**
     * Null until onCreate runs, so every App.getInstance() caller depends on the Application
     * having been created.
     */
    private static App instance;
    //当前登录的用户
    private static UserBean user;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static UserBean getCurrentUser() {
        return user;
    }

    public static void setCurrentUser(UserBean user) {
        App.user = user;
    }
}
