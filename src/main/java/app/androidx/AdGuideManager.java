/*
 * Keeps a locally stored list of promoted apps with their downloaded media and installer files,
 * matches it against the cached server config, and fetches files into a per-package folder.
 * syncConfig merges the config into the stored beans and clears the local path of any resource
 * whose remote URL changed. It then picks the uninstalled entries with the highest score, version
 * and code and hands each one to downloadGuideItem. That method downloads six resources in
 * parallel through RxJava; each success reloads the stored list, writes the local path into the
 * matching bean and saves it again while holding this object's lock. Installer downloads for one
 * URL are shared through the callbacks map: while a key is present a download for that URL is
 * under way, and every callback queued under it runs on the main thread when the download ends,
 * with downloadApk joining or starting such a download on request.
 */
package app.androidx;

import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function6;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import com.blankj.utilcode.util.ThreadUtils;

/**
 * 导量管理类
 * <p>
 * 资源文件下载到 GuideQuantity/包名/ 目录下
 */
public class AdGuideManager {

    /**
     * Single shared instance, created lazily by getInstance.
     */
    public static AdGuideManager instance;
    /**
     * Told about installer downloads: onAdError when a download starts and onAdLoaded when it
     * succeeds. Downloads are built with automatic UI-thread delivery turned off, so these calls
     * may arrive off the main thread.
     */
    public AdEventListener2 listener;

    /**
     * File-name prefixes for the six resources. Each is joined with the suffix of its URL, so a
     * toast icon at ".../logo.png" is saved as "toastIcon.png" in the package's folder.
     */
    public final String keyToastIcon = "toastIcon";
    public final String keyAdOpen = "adOpen";
    public final String keyApkIcon = "apkIcon";
    public final String keyAdInterstitial = "adInterstitial";
    public final String keyApkAddress = "apkAddress";
    public final String keyAdguideFullvideo = "adguideFullvideo";

    //多次请求apk 链接，缓存一下回调
    public HashMap<String,ArrayList<Callback>> callbacks = new HashMap<>();

    /**
     * Receives the outcome for one installer URL: true with the stored bean that now holds the
     * local file path (null if no stored bean has that package name), or false with null.
     */
    public interface Callback {
        void onResult(boolean isSuccess, ApkResourceBean bean);
    }

    /**
     * Tag used for every log line this class writes.
     */
    public String logTag = "ad_guide_quantity";

    /**
     * Locks on the class for every call, so two threads calling for the first time cannot create
     * two instances.
     */
    public static AdGuideManager getInstance() {
        synchronized (AdGuideManager.class) {
            if (instance == null) {
                instance = new AdGuideManager();
            }
        }
        return instance;
    }

    /**
     * 标记该包名对应的apk为已安装，并重新同步配置项
     */
    public void markInstalled(String pkgName) {
        // Flags every stored bean with this package name, not just the first, then saves and
        // resyncs so the app drops out of the download candidates.
        List<ApkResourceBean> localBeans = GuideStorage.load(AdSdk.getContext());
        for (ApkResourceBean b : localBeans) {
            AdGuideItem guide = b.getAdApkBean();
            if (guide.getPackageName().equals(pkgName)) {
                b.setInstallApk(true);
            }
        }
        GuideStorage.save(AdSdk.getContext(), localBeans);
        // Passing false means that if the remaining candidates share one top item, only its media
        // files are fetched, not its installer.
        AdGuideManager.getInstance().syncConfig(false);
    }

