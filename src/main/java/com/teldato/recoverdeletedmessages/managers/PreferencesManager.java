/*
 * Wraps the private "default_settings" SharedPreferences file and stores booleans under enum
 * constant names. Each put opens an editor, writes, then commits synchronously, unless mBulkUpdate
 * is set.
 */
package com.teldato.recoverdeletedmessages.managers;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager
{
	public SharedPreferences mPref;
	public SharedPreferences.Editor mEditor;
	/**
	 * While true, doEdit and doCommit do nothing, so the caller must already hold mEditor and
	 * commit it.
	 */
	public boolean mBulkUpdate = false;

	/**
	 * Each constant's name() is the stored key, so renaming a constant orphans its saved value.
	 */
	public static enum Key
	{
		SAMPLE_STR, 
		SAMPLE_INT, 
		IS_APP_ADS_FREE, 
		IS_CONSENT_SHOWN,
		NPA, 
		IS_MENUAL_DIALOG_SHOWN,
		IS_DIRECT_ADMOB_ENABLED,
		IS_APP_PREMIUM
	}

	public PreferencesManager(Context context) {
		mPref = context.getSharedPreferences("default_settings", Context.MODE_PRIVATE);
	}

	public void put(Key key, boolean val) {
		doEdit();
		mEditor.putBoolean(key.name(), val);
		doCommit();
	}

	public boolean getBoolean(Key key, boolean defaultValue) {
		return mPref.getBoolean(key.name(), defaultValue);
	}

	public final void doEdit() {
		if (!mBulkUpdate && mEditor == null) {
			mEditor = mPref.edit();
		}
	}

	public final void doCommit() {
		if (!mBulkUpdate && mEditor != null) {
			mEditor.commit();
			mEditor = null;
		}
	}
}
