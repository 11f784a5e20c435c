/*
 * Stores the application context in a static field, read by helpers that have no Context, then
 * initialises Firebase.
 */
package com.pelnovia.easycam.photoeditor.Splash;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;

public class MyApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        FirebaseApp.initializeApp(this);
    }
}