    /**
     * 获取最大分值
     */
    public ApkResourceBean getMaxScoreItem() {
        // Installed apps are removed from this loaded copy only; it is not saved back, so storage
        // keeps them.
        List<ApkResourceBean> localBeans = GuideStorage.load(AdSdk.getContext());

        Iterator<ApkResourceBean> iterator = localBeans.iterator();
        while (iterator.hasNext()) {
            ApkResourceBean apkResourceBean = iterator.next();
            boolean installApk = apkResourceBean.isInstallApk();
            if (installApk) {
                iterator.remove();
            }

        }

        // Starts at -1, so the first bean scoring above -1 wins, and ties keep the earlier bean.
        // Example: scores "2.5", "x", "7" give 2.5, then 0 for the unparseable one (no change),
        // then 7, so the third bean is returned. The result is null when the list is empty or no
        // score exceeds -1.
        float tempScore = -1;
        ApkResourceBean tempBean = null;
        for (ApkResourceBean bean : localBeans) {
            AdGuideItem guideItem = bean.getAdApkBean();
            float currentScore = 0;
            try {
                currentScore = Float.parseFloat(guideItem.getScore());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (currentScore > tempScore) {
                tempBean = bean;
                tempScore = currentScore;
            }
        }
        return tempBean;
    }

    /**
     * 获取 最大版本
     */
    public ApkResourceBean getMaxVersionItem() {
        // Same steps as getMaxScoreItem, but versions are compared as integers; a non-integer
        // version such as "1.2" fails to parse and counts as 0.
        List<ApkResourceBean> localBeans = GuideStorage.load(AdSdk.getContext());

        Iterator<ApkResourceBean> iterator = localBeans.iterator();
        while (iterator.hasNext()) {
            ApkResourceBean apkResourceBean = iterator.next();
            boolean installApk = apkResourceBean.isInstallApk();
            if (installApk) {
                iterator.remove();
            }

        }

        // Example: versions "3", "1.2", "5" give 3, 0, 5, so the bean with "5" is returned. Ties
        // keep the earlier bean, and the result is null for an empty list.
        int tempVersion = -1;
        ApkResourceBean tempBean = null;
        for (ApkResourceBean bean : localBeans) {
            AdGuideItem guideItem = bean.getAdApkBean();
            int currentVersion = 0;
            try {
                currentVersion = Integer.parseInt(guideItem.getVersion());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (currentVersion > tempVersion) {
                tempBean = bean;
                tempVersion = currentVersion;
            }
        }
        return tempBean;
    }

    /**
     * 获取最大code
     */
    public ApkResourceBean getMaxCodeItem() {
        // Same as the version search but on the code field. A value that does not parse as an int,
        // including one beyond int range, counts as 0.
        List<ApkResourceBean> localBeans = GuideStorage.load(AdSdk.getContext());

        Iterator<ApkResourceBean> iterator = localBeans.iterator();
        while (iterator.hasNext()) {
            ApkResourceBean apkResourceBean = iterator.next();
            boolean installApk = apkResourceBean.isInstallApk();
            if (installApk) {
                iterator.remove();
            }

        }

        // With codes "10", "10", "4" the first bean is kept, since only a strictly larger code
        // replaces the current pick.
        int tempCode = -1;
        ApkResourceBean tempBean = null;
        for (ApkResourceBean bean : localBeans) {
            AdGuideItem guideItem = bean.getAdApkBean();
            int currentCode = 0;
            try {
                currentCode = Integer.parseInt(guideItem.getCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (currentCode > tempCode) {
                tempBean = bean;
                tempCode = currentCode;
            }
        }
        return tempBean;
    }

    /**
     * 同步配置项
     */
    public void syncConfig(boolean needDownFile) {
        // Server config last cached on the device. When it is empty, nothing in storage is
        // changed.
        ArrayList<AdGuideItem> requestGuides = GuideQuantityManager.getCachedGuides(AdSdk.getContext());

        if (requestGuides.isEmpty()) {
            Logger.log(logTag, "导量 获取配置项内容为空 ");
            return;
        }

        List<ApkResourceBean> localBeans = GuideStorage.load(AdSdk.getContext());

        //先把请求内容没有的应用删除
        Iterator<ApkResourceBean> localItr = localBeans.iterator(); //得到迭代器
        while (localItr.hasNext()) { //判断是否有下一个
            ApkResourceBean bean = localItr.next();
            // A stored bean survives only if some config item has the same package name. Apps
            // dropped from the server config therefore lose their stored state, including the
            // installed flag.
            boolean localApkIsNotContain = true;
            for (AdGuideItem guide : requestGuides) {
                if (guide.getPackageName().equals(bean.getAdApkBean().getPackageName())) {
                    localApkIsNotContain = false;
                }
            }
            if (localApkIsNotContain) {
                localItr.remove();
            }
        }

        // For each config item that has a stored bean with the same package, every remote URL that
        // changed is copied into the stored item, and the bean's local path for that resource is
        // cleared to empty so it no longer points at a file from the old URL. Example: stored
        // apkIcon ".../a.png" with a local path, config now ".../b.png", leaves the stored URL as
        // b.png and the local apkIcon path empty. Config items with no stored bean are added as
        // new beans with no local paths.
        for (AdGuideItem requestItem : requestGuides) {
            boolean shouldPutList = true;
            for (ApkResourceBean bean : localBeans) {
                AdGuideItem localItem = bean.getAdApkBean();
                String localPackageName = localItem.getPackageName();

                if (requestItem.getPackageName().equals(localPackageName)) {
                    //替换元素
                    if (!localItem.getToastIcon().equals(requestItem.getToastIcon())) {
                        bean.getAdApkBean().setToastIcon(requestItem.getToastIcon());
                        bean.setToastIcon("");
                    }
                    if (!localItem.getAdOpen().equals(requestItem.getAdOpen())) {
                        bean.getAdApkBean().setAdOpen(requestItem.getAdOpen());
                        bean.setAdOpen("");
                    }
                    if (!localItem.getApkIcon().equals(requestItem.getApkIcon())) {
                        bean.getAdApkBean().setApkIcon(requestItem.getApkIcon());
                        bean.setApkIcon("");
                    }
                    if (!localItem.getAdInterstitial().equals(requestItem.getAdInterstitial())) {
                        bean.getAdApkBean().setAdInterstitial(requestItem.getAdInterstitial());
                        bean.setAdInterstitial("");
                    }
                    if (!localItem.getApkAddress().equals(requestItem.getApkAddress())) {
                        bean.getAdApkBean().setApkAddress(requestItem.getApkAddress());
                        bean.setApkAddress("");
                    }
                    if (!localItem.getAdguideFullvideo().equals(requestItem.getAdguideFullvideo())) {
                        bean.getAdApkBean().setAdguideFullvideo(requestItem.getAdguideFullvideo());
                        bean.setAdguideFullvideo("");
                    }
                    shouldPutList = false;
                }

            }
            if (shouldPutList) {
                ApkResourceBean bean = new ApkResourceBean();
                bean.setAdApkBean(requestItem);
                localBeans.add(bean);
            }
        }
        // Saved before the list is narrowed below, so storage keeps every config app with its
        // install flag while the in-memory list goes on to hold only installed ones.
        GuideStorage.save(AdSdk.getContext(), localBeans);

        if (localBeans.isEmpty()) {
            Logger.log(logTag, "封装后台 导量获取配置项内容为空 ");
            return;
        }

        //只保留已安装的应用
        Iterator<ApkResourceBean> itr = localBeans.iterator(); //得到迭代器
        while (itr.hasNext()) { //判断是否有下一个
            ApkResourceBean nextBean = itr.next();
            if (!nextBean.isInstallApk()) {//过滤没安装过的apk
                itr.remove();
            }
        }

        //只显示没有安装的应用
        Iterator<AdGuideItem> reqItr = requestGuides.iterator(); //得到迭代器
        // Candidates are the config items whose package has no installed stored bean. Example:
        // config A, B, C with B flagged installed leaves A and C.
        while (reqItr.hasNext()) { //判断是否有下一个
            AdGuideItem nextRequestItem = reqItr.next(); //返回下一个元素
            for (ApkResourceBean localItem : localBeans) {
                if (localItem.getAdApkBean().getPackageName().equals(nextRequestItem.getPackageName())) {
                    reqItr.remove();
                }
            }
        }

        if (requestGuides.isEmpty()) {
            Logger.log(logTag, "过滤已安装应用后 导量获取配置项内容为空 ");
            return;
        }

        Logger.log(logTag, "导量广告数据封装后 ：" + localBeans);

        // Finds the candidate with the highest score, version and code separately. Each starts at
        // the first candidate and is replaced only by a strictly larger value, so ties keep the
        // earlier item. Values are parsed without a catch here, so each candidate's score must
        // parse as a float, and its version and code as ints, or a NumberFormatException ends the
        // sync.
        AdGuideItem scoreItem = requestGuides.get(0);
        AdGuideItem versionItem = requestGuides.get(0);
        AdGuideItem codeItem = requestGuides.get(0);
        for (AdGuideItem bean : requestGuides) {
            if (Float.parseFloat(scoreItem.getScore()) < Float.parseFloat(bean.getScore())) {
                scoreItem = bean;
            }
            if (Integer.parseInt(versionItem.getVersion()) < Integer.parseInt(bean.getVersion())) {
                versionItem = bean;
            }
            if (Integer.parseInt(codeItem.getCode()) < Integer.parseInt(bean.getCode())) {
                codeItem = bean;
            }
        }

        // All three picks differ: the media files of each are fetched, and the installer only for
        // the one that selectLatestItem ranks highest.
        if (scoreItem != versionItem && versionItem != codeItem && codeItem != scoreItem) {
            AdGuideItem scoreMaxItem = selectLatestItem(scoreItem, versionItem, codeItem);
            downloadGuideItem(scoreItem, scoreMaxItem == scoreItem);
            downloadGuideItem(versionItem, scoreMaxItem == versionItem);
            downloadGuideItem(codeItem, scoreMaxItem == codeItem);
        } else if (scoreItem == versionItem && versionItem == codeItem && codeItem == scoreItem) {
            downloadGuideItem(scoreItem, needDownFile);
        } else if (scoreItem == versionItem) {
            AdGuideItem tempScoreCodeItem = selectLatestItem(scoreItem, codeItem);
            downloadGuideItem(scoreItem, scoreItem == tempScoreCodeItem);
            downloadGuideItem(codeItem, codeItem == tempScoreCodeItem);
        } else if (versionItem == codeItem) {
            AdGuideItem tempVersionScoreItem = selectLatestItem(versionItem, scoreItem);
            downloadGuideItem(versionItem, versionItem == tempVersionScoreItem);
            downloadGuideItem(scoreItem, scoreItem == tempVersionScoreItem);
        } else {
            AdGuideItem tempCodeVersionItem = selectLatestItem(codeItem, versionItem);
            downloadGuideItem(codeItem, codeItem == tempCodeVersionItem);
            downloadGuideItem(versionItem, versionItem == tempCodeVersionItem);
        }
    }

    /**
     * Registers a callback under an installer URL. Passing null still creates the list and puts
     * the key in the map, which is how a download marks its URL as in progress. When the list
     * already exists, the callback is appended as given, and the dispatch loops skip null entries.
     */
    private void addCallbackFor(String apkAddress, Callback callback) {
        ArrayList<Callback> callbackArrayList = callbacks.get(apkAddress);
        if (callbackArrayList == null) {
            callbackArrayList = new ArrayList<>();
            if (callback != null) {
                callbackArrayList.add(callback);
            }
            callbacks.put(apkAddress,callbackArrayList);
        } else {
            callbackArrayList.add(callback);
        }
    }

    /**
     * Clears and drops the URL's entry, which frees the URL for a new download and discards queued
     * callbacks. The dispatchers call it after running every callback.
     */
    private void removeCallbacksFor(String apkAddress) {
        ArrayList<Callback> callbackArrayList = callbacks.get(apkAddress);
        if (callbackArrayList != null) {
            callbackArrayList.clear();
        }
        callbacks.remove(apkAddress);
    }

    /**
     * Builds one source per resource, each emitting a single success flag when its download ends.
     * zip waits for a value from every source, so the combined result is logged only after all six
     * have reported. A resource already on disk reports success at once, without a network
     * request.
     */
    private void downloadGuideItem(AdGuideItem guideItem, boolean needDownApk) {

        Observable<Boolean> observable1 = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                Logger.log(logTag, "下载Adguide_fullvideo");

                // Saved under the package's folder as the key plus the URL's suffix, for example
                // "adguideFullvideo.mp4".
                downloadFile(guideItem.getAdguideFullvideo(), guideItem.getPackageName(), keyAdguideFullvideo + extractSuffix(guideItem.getAdguideFullvideo()), new DownloadCallback() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onResult(boolean isSuccess, String filePath) {
                        if (isSuccess) {
                            // Locking this instance keeps the load, update and save steps of
                            // concurrent download results from interleaving, so one result cannot
                            // overwrite a path another has just stored. Only the bean with the
                            // matching package name is changed; if none matches, the list is saved
                            // unchanged.
                            synchronized (AdGuideManager.this) {
                                List<ApkResourceBean> localBeans = GuideStorage.load(AdSdk.getContext());
                                for (ApkResourceBean b : localBeans) {
                                    if (b.getAdApkBean().getPackageName().equals(guideItem.getPackageName())) {
                                        b.setAdguideFullvideo(filePath);
                                        break;
                                    }
                                }
                                GuideStorage.save(AdSdk.getContext(), localBeans);
                            }
                        }
                        // Emitted on failure too, so one failed resource does not stall zip; it
                        // shows up as false in the combined result.
                        emitter.onNext(isSuccess);
                    }
                });
            }
        });

        Observable<Boolean> observable2 = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                Logger.log(logTag, "下载toastIcon");

                downloadFile(guideItem.getToastIcon(), guideItem.getPackageName(), keyToastIcon + extractSuffix(guideItem.getToastIcon()), new DownloadCallback() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onResult(boolean isSuccess, String filePath) {
                        if (isSuccess) {
                            synchronized (AdGuideManager.this) {
                                List<ApkResourceBean> localBeans = GuideStorage.load(AdSdk.getContext());
                                for (ApkResourceBean b : localBeans) {
                                    if (b.getAdApkBean().getPackageName().equals(guideItem.getPackageName())) {
                                        b.setToastIcon(filePath);
                                        break;
                                    }
                                }
                                GuideStorage.save(AdSdk.getContext(), localBeans);
                            }
                        }
                        emitter.onNext(isSuccess);
                    }
                });
            }
        });

        Observable<Boolean> observable3 = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                Logger.log(logTag, "下载apkIcon");

                // Same load, update and save steps as the other media sources, writing the local
                // path into the apk icon field.
                downloadFile(guideItem.getApkIcon(), guideItem.getPackageName(), keyApkIcon + extractSuffix(guideItem.getApkIcon()), new DownloadCallback() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onResult(boolean isSuccess, String filePath) {
                        if (isSuccess) {
                            synchronized (AdGuideManager.this) {
                                List<ApkResourceBean> localBeans = GuideStorage.load(AdSdk.getContext());
                                for (ApkResourceBean b : localBeans) {
                                    if (b.getAdApkBean().getPackageName().equals(guideItem.getPackageName())) {
                                        b.setApkIcon(filePath);
                                        break;
                                    }
                                }
                                GuideStorage.save(AdSdk.getContext(), localBeans);
                            }
                        }
                        emitter.onNext(isSuccess);
                    }
                });
            }
        });

        Observable<Boolean> observable4 = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                Logger.log(logTag, "下载adOpen");

                downloadFile(guideItem.getAdOpen(), guideItem.getPackageName(), keyAdOpen + extractSuffix(guideItem.getAdOpen()), new DownloadCallback() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onResult(boolean isSuccess, String filePath) {
                        if (isSuccess) {
                            synchronized (AdGuideManager.this) {
                                List<ApkResourceBean> localBeans = GuideStorage.load(AdSdk.getContext());
                                for (ApkResourceBean b : localBeans) {
                                    if (b.getAdApkBean().getPackageName().equals(guideItem.getPackageName())) {
                                        b.setAdOpen(filePath);
                                        break;
                                    }
                                }
                                GuideStorage.save(AdSdk.getContext(), localBeans);
                            }
                        }
                        emitter.onNext(isSuccess);
                    }
                });
            }
        });

        Observable<Boolean> observable5 = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                Logger.log(logTag, "下载adInterstitial");

                downloadFile(guideItem.getAdInterstitial(), guideItem.getPackageName(), keyAdInterstitial + extractSuffix(guideItem.getAdInterstitial()), new DownloadCallback() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onResult(boolean isSuccess, String filePath) {
                        if (isSuccess) {
                            synchronized (AdGuideManager.this) {
                                List<ApkResourceBean> localBeans = GuideStorage.load(AdSdk.getContext());
                                for (ApkResourceBean b : localBeans) {
                                    if (b.getAdApkBean().getPackageName().equals(guideItem.getPackageName())) {
                                        b.setAdInterstitial(filePath);
                                        break;
                                    }
                                }
                                GuideStorage.save(AdSdk.getContext(), localBeans);
                            }
                        }
                        emitter.onNext(isSuccess);
                    }
                });
            }
        });

        Observable<Boolean> observable6 = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                Logger.log(logTag, "本次下载安装包状态：" + needDownApk);

                if (needDownApk) {
                    if (callbacks.get(guideItem.getApkAddress()) == null) {//有相同downurl 就不下载了
                        // The null placeholder puts the URL in the map before the download starts.
                        // A downloadApk call for the same URL in the meantime then appends its
                        // callback to this list instead of starting a second download.
                        addCallbackFor(guideItem.getApkAddress(), null);
                        downloadFile(guideItem.getApkAddress(), guideItem.getPackageName(), keyApkAddress + extractSuffix(guideItem.getApkAddress()), new DownloadCallback() {

                            @Override
                            public void onStart() {
                                if (listener != null) {
                                    listener.onAdError(guideItem);
                                }
                            }

                            @Override
                            public void onResult(boolean isSuccess, String filePath) {
                                // The listener hears of success before the stored bean is updated
                                // and before any queued callback runs.
                                if (isSuccess) {
                                    if (listener != null) {
                                        listener.onAdLoaded(guideItem);
                                    }
                                    // Stays null if no stored bean has this package; the callbacks
                                    // then receive success with a null bean.
                                    ApkResourceBean currentBean = null;
                                    synchronized (AdGuideManager.this) {
                                        List<ApkResourceBean> localBeans = GuideStorage.load(AdSdk.getContext());
                                        for (ApkResourceBean b : localBeans) {
                                            if (b.getAdApkBean().getPackageName().equals(guideItem.getPackageName())) {
                                                b.setApkAddress(filePath);
                                                currentBean = b;
                                                break;
                                            }
                                        }

                                        final ApkResourceBean currentBeanTemp = currentBean;
                                        // Queued callbacks run on the main thread through its
                                        // handler. The list is read when the runnable runs, so
                                        // callbacks appended by downloadApk up to that moment are
                                        // included, and the entry is then removed to free the URL.
                                        ThreadUtils.getMainHandler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ArrayList<Callback> callbackArrayList = callbacks.get(guideItem.getApkAddress());
                                                if (callbackArrayList!=null) {
                                                    for (Callback c : callbackArrayList) {
                                                        if (c != null) {
                                                            c.onResult(true, currentBeanTemp);//回调成功
                                                        }
                                                    }
                                                }
                                                removeCallbacksFor(guideItem.getApkAddress());
                                            }
                                        });

                                        GuideStorage.save(AdSdk.getContext(), localBeans);
                                    }
                                } else {
                                    // On failure every queued callback gets false and null on the
                                    // main thread, and the URL is freed so a later request can try
                                    // again.
                                    ThreadUtils.getMainHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ArrayList<Callback> callbackArrayList = callbacks.get(guideItem.getApkAddress());
                                            if (callbackArrayList!=null) {
                                                for (Callback c : callbackArrayList) {
                                                    if (c != null) {
                                                        c.onResult(false, null);//回调失败
                                                    }
                                                }
                                            }
                                            removeCallbacksFor(guideItem.getApkAddress());
                                        }
                                    });
                                }
                                emitter.onNext(isSuccess);
                            }
                        });
                    }
                } else {
                    // Not chosen for the installer: reports success at once, so only the five
                    // media downloads decide the combined result.
                    emitter.onNext(true);
                }
            }
        });

        // Pairs the first value of each of the six sources, in order; each source emits only one
        // value.
        Observable.zip(observable1, observable2, observable3, observable4, observable5, observable6, new Function6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, List<Boolean>>() {

            @NonNull
            @Override
            public List<Boolean> apply(@NonNull Boolean t1, @NonNull Boolean t2, @NonNull Boolean t3, @NonNull Boolean t4, @NonNull Boolean t5, @NonNull Boolean t6) throws Exception {
                ArrayList<Boolean> booleanArrayList = new ArrayList<>();
                booleanArrayList.add(t1);
                booleanArrayList.add(t2);
                booleanArrayList.add(t3);
                booleanArrayList.add(t4);
                booleanArrayList.add(t5);
                booleanArrayList.add(t5);
                booleanArrayList.add(t6);
                return booleanArrayList;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<List<Boolean>, Boolean>() {
                    // Reduces the list to true only when no resource reported false. Example:
                    // [true, true, false, true, true, true, true] gives false.
                    @Override
                    public Boolean apply(@NonNull List<Boolean> booleans) throws Exception {
                        boolean successFlag = true;
                        for (boolean b : booleans) {
                            if (!b) {
                                successFlag = false;
                            }
                        }
                        return successFlag;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    // Only logs the combined flag on the main thread; storage was already updated
                    // by each download's own callback.
                    @Override
                    public void accept(Boolean result) throws Exception {
                        Logger.log(logTag, "subscribe result : " + result);
                    }
                }, new Consumer<Throwable>() {
                    // Errors raised in the chain, such as an exception thrown inside a source's
                    // subscribe, end here and are only logged.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        Logger.log(logTag, "throwable ：" + throwable.getMessage());
                    }
                });
    }

    //选择 score、code、version 排序后更大的那个
    private AdGuideItem selectLatestItem(AdGuideItem... items) {
        // For each item, its score truncated to an int, its code and its version are sorted
        // ascending and compared from the largest down, like comparing words letter by letter, so
        // it does not matter which field held which number. An item replaces the current pick only
        // when strictly greater, so ties keep the earlier argument. Example: A with score 4.7,
        // code 12, version 3 gives [3, 4, 12]; B with score 9, code 10, version 11 gives [9, 10,
        // 11]; 12 beats 11, so A is returned. The first pass compares items[0] with itself and
        // changes nothing.
        AdGuideItem result = items[0];
        for (AdGuideItem item : items) {
            int score1 = (int) Float.parseFloat(result.getScore());
            int code1 = Integer.parseInt(result.getCode());
            int version1 = Integer.parseInt(result.getVersion());

            ArrayList<Integer> integers1 = new ArrayList<>();
            integers1.add(score1);
            integers1.add(code1);
            integers1.add(version1);
            Collections.sort(integers1);

            int score2 = (int) Float.parseFloat(item.getScore());
            int code2 = Integer.parseInt(item.getCode());
            int version2 = Integer.parseInt(item.getVersion());

            ArrayList<Integer> integers2 = new ArrayList<>();
            integers2.add(score2);
            integers2.add(code2);
            integers2.add(version2);
            Collections.sort(integers2);

            if (integers2.get(2) > integers1.get(2)
                    || (integers2.get(2).equals(integers1.get(2)) && (integers2.get(1) > integers1.get(1)
                    || integers2.get(1).equals(integers1.get(1)) && (integers2.get(0) > integers1.get(0))))) {
                result = item;
            }
        }
        return result;
    }

    /**
     * Serves an installer request on the main thread. If a download for the URL is already
     * registered, the callback is queued on it; otherwise the URL is registered and either
     * answered from an existing file or a new download is started. The Observable never emits, and
     * its observer only logs.
     */
    public void downloadApk(ApkResourceBean bean, Callback callback) {
        AdGuideItem item = bean.getAdApkBean();

        Logger.log(logTag, "下载apk地址为:" + item.getApkAddress());

        //创建一个被观察者
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                //下载应用
                ArrayList<Callback> callbackArrayList = callbacks.get(item.getApkAddress());
                // A registered list means a download of this URL is running; the callback runs
                // when that download's dispatcher fires.
                if (callbackArrayList!=null) {
                    callbackArrayList.add(callback);
                } else {
                    // Registering first makes the URL count as busy for any request that arrives
                    // while this one is handled.
                    addCallbackFor(item.getApkAddress(),callback);
                    if (isFileReady(bean)) {//文件存在

                        // With a ready file, the callbacks run synchronously within this
                        // main-thread subscription, with the bean that was passed in, and the
                        // entry is then removed.
                        for (Callback c : callbacks.get(item.getApkAddress())) {
                            if (c != null) {
                                c.onResult(true, bean);//回调成功
                            }
                        }
                        removeCallbacksFor(item.getApkAddress());
                    } else {

                        // Same download and dispatch steps as the installer source in
                        // downloadGuideItem: the stored bean for the package gets the local path,
                        // and all queued callbacks run on the main thread with it.
                        downloadFile(item.getApkAddress(), item.getPackageName(), keyApkAddress + extractSuffix(item.getApkAddress()), new DownloadCallback() {

                            @Override
                            public void onStart() {
                                if (listener != null) {
                                    listener.onAdError(item);
                                }
                            }

                            @Override
                            public void onResult(boolean isSuccess, String filePath) {
                                if (isSuccess) {
                                    if (listener != null) {
                                        listener.onAdLoaded(item);
                                    }
                                    ApkResourceBean currentBean = null;
                                    synchronized (AdGuideManager.this) {
                                        List<ApkResourceBean> localBeans = GuideStorage.load(AdSdk.getContext());
                                        for (ApkResourceBean b : localBeans) {
                                            if (b.getAdApkBean().getPackageName().equals(item.getPackageName())) {
                                                b.setApkAddress(filePath);
                                                currentBean = b;
                                                break;
                                            }
                                        }

                                        final ApkResourceBean currentBeanTemp = currentBean;
                                        ThreadUtils.getMainHandler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ArrayList<Callback> callbackArrayList = callbacks.get(item.getApkAddress());
                                                if (callbackArrayList!=null) {
                                                    for (Callback c : callbackArrayList) {
                                                        if (c != null) {
                                                            c.onResult(true, currentBeanTemp);//回调成功
                                                        }
                                                    }
                                                }
                                                removeCallbacksFor(item.getApkAddress());
                                            }
                                        });

                                        GuideStorage.save(AdSdk.getContext(), localBeans);
                                    }
                                } else {
                                    ThreadUtils.getMainHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ArrayList<Callback> callbackArrayList = callbacks.get(item.getApkAddress());
                                            if (callbackArrayList!=null) {
                                                for (Callback c : callbackArrayList) {
                                                    if (c != null) {
                                                        c.onResult(false, null);//回调失败
                                                    }
                                                }
                                            }
                                            removeCallbacksFor(item.getApkAddress());
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }

        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Logger.log(logTag, "subscribe result");
                    }

                    @Override
                    public void onNext(@NonNull String s) {

                    }

                    // Reached only if the subscribe body throws, and it only logs the message.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.log(logTag, "throwable ：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Logger.log(logTag, "subscribe complete");
                    }
                });


    }

    //apk链接以及下载到文件,false重新下载文件。true，可返回当前资源地址
    private boolean isFileReady(ApkResourceBean item) {
        // Local path of the installer. It is empty before any download and after syncConfig sees a
        // new installer URL.
        String apkAddress = item.getApkAddress();
        if (TextUtils.isEmpty(apkAddress)) {
            return false;
        } else {
            File file = new File(apkAddress);
            // Ready only when the local file exists and no callbacks are registered under the
            // remote URL, that is, when no download of it is under way.
            return file.exists() && callbacks.get(item.getAdApkBean().getApkAddress()) == null;
        }
    }

    /**
     * Returns GuideQuantity/<packageName> under the app's external files folder when external
     * storage is mounted, otherwise under the internal files folder, and creates it if needed.
     * Returns null when the package name resolves outside GuideQuantity or to GuideQuantity
     * itself, for example "../other" or an empty name.
     */
    private File getGuideDir(String packageName) {
        String base;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = AdSdk.getContext().getExternalFilesDir("GuideQuantity");
            base = String.valueOf(dir);
        } else {
            File dir = AdSdk.getContext().getFilesDir();
            String filePath = dir.getPath();
            base = filePath + File.separator + "GuideQuantity";
        }
        String path = base + File.separator + packageName;
        File file = new File(path);
        if (!isWithin(new File(base), file)) {
            return null;
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The separator appended to
     * the base stops a sibling such as "GuideQuantityX" from passing as inside "GuideQuantity",
     * and it also makes the base itself count as outside. Any IOException counts as outside.
     */
    private boolean isWithin(File base, File child) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return child.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Fetches url into <package folder>/<fileName> and reports through the callback. A rejected
     * folder or file name reports failure with an empty path, and no request is made.
     */
    private void downloadFile(String url, String packageNameDir, String fileName, DownloadCallback callback) {
        Logger.log(logTag, "load file : \n url : " + url + "\npackageName : " + packageNameDir + "\nfileName : " + fileName);
        final File guideDir = getGuideDir(packageNameDir);
        // The file name is checked as well, so a name containing ".." cannot place the file
        // outside the package folder.
        if (guideDir == null || !isWithin(guideDir, new File(guideDir.getAbsolutePath(), fileName))) {
            callback.onResult(false, "");
            return;
        }
        final File file = new File(guideDir.getAbsolutePath(), fileName);
        // Any existing file of that name counts as a finished download, and the callback fires
        // synchronously on the calling thread; onStart is not called in this case.
        if (file.exists()) {
            callback.onResult(true, file.getAbsolutePath());
            Logger.log(logTag, "文件: " + guideDir.getAbsolutePath() + fileName + "已存在");
        } else {
            DownloadTask.Builder builder = new DownloadTask.Builder(url, guideDir.getAbsolutePath(), fileName);
            // Progress callbacks come at most every 30 ms. With automatic UI-thread delivery off,
            // the listener methods below, and so the callbacks, run on the downloader's own
            // threads.
            DownloadTask task = builder
                    .setMinIntervalMillisCallbackProcess(30)
                    .setAutoCallbackToUIThread(false)
                    .build();
            task.enqueue(new DownloadListener() {
                @Override
                public void taskStart(@NonNull DownloadTask task) {
                    Logger.log(logTag, "taskStart: ");
                    callback.onStart();
                }

                @Override
                public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                    Logger.log(logTag, "taskEnd");
                    // Any end cause other than COMPLETED, such as an error or a cancel, reports
                    // failure. The path is still passed, but the file may be missing or partial.
                    if (cause == EndCause.COMPLETED) {
                        callback.onResult(true, file.getAbsolutePath());
                    } else {
                        callback.onResult(false, file.getAbsolutePath());
                    }
                }

                // The remaining listener methods are required by the interface and left empty, so
                // progress is not reported.
                @Override
                public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {

                }

                @Override
                public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> headers) {

                }

                @Override
                public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {

                }

                @Override
                public void connectTrialEnd(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseFields) {

                }

                @Override
                public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestFields) {

                }

                @Override
                public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseFields) {

                }

                @Override
                public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {

                }

                @Override
                public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {

                }

                @Override
                public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {

                }
            });
        }
    }

    //从url最后一个"."开始截取到结尾，得到文件的后缀名
    private String extractSuffix(String url) {
        // Returns the text from the last "." to the end, dot included, so ".../icon.png" gives
        // ".png". With no dot the file name is just the key, and a null url throws here.
        int startIndex = url.lastIndexOf(".");
        if (startIndex < 0) {
            return "";
        }
        return url.substring(startIndex, url.length());
    }

    /**
     * Replaces any earlier listener; passing null turns the notifications off, since each call
     * site checks for null.
     */
    public void setListener(AdEventListener2 listener) {
        this.listener = listener;
    }


    /**
     * Returns the listener currently set, or null if none is set.
     */
    public AdEventListener2 getListener() {
        return listener;
    }
}
