/*
 * Receives AppsFlyer install conversion data, copies every entry into a JSON object, and picks out
 * the media source, a Facebook flag and a campaign name before sending them to
 * AttributionTracker.report. The other three AppsFlyer callbacks do nothing.
 */
package com.android.trace.tracers.appsflyer;

import app.androidx.AttributionTracker;
import app.androidx.TraceLog;

import androidx.annotation.Keep;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class AppsFlyerListener implements AppsFlyerConversionListener {

    public static final String KEY_MEDIA_SOURCE  = "media_source";
    public static final String KEY_IS_FB         = "is_fb";
    public static final String KEY_CAMPAIGN_WRAP = "campaign";
    public static final String KEY_CAMPAIGN      = "af_adset";
    /**
     * Set once by the constructor; only its isUseCampaign switch is read here.
     */
    public              AttributionTracker.InitParam mInitParam;

    public AppsFlyerListener(AttributionTracker.InitParam initParam) {
        this.mInitParam = initParam;
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
        JSONObject json = new JSONObject();
        for (String key : conversionData.keySet()) {
            TraceLog.log("onInstallConversionDataLoaded: " + key + "=[" + conversionData.get(key) + "]");
            try {
                // A value JSONObject rejects is logged and skipped, so the remaining keys are
                // still copied.
                json.put(key, conversionData.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Object mediaSource = conversionData.get(KEY_MEDIA_SOURCE);
        Object isFb        = conversionData.get(KEY_IS_FB);
        // With isUseCampaign on, the campaign key is tried first. When it is off, missing or its
        // text is empty, af_adset is used instead; for example, a campaign value of "" falls back
        // to af_adset.
        Object campaign    = mInitParam.isUseCampaign() ? conversionData.get(KEY_CAMPAIGN_WRAP) : null;
        if (campaign == null || campaign.toString().isEmpty()) {
            campaign = conversionData.get(KEY_CAMPAIGN);
        }
        // Only the text "true", in any letter case, counts as Facebook; a Boolean true matches
        // through toString, and null or any other value gives false.
        boolean facebook        = (isFb != null && "true".equalsIgnoreCase(isFb.toString()));
        String  mediaSourceStr = mediaSource != null ? mediaSource.toString() : null;
        String  campaignStr    = campaign != null ? campaign.toString() : null;
        // Besides the picked fields, the full JSON dump of the conversion data is passed along
        // with the app user id.
        AttributionTracker.report(1, campaignStr, mediaSourceStr, facebook, "", json.toString(), AttributionTracker.getInstance().getAppUserId());
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
    }

    @Override
    public void onConversionDataFail(String errorMessage) {
    }

    @Override
    public void onAttributionFailure(String errorMessage) {
    }
}
