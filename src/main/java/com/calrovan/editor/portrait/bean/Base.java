/*
 * Supplies every request body that extends it with a Device block describing the phone and the
 * app. The block is filled at construction from the application instance, the system settings and
 * the current locale, so a body can only be built once the application instance is available.
 */
package com.calrovan.editor.portrait.bean;

import com.blankj.utilcode.util.AppUtils;

import android.provider.Settings;

import androidx.annotation.Keep;

import com.calrovan.editor.application.AppApplication;

import java.util.Locale;

@Keep
public class Base {
    /**
     * A new Device is created for each Base, so each request body reads the locale and settings
     * afresh.
     */
    public Device device = new Device();

    @Keep
    public static class Device {
        public String country = getLocalCountry();
        public int cversion = 1;
        /**
         * Read through the application's content resolver; Settings.System.getString returns null
         * when the setting has no value.
         */
        public String did = Settings.System.getString(AppApplication.getInstance().getContentResolver(), "android_id");
        public String lang = getLocal();
        public String pkgname = AppUtils.getAppPackageName();
        public int platform = 1;
        public String zone_id = "UTC offset";

        // Chinese in Hong Kong or Taiwan maps to "zh-TW", any other language is sent as is.
        private String getLocal() {
            // The country comes from the resources configuration while the language comes from the
            // default Locale, so the two can disagree. For example, language zh with country TW
            // gives zh-TW, while zh with CN stays zh.
            String upperCase = AppApplication.getInstance().getResources().getConfiguration().locale.getCountry().toUpperCase();
            String lowerCase = Locale.getDefault().getLanguage().toLowerCase();
            if (lowerCase.equals("zh") && (upperCase.equals("HK") || upperCase.equals("TW"))) {
                lowerCase = "zh-TW";
            }
            return lowerCase;
        }

        private String getLocalCountry() {
            String upperCase = AppApplication.getInstance().getResources().getConfiguration().locale.getCountry().toUpperCase();
            // An empty country, as in a language-only locale, falls back to CN; otherwise the
            // upper-cased code, such as US, is sent.
            return upperCase.isEmpty() ? "CN" : upperCase;
        }

        public String getCountry() {
            return this.country;
        }

        public int getCversion() {
            return this.cversion;
        }

        public String getDid() {
            return this.did;
        }

        public String getLang() {
            return this.lang;
        }

        public String getPkgname() {
            return this.pkgname;
        }

        public int getPlatform() {
            return this.platform;
        }

        public String getZone_id() {
            return this.zone_id;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCversion(int cversion) {
            this.cversion = cversion;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setPkgname(String pkgname) {
            this.pkgname = pkgname;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setZone_id(String zone_id) {
            this.zone_id = zone_id;
        }
    }

    public Device getDevice() {
        return this.device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
