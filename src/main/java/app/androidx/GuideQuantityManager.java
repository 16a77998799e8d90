/*
 * Keeps a locally cached list of guide items and refreshes it from a remote config service.
 * getCachedGuides returns the cache and, when it is empty, calls loadConfigFromNet2;
 * setResourceConfigId also calls it after storing a new id. A refresh proceeds only when the id is
 * positive, at least refreshIntervalMillis has passed since the saved refresh time, and the static
 * refreshing flag is clear. The response's "i" array is parsed with Gson, saved to the cache, and
 * the refresh time updated.
 */
package app.androidx;

import android.content.Context;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 广告数量请求和解析
 */
public class GuideQuantityManager {

    public GuideQuantityManager() {
    }

    public static boolean refreshing = false;
    /**
     * Zero or negative means no id is set, and loadConfigFromNet2 then returns without requesting.
     */
    public static int resourceConfigId = 0;

    /**
     * 本地缓存
     */
    public static ArrayList<AdGuideItem> getCachedGuides(Context context) {
        ArrayList<AdGuideItem> cachedResources = AdResourceCache.loadAdResources(context);

        // The refresh does not change the list returned here; fetched data is written to the cache
        // instead.
        if (cachedResources.isEmpty()) {
            loadConfigFromNet2();
        }
        return cachedResources;
    }

    /**
     * Returns its argument so a caller can set the flag and use the value in one expression.
     */
    public static boolean setRefreshing(boolean loading) {
        refreshing = loading;
        return loading;
    }

    /**
     * 远程刷新间隔 5小时
     */
    public static long refreshIntervalMillis = 5 * 60 * 60 * 1000L;

    public static void loadConfigFromNet2() {
        if (resourceConfigId <= 0) {
            CommerceLogger.debug("没配id , adResourceConfigId = " + resourceConfigId);
            return;
        }
        /**
         * 获取上次刷新配置的缓存
         */
        long lastRefreshTime = AdResourceCache.getLastRefreshTime(AdSdk.getContext());
        /**
         * 如果未超过刷新间隔, 则不用更新数据
         */
        if (System.currentTimeMillis() - lastRefreshTime < refreshIntervalMillis) {
            // Example: a refresh 2 hours ago gives 7,200,000 ms elapsed, below 18,000,000 ms, so
            // no request is made.
            CommerceLogger.debug("刷新请求间隔时间：" + refreshIntervalMillis + "毫秒 ");
            return;
        }
        if (refreshing) {
            CommerceLogger.debug("有刷新正在进行");
            return;
        }
        // Set before the request and cleared in both callbacks, so calls made while a request is
        // pending return early.
        refreshing = true;
        requestConfig(resourceConfigId, new ResponseListener() {
            @Override
            public void onError(Exception e) {
                CommerceLogger.debug("GuideQuantityManager#loadConfigFromNet()#onFail");
                setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {
                CommerceLogger.debug("GuideQuantityManager#loadConfigFromNet()#onResponse    response=" + response);
                // Cleared before parsing so that a parse failure below still lets later refreshes
                // run.
                setRefreshing(false);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // json数组
                    String listjson = jsonObject.getJSONArray("i").toString();
                    Type type = new TypeToken<ArrayList<AdGuideItem>>() {

                    }.getType();
                    ArrayList<AdGuideItem> list = new Gson().fromJson(listjson, type);
                    AdResourceCache.saveAdResources(AdSdk.getContext(), list);
                    CommerceLogger.debug("list json =" + list);
                    // The time is saved only after a successful parse and save, so a failed parse
                    // lets the next call retry without waiting out the interval.
                    AdResourceCache.saveLastRefreshTime(AdSdk.getContext(),
                            System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 请求配置
     *
     * @param resourceConfigId configId
     */
    public static void requestConfig(int resourceConfigId, ResponseListener responseListener) {
        ConfigClient.getInstance().query(resourceConfigId, responseListener);
    }

    /**
     * 设置配置ID
     */
    public static void setResourceConfigId(int adResourceConfigId) {
        // Storing the id first lets loadConfigFromNet2 pass its positive-id check.
        GuideQuantityManager.resourceConfigId = adResourceConfigId;
        loadConfigFromNet2();
    }

}
