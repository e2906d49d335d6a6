/*
 * Static setters that fill three fields of a StickerListActivity: the pack-category DAO, the
 * preferences manager and the view-model factory. Each one is a plain assignment with no null
 * check, so whatever is passed, including null, is stored and replaces any earlier value.
 */
package com.teldato.recoverdeletedmessages.ui.activities;

import com.teldato.recoverdeletedmessages.dataBase.dao.PackCategoryDao;
import com.teldato.recoverdeletedmessages.injection.vm.ViewModelProviderFactory;
import com.teldato.recoverdeletedmessages.managers.PreferencesManager;

public final class StickerListActivity_MembersInjector {
    public static void injectPackCategoryDao(StickerListActivity instance,
            PackCategoryDao packCategoryDao) {
        instance.packCategoryDao = packCategoryDao;
    }

    public static void injectPreferencesManager(StickerListActivity instance,
            PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void injectViewModelProviderFactory(StickerListActivity instance,
            ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
