/*
 * Reads ad settings from a JSON response and merges them into the stored ad parameters. parse
 * takes the first object of the "i" array and turns four of its string fields into integers. It
 * sets them on the discover-back parameters loaded through MainAdHandler, then saves the whole
 * parameter object back.
 */
package app.androidx;

import com.calrovan.editor.initializer.configparser.bean.AdMainBackParams;
import com.calrovan.editor.ui.main.MainAdHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jetbrains.annotations.Nullable;

/**
 * 广告后台配置
 */
public final class AdBackConfigParser2 implements ConfigCallback {

    @Override
    public void clear() {

    }

    @Override
    public void parse(@Nullable String response) throws JSONException {
        // A null response leaves the stored parameters untouched.
        if (response == null) {
            return;
        }
        Logger.log("AdBack", response);
        final var obj = new JSONObject(response);
        JSONArray interstitial = obj.getJSONArray("i");

        // A missing "i" key or an empty array makes org.json throw JSONException here, before
        // anything is loaded or saved.
        JSONObject item = interstitial.getJSONObject(0);
        if (item != null) {
            final AdMainBackParams data = MainAdHandler.Companion.loadParams();
            {
                final var discover = data.getAdDiscoverBackParams();
                // Each value must parse as an int: "3" sets limit day 3, while "3.5" throws
                // NumberFormatException, and saveParams below is then never reached.
                final var limit = item.getString("limit_day");
                discover.setLimitDay(Integer.parseInt(limit));
            }
            {
                final var discover = data.getAdDiscoverBackParams();
                final var limit = item.getString("newuser_delay");
                discover.setNewUserDelay(Integer.parseInt(limit));
            }
            {
                final var discover = data.getAdDiscoverBackParams();
                final var limit = item.getString("interval_time");
                discover.setIntervalTime(Integer.parseInt(limit));
            }
            {
                final var discover = data.getAdDiscoverBackParams();
                final var limit = item.getString("switch");
                discover.setSwitch(Integer.parseInt(limit));
            }
            MainAdHandler.Companion.saveParams(data);
        }
    }
}
