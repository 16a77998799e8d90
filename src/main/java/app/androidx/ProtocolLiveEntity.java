/*
 * Request entity that adds app, device and network details under short keys to the base fields.
 * fillJson runs the superclass first, then writes locale, device model, screen size, SDK level,
 * app version, SIM country, Android ID, channel, token, network type and a tracking flag into the
 * same JSONObject. These later puts replace any superclass value stored under the same key.
 */
package app.androidx;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolLiveEntity extends BaseProtocolEntity implements Serializable {
    public String channel;
    public String token;
    public boolean trackingDisabled;

    public ProtocolLiveEntity(String channel, String token, boolean trackingDisabled) {
        this.channel = channel;
        this.token = token;
        this.trackingDisabled = trackingDisabled;
    }

    @NonNull
    private String getSimCountryIso(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            return telephonyManager.getSimCountryIso();
        }
        return "";
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    private int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns an empty string when the package lookup fails.
     */
    private String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void fillJson(Context context, JSONObject json) throws JSONException {
        super.fillJson(context, json);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Configuration configuration = context.getResources().getConfiguration();
        json.put("h", 1);
        json.put("3", configuration.locale.getCountry());
        json.put("4", configuration.locale.getLanguage());
        json.put("g", Build.BRAND + "_" + Build.MODEL);
        // Height comes first, then width: a 1080 by 2400 screen gives 2400*1080.
        json.put("b", displayMetrics.heightPixels + "*" + displayMetrics.widthPixels);
        json.put("6", Build.VERSION.SDK_INT);
        json.put("9", Build.PRODUCT);
        json.put("c", DeviceInfo.query(context));
        json.put("d", 0);
        json.put("2", getVersionName(context));
        json.put("1", getVersionCode(context));

        json.put("8", getSimCountryIso(context));
        json.put("e", "-1");
        json.put("f", DeviceUuid.getAndroidId(context));

        json.put("7", channel);
        json.put("10", ConfigManager.getInstance().getProtocolValue());
        json.put("11", token);

        json.put("17", NetworkUtils2.getNetworkType(context));

        // Inverted flag: 0 means tracking is disabled, 1 means it is allowed.
        json.put("16", trackingDisabled ? 0 : 1);

    }


    @Override
    public String toString() {
        return "ProtocolLiveEntity{" +
                "mChannel='" + channel + '\'' +
                '}';
    }
}
