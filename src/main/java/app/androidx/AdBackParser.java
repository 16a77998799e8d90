/*
 * Reads an ad back configuration JSON string and copies four integer settings into the main ad
 * parameters. Only the first object of the array under key "i" is used. Its limit_day,
 * newuser_delay, interval_time and switch values are stored as strings, parsed to ints and set on
 * the my-content back params between the loadParams and saveParams calls.
 */
package app.androidx;

import com.calrovan.editor.initializer.configparser.bean.AdMainBackParams;
import com.calrovan.editor.ui.main.MainAdHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jetbrains.annotations.Nullable;

public final class AdBackParser implements ConfigCallback {
    @Override
    public void parse(@Nullable String adBackConfigJson) throws JSONException {
        // A null string returns before logging, so nothing is loaded or saved.
        if (adBackConfigJson == null) return;
        Logger.log("AdBack", adBackConfigJson);
        // A missing "i" key, an empty array or a missing field throws JSONException to the caller,
        // and a non-numeric value throws NumberFormatException; either way saveParams is not
        // reached.
        JSONArray jArray = new JSONObject(adBackConfigJson).getJSONArray("i");
        JSONObject it = jArray.getJSONObject(0);
        if (it != null) {
            AdMainBackParams backParams = MainAdHandler.Companion.loadParams();
            backParams.getAdMyContentBackParams().setLimitDay(Integer.parseInt(it.getString("limit_day")));
            backParams.getAdMyContentBackParams().setNewUserDelay(Integer.parseInt(it.getString("newuser_delay")));
            backParams.getAdMyContentBackParams().setIntervalTime(Integer.parseInt(it.getString("interval_time")));
            backParams.getAdMyContentBackParams().setSwitch(Integer.parseInt(it.getString("switch")));
            MainAdHandler.Companion.saveParams(backParams);

        }
    }

    @Override
    public void clear() {

    }

}
