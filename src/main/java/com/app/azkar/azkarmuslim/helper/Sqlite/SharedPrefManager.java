/*
 * Keeps the signed-in user's five profile strings in one private preferences file. userLogin
 * writes all five under fixed keys, getUser rebuilds a ModelUser from them, and logout wipes the
 * file.
 */
package com.app.azkar.azkarmuslim.helper.Sqlite;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.azkar.azkarmuslim.Register.ModelUser;

public class SharedPrefManager {

    private static final String SHARED_PREF_NAME = "azkar_user";
    private static final String KEY_ID = "user_id";
    private static final String KEY_NAME = "user_name";
    private static final String KEY_EMAIL = "user_email";
    private static final String KEY_DATE = "user_date";
    private static final String KEY_URL_IMAGE = "user_url_image";

    private SharedPreferences mPreferences;

    private SharedPrefManager(Context context) {
        mPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new manager on every call. Each one opens the same named file, so all instances see
     * the same data.
     */
    public static SharedPrefManager getInstance(Context context) {
        return new SharedPrefManager(context);
    }

    /**
     * apply saves to disk in the background, but later reads in the same process see the new
     * values at once. A null field removes its key rather than storing a value.
     */
    public void userLogin(ModelUser user) {
        mPreferences.edit()
                .putString(KEY_ID, user.getUserId())
                .putString(KEY_NAME, user.getUserName())
                .putString(KEY_EMAIL, user.getUserEmail())
                .putString(KEY_DATE, user.getUserDate())
                .putString(KEY_URL_IMAGE, user.getUserUrlImage())
                .apply();
    }

    /**
     * Keys that were never written, or were cleared by logout, read back as null. After logout
     * this returns a user whose fields are all null, not a null user.
     */
    public ModelUser getUser() {
        return new ModelUser(mPreferences.getString(KEY_ID, null),
                mPreferences.getString(KEY_NAME, null),
                mPreferences.getString(KEY_EMAIL, null),
                mPreferences.getString(KEY_DATE, null),
                mPreferences.getString(KEY_URL_IMAGE, null));
    }

    /**
     * Clearing the whole file drops every key, including any not written by userLogin.
     */
    public void logout() {
        mPreferences.edit().clear().apply();
    }
}
