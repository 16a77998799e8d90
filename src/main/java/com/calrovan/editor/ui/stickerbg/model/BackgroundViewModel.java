package com.calrovan.editor.ui.stickerbg.model;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;
import app.androidx.IStrategy;
import kotlin.collections.CollectionsKt;
import app.androidx.RxCache;
import app.androidx.RxCacheManager;
import io.reactivex.subjects.BehaviorSubject;
import app.androidx.BackgroundBean;
import app.androidx.BackgroundCategoryBean;
import app.androidx.BackgroundCategoryData;
import app.androidx.BackgroundData;
import app.androidx.CacheResult;
import app.androidx.CacheStrategy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.androidx.ListBean;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import app.androidx.StoreRepository;
import app.androidx.StoreResultBean;
import kotlin.Unit;

import android.app.Application;

import com.calrovan.editor.album.view.AlbumViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Metadata(d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\0 \u00182\u00020\u0001:\u0001\u0018B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u001a\u0010\u0011\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00120\b0\u00062\u0006\u0010\u0013\u001a\u00020\u000eJ\u000e\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u000eJ\u0006\u0010\u0017\u001a\u00020\u0015R#\u0010\u0005\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\t0\b0\u00070\u00068F\u00a2\u0006\u0006\u001a\u0004\b\n\u0010\u000bR\u0017\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u000e0\r\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010\u00a8\u0006\u0019", d2 = {"Lcom/calrovan/editor/ui/stickerbg/model/BackgroundViewModel;", "Lcom/calrovan/editor/album/view/AlbumViewModel;", "application", "Landroid/app/Application;", "(Landroid/app/Application;)V", "backgroundData", "Lio/reactivex/Observable;", "Lcom/zchu/rxcache/data/CacheResult;", "", "Lcom/calrovan/editor/ui/stickerbg/data/BackgroundCategoryData;", "getBackgroundData", "()Lio/reactivex/Observable;", "selectedBackground", "Lio/reactivex/subjects/BehaviorSubject;", "", "getSelectedBackground", "()Lio/reactivex/subjects/BehaviorSubject;", "searchResult", "Lcom/calrovan/editor/ui/stickerbg/data/BackgroundData;", "keyWords", "selectBackground", "", "backgroundId", "selectDone", "Companion", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class BackgroundViewModel extends AlbumViewModel {
    @NotNull
    public static final String BACKGROUND_DATA = "background_data";
    @NotNull
    public static final String BACKGROUND_SEARCH_DATA = "background_search_data";
    @NotNull
    public static final String DEF_NOT_ID = "";
    @NotNull
    public static final String TAG = "BackgroundViewModel";
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @NotNull
    public final BehaviorSubject<String> selectedBackground;

    public static final List mapBackgroundCategories(StoreResultBean storeResultBean) {
        Intrinsics.checkNotNullParameter(storeResultBean, "storeResultBean");
        Iterable<BackgroundCategoryBean> categoryBeans = storeResultBean.getBackgroundCategoryList();
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(categoryBeans, 10));
        for (BackgroundCategoryBean backgroundCategoryBean : categoryBeans) {
            ArrayList arrayList = new ArrayList();
            ListBean listBean = backgroundCategoryBean.getListBean();
            Iterable<BackgroundBean> rows;
            if (!(listBean == null || (rows = listBean.getRowBean()) == null)) {
                for (BackgroundBean backgroundBean : rows) {
                    arrayList.add(new BackgroundData(backgroundBean.getBackgroundId(), backgroundBean.getBackgroundCategoryId(), backgroundBean.getBackgroundName(), backgroundBean.getBackgroundRes(), backgroundBean.getBackgroundPro(), backgroundBean.getSort(), ""));
                }
            }
            collection.add(new BackgroundCategoryData(backgroundCategoryBean.getBackgroundCategoryId(), backgroundCategoryBean.getBackgroundCategoryName(), backgroundCategoryBean.getBackgroundCategoryRes(), backgroundCategoryBean.getSort(), CollectionsKt.sortedWith(arrayList, new Comparator() {
                @Override
                public final int compare(Object obj, Object obj2) {
                    return ComparisonsKt.compareValues(((BackgroundData) obj2).getSortKey(), ((BackgroundData) obj).getSortKey());
                }
            })));
        }
        return CollectionsKt.sortedWith((List) collection, new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                return ComparisonsKt.compareValues(((BackgroundCategoryData) obj2).getSortKey(), ((BackgroundCategoryData) obj).getSortKey());
            }
        });
    }

    public static final List mapSearchResult(String keyWords, StoreResultBean storeResultBean) {
        List list;
        Intrinsics.checkNotNullParameter(keyWords, "$keyWords");
        Intrinsics.checkNotNullParameter(storeResultBean, "storeResultBean");
        ArrayList arrayList = new ArrayList();
        Iterable<BackgroundBean> backgroundBeans = storeResultBean.getBackgroundDataList();
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(backgroundBeans, 10));
        for (BackgroundBean backgroundBean : backgroundBeans) {
            arrayList2.add(new BackgroundData(backgroundBean.getBackgroundId(), backgroundBean.getBackgroundCategoryId(), backgroundBean.getBackgroundName(), backgroundBean.getBackgroundRes(), backgroundBean.getBackgroundPro(), backgroundBean.getSort(), ""));
        }
        Map linkedHashMap = new LinkedHashMap();
        for (Object next : (List) arrayList2) {
            Object obj = ((BackgroundData) next).getBackgroundCategoryId();
            Object obj2 = linkedHashMap.get(obj);
            if (obj2 == null) {
                obj2 = new ArrayList();
                linkedHashMap.put(obj, obj2);
            }
            ((List) obj2).add(next);
        }
        Map<Object, List<BackgroundData>> map = linkedHashMap;
        Iterable<BackgroundCategoryBean> categoryBeans = storeResultBean.getBackgroundCategoryList();
        Collection arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(categoryBeans, 10));
        for (BackgroundCategoryBean backgroundCategoryBean : categoryBeans) {
            arrayList3.add(new BackgroundCategoryData(backgroundCategoryBean.getBackgroundCategoryId(), backgroundCategoryBean.getBackgroundCategoryName(), backgroundCategoryBean.getBackgroundCategoryRes(), backgroundCategoryBean.getSort(), (List) null));
        }
        for (Object category : CollectionsKt.sortedWith((List) arrayList3, new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                return ComparisonsKt.compareValues(((BackgroundCategoryData) obj2).getSortKey(), ((BackgroundCategoryData) obj).getSortKey());
            }
        })) {
            BackgroundCategoryData backgroundCategoryData = (BackgroundCategoryData) category;
            List list2 = map.get(backgroundCategoryData.getBackgroundCategoryId());
            if (list2 == null) {
                list = null;
            } else {
                list = CollectionsKt.sortedWith(list2, new Comparator() {
                    @Override
                    public final int compare(Object obj, Object obj2) {
                        return ComparisonsKt.compareValues(((BackgroundData) obj2).getSortKey(), ((BackgroundData) obj).getSortKey());
                    }
                });
            }
            List list3 = list;
            if (list != null) {
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((BackgroundData) it.next()).setBackgroundCategoryName(backgroundCategoryData.getBackgroundCategoryName());
                    Unit unit = Unit.INSTANCE;
                    arrayList4.add(unit);
                }
            }
            if (list3 != null) {
                arrayList.addAll(list3);
            }
        }
        Iterable<BackgroundData> iterable = arrayList;
        Collection arrayList5 = new ArrayList();
        for (Object next2 : iterable) {
            BackgroundData backgroundData = (BackgroundData) next2;
            boolean matches = true;
            if (!Intrinsics.areEqual(backgroundData.getBackgroundCategoryName(), keyWords)) {
                if (!StringsKt.contains(backgroundData.getBackgroundName(), keyWords, true)) {
                    matches = false;
                }
            }
            if (matches) {
                arrayList5.add(next2);
            }
        }
        List<BackgroundData> searchList = CollectionsKt.sortedWith((List) arrayList5, new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                return ComparisonsKt.compareValues(((BackgroundData) obj2).getSortKey(), ((BackgroundData) obj).getSortKey());
            }
        });
        return searchList;
    }

    @NotNull
    public final BehaviorSubject<String> getSelectedBackground() {
        return this.selectedBackground;
    }

    public BackgroundViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        BehaviorSubject<String> create = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create()");
        this.selectedBackground = create;
    }

    @NotNull
    public final Observable<CacheResult<List<BackgroundCategoryData>>> getBackgroundData() {
        Observable map = StoreRepository.Companion.fetchStickerBg(73L, 72L).map(BackgroundViewModel::mapBackgroundCategories);
        Intrinsics.checkNotNullExpressionValue(map, "StoreRepository.fetchStickerBg(\n                Constant.Config.BACKGROUND,\n                Constant.Config.STICKER,\n            ).map { storeResultBean ->\n\n                val backgroundCategoryList = storeResultBean.backgroundCategoryList.map {\n\n                    val backgroundDataList = ArrayList<BackgroundData>()\n                    it.listBean?.rowBean?.forEach {\n                        backgroundDataList.add(\n                            BackgroundData(\n                                it.backgroundId,\n                                it.backgroundCategoryId,\n                                it.backgroundName,\n                                it.backgroundRes,\n                                it.backgroundPro,\n                                it.sort,\n                                \"\"\n                            )\n                        )\n                    }\n\n                    BackgroundCategoryData(\n                        it.backgroundCategoryId,\n                        it.backgroundCategoryName,\n                        it.backgroundCategoryRes,\n                        it.sort,\n                        backgroundDataList.sortedByDescending {\n                            it.sortKey\n                        }\n                    )\n                }.sortedByDescending {\n                    it.sortKey\n                }\n\n                return@map backgroundCategoryList\n            }");
        RxCache cache = RxCacheManager.INSTANCE.getRxCache();
        IStrategy instance = CacheStrategy.firstCacheTimeout(1800000L);
        Intrinsics.checkNotNullExpressionValue(instance, "firstCacheTimeout((TimeConstant.ONE_MIN * 30))");
        Observable compose = map.compose(cache.transformObservable(BACKGROUND_DATA, new BackgroundListTypeToken().getType(), instance));
        Intrinsics.checkNotNullExpressionValue(compose, "this.compose<CacheResult\u2026<T>() {}.type, strategy))");
        return compose;
    }

    @NotNull
    public final Observable<List<BackgroundData>> searchResult(@NotNull String keyWords) {
        Intrinsics.checkNotNullParameter(keyWords, "keyWords");
        Observable map = StoreRepository.Companion.fetchStickerBg(73L, 72L).map(storeResultBean -> mapSearchResult(keyWords, storeResultBean));
        Intrinsics.checkNotNullExpressionValue(map, "StoreRepository.fetchStickerBg(\n            Constant.Config.BACKGROUND,\n            Constant.Config.STICKER,\n        ).map { storeResultBean ->\n\n            val backgroundList = ArrayList<BackgroundData>()\n            val backgroundMap = storeResultBean.backgroundDataList.map {\n                BackgroundData(\n                    it.backgroundId,\n                    it.backgroundCategoryId,\n                    it.backgroundName,\n                    it.backgroundRes,\n                    it.backgroundPro,\n                    it.sort,\n                    \"\"\n                )\n            }.groupBy {\n                it.backgroundCategoryId\n            }\n\n            val backgroundCategoryList =\n                storeResultBean.backgroundCategoryList.map {\n                    BackgroundCategoryData(\n                        it.backgroundCategoryId,\n                        it.backgroundCategoryName,\n                        it.backgroundCategoryRes,\n                        it.sort,\n                        null\n                    )\n                }.sortedByDescending {\n                    it.sortKey\n                }\n\n            backgroundCategoryList.forEach { categoryData ->\n                val list =\n                    backgroundMap.get(categoryData.backgroundCategoryId)?.sortedByDescending {\n                        it.sortKey\n                    }\n                list?.map {\n                    it.backgroundCategoryName = categoryData.backgroundCategoryName\n                }\n                list?.let { backgroundList.addAll(it) }\n            }\n\n            if (BuildConfig.LOG_ENABLE) {\n                Log.d(TAG, \"the background size is:${backgroundList.size}\")\n            }\n\n\n            val searchList = backgroundList.filter { backgroundData ->\n                backgroundData.backgroundCategoryName == keyWords\n                        || backgroundData.backgroundName.contains(keyWords, true)\n            }.sortedByDescending {\n                it.sortKey\n            }\n\n            if (BuildConfig.LOG_ENABLE) {\n                Log.d(TAG, \"the backgroundSearch size is:${searchList.size}\")\n            }\n\n            return@map searchList\n        }");
        return map;
    }

    public final void selectBackground(@NotNull String backgroundId) {
        Intrinsics.checkNotNullParameter(backgroundId, "backgroundId");
        this.selectedBackground.onNext(backgroundId);
    }

    public final void selectDone() {
        this.selectedBackground.onNext("");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
