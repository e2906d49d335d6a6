/*
 * Three static setters fill a StickerFragment's view-model factory, preferences manager and
 * pack-category DAO by direct field assignment. Each works on its own, so they can be called in
 * any order, and any value, null included, is stored as given.
 */
package com.teldato.recoverdeletedmessages.ui.fragments;

import com.teldato.recoverdeletedmessages.dataBase.dao.PackCategoryDao;
import com.teldato.recoverdeletedmessages.injection.vm.ViewModelProviderFactory;
import com.teldato.recoverdeletedmessages.managers.PreferencesManager;

public final class StickerFragment_MembersInjector {
  public static void injectViewModelProviderFactory(StickerFragment instance,
      ViewModelProviderFactory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }

  public static void injectPreferencesManager(StickerFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectPackCategoryDao(StickerFragment instance, PackCategoryDao packCategoryDao)
      {
    instance.packCategoryDao = packCategoryDao;
  }
}
