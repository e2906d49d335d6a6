package com.teldato.recoverdeletedmessages;

import android.content.Context;

import com.teldato.recoverdeletedmessages.injection.DaggerAppComponent;
import com.teldato.recoverdeletedmessages.managers.PreferencesManager;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

/**
 * The application object: builds the Dagger graph, and holds the app-wide state the screens share
 * (the app whose messages are shown, and whether a full-screen ad is up).
 */
public class BaseApplication extends DaggerApplication {

    public static BaseApplication instance;

    // The application itself, so callers may cast it to Application.
    public static Context context;

    // Package of the monitored app chosen on the home grid; WhatsApp until one is chosen.
    public static String selectedAppPackage = "com.whatsapp";

    // Set by the injector (BaseApplication_MembersInjector) in super.onCreate().
    public PreferencesManager preferencesManager;

    private boolean interShowing = false;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static String getSelectedAppPackage() {
        return selectedAppPackage;
    }

    public static void setSelectedAppPackage(String selectedAppPackage) {
        BaseApplication.selectedAppPackage = selectedAppPackage;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate(), which injects this object, so anything built during
        // injection can already reach the application.
        instance = this;
        context = this;
        super.onCreate();
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }

    public boolean isInterShowing() {
        return interShowing;
    }

    public void setInterShowing(boolean interShowing) {
        this.interShowing = interShowing;
    }
}
