/*
 * Reads a JSON config string, takes the first object of its "i" array and parses ali_time and
 * gomo_time from integer strings. It writes them into the params from TimeOutStore, then saves
 * them. Null input is ignored, and clear does nothing.
 */
package app.androidx;

import com.calrovan.editor.initializer.configparser.bean.TimeOutParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

public final class TimeOutConfigParser implements ConfigCallback {
    @Override
    public void parse(@Nullable String string) throws JSONException {
        if (string == null) {
            return;
        }
        Logger.log("ScanTimeOut", string);
        // org.json throws JSONException when "i" is missing or not an array, or when the array is
        // empty, so nothing is saved in those cases.
        JSONArray jSONArray = new JSONObject(string).getJSONArray("i");
        JSONObject jSONObject = jSONArray.getJSONObject(0);
        if (jSONObject != null) {
            TimeOutParams timeOutParams = TimeOutStore.INSTANCE.getParams();
            String s1 = jSONObject.getString("ali_time");
            Intrinsics.checkNotNullExpressionValue(s1, "it.getString(\"ali_time\")");
            // Values arrive as strings, for example "3000" becomes 3000. A non-numeric value makes
            // parseInt throw NumberFormatException before saveParams is reached.
            timeOutParams.setAliTime(Integer.parseInt(s1));
            String s2 = jSONObject.getString("gomo_time");
            Intrinsics.checkNotNullExpressionValue(s2, "it.getString(\"gomo_time\")");
            timeOutParams.setGomoTime(Integer.parseInt(s2));
            TimeOutStore.INSTANCE.saveParams(timeOutParams);
        }
    }

    @Override
    public void clear() {
    }
}
