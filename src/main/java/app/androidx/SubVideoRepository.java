/*
 * A singleton that holds the shared SubVideoParser and a built-in list of two SubVideo entries,
 * and decides the order of video URLs. fetchSubVideos asks ConfigLoader for config 61, and
 * SubVideoCallback passes the reply to the parser. getOrderedNames works on the videos from
 * SubVideoStore, not on the built-in list. It returns their URLs sorted by priority, with one
 * entry chosen from the billing product id moved to the front.
 */
package app.androidx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SubVideoRepository {
    @NotNull
    public static final String TAG = "SubVideoWrapper";
    @NotNull
    public static final String DEFAULT_ID = "spmb_sc";
    @NotNull
    public static final SubVideoRepository instance;
    @NotNull
    public static final SubVideoParser wrapper;
    @NotNull
    public static final List<SubVideo> videos;

    static {
        instance = new SubVideoRepository();
        wrapper = new SubVideoParser();
        // A fixed built-in pair whose third constructor argument is the sort value that
        // PriorityComparator ranks highest first.
        videos = CollectionsKt.listOf(new SubVideo[]{
                new SubVideo("spmb_sc", "http://cdn.videos.example/files/upload/519c1d0d6d2e4a4d93ae8c4428369600.mp4", 2),
                new SubVideo("plkt_sc", "http://cdn.videos.example/files/upload/c78584a51f0c41df82dbf3c72be16f63.mp4", 1)});
    }

    public static final SubVideoParser getWrapper() {
        return wrapper;
    }

    @NotNull
    public final List<SubVideo> getVideos() {
        return videos;
    }

    public final void fetchSubVideos() {
        // The callback hands a non-null reply string to this class's shared parser.
        ConfigLoader.getInstance().load(new Long[]{61L}, new SubVideoCallback());
    }

    @NotNull
    public final List<String> getOrderedNames() {
        SubVideo candidate;
        List<SubVideo> subVideos = SubVideoStore.INSTANCE.getVideos();
        // The list from the store is sorted with sortWith, highest sort value first; a list of 0
        // or 1 entries is left unsorted.
        if (subVideos.size() > 1) {
            CollectionsKt.sortWith(subVideos, new PriorityComparator());
        }
        VipBilling vipBilling = VipBilling.INSTANCE;
        CharSequence productId = vipBilling.getProductId();
        // A null product id is treated as an empty one, which skips the reordering below.
        if (productId == null) {
            productId = "";
        }
        boolean empty;
        if (productId.length() == 0) {
            empty = true;
        } else {
            empty = false;
        }
        if (!empty) {
            Iterator<SubVideo> iterator = subVideos.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                } else {
                    candidate = iterator.next();
                    // The match is a case-sensitive substring test: the first entry, in sorted
                    // order, whose video type appears inside the product id wins.
                    if (StringsKt.contains(productId, candidate.getVideoType(), false)) {
                        break;
                    }
                }
            }
            SubVideo subVideo3 = candidate;
            // Example: sorted [A sort 2, B sort 1] with a product id containing B's type becomes
            // [B, A]. If no type matches, the entry of type "spmb_sc" is moved first instead, if
            // there is one.
            if (subVideo3 != null) {
                subVideos.remove(subVideo3);
                subVideos.add(0, subVideo3);
            } else {
                // fall back to the default video type
                Iterator<SubVideo> iterator3 = subVideos.iterator();
                while (true) {
                    if (!iterator3.hasNext()) {
                        candidate = null;
                        break;
                    } else {
                        candidate = iterator3.next();
                        if (Intrinsics.areEqual("spmb_sc", candidate.getVideoType())) {
                            break;
                        }
                    }
                }
                SubVideo subVideo4 = candidate;
                if (subVideo4 != null) {
                    subVideos.remove(subVideo4);
                    subVideos.add(0, subVideo4);
                }
            }
        }
        // Only URLs are returned, one per entry and in the final order; an empty store gives an
        // empty list.
        List<String> list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subVideos, 10));
        Iterator<SubVideo> iterator4 = subVideos.iterator();
        while (iterator4.hasNext()) {
            SubVideo next = iterator4.next();
            list2.add(next.getVideoUrl());
        }
        return list2;
    }
}
