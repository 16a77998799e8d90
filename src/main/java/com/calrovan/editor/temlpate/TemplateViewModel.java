package com.calrovan.editor.temlpate;

import app.androidx.FontItem;
import app.androidx.RxCacheManager;
import app.androidx.CacheResult;
import app.androidx.AlbumResult;
import app.androidx.TemplateDownloadManager;
import app.androidx.TemplateCategory;
import kotlin.Metadata;
import app.androidx.FontRepository;
import io.reactivex.subjects.BehaviorSubject;
import app.androidx.FontEntity;
import kotlin.Unit;
import kotlin.comparisons.ComparisonsKt;
import app.androidx.TemplateApi;
import io.reactivex.functions.Function;
import org.jetbrains.annotations.NotNull;
import app.androidx.FrameRepository;
import app.androidx.CacheStrategy;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.ImageUtils;
import app.androidx.FrameEntity;
import app.androidx.BundleConstants;
import app.androidx.IStrategy;
import kotlin.collections.CollectionsKt;
import app.androidx.TemplateItem;
import app.androidx.CategoryItem;
import app.androidx.DownloadingFile;
import app.androidx.SizeItem;
import app.androidx.TemplateConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.blankj.utilcode.util.StringUtils;
import app.androidx.RxCache;
import io.reactivex.Observable;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.lifecycle.AndroidViewModel;

import com.calrovan.editor.R;
import com.calrovan.editor.application.AppApplication;
import com.calrovan.editor.temlpate.viewdata.TemplateData;
import com.calrovan.editor.ui.scan.data.ScanResult;
import com.calrovan.editor.ui.scan.data.TransparentResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Metadata(
        mv = {1, 5, 1},
        k = 1,
        xi = 48,
        d1 = {"\0j\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010!\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0006\b\u0016\u0018\0 (2\u00020\u0001:\u0001(B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0014\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00120\u000b2\u0006\u0010\u0013\u001a\u00020\u0014J\u0014\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00120\u000b2\u0006\u0010\u0013\u001a\u00020\u0014J\u0014\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00170\u000b2\u0006\u0010\u0018\u001a\u00020\u0019JD\u0010\u001a\u001a>\u0012\u0018\u0012\u0016\u0012\u0004\u0012\u00020\u000e \u001b*\n\u0012\u0004\u0012\u00020\u000e\u0018\u00010\r0\r \u001b*\u001e\u0012\u0018\u0012\u0016\u0012\u0004\u0012\u00020\u000e \u001b*\n\u0012\u0004\u0012\u00020\u000e\u0018\u00010\r0\r\u0018\u00010\u000b0\u000bH\u0002J*\u0010\u001c\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00140\u001d0\u000b2\u0016\u0010\u001e\u001a\u0012\u0012\u0004\u0012\u00020 0\u001fj\b\u0012\u0004\u0012\u00020 `!J\u0006\u0010\"\u001a\u00020#J\u000e\u0010$\u001a\u00020#2\u0006\u0010%\u001a\u00020\u0007J\u0014\u0010&\u001a\u00020#2\f\u0010'\u001a\b\u0012\u0004\u0012\u00020\u000e0\u001dR\u0017\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR#\u0010\n\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000e0\r0\f0\u000b8F\u00a2\u0006\u0006\u001a\u0004\b\u000f\u0010\u0010\u00a8\u0006)"},
        d2 = {"Lcom/calrovan/editor/temlpate/TemplateViewModel;", "Landroidx/lifecycle/AndroidViewModel;", "application", "Landroid/app/Application;", "(Landroid/app/Application;)V", "subjectFile", "Lio/reactivex/subjects/BehaviorSubject;", "Lcom/calrovan/editor/ui/scan/data/ScanResult;", "getSubjectFile", "()Lio/reactivex/subjects/BehaviorSubject;", "templatePage", "Lio/reactivex/Observable;", "Lcom/zchu/rxcache/data/CacheResult;", "", "Lcom/calrovan/editor/temlpate/viewdata/TemplateCategoryData;", "getTemplatePage", "()Lio/reactivex/Observable;", "downloadTemplate", "Lcom/calrovan/editor/font/DownloadingFile;", "data", "Lcom/calrovan/editor/temlpate/viewdata/TemplateData;", "downloadTemplateWithFonts", "getShotResult", "Lcom/calrovan/editor/ui/scan/data/AlbumResult;", "bitmap", "Landroid/graphics/Bitmap;", "getTemplateCategory", "kotlin.jvm.PlatformType", "getTemplateForIds", "", "ids", "Ljava/util/ArrayList;", "", "Lkotlin/collections/ArrayList;", "selectNone", "", "selectPhoto", "file", "wrapClassicData", "list", "Companion", "app_release"}
)
public class TemplateViewModel extends AndroidViewModel {
    @NotNull
    public final BehaviorSubject<ScanResult> subjectFile;
    @NotNull
    public static final String TAG = "TemplateViewModel";
    @NotNull
    public static final String TEMPLATE_PAGE = "template_page";
    @NotNull
    public static final ScanResult DEF_NOT_FILE;
    @NotNull
    public static final File ALBUM_DIR;
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final BehaviorSubject<ScanResult> getSubjectFile() {
        return this.subjectFile;
    }

