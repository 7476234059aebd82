// Stand-in for com.bingo.touch.utils.SharedPrefManager of the Bingo Touch framework (not served anywhere):
// the values BTLinkActivity keeps, on one SharedPreferences file.
package com.bingo.touch.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores login tokens, license expiry, user details and location locally.
 */
public class SharedPrefManager {

    private static final String PREF_NAME = "bingo_touch";

    private final SharedPreferences prefs;

    private SharedPrefManager(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPrefManager getInstance(Context context) {
        return new SharedPrefManager(context);
    }

    public String getAccessToken() {
        return prefs.getString("access_token", "");
    }

    public void saveAccessToken(String accessToken, long expires) {
        prefs.edit().putString("access_token", accessToken).putLong("access_token_expires", expires).apply();
    }

    /**
     * License expiry time (millisecond timestamp); 0 if not set.
     */
    public long getLicensedExpiredTime() {
        return prefs.getLong("licensed_expired_time", 0);
    }

    public void saveLicensedExpiredTime(long time) {
        prefs.edit().putLong("licensed_expired_time", time).apply();
    }

    public String getUserId() {
        return prefs.getString("user_id", "");
    }

    public void saveUserId(String userId) {
        prefs.edit().putString("user_id", userId).apply();
    }

    public String getThirdPartyId() {
        return prefs.getString("third_party_id", "");
    }

    public void saveThirdPartyId(String thirdPartyId) {
        prefs.edit().putString("third_party_id", thirdPartyId).apply();
    }

    public String getUserSpecialSecret() {
        return prefs.getString("user_special_secret", "");
    }

    public void saveUserSpecialSecret(String userSpecialSecret) {
        prefs.edit().putString("user_special_secret", userSpecialSecret).apply();
    }

    public String getTgtToken() {
        return prefs.getString("tgt_token", "");
    }

    public void saveTgtToken(String tgtToken) {
        prefs.edit().putString("tgt_token", tgtToken).apply();
    }

    public void saveUserLatitude(String latitude) {
        prefs.edit().putString("user_latitude", latitude).apply();
    }

    public void saveUserLongitude(String longitude) {
        prefs.edit().putString("user_longitude", longitude).apply();
    }
}
