/*
 * Keeps a cached list of ad configuration items, parsed from a JSON string saved in
 * SharedPreferences, and refreshes that string from ConfigClient on a timer. readConfig reads the
 * saved string, turns each element of its "i" array into an AdDataItem and replaces the static
 * list. loadConfig checks the saved next-refresh time, schedules itself again on the main handler,
 * queries the server, saves the reply and then posts init (which is readConfig) to reparse it.
 * Both methods do nothing while AdSdk.getInterval() is zero or negative. initAndRefresh runs the
 * read first, so the old cache is usable before the network reply arrives.
 */
package app.androidx;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommerceCtrlHelper {

    /**
     * Shared main-thread handler used for the delayed refresh runs and for reparsing after a
     * response.
     */
    public static final Handler mainHandler = AdSdk.getMainHandler();
    /**
     * Stays null until readConfig runs with a positive interval; each read replaces the whole list
     * instead of changing it in place.
     */
    public static List<AdDataItem> commerceConfigs = null;

    public static Handler getHandler() {
        return mainHandler;
    }



    public static void init(Context context) {
        readConfig(context);
    }

    public static List<AdDataItem> getCommerceConfigs() {
        // Hands out a new copy so callers cannot change the cache; before the first read this is
        // an empty list.
        return commerceConfigs == null ? new ArrayList<AdDataItem>() : new ArrayList<AdDataItem>
                (commerceConfigs);
    }

    public static void initAndRefresh(final Context context) {
        readConfig(context);
        loadConfig(context, false);
    }

    public static void readConfig(final Context context) {
        // A disabled interval leaves the cache exactly as it was, which may still be null.
        if (AdSdk.getInterval() <= 0) {
            return;
        }

        String s = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE).getString
                (CONFIG_KEY, null);
        // A missing or empty saved string is parsed as an empty object, which yields an empty
        // list.
        if (TextUtils.isEmpty(s))
            s = "{}";

        final List<AdDataItem> items = new ArrayList<>();
        JSONObject jsonObject;
        // If the third array element fails to parse, the first two items are already in the list
        // and are kept.
        try {
            jsonObject = new JSONObject(s);
            JSONArray ads = jsonObject.optJSONArray("i");
            if (ads != null) {
                for (int i = 0; i < ads.length(); ++i) {
                    final AdDataItem adData = new AdDataItem();
                    adData.readJson(ads.getJSONObject(i));
                    items.add(adData);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            CommerceLogger.debug("CommerceCtrlHelper#readCommerceConfiguration  crash on " +
                    "parseAdJson");
        }
        // Assigned after the try, so even a parse failure replaces the cache with whatever was
        // parsed before it.
        commerceConfigs = items;
    }

    public static final String SP_FILE_NAME = "SP_FILE_COMMERCE_SDK";
    public static final String CONFIG_KEY = "config";
    public static final String CONFIG_REFRESH_KEY = "config_refresh";
    // 配置更新间隔
    public static final long REFRESH_INTERVAL_MS = 28800000L;

    /**
     * When isFirst is true the saved next-refresh time is ignored and the query runs at once.
     */
    public static void loadConfig(final Context context, final boolean isFirst) {

        final int adReportInterval = AdSdk.getInterval();
        if (adReportInterval <= 0) {
            return;
        }
        {
            final SharedPreferences sp = context.getSharedPreferences(SP_FILE_NAME, Context
                    .MODE_PRIVATE);
            // check interval
            final long mNow = System.currentTimeMillis();
            // The default of -1 means a first run on a device always passes the time check below.
            final long nextRefresh = sp.getLong(CONFIG_REFRESH_KEY, -1);
            CommerceLogger.debug("CommerceCtrlHelper#loadCommerceConfiguration  t=" +
                    nextRefresh);
            // If the next refresh is 1000 ms away, a recheck is posted in 1000 ms and no query is
            // made now.
            if (nextRefresh > mNow && !isFirst) {
                mainHandler.postDelayed(() -> loadConfig(context, isFirst), nextRefresh - mNow);
                return;
            }
            // 下次刷新
            mainHandler.postDelayed(() -> loadConfig(context, isFirst), REFRESH_INTERVAL_MS);

            // Saved before the query is sent, so a failed query still waits a full interval before
            // the next attempt.
            sp.edit().putLong(CONFIG_REFRESH_KEY, mNow + REFRESH_INTERVAL_MS).commit();
        }
        ConfigClient.getInstance().query(adReportInterval, -1, new ResponseListener() {
            @Override
            public void onError(Exception e) {
                CommerceLogger.debug("CommerceCtrlHelper#onFail");
            }

            /**
             * Callback method to be invoked when the request to backend has been responded successfully.
             *
             * @param s the response
             */
            @Override
            public void onResponse(String s) {
                CommerceLogger.debug("CommerceCtrlHelper#onResponse  s=\n" + s + "\n");
                final SharedPreferences sp = context.getSharedPreferences(SP_FILE_NAME, Context
                        .MODE_PRIVATE);
                // An empty reply is saved as "{}", so the next parse clears the cached list.
                if (TextUtils.isEmpty(s))
                    s = "{}";
                // 保存
                sp.edit().putString(CONFIG_KEY, s).commit();

                // Reparsing is posted to the main handler, so commerceConfigs is replaced on the
                // main thread after the reply is saved.
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        init(context);
                    }
                });
            }
        });

    }
}
