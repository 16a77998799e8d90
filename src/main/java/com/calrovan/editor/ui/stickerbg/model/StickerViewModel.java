package com.calrovan.editor.ui.stickerbg.model;

import app.androidx.IStrategy;
import io.reactivex.subjects.BehaviorSubject;
import app.androidx.CacheResult;
import app.androidx.CacheStrategy;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import app.androidx.RxCache;
import app.androidx.RxCacheManager;
import app.androidx.StickerBean;
import app.androidx.StickerCategoryBean;
import app.androidx.StickerCategoryData;
import app.androidx.StickerData;
import app.androidx.StoreRepository;
import app.androidx.StoreResultBean;
import kotlin.text.StringsKt;

import android.app.Application;

import com.calrovan.editor.album.view.AlbumViewModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the sticker store response into category lists for the picker, and holds the currently
 * chosen sticker id for the screen.
 */
public final class StickerViewModel extends AlbumViewModel {

    /**
     * Passed as the last argument of every StickerData built here and also emitted by selectDone,
     * so changing it changes both.
     */
    public static final String DEF_NOT_ID = "";

    public static final String STICKER_DATA = "sticker_data";

    public static final String TAG = "StickerViewModel";

    /**
     * Matched against category names by exact, case-sensitive equality; stickers in this category
     * alone start unselected.
     */
    public static final String FRAMES = "Frames";

    public static final Companion Companion = new Companion();

    /**
     * 获取Sticker资源列表
     */
    public final Observable<CacheResult<java.util.List<StickerCategoryData>>> getStickerData() {
        // Each response is mapped into freshly built StickerData objects, so the setters used
        // below never touch objects from an earlier emission.
        Observable<List<StickerCategoryData>> listObservable = StoreRepository
                .Companion.fetchStickerBg(73L, 72L).map(
                        (StoreResultBean storeResultBean) -> {

                                final List<StickerCategoryData> stickerCategoryList = new ArrayList<>();

                                List<StickerCategoryBean> categoryList =
                                        storeResultBean.getStickerCategoryList();
                                // Each category starts with a null sticker list, which is filled
                                // or left null further down.
                                for (StickerCategoryBean categoryBean : categoryList) {
                                    stickerCategoryList.add(
                                            new StickerCategoryData(
                                                    categoryBean.getStickerCategoryId(),
                                                    categoryBean.getStickerCategoryName(),
                                                    categoryBean.getStickerCategoryRes(),
                                                    categoryBean.getShape(),
                                                    categoryBean.getSort(),
                                                    null)
                                    );
                                }

                                // The arguments are swapped, so categories come out in descending
                                // getSortLong order; sort values 1, 5, 3 give 5, 3, 1.
                                // compareValues ranks null lowest, so a category with no sort
                                // value goes last.
                                List<StickerCategoryData> sortedCategoryList =
                                        CollectionsKt.sortedWith(stickerCategoryList,
                                        new Comparator<StickerCategoryData>() {
                                            @Override
                                            public int compare(
                                                    StickerCategoryData stickerCategoryData,
                                                    StickerCategoryData t1) {
                                                return ComparisonsKt.compareValues(
                                                        t1.getSortLong(),
                                                        stickerCategoryData.getSortLong());
                                            }
                                        });

                                //取出所有分类的Sticker
                                List<StickerData> stickerDataList = new ArrayList<StickerData>();
                                List<StickerBean> stickerBeanList =
                                        storeResultBean.getStickerDataList();
                                for (StickerBean stickerBean : stickerBeanList) {
                                    stickerDataList.add(
                                            new StickerData(
                                                    stickerBean.getTypeId2(),
                                                    stickerBean.getStickerId2(),
                                                    stickerBean.getStickerName2(),
                                                    stickerBean.getStickerRes2(),
                                                    stickerBean.getStickerPro2(),
                                                    stickerBean.getSort2(),
                                                    false,
                                                    DEF_NOT_ID)
                                    );
                                }
                                //按照分类构建一个hashmap
                                Map<String, List<StickerData>> allStickers =
                                        new LinkedHashMap<>();
                                // Groups by getStickerCategoryName; a repeated name appends to the
                                // existing list, so duplicates are kept.
                                for (StickerData stickerData : stickerDataList) {
                                    String categoryName =
                                            stickerData.getStickerCategoryName();
                                    List<StickerData> stickers =
                                            allStickers.get(categoryName
                                            );
                                    if (stickers == null) {
                                        stickers = new ArrayList<StickerData>();
                                        allStickers.put(categoryName, stickers);
                                    }
                                    stickers.add(stickerData);
                                }
                                //将分类与Sticker对应起来
                                for (StickerCategoryData stickerCategoryData : sortedCategoryList) {
                                    // The map is keyed by each sticker's getStickerCategoryName
                                    // but looked up with the category's getCategoryId, so a
                                    // category receives stickers only when those two values are
                                    // equal. Stickers whose key matches no category are left out
                                    // of the result.
                                    List<StickerData> stickerList =
                                            allStickers.get(
                                                    stickerCategoryData.getCategoryId()
                                            );
                                    if (stickerList != null) {
                                        List<StickerData> sortedStickers =
                                                CollectionsKt.sortedWith(
                                                        stickerList,
                                                        new Comparator<StickerData>() {
                                                            @Override
                                                            public int compare(
                                                                    StickerData stickerData,
                                                                    StickerData t1) {
                                                                return ComparisonsKt.compareValues(
                                                                        t1.getSortValue(),
                                                                        stickerData.getSortValue());
                                                            }
                                                        });


                                        if (sortedStickers != null) {
                                            final List<StickerData> sortedWith =
                                                    CollectionsKt.toMutableList(sortedStickers);
                                            for (StickerData dataWith : sortedWith) {
                                                dataWith.setShape(stickerCategoryData
                                                        .isShapeOne());
                                                // Only the category named exactly FRAMES leaves its
                                                // stickers unselected; every other category marks
                                                // all of them selected.
                                                if (Intrinsics.areEqual(
                                                        stickerCategoryData.getCategoryName(),
                                                        FRAMES)) {
                                                    dataWith.setSelected(false);
                                                } else {
                                                    dataWith.setSelected(true);
                                                }
                                            }
                                            stickerCategoryData.setStickerList(sortedWith);
                                        } else {
                                            stickerCategoryData.setStickerList(
                                                    null);
                                        }
                                    } else {
                                        // A category with no matching stickers keeps a null list
                                        // rather than an empty one, so readers of getStickerList
                                        // must handle null.
                                        stickerCategoryData.setStickerList(
                                                null);
                                    }
                                }
                                return sortedCategoryList;
                        });
        RxCache rxCache = RxCacheManager.INSTANCE.getRxCache();
        // 缓存有效期30分钟
        IStrategy stickerBeanCacheProvider =
                CacheStrategy.firstCacheTimeout(
                        1800000L
                );
        // The key equals STICKER_DATA. The type token must describe the mapped list so that a
        // cached copy reads back as StickerCategoryData items; changing the emitted type without
        // changing the token breaks cache reads.
        return listObservable.compose(rxCache.transformObservable(
                "sticker_data",
                (new StickerListTypeToken()).getType(),
                stickerBeanCacheProvider)
        );
    }

