/*
 * Loads hair styles for a picker with gender tabs, tracks which hair is selected, and builds the
 * layer records and saved images that the portrait editor uses. setHairData fetches raw entries
 * from HairRepository, turns them into HairBeans with toHairBeans, orders them with sortHairList,
 * and passes the result through an RxCache under a fixed key. The selection is published through a
 * BehaviorSubject, so each new subscriber gets the latest id. getTransparentRecord builds a
 * two-layer GraphicRecord sized to the model image. saveHairResult writes a bitmap as a PNG into
 * the album directory.
 */
package com.calrovan.editor.portrait.hair;

import app.androidx.RxCache;
import app.androidx.RxCacheManager;
import com.blankj.utilcode.util.ImageUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.androidx.CacheResult;
import app.androidx.ImageParamsConverter;
import com.calrovan.editor.portrait.bean.HairBean;
import app.androidx.BundleConstants;
import app.androidx.HairStyleData;
import kotlin.comparisons.ComparisonsKt;
import app.androidx.CacheStrategy;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.androidx.HairRepository;
import app.androidx.IStrategy;
import app.androidx.HairTab;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.lifecycle.AndroidViewModel;

import com.calrovan.editor.R;
import com.calrovan.editor.detail.bean.GraphicRecord;
import com.calrovan.editor.temlpate.TemplateViewModel;
import com.calrovan.editor.temlpate.viewdata.TemplateData;
import com.calrovan.editor.ui.scan.data.ScanResult;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import ja.burhanrashid52.photoeditor.params.GraphicParams;
import ja.burhanrashid52.photoeditor.params.ImageParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * 头发类别选择ViewModel
 *
 */
public final class HairViewModel extends AndroidViewModel {

    public static final String TAG = "HairViewModel";
    public static final String HAIR_DATA_KEY = "hair_data"; // 头发数据reactive缓存key
    public static final String DEFAULT_HAIR = "default"; // 默认头发ID

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Tab id for the female tab; getHairTab lists it first.
     */
    public final int female = 1;

    /**
     * Never assigned in this class, so the male tab id stays at the int default of 0.
     */
    public int male;

    @Nullable
    private List<HairTab> hairTab;

    /**
     * Starts with no value, so subscribers receive nothing until selectHair or selectDone emits;
     * repeated ids are emitted again each time.
     */
    @NotNull
    public final BehaviorSubject<String> selectedHair;

    public HairViewModel(@NotNull Application application) {
        super(application);
        BehaviorSubject<String> create = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create()");
        this.selectedHair = create;
    }

    // 默认参数调用：mask 的第 2、3 位表示对应参数未传入
    public static GraphicRecord getTransparentRecord$default(HairViewModel model, ScanResult scanResult, boolean origin, boolean isHasSticker, int mask, Object marker) {
        // Bit 1 of the mask is ignored and scanResult is always passed; for example, a mask of 6
        // calls with origin=false and isHasSticker=false.
        return model.getTransparentRecord(scanResult, (mask & 2) != 0 ? false : origin, (mask & 4) != 0 ? false : isHasSticker);
    }

    public static final String saveBitmapToFile(Bitmap it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The file goes into the album directory, and its name is a random UUID with a ".png"
        // suffix.
        File file = new File(TemplateViewModel.Companion.getAlbumDir(), UUID.randomUUID() + ".png");
        // A failed save throws here; inside saveHairResult's map, this reaches subscribers as
        // onError instead of a path.
        if (!ImageUtils.save(it, file, Bitmap.CompressFormat.PNG, true)) {
            throw new IllegalStateException("Failed to save image");
        }
        return file.getAbsolutePath();
    }

