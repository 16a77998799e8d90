/*
 * Counts, in shared preferences, how often a configured key action happens and how often an ad
 * whose id is in a configured list is shown. It calls sendUnbindKeyAction once both counts reach
 * their thresholds. Ad shows enter through onAdShow and recordOutAd, and key actions through
 * onKeyAction. Both paths update their counter with a synchronous commit and then run
 * checkKeyActionEvent, which rereads both values. Because the counts are persisted they outlive
 * the object, and the ad count key is shared by every instance whatever its action name.
 */
package app.androidx;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 统计关键事件次数和指定广告的出现次数，两者都达到配置的次数后调用 sendUnbindKeyAction()
 */
public class KeyActionOutAdObserver extends ClientValueObserver {
    public static final String OUT_AD_COUNT_KEY = "client_value_observer_ecpm_clock_key_action_out_ad_outads";
    public static final String ACTION_COUNT_KEY_PREFIX = "client_value_observer_ecpm_clock_key_action_out_ad_action_";
    public final String keyActionName;
    public final int keyActionCount;
    public final int[] adIds;
    public final int outAdLimit;

    public KeyActionOutAdObserver(String keyActionName, int keyActionCount, int[] adIds, int outAdLimit, ObserverConfig.Params config) {
        super(10800000L, config);
        this.keyActionName = keyActionName;
        this.keyActionCount = keyActionCount;
        this.adIds = adIds;
        this.outAdLimit = outAdLimit;
        CommerceLogger.debug(
                "ClientValueObserver#ClientValueObserverKeyActionOutAdMix#keyAction() 记录关键事件  KEY_ACTION_NAME=" + keyActionName + ", KEY_ACTION_COUNTS=" + keyActionCount);
    }

    /**
     * Returns null instead of an observer when any of the four config strings is missing, a number
     * fails to parse, or the id list parses to null; catching Throwable turns every such failure
     * into null.
     */
    public static KeyActionOutAdObserver create(ObserverConfig.Params config) {
        String keyActionName = config.getActionName();
        String keyActionCounts = config.getActionCount();
        String adIds = config.getAdIds();
        String adLimit = config.getOutAdLimit();
        try {
            if (keyActionName == null || keyActionCounts == null || adIds == null || adLimit == null) {
                return null;
            }
            int keyActionCount = Integer.parseInt(keyActionCounts);
            int outAdLimit = Integer.parseInt(adLimit);
            final int[] ids = NumberParser.parseIntArray(adIds);
            if (ids == null) {
                return null;
            }
            return new KeyActionOutAdObserver(keyActionName, keyActionCount, ids, outAdLimit, config);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public void onAdShow(AdContainer container) {
        recordOutAd(container);
    }

    @Override
    public void startObserver() {
        super.startObserver();
    }

    private void recordOutAd(AdContainer container) {
        BaseAdContainer base = (BaseAdContainer) container;
        int outAdId = base.getAdInfo().getId();
        Application context = AdSdk.getContext();
        SharedPreferences sff = context.getSharedPreferences("SP_FILE_COMMERCE_SDK", Context.MODE_PRIVATE);
        int outAds = sff.getInt(OUT_AD_COUNT_KEY, 0);
        CommerceLogger.debug("ClientValueObserver#ClientValueObserverKeyActionOutAdMix#outAdMode  outAdCount=" + outAds + ",  adId=" + outAdId);
        // The loop stops at the first match, so an id listed twice still adds one per show; shows
        // of unlisted ids change nothing but still run the check.
        for (int id : adIds) {
            if (id == outAdId) {
                sff.edit().putInt(OUT_AD_COUNT_KEY, ++outAds).commit();
                break;
            }
        }
        checkKeyActionEvent();
    }

    public void onKeyAction(String keyActionName, int count) {
        if (keyActionName != null && keyActionName.equalsIgnoreCase(this.keyActionName)) {
            CommerceLogger.debug("ClientValueObserver#ClientValueObserverKeyActionOutAdMix#keyAction() 记录关键事件  count="
                    + count + ", name=" + keyActionName);
            // The key uses the configured name, not the argument, so calls differing only in
            // letter case share one counter; the count argument is only logged.
            String key = ACTION_COUNT_KEY_PREFIX + this.keyActionName;
            Application context = AdSdk.getContext();
            SharedPreferences sff = context.getSharedPreferences("SP_FILE_COMMERCE_SDK", Context.MODE_PRIVATE);
            int storeCount = sff.getInt(key, 0);
            // The cap keeps the stored value from overflowing to a negative number.
            if (storeCount < Integer.MAX_VALUE) {
                storeCount++;
                sff.edit().putInt(key, storeCount).commit();
            }
            checkKeyActionEvent();
        }
    }

    private void checkKeyActionEvent() {
        Application context = AdSdk.getContext();
        SharedPreferences sff = context.getSharedPreferences("SP_FILE_COMMERCE_SDK", Context.MODE_PRIVATE);
        int count = sff.getInt(ACTION_COUNT_KEY_PREFIX + keyActionName, 0);
        int outAds = sff.getInt(OUT_AD_COUNT_KEY, 0);
        CommerceLogger.debug("ClientValueObserver#ClientValueObserverKeyActionOutAdMix#checkKeyActionEvent  actionCount=" + count + ", outAdCount=" + outAds);
        // Both thresholds must be met: with keyActionCount 3 and outAdLimit 2, a third action
        // after two matching shows calls sendUnbindKeyAction, while two actions never do.
        if (count < keyActionCount) {
            return;
        }
        if (outAds >= this.outAdLimit) {
            sendUnbindKeyAction();
        }
    }
}
