/*
 * Sets StickerDetailsActivity.preferencesManager by plain field assignment, with no null check and
 * no other side effect.
 */
package com.teldato.recoverdeletedmessages.ui.activities;

import com.teldato.recoverdeletedmessages.managers.PreferencesManager;

public final class StickerDetailsActivity_MembersInjector {
    public static void injectPreferencesManager(StickerDetailsActivity instance,
            PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }
}