    /**
     * 把后台头发数据转换成头发列表，像素字段按逗号拆分成整数
     */
    public static final ArrayList toHairBeans(List hairDataList) {
        // An empty or null pixel string gives an empty list; "12,34,56" becomes [12, 34, 56],
        // while a part like " 34" or a trailing comma makes parseInt throw NumberFormatException.
        Intrinsics.checkNotNullParameter(hairDataList, "hairDataList");
        ArrayList hairList = new ArrayList<>();
        for (HairStyleData hairData : (List<HairStyleData>) hairDataList) {
            List pixels = CollectionsKt.emptyList();
            CharSequence pixel = hairData.getPixel();
            if (pixel != null && pixel.length() > 0) {
                Iterable parts = StringsKt.split(hairData.getPixel(), new String[]{","}, false, 0);
                // Starts at the size of the split parts when they form a Collection, and at 10
                // otherwise.
                ArrayList parsed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (String part : (Iterable<String>) parts) {
                    parsed.add(Integer.parseInt(part));
                }
                pixels = parsed;
            }
            // One HairBean per input entry, in input order; reordering is left to sortHairList.
            hairList.add(new HairBean(hairData.getFile(), hairData.getHairFile(), pixels, hairData.getWeight(), hairData.getId(), hairData.getGender()));
        }
        return hairList;
    }

