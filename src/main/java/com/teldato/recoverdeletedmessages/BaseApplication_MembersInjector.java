/*
 * Sets the preferencesManager field of a BaseApplication instance directly to the given
 * PreferencesManager, with no other checks or steps.
 */
package com.teldato.recoverdeletedmessages;

import com.teldato.recoverdeletedmessages.managers.PreferencesManager;

public final class BaseApplication_MembersInjector {
    public static void injectPreferencesManager(BaseApplication instance,
                                                PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }
}