    public TemplateViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        BehaviorSubject subject = BehaviorSubject.createDefault(DEF_NOT_FILE);
        Intrinsics.checkNotNullExpressionValue(subject, "createDefault(DEF_NOT_FILE)");
        this.subjectFile = subject;
    }

    private final Observable<List<TemplateCategory>> getTemplateCategory() {
        TemplateApi api = TemplateApi.INSTANCE;
        Observable config = api.fetchConfig(54L, 55L, 56L);
        Function mapper = new Function<TemplateConfig, List<TemplateCategory>>() {
            @Override
            public final List<TemplateCategory> apply(TemplateConfig it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FontRepository fontRepository = FontRepository.INSTANCE;
                Iterable fonts = it.getFonts();
                ArrayList<FontEntity> fontList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fonts, 10));
                int index = 0;
                Iterator fontIterator = fonts.iterator();

                while (fontIterator.hasNext()) {
                    Object item = fontIterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    FontItem font = (FontItem) item;
                    String id = font.getId();
                    String name = font.getName();
                    String url = font.getUrl();
                    String preview = font.getPreview();
                    String fileName = font.getFileName();
                    String cover = font.getCover();
                    fontList.add(new FontEntity(id, name, url, preview, index, fileName, cover));
                    index = nextIndex;
                }

                fontRepository.saveFonts(fontList).subscribe();
                FrameRepository frameRepository = FrameRepository.INSTANCE;
                Iterable sizes = it.getSizes();
                ArrayList<FrameEntity> frameList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sizes, 10));
                Iterator sizeIterator = sizes.iterator();

                while (sizeIterator.hasNext()) {
                    SizeItem size = (SizeItem) sizeIterator.next();
                    String sizeName = size.getSizeName();
                    Intrinsics.checkNotNullExpressionValue(sizeName, "it.sizeName");
                    String aspectRatio = size.getSizeAspectRatio();
                    Intrinsics.checkNotNullExpressionValue(aspectRatio, "it.sizeAspectRatio");
                    String sizePreview = size.getSizePreview();
                    Intrinsics.checkNotNullExpressionValue(sizePreview, "it.sizePreview");
                    String sizeIcon = size.getSizeIcon();
                    frameList.add(new FrameEntity(null, sizeName, aspectRatio, sizePreview, sizeIcon));
                }

                frameRepository.saveFrames(frameList).subscribe();
                Iterable categoryItems = it.getCategories();
                Collection categoryList = new ArrayList(CollectionsKt.collectionSizeOrDefault(categoryItems, 10));
                Iterator categoryItemIterator = categoryItems.iterator();

                while (categoryItemIterator.hasNext()) {
                    CategoryItem category = (CategoryItem) categoryItemIterator.next();
                    String id = category.getId();
                    String name = category.getName();
                    long sort = category.getSort();
                    String icon = category.getIcon();
                    categoryList.add(new TemplateCategory(id, name, sort, icon, null));
                }

                // highest sort value first
                List categories = CollectionsKt.sortedWith(categoryList, new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        return ComparisonsKt.compareValues(((TemplateCategory) second).getSort(), ((TemplateCategory) first).getSort());
                    }
                });
                Iterable templateItems = it.getTemplates();
                ArrayList templateList = new ArrayList(CollectionsKt.collectionSizeOrDefault(templateItems, 10));
                Iterator templateItemIterator = templateItems.iterator();

                while (templateItemIterator.hasNext()) {
                    TemplateItem template = (TemplateItem) templateItemIterator.next();
                    String categoryId = template.getCategoryId();
                    String id = template.getId();
                    String name = template.getName();
                    long sort = template.getSort();
                    String version = template.getVersion();
                    String imageUrl = template.getImageUrl();
                    String zipUrl = template.getZipUrl();
                    String aspectRatio = template.getAspectRatio();
                    String proType = template.getProType();
                    templateList.add(new TemplateData(categoryId, id, name, sort, version, imageUrl, zipUrl, aspectRatio, proType));
                }

                // group templates by their category id, keeping the server order
                Map groups = new LinkedHashMap();
                Iterator templateIterator = templateList.iterator();

                while (templateIterator.hasNext()) {
                    Object element = templateIterator.next();
                    String categoryId = ((TemplateData) element).getTemplateCategoryId();
                    Object group = groups.get(categoryId);
                    if (group == null) {
                        group = new ArrayList();
                        groups.put(categoryId, group);
                    }

                    ((List) group).add(element);
                }

                Iterator categoryIterator = categories.iterator();

                while (categoryIterator.hasNext()) {
                    TemplateCategory c = (TemplateCategory) categoryIterator.next();
                    List group = (List) groups.get(c.getId());
                    List sortedTemplates;
                    if (group != null) {
                        List templates = CollectionsKt.sortedWith(group, new Comparator() {
                            @Override
                            public final int compare(Object first, Object second) {
                                return ComparisonsKt.compareValues(((TemplateData) second).getSort(), ((TemplateData) first).getSort());
                            }
                        });
                        sortedTemplates = templates != null ? CollectionsKt.toMutableList(templates) : null;
                    } else {
                        sortedTemplates = null;
                    }

                    c.setTemplates(sortedTemplates);
                }

                return categories;
            }
        };
        Object mapped = config.map(mapper);
        return (Observable<List<TemplateCategory>>) ((Observable) mapped);
    }

    @NotNull
    public final Observable<List<TemplateData>> getTemplateForIds(@NotNull final ArrayList<String> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        Observable categories = this.getTemplateCategory();
        Intrinsics.checkNotNullExpressionValue(categories, "getTemplateCategory()");
        RxCache rxCache = RxCacheManager.INSTANCE.getRxCache();
        IStrategy strategy = CacheStrategy.onlyCache();
        Intrinsics.checkNotNullExpressionValue(strategy, "onlyCache()");
        Observable cached = categories.compose(rxCache.transformObservable("template_page", (new CategoryListType()).getType(), strategy));
        Intrinsics.checkNotNullExpressionValue(cached, "this.compose<CacheResult\u2026<T>() {}.type, strategy))");
        Observable mapped = cached.map(new Function<CacheResult, List<TemplateData>>() {
            @NotNull
            @Override
            public final List<TemplateData> apply(@NotNull CacheResult it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ArrayList arrayList = new ArrayList();
                Object data = it.getData();
                Intrinsics.checkNotNullExpressionValue(data, "it.data");
                Iterator categoryIterator = ((Iterable) data).iterator();

                while (categoryIterator.hasNext()) {
                    TemplateCategory templateCategory = (TemplateCategory) categoryIterator.next();
                    Iterable templates = templateCategory.getTemplates();
                    if (templates != null) {
                        Iterator templateIterator = templates.iterator();

                        while (templateIterator.hasNext()) {
                            TemplateData template = (TemplateData) templateIterator.next();
                            if (ids.contains(template.getId())) {
                                arrayList.add(template);
                            }
                        }
                    }
                }
                // keep the order of the requested ids
                ArrayList result = new ArrayList();
                int index = 0;
                Iterator idIterator = ids.iterator();
                while (idIterator.hasNext()) {
                    Object item = idIterator.next();
                    int current = index++;
                    if (current < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    String id = (String) item;
                    Iterator matchIterator = arrayList.iterator();
                    while (matchIterator.hasNext()) {
                        TemplateData template = (TemplateData) matchIterator.next();
                        if (Intrinsics.areEqual(template.getId(), id)) {
                            result.add(template);
                        }
                    }
                }
                return CollectionsKt.toMutableList(result);
            }
        });
        Intrinsics.checkNotNullExpressionValue(mapped, "getTemplateCategory()\n            .rxCache(\n                RxCacheManager.rxCache,\n                TEMPLATE_PAGE,\n                CacheStrategy.onlyCache()\n            ).map {\n                val arrayList = ArrayList<TemplateData>()\n\n                it.data.forEach { templateCategory ->\n                    templateCategory.templateList?.forEach { template ->\n                        if (ids.contains(template.templateId)) {\n                            arrayList.add(template)\n                        }\n                    }\n                }\n                val result = ArrayList<TemplateData>()\n\n                ids.forEachIndexed { index, id ->\n\n                    arrayList.forEach { template ->\n                        if (template.templateId == id) {\n                            result.add(template)\n                        }\n                    }\n\n                }\n\n\n                return@map result.toMutableList()\n            }");
        return (Observable<List<TemplateData>>) mapped;
    }

    @NotNull
    public final Observable<CacheResult<List<TemplateCategory>>> getTemplatePage() {
        Observable categories = this.getTemplateCategory();
        Intrinsics.checkNotNullExpressionValue(categories, "getTemplateCategory()");
        RxCache rxCache = RxCacheManager.INSTANCE.getRxCache();
        IStrategy strategy = CacheStrategy.firstCacheTimeout(1800000L);
        Intrinsics.checkNotNullExpressionValue(strategy, "firstCacheTimeout((TimeConstant.ONE_MIN * 30))");
        Observable page = categories.compose(rxCache.transformObservable("template_page", (new PageListType()).getType(), strategy));
        Intrinsics.checkNotNullExpressionValue(page, "this.compose<CacheResult\u2026<T>() {}.type, strategy))");
        return page;
    }

    @NotNull
    public final Observable<DownloadingFile> downloadTemplate(@NotNull TemplateData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return TemplateDownloadManager.INSTANCE.observeTemplateDownload(data);
    }

    @NotNull
    public final Observable<DownloadingFile> downloadTemplateWithFonts(@NotNull TemplateData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return TemplateDownloadManager.INSTANCE.downloadTemplate2(data);
    }

    @NotNull
    public final Observable<AlbumResult> getShotResult(@NotNull Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Observable shotResult = Observable.just(bitmap).map(new Function<Bitmap, AlbumResult>() {
            @Override
            public final AlbumResult apply(@NotNull Bitmap it) {
                Intrinsics.checkNotNullParameter(it, "it");
                File originCompress = new File(ALBUM_DIR, "Aniu.png");
                ImageUtils.save(it, originCompress, Bitmap.CompressFormat.PNG, true);
                return new AlbumResult(originCompress);
            }
        });
        Intrinsics.checkNotNullExpressionValue(shotResult, "just(bitmap)\n            .map {\n                val originCompress = File(ALBUM_DIR, \"Aniu.png\")\n                ImageUtils.save(\n                    it,\n                    originCompress,\n                    Bitmap.CompressFormat.PNG,\n                    true\n                )\n                AlbumResult(originCompress)\n            }");
        return shotResult;
    }

    public final void selectNone() {
        this.subjectFile.onNext(DEF_NOT_FILE);
    }

    public final void selectPhoto(@NotNull ScanResult file) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.subjectFile.onNext(file);
    }


    public final void wrapClassicData(@NotNull List<TemplateCategory> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (this.subjectFile.getValue() == null || Intrinsics.areEqual(this.subjectFile.getValue(), DEF_NOT_FILE)) {
            return;
        }
        Object selected = this.subjectFile.getValue();
        Intrinsics.checkNotNull(selected);
        String imagePath = ((ScanResult) selected).getImagePath();
        int[] size = ImageUtils.getSize(new File(imagePath));
        String categoryId = BundleConstants.INSTANCE.createId();
        String categoryName = StringUtils.getString(R.string.classic);
        long categoryTime = System.currentTimeMillis();
        ArrayList<TemplateData> templates = new ArrayList<>();
        String id = BundleConstants.INSTANCE.createId();
        String templateId = BundleConstants.INSTANCE.getWhiteBgTemplateId();
        long time = System.currentTimeMillis();
        String sizeText = size[0] + "*" + size[1];
        templates.add(new TemplateData(id, templateId, "CLASSIC_WHITE", time, (String) null, "-1", "-1", sizeText, (String) null));
        id = BundleConstants.INSTANCE.createId();
        templateId = BundleConstants.INSTANCE.getTransparentBgTemplateId();
        time = System.currentTimeMillis();
        sizeText = size[0] + "*" + size[1];
        templates.add(new TemplateData(id, templateId, "CLASSIC_TRANSPARENT", time, (String) null, "0", "0", sizeText, (String) null));
        id = BundleConstants.INSTANCE.createId();
        templateId = BundleConstants.INSTANCE.getBlackBgTemplateId();
        time = System.currentTimeMillis();
        sizeText = size[0] + "*" + size[1];
        templates.add(new TemplateData(id, templateId, "CLASSIC_BLACK", time, (String) null, "-16777216", "-16777216", sizeText, (String) null));
        Unit unit = Unit.INSTANCE;
        list.add(0, new TemplateCategory(categoryId, categoryName, categoryTime, (String) null, templates));
    }

    static {
        Rect rect = new Rect();
        TransparentResult result = new TransparentResult("", rect);
        DEF_NOT_FILE = new ScanResult("", "", result);
        Context context = AppApplication.Companion.getContext();
        Intrinsics.checkNotNull(context);
        File cacheDir = context.getCacheDir();
        ALBUM_DIR = new File(cacheDir, "album_tmp");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final ScanResult getDefNotFile() {
            return TemplateViewModel.DEF_NOT_FILE;
        }

        @NotNull
        public final File getAlbumDir() {
            return TemplateViewModel.ALBUM_DIR;
        }
    }
}