    /**
     * 女性在前、男性在后，各自按权重降序排列
     */
    public static final ArrayList sortHairList(ArrayList list) {
        // Sorts the given list in place and returns that same list. Items whose gender is neither
        // "M" nor "F" are dropped, because the list is cleared and only those two groups are added
        // back. For example, [M w1, F w2, M w5, X w3] becomes [F w2, M w5, M w1].
        Intrinsics.checkNotNullParameter(list, "list");
        Collection males = new ArrayList<>();
        for (Object item : list) {
            if (Intrinsics.areEqual(((HairBean) item).getGender(), "M")) {
                males.add(item);
            }
        }
        List sortedMales = CollectionsKt.sortedWith(males, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                // Passing second before first reverses the natural order, so the highest weight
                // comes first; sortedWith is stable, so equal weights keep their input order.
                return ComparisonsKt.compareValues(((HairBean) second).getWeight(), ((HairBean) first).getWeight());
            }
        });
        Collection females = new ArrayList<>();
        for (Object item : list) {
            if (Intrinsics.areEqual(((HairBean) item).getGender(), "F")) {
                females.add(item);
            }
        }
        List sortedFemales = CollectionsKt.sortedWith(females, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                return ComparisonsKt.compareValues(((HairBean) second).getWeight(), ((HairBean) first).getWeight());
            }
        });
        // Both filtered copies are built before clearing, so the clear does not lose any "M" or
        // "F" item.
        list.clear();
        list.addAll(sortedFemales);
        list.addAll(sortedMales);
        return list;
    }

    public final int getFemale(){
        return this.female;
    }

    @NotNull
    public final List<HairTab> getHairTab() {
        // Built once on first call and then reused, so the labels reflect the string resources at
        // that moment; the female tab is added before the male tab.
        if (hairTab==null){
            List<HairTab> list=new ArrayList<>();
            String female = getApplication().getString(R.string.female);
            Intrinsics.checkNotNullExpressionValue(female, "getApplication<Application>().getString(R.string.female)");
            int femaleId = getFemale();
            list.add(new HairTab(female,femaleId));
            String male = getApplication().getString(R.string.male);
            Intrinsics.checkNotNullExpressionValue(male, "getApplication<Application>().getString(R.string.male)");
            int maleId = getMale();
            list.add(new HairTab(male,maleId));
            this.hairTab=CollectionsKt.toMutableList(list);
        }
        List<HairTab> list = this.hairTab;
        Intrinsics.checkNotNull(list);
        return list;
    }

    public final int getMale() {
        return this.male;
    }

    @NotNull
    public final BehaviorSubject<String> getSelectedHair() {
        return this.selectedHair;
    }

    /**
     * 生成透明模板的图层记录
     * @param scanResult 扫描结果
     * @param origin 传给前景组件的 origin 标志
     * @param isHasSticker 是否带贴纸
     * @return GraphicRecord
     */
    @NotNull
    public final GraphicRecord getTransparentRecord(@NotNull ScanResult scanResult, boolean origin, boolean isHasSticker) {
        // Reads the pixel size of the model image and of the transparent result file. The model
        // size fixes the canvas and the template's size label; for example, a 1080x1920 model
        // image gives the label "1080*1920".
        Intrinsics.checkNotNullParameter(scanResult, "scanResult");
        
        int[] head1= ImageUtils.getSize(new File(scanResult.getImagePath())); // 模特图片尺寸
        int[] head2= ImageUtils.getSize(scanResult.getTransparentResult().getPath()); // 前景图片尺寸
        
        TemplateData templateData = new TemplateData(BundleConstants.INSTANCE.createId(), BundleConstants.INSTANCE.getTransparentBgTemplateId(), "CLASSIC_TRANSPARENT", System.currentTimeMillis(), null, "0", "0", head1[0] + "*" + head1[1], null);

        int width = head1[0]; // 生成图片的宽
        int height = head1[1]; // 生成图片的高
        String id = templateData.getId(); // 模板ID
        String title = templateData.getName(); // 模板Name
        boolean pro = templateData.isPro(); // 是否Pro模板
        
        ArrayList<GraphicParams> listGraphicParams; // 需要叠加到图片上的组件及其参数
        // Both branches always yield exactly two layers. With a sticker, layer 0 is the full-size
        // model and layer 1 is the sticker. Without one, layer -1 is an image-less placeholder and
        // layer 1 is the foreground.
        if (isHasSticker){
            listGraphicParams = new ArrayList<>(2);  // 两个组件 模特和贴纸

            // 模特相应参数
            ImageParams imgs1 = ImageParamsConverter.toImageParams(scanResult);
            imgs1.m(scanResult.getImagePath());
            imgs1.l(new Rect(0, 0, head1[0], head1[1]));

            // 底层：模特
            GraphicParams graphicParams1 = new GraphicParams(
                    head1[0],           // 组件初始图片尺寸
                    head1[1],
                    head1[0],           // 组件显示尺寸
                    head1[1],
                    0,   // 图层
                    0f, 0f, 0f, 0f, 0f, false, 0f,
                    imgs1,
                    null, null, null, null, null, null, null, null,
                    0, false, null,
                    false, 134213504, null);
            listGraphicParams.add(graphicParams1);

            // 贴纸相应参数
            GraphicParams graphicParams = new GraphicParams(
                    head1[0],                                   // 组件初始图片尺寸
                    head1[1],
                    head2[0],                                   // 组件显示尺寸
                    head2[1],
                    1,                  // 图层
                    scanResult.getTransparentResult().getRect().left,    // 在整个图片上的位置
                    scanResult.getTransparentResult().getRect().top,
                    0f, 0.7f, 0.5f, false, 0f,
                    ImageParamsConverter.toImageParams(scanResult),
                    null, null, null, null, null, null, null, null,
                    0, false, null,
                    false, 100658304, null);
            listGraphicParams.add(graphicParams);

        }else {
            listGraphicParams = new ArrayList<>(2); // 两个组件 底层占位和前景

            // 底层占位组件（图层 -1，无图片）
            GraphicParams graphicParams3 = new GraphicParams(
                    head1[0], // 初次图片大小和开始一样
                    head1[1],
                    head1[0], // 当前显示大小也一样
                    head1[1],
                    -1,
                    0f, 0f, 0f, 0f, 0f, false, 0f,
                    null,
                    null, null, null, null, null, null, null, null,
                    0, false, null,
                    false, 134217600, null);
            graphicParams3.C().C(0f);
            listGraphicParams.add(graphicParams3); // 添加组件

            // 前景相应参数
            GraphicParams graphicParams2 = new GraphicParams(
                    head1[0],
                    head1[1],
                    head2[0], // 组件显示尺寸
                    head2[1],
                    1,
                    scanResult.getTransparentResult().getRect().left,    // 在整个图片上的位置
                    scanResult.getTransparentResult().getRect().top,
                    0f, 0f, 0f, false, 0f,
                    ImageParamsConverter.toImageParams(scanResult),
                    null, null, null, null, null, null, null, null,
                    0, origin, null,
                    false, 96464768, null);
            listGraphicParams.add(graphicParams2); // 添加组件
        }

        // The record's width and height are always the model image's size, whatever size the
        // foreground has.
        return new GraphicRecord(width, height, id, title, pro, listGraphicParams);
    }



    /**
     * 保存头发图像到文件中
     * @param bitmap 图片
     * @return 文件地址
     */
    @NotNull
    public final Observable<String> saveHairResult(@Nullable Bitmap bitmap) {
        // No scheduler is set, so the file is written on whichever thread subscribes; each
        // subscription runs the map again and writes a new UUID-named file.
        Observable observable = Observable.just(bitmap).map(HairViewModel::saveBitmapToFile);

        Intrinsics.checkNotNullExpressionValue(observable, "just(hairBitmap)\n" +
                "            .map {\n" +
                "                val hairCompress = File(TemplateViewModel.ALBUM_DIR, \"${UUID.randomUUID()}.png\")\n" +
                "                ImageUtils.save(\n" +
                "                    it, hairCompress, Bitmap.CompressFormat.PNG, true\n" +
                "                )\n" +
                "                hairCompress.absolutePath\n" +
                "            }");

        return observable;
    }

    public final void selectDone() {
        // Publishes DEFAULT_HAIR as the selection through the same subject as selectHair, so
        // subscribers cannot tell it apart from a chosen id except by its value.
        this.selectedHair.onNext(DEFAULT_HAIR);
    }

    public final void selectHair(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.selectedHair.onNext(id);
    }

    /**
     * 从后台获取头发数据
     * @return CacheResult<ArrayList<HairBean>>
     */
    @NotNull
    public final Observable<CacheResult<ArrayList<HairBean>>> setHairData() {
        // The fetched data is parsed first and then sorted, so sortHairList always receives HairBean
        // items.
        Observable map = HairRepository.Companion.fetchHairDataList(114L).map(HairViewModel::toHairBeans).map(HairViewModel::sortHairList);
        Intrinsics.checkNotNullExpressionValue(map, "HairRepository.fetchHairDataList(Constant.Config.HAIR)\n" +
                "            .map { hairDataList ->\n" +
                "                val hairList = ArrayList<HairBean>()\n" +
                "\n" +
                "                hairDataList.forEach { hairData ->\n" +
                "                    var pixels = emptyList<Int>()\n" +
                "                    if (hairData.pixel?.isNotEmpty() == true) {\n" +
                "                        pixels = hairData.pixel.split(\",\").map {\n" +
                "                            it.toInt()\n" +
                "                        }\n" +
                "                    }\n" +
                "                    val hairBean = HairBean(\n" +
                "                        hairData.file,\n" +
                "                        hairData.hairFile,\n" +
                "                        pixels,\n" +
                "                        hairData.weight,\n" +
                "                        hairData.id,\n" +
                "                        hairData.gender\n" +
                "                    )\n" +
                "                    hairList.add(hairBean)\n" +
                "                }\n" +
                "                return@map hairList\n" +
                "            }.map { list ->\n" +
                "                val males = list.filter { it.gender == \"M\" }\n" +
                "                    .sortedByDescending {\n" +
                "                        it.weight\n" +
                "                    }\n" +
                "                val females = list.filter { it.gender == \"F\" }\n" +
                "                    .sortedByDescending {\n" +
                "                        it.weight\n" +
                "                    }\n" +
                "                list.clear()\n" +
                "                list.addAll(females)\n" +
                "                list.addAll(males)\n" +
                "                return@map list\n" +
                "            }");

        RxCache rxCacheStrategy = RxCacheManager.INSTANCE.getRxCache();
        // The timeout is 1800000, which the check message gives as thirty minutes.
        IStrategy firstCacheTimeout = CacheStrategy.firstCacheTimeout(1800000L);
        Intrinsics.checkNotNullExpressionValue(firstCacheTimeout, "firstCacheTimeout((TimeConstant.ONE_MIN * 30))");
        // The cache key and the HairListType token go together, so cached entries are read back as
        // ArrayList<HairBean>. Results are wrapped in CacheResult, as the return type shows.
        Observable cached = map.compose(rxCacheStrategy.transformObservable(HAIR_DATA_KEY, (new HairListType()).getType(), firstCacheTimeout));
        Intrinsics.checkNotNullExpressionValue(cached, "this.compose<CacheResult…<T>() {}.type, strategy))");
        return cached;
    }

    /**
     * Holds no state or methods; the extra constructor only forwards to the empty one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
