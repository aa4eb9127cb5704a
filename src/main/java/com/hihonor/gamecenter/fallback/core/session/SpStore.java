/*
 * Wraps one private SharedPreferences file named by NAME. Writes use apply, which updates memory
 * at once and saves to disk in the background.
 */
package com.hihonor.gamecenter.fallback.core.session;

import android.content.Context;
import android.content.SharedPreferences;

/** The login's values kept in the app's SharedPreferences. */
public final class SpStore {
    public static final String NAME = "gcjointsdk_fallback";

    public static final String KEY_STATUS = "sp_key_addiction_status";

    private final SharedPreferences preferences;

    public SpStore(Context context) {
        this.preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a boolean under any key the caller gives, while setStatus always writes under
     * KEY_STATUS.
     */
    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The anti-addiction status. */
    public void setStatus(String status) {
        preferences.edit().putString(KEY_STATUS, status).apply();
    }
}
