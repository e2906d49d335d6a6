/*
 * Stores the given PackCategoryDao in a TutorialActivity's packCategoryDao field by plain
 * assignment, replacing any earlier value.
 */
package com.teldato.recoverdeletedmessages.ui.activities;

import com.teldato.recoverdeletedmessages.dataBase.dao.PackCategoryDao;

public final class TutorialActivity_MembersInjector {
    public static void injectPackCategoryDao(TutorialActivity instance,
            PackCategoryDao packCategoryDao) {
        instance.packCategoryDao = packCategoryDao;
    }
}
