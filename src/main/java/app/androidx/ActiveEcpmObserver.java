/*
 * Tracks shown ads to decide when a campaign's client-value threshold has been met. Each shown ad
 * with a positive eCPM raises a stored impression count by one, keeps the highest eCPM seen in the
 * "SP_FILE_COMMERCE_SDK" preferences, and then forces an update. On activation, the callback's
 * campaign string is searched for one of two tags followed by "<ipu>_<ecpm>". Once both stored
 * values reach those thresholds, the base class is told the callback is finished. The two paths
 * share state only through that preferences file and the callback.
 */
package app.androidx;

import android.content.Context;
import android.content.SharedPreferences;

public class ActiveEcpmObserver extends ActiveObserverBase {

    public static final String ECPM_KEY = "client_value_active_observer_ecpm";
    public static final String IPU_KEY = "client_value_active_observer_ecpm_ipu";
    /**
     * Both tags are lowercased once, and campaigns are lowercased before matching, so matching
     * ignores case.
     */
    public static final String UB_TAG = "_ubclientEEE_".toLowerCase();
    public static final String ACTIVE_TAG = "_activeECPM_".toLowerCase();

    public ActiveEcpmObserver(ActiveObserverHost.ActiveCallback callback) {
        // The interval handed to the base class is 5 * 60 * 1000 = 300000 ms, which is five
        // minutes.
        super(5 * 60 * 1000L, callback);
        this.callback = callback;
    }

    @Override
    public void onAdShow(AdContainer adContainer) {
        try {
            float ecpm = AdContainerUtils.getEcpm(adContainer);
            // A zero or negative eCPM returns before anything is written, so neither the count nor
            // the maximum changes.
            if (ecpm <= 0) {
                CommerceLogger.debug("ClientValueActiveObserveECPM#ecpm#onAdShowed() ecpm " + ecpm + "< 0 , return");
                return;
            }

            Context context = AdSdk.getContext();
            SharedPreferences sharedPreferences = context.getSharedPreferences("SP_FILE_COMMERCE_SDK", Context.MODE_PRIVATE);
            float oldECPM = sharedPreferences.getFloat(ECPM_KEY, 0f);
            int oldIPU = sharedPreferences.getInt(IPU_KEY, 0);
            int newIPU = oldIPU + 1;
            CommerceLogger.debug("ClientValueActiveObserveECPM#onAdShowed()  newECPM=" + ecpm + ", oldECPM=" + oldECPM + ", newIPU=" + newIPU);

            // The stored eCPM is a running maximum, not a sum: an old value of 1.5 and a new value
            // of 0.8 keeps 1.5, while the count still goes from, say, 3 to 4.
            float biggestECPM = Math.max(oldECPM, ecpm);
            // commit() writes synchronously, so both values are stored before forceUpdate() is
            // called.
            sharedPreferences.edit()
                    .putFloat(ECPM_KEY, biggestECPM)
                    .putInt(IPU_KEY, newIPU)
                    .commit();

            forceUpdate();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isEnabled(String campaign) {
        if (campaign == null) return false;
        campaign = campaign.toLowerCase();
        // A null campaign disables the observer; either tag anywhere in the campaign enables it.
        return campaign.contains(UB_TAG) || campaign.contains(ACTIVE_TAG);
    }

    @Override
    public void onActive() {
        checkActiveEcpm();
    }

    private void checkActiveEcpm() {
        CommerceLogger.debug("ClientValueActiveObserveECPM#checkActiveECPMReal  callback=" + callback);
        if (callback == null) return;
        String campaign = callback.getCampaign();
        CommerceLogger.debug("ClientValueActiveObserveECPM#checkActiveECPMReal  campaign=" + campaign);

        if (campaign == null || campaign.isEmpty()) return;

        // Once the base class reports the callback as finished, later activations return here
        // without reading preferences.
        if (isCallbackFinished()) {
            CommerceLogger.debug("ClientValueActiveObserveECPM#checkActiveECPMReal  已经回调过了，返回");
            return;
        }

        campaign = campaign.toLowerCase();
        // The UB tag is preferred. The ACTIVE tag is searched only when the UB tag is absent, and
        // the offset follows whichever tag matched, so the substring starts just after it.
        int tagIndex = campaign.indexOf(UB_TAG);
        int offset = UB_TAG.length();
        if (tagIndex < 0) {
            tagIndex = campaign.indexOf(ACTIVE_TAG);
            offset = ACTIVE_TAG.length();
        }
        if (tagIndex < 0) return;

        Context context = AdSdk.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_FILE_COMMERCE_SDK", Context.MODE_PRIVATE);
        float myEcpm = sharedPreferences.getFloat(ECPM_KEY, 0f);
        // The stored int count is widened to float so it can be compared with the parsed
        // threshold.
        float myIpu = sharedPreferences.getInt(IPU_KEY, 0);
        CommerceLogger.debug("ClientValueActiveObserveECPM#checkActiveECPMReal()  ecpm=" + myEcpm + ", ipu=" + myIpu);

        try {
            campaign = campaign.substring(tagIndex + offset);
            // Example: "promo_ubclienteee_3_1.5" becomes "3_1.5" after the tag, which splits into
            // ["3", "1.5"], giving an IPU of 3 and an eCPM of 1.5.
            String[] infoStr = campaign.split("_");
            if (infoStr.length < 2) return;

            // A non-numeric part throws NumberFormatException, which the catch below swallows, so
            // the check simply ends.
            int tagIpu = Integer.parseInt(infoStr[0]);
            float tagEcpm = Float.parseFloat(infoStr[1]);
            CommerceLogger.debug("ClientValueActiveObserveECPM#checkActiveECPMReal()  tagEcpm=" + tagEcpm + ", tagIpu=" + tagIpu);
            // Both thresholds must be met. With tag values 3 and 1.5, a stored eCPM of 2.0 and an
            // IPU of 2 still returns, because the count falls short.
            if (myEcpm < tagEcpm || myIpu < tagIpu) return;

            CommerceLogger.debug("ClientValueActiveObserveECPM#checkActiveECPMReal  保存标识避免下次回调");
            callbackActiveFinish();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
