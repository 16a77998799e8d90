/*
 * Reads a JSON config string and takes the first object of its "i" array. It parses four numeric
 * string fields from that object into the batch back-ad parameters, then saves those parameters
 * through MainAdHandler's companion.
 */
package app.androidx;

import com.calrovan.editor.initializer.configparser.bean.AdMainBackParams;
import com.calrovan.editor.ui.main.MainAdHandler;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

public final class AdBackConfigParser implements ConfigCallback {
    @Override
    public void parse(@Nullable String str) throws JSONException {
        if (str == null) {
            return;
        }
        Logger.d("AdBack", str);
        // Throws JSONException when the text isn't JSON, has no "i" array, or that array is empty;
        // in each case the parameters are never loaded.
        JSONObject iObject = new JSONObject(str).getJSONArray("i").getJSONObject(0);
        if (iObject != null) {
            MainAdHandler.Companion companion = MainAdHandler.Companion;
            AdMainBackParams params = companion.loadParams();
            BackParams adBatchBackParams = params.getAdBatchBackParams();
            String string = iObject.getString("limit_day");
            Intrinsics.checkNotNullExpressionValue(string, "it.getString(\"limit_day\")");
            // Each value arrives as a string and goes through Integer.parseInt, so "7" sets 7,
            // while "7.5" or "" throws an unchecked NumberFormatException rather than a
            // JSONException.
            adBatchBackParams.setLimitDay(Integer.parseInt(string));
            BackParams adBatchBackParams2 = params.getAdBatchBackParams();
            String string2 = iObject.getString("newuser_delay");
            Intrinsics.checkNotNullExpressionValue(string2, "it.getString(\"newuser_delay\")");
            adBatchBackParams2.setNewUserDelay(Integer.parseInt(string2));
            BackParams adBatchBackParams3 = params.getAdBatchBackParams();
            String string3 = iObject.getString("interval_time");
            Intrinsics.checkNotNullExpressionValue(string3, "it.getString(\"interval_time\")");
            adBatchBackParams3.setIntervalTime(Integer.parseInt(string3));
            BackParams adBatchBackParams4 = params.getAdBatchBackParams();
            String string4 = iObject.getString("switch");
            Intrinsics.checkNotNullExpressionValue(string4, "it.getString(\"switch\")");
            adBatchBackParams4.setSwitch(Integer.parseInt(string4));
            // Saving happens once, after all four fields were read and parsed, so any failure
            // above saves nothing in this call.
            companion.saveParams(params);
        }
    }

    @Override
    public void clear() {
    }
}
