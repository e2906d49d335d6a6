/*
 * Static setters that place a PackCategoryDao and a PreferencesManager into the matching fields of
 * a given SplashActivity.
 */
package com.teldato.recoverdeletedmessages.ui.activities;

import com.teldato.recoverdeletedmessages.dataBase.dao.PackCategoryDao;
import com.teldato.recoverdeletedmessages.managers.PreferencesManager;

public final class SplashActivity_MembersInjector {



/**
 * Writes the field directly with no checks, so a null argument is simply stored.
 */
public static void injectPackCategoryDao(SplashActivity instance, PackCategoryDao packCategoryDao) {
    instance.packCategoryDao = packCategoryDao;
}

public static void injectPreferencesManager(SplashActivity instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
}
}
