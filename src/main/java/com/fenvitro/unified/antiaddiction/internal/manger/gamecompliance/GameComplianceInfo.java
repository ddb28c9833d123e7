/*
 * Turns a compliance JSON response into the age level, age-tips text, two splash texts and an icon
 * bitmap. The bitmap is fetched from `GameComplianceManager` for the parsed age. `fromJson` is the
 * only place the fields are set, and the getters just read them. Parse and load failures are
 * caught, so callers always get a non-null object, possibly holding defaults.
 */
package com.fenvitro.unified.antiaddiction.internal.manger.gamecompliance;

import android.content.Context;
import android.graphics.Bitmap;

import org.json.JSONObject;

import unnamed.GameComplianceManager;
import unnamed.Logger;

public class GameComplianceInfo {

    private static final String KEY_AGE_TIPS = "age_appropriate";
    private static final String KEY_AGE_LEVEL = "age_level";
    private static final String KEY_SPLASH_ADVICE = "open_screen_1";
    private static final String KEY_SPLASH_INFO = "open_screen_2";
    private static final String KEY_DATA = "data";
    private static final String TAG = "GameComplianceResult";
    /**
     * This is -1 when `data` exists but lacks an integer `age_level`. It stays 0 when `data` is
     * missing or the JSON fails to parse.
     */
    private int mAge;
    private String mSplashAdvice;
    private String mSplashInfo;
    private String mAgeTips;
    private Bitmap mAgeTipsIcon;

    public int getAge() {
        return mAge;
    }

    public String getAgeTips() {
        return mAgeTips;
    }

    public Bitmap getAgeTipsIcon() {
        return mAgeTipsIcon;
    }

    public String getSplashAdvice() {
        return mSplashAdvice;
    }

    public String getSplashInfo() {
        return mSplashInfo;
    }

    public static GameComplianceInfo fromJson(Context context, String json) {
        GameComplianceInfo result = new GameComplianceInfo();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject dataObject = jsonObject.optJSONObject(KEY_DATA);
            if (dataObject != null) {
                // `optString` returns an empty string for a missing key. So these strings are null
                // only when `data` is absent or parsing failed before this point.
                result.mAgeTips = dataObject.optString(KEY_AGE_TIPS);
				result.mAge = dataObject.optInt(KEY_AGE_LEVEL, -1);
				result.mSplashAdvice = dataObject.optString(KEY_SPLASH_ADVICE);
				result.mSplashInfo = dataObject.optString(KEY_SPLASH_INFO);
            }
            // This runs even without a `data` object, passing age 0 to the loader in that case.
            result.mAgeTipsIcon = GameComplianceManager.INSTANCE.loadAgeTipsIcon(context, result.mAge);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        Logger.debug(TAG, "result is :" + result.toString());

        return result;
    }

    @Override
    public String toString() {
        // The bitmap is left out of the text.
        return "GameComplianceInfo{" +
               "mAge=" + mAge +
               ", mSplashAdvice='" + mSplashAdvice + '\'' +
               ", mSplashInfo='" + mSplashInfo + '\'' +
               ", mAgeTips='" + mAgeTips + '\'' +
               '}';
    }
}