    /**
     * Searches all stickers without the cache, so each call fetches again. A sticker matches if
     * its category name equals keyWords exactly or its sticker name contains keyWords, ignoring
     * case. An empty keyWords is contained in every name, so it returns every sticker that reaches
     * a category.
     */
    public final Observable<List<StickerData>> searchResult(final String keyWords) {
        Observable<List<StickerData>> map = StoreRepository.Companion
                .fetchStickerBg(73L, 72L)
                .map(
                        (StoreResultBean storeResultBean) -> {
                                List<StickerData> stickers = new ArrayList<StickerData>();
                                //取出所有分类的Sticker
                                List<StickerBean> stickerBeanList =
                                        storeResultBean.getStickerDataList();
                                List<StickerData> allStickerList = new ArrayList<StickerData>();
                                for (StickerBean stickerBean : stickerBeanList) {
                                    allStickerList.add(
                                            new StickerData(
                                                    stickerBean.getTypeId2(),
                                                    stickerBean.getStickerId2(),
                                                    stickerBean.getStickerName2(),
                                                    stickerBean.getStickerRes2(),
                                                    stickerBean.getStickerPro2(),
                                                    stickerBean.getSort2(),
                                                    false,
                                                    DEF_NOT_ID)
                                    );
                                }
                                //按照分类构建一个hashmap
                                Map<String, List<StickerData>> allStickers =
                                        new LinkedHashMap<>();
                                for (StickerData stickerData : allStickerList) {
                                    String categoryName =
                                            stickerData.getStickerCategoryName();
                                    List<StickerData> groupStickers =
                                            allStickers.get(categoryName
                                            );
                                    if (groupStickers == null) {
                                        groupStickers = new ArrayList<>();
                                        allStickers.put(categoryName, groupStickers);
                                    }
                                    groupStickers.add(stickerData);
                                }
                                //取出所有的分类
                                List<StickerCategoryData> stickerCategoryList =
                                        new ArrayList<StickerCategoryData>();
                                List<StickerCategoryBean> stickerCategoryBeanList =
                                        storeResultBean.getStickerCategoryList();
                                for (StickerCategoryBean categoryBean : stickerCategoryBeanList) {
                                    stickerCategoryList.add(
                                            new StickerCategoryData(
                                                    categoryBean.getStickerCategoryId(),
                                                    categoryBean.getStickerCategoryName(),
                                                    categoryBean.getStickerCategoryRes(),
                                                    categoryBean.getShape(),
                                                    categoryBean.getSort(),
                                                    null)
                                    );
                                }
                                //分类排序
                                List<StickerCategoryData> sorCategorytList =
                                        CollectionsKt.sortedWith(stickerCategoryList,
                                                new Comparator<StickerCategoryData>() {
                                                    @Override
                                                    public int compare(
                                                            StickerCategoryData stickerCategoryData,
                                                            StickerCategoryData t1) {
                                                        return ComparisonsKt.compareValues(
                                                                t1.getSortLong(),
                                                                stickerCategoryData.getSortLong());
                                                    }
                                                });
                                //将分类与Sticker对应起来
                                for (StickerCategoryData stickerCategoryData : sorCategorytList) {
                                    // This uses the same id-against-name lookup as getStickerData,
                                    // so stickers under a key that matches no category never reach
                                    // the search.
                                    List<StickerData> stickerList = allStickers.get(
                                            stickerCategoryData.getCategoryId());
                                    List<StickerData> sortedStickers =
                                            stickerList != null ?
                                                    CollectionsKt.sortedWith(stickerList,
                                                            new Comparator<StickerData>() {
                                                                @Override
                                                                public int compare(
                                                                        StickerData stickerData,
                                                                        StickerData t1) {
                                                                    return ComparisonsKt
                                                                            .compareValues(
                                                                                    t1.getSortValue(),
                                                                                    stickerData.getSortValue());
                                                                }
                                                            }) : null;
                                    if (sortedStickers != null) {
                                        for (StickerData stickerData : sortedStickers) {
                                            stickerData.setShape(
                                                    stickerCategoryData.isShapeOne());
                                            // Replaces the value the stickers were grouped by with
                                            // the category's name.
                                            stickerData.setStickerCategoryName(
                                                    stickerCategoryData.getCategoryName()
                                            );
                                            if (Intrinsics.areEqual(
                                                    stickerCategoryData.getCategoryName(), FRAMES)) {
                                                stickerData.setSelected(false);
                                            } else {
                                                stickerData.setSelected(true);
                                            }
                                        }
                                    }
                                    // If two categories share an id, the same stickers are
                                    // appended once per category and can appear twice in the
                                    // result.
                                    if (sortedStickers != null) {
                                        stickers.addAll(sortedStickers);
                                    }
                                }
                                List<StickerData> dataList = new ArrayList<StickerData>();
                                for (StickerData stickerData : stickers) {
                                    // areEqual is case-sensitive, while the sticker name check
                                    // ignores case.
                                    if (Intrinsics.areEqual(stickerData.getCategoryName(),
                                            keyWords) || (StringsKt.contains(
                                            stickerData.getStickerName(), keyWords, true)
                                            ? Boolean.TRUE : Boolean.FALSE)) {
                                        dataList.add(stickerData);
                                    }
                                }
                                //按照排序值降序排列
                                return CollectionsKt.sortedWith(dataList,
                                        new Comparator<StickerData>() {
                                            @Override
                                            public int compare(StickerData stickerData,
                                                    StickerData t1) {
                                                return ComparisonsKt.compareValues(
                                                        t1.getSortValue(),
                                                        stickerData.getSortValue());
                                            }
                                        });
                        });

        return map;
    }


    /**
     * BehaviorSubject replays the latest id to each new subscriber. It has no initial value, so
     * subscribers see nothing until the first selectSticker or selectDone.
     */
    public final BehaviorSubject<String> selectedSticker =
            BehaviorSubject.create();

    public StickerViewModel(Application application) {
        super(application);
    }

    /**
     * Emits DEF_NOT_ID instead of completing, so the subject stays open for the next selection.
     */
    public final void selectDone() {
        selectedSticker.onNext(DEF_NOT_ID);
    }

    /**
     * Repeated ids are emitted again; the subject does no de-duplication.
     */
    public final void selectSticker(String stickerId) {
        selectedSticker.onNext(stickerId);
    }

    public final BehaviorSubject<String> getSelectedSticker() {
        return selectedSticker;
    }

    public static final class Companion {

        public Companion() {
        }
    }


}
