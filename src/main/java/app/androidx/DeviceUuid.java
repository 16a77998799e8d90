/*
 * Derives a device identifier string. When a usable ANDROID_ID exists, it hashes that id with the
 * package name and several Build fields into a name-based UUID, so repeated calls return the same
 * value while those inputs stay the same. When the id is missing, empty or one of the two listed
 * constants, each call returns a fresh random UUID instead.
 */
package app.androidx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceUuid {
    public static final String EMULATOR_ANDROID_ID = "9774d56d682e549c";
    public static final String ZERO_ANDROID_ID = "0000000000000000";

    public static String getDeviceUuid(@NonNull Context context){
        String androidId = getAndroidId(context);
        if (TextUtils.isEmpty(androidId) ||
                EMULATOR_ANDROID_ID.equals(androidId) ||
                ZERO_ANDROID_ID.equals(androidId)){
            //android id为空或者是模拟器id
            return UUID.randomUUID().toString();
        }

        // Empty or null parts become UNKNOW through valueOrUnknow, so the concatenation never
        // contains the text null.
        String packageName = valueOrUnknow(context.getPackageName());
        String sysRelRelease = valueOrUnknow(Build.VERSION.RELEASE);
        String sysRelProduct = valueOrUnknow(Build.PRODUCT);
        String sysRelModel = valueOrUnknow(Build.MODEL);
        String sysRelManufacturer = valueOrUnknow(Build.MANUFACTURER);
        String sysRelBootloader = valueOrUnknow(Build.BOOTLOADER);
        String sysRelId = valueOrUnknow(Build.ID);
        String sysRelBrand = valueOrUnknow(Build.BRAND);

        String md5Str = Strings.builder(androidId)
                .append(packageName)
                .append(sysRelRelease)
                .append(sysRelProduct)
                .append(sysRelModel)
                .append(sysRelManufacturer)
                .append(sysRelBootloader)
                .append(sysRelId)
                .append(sysRelBrand)
                .toString();

        UUID uuid = null;
        try {
            // nameUUIDFromBytes builds a version 3 UUID from an MD5 hash of the bytes, so equal
            // input strings give equal UUIDs; the random fallback below loses that stability.
            uuid = UUID.nameUUIDFromBytes(md5Str.getBytes("utf8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return UUID.randomUUID().toString();
        }
        return uuid.toString();
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(@NonNull Context context){
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (final Exception e) {
            return null;
        }
        return androidId;
    }

    public static String valueOrUnknow(String value){
        return TextUtils.isEmpty(value) ? "UNKNOW" : value;
    }

}
