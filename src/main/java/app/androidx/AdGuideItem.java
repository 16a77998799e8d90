/*
 * A Serializable data holder for one promoted app: public String fields with getters, and setters
 * only for the six creative and APK address fields. Code may still write any field directly. No
 * values are parsed or checked here.
 */
package app.androidx;

import java.io.Serializable;

/**
 * One promoted app of the guide ("导量") config: its package and ranking values, and the addresses of
 * its creatives and APK.
 */
public class AdGuideItem implements Serializable {
    public String packageName;
    public String appName;
    public String score;
    public String version;
    public String code;
    public String targetUrl;
    public String toastIcon;
    public String adOpen;
    public String apkIcon;
    public String adInterstitial;
    public String apkAddress;
    public String adguideFullvideo;

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getScore() {
        return score;
    }

    public String getVersion() {
        return version;
    }

    public String getCode() {
        return code;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getToastIcon() {
        return toastIcon;
    }

    public void setToastIcon(String toastIcon) {
        this.toastIcon = toastIcon;
    }

    public String getAdOpen() {
        return adOpen;
    }

    public void setAdOpen(String adOpen) {
        this.adOpen = adOpen;
    }

    public String getApkIcon() {
        return apkIcon;
    }

    public void setApkIcon(String apkIcon) {
        this.apkIcon = apkIcon;
    }

    public String getAdInterstitial() {
        return adInterstitial;
    }

    public void setAdInterstitial(String adInterstitial) {
        this.adInterstitial = adInterstitial;
    }

    public String getApkAddress() {
        return apkAddress;
    }

    public void setApkAddress(String apkAddress) {
        this.apkAddress = apkAddress;
    }

    public String getAdguideFullvideo() {
        return adguideFullvideo;
    }

    public void setAdguideFullvideo(String adguideFullvideo) {
        this.adguideFullvideo = adguideFullvideo;
    }

    /**
     * Leaves out the name and every address; a null field prints as null.
     */
    @Override
    public String toString() {
        return "AdGuideItem{" + packageName + ", score=" + score + ", version=" + version + ", code=" + code + '}';
    }
}
