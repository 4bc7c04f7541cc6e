/*
 * Parses a campaign's JSON into an ordered list of apps and pairs each app with a display count
 * read from private shared preferences, keyed by its package name. The constructor loads the
 * counts once. increaseDisplayCount then changes the in-memory count and writes it back, so a
 * Campaign built later from the same JSON starts from the saved number.
 */
package com.veldanix.promotion;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps that a campaign promotes, in order, read from
 * {"apps": [{"package": "...", "image": "http://...", "limit": 3}, ...]}. How many times this
 * device has shown each app is kept in shared preferences, so it survives restarts.
 */
public class Campaign {

    private static final String PREFERENCES = "com.veldanix.promotion";

    public static class App {
        private final String packageName;
        private final String imageUrl;
        private final int displayLimit;
        /**
         * Not final, because increaseDisplayCount changes it after construction, in the shown code
         * the only place that does.
         */
        private int displayCount;

        App(String packageName, String imageUrl, int displayLimit, int displayCount) {
            this.packageName = packageName;
            this.imageUrl = imageUrl;
            this.displayLimit = displayLimit;
            this.displayCount = displayCount;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getDisplayLimit() {
            return displayLimit;
        }

        public int getDisplayCount() {
            return displayCount;
        }
    }

    private final List<App> apps = new ArrayList<App>();

    /**
     * A missing key or a wrong type anywhere in the array throws JSONException, and no Campaign is
     * made. A package that was never counted starts at 0.
     */
    Campaign(Context context, String json) throws JSONException {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        JSONArray list = new JSONObject(json).getJSONArray("apps");

        for (int i = 0; i < list.length(); i++) {
            JSONObject app = list.getJSONObject(i);
            String packageName = app.getString("package");
            apps.add(new App(packageName, app.getString("image"), app.getInt("limit"),
                    preferences.getInt(packageName, 0)));
        }
    }

    /**
     * Gives the list itself rather than a copy, so the App objects handed out are the ones
     * increaseDisplayCount updates.
     */
    public List<App> getApps() {
        return apps;
    }

    /**
     * Example: a stored count of 1 becomes 2 here and is saved under the app's package name.
     * apply() writes the preferences in the background, while the in-memory count changes at once.
     */
    public void increaseDisplayCount(Context context, App app) {
        app.displayCount++;
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putInt(app.packageName, app.displayCount).apply();
    }
}
