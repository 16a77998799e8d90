/*
 * Holds ad and APK resource values as a serializable bean: one nested ad guide item, six string
 * fields and an install flag. Each field has a plain getter and setter and is also public. The
 * toString output lists every field, nests the guide item's own toString, and suits log lines.
 */
package app.androidx;

import java.io.Serializable;

public class ApkResourceBean implements Serializable {
    /**
     * Starts false, so a freshly built bean reports the APK as not installed until
     * setInstallApk(true) is called.
     */
    public boolean isInstallApk = false;

    /**
     * This item is serialized along with the bean, so serializing a bean that holds a non-null
     * item works only if the item's class is serializable too.
     */
    public AdGuideItem adApkBean;
    public String toastIcon, adOpen, apkIcon, adInterstitial, apkAddress, adguideFullvideo;

    public AdGuideItem getAdApkBean() {
        return adApkBean;
    }

    public void setAdApkBean(AdGuideItem adApkBean) {
        this.adApkBean = adApkBean;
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

    public boolean isInstallApk() {
        return isInstallApk;
    }

    public void setInstallApk(boolean installApk) {
        isInstallApk = installApk;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and a null prints as null, for example
        // toastIcon='null'.
        return "ApkResourceBean{" +
                "adApkBean=" + adApkBean +
                ", toastIcon='" + toastIcon + '\'' +
                ", adOpen='" + adOpen + '\'' +
                ", apkIcon='" + apkIcon + '\'' +
                ", adInterstitial='" + adInterstitial + '\'' +
                ", apkAddress='" + apkAddress + '\'' +
                ", adguideFullvideo='" + adguideFullvideo + '\'' +
                ", isInstallApk=" + isInstallApk +
                '}';
    }
}
