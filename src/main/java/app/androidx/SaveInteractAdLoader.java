/*
 * Ad loader fixed to one ad type, position and tag, whose show strategy reads its limits live from
 * the loader: back-ad parameters come from MainAdHandler, chosen by the ad type, and intervals
 * from getAdConfig(). When no parameters apply, the count and time getters report -1 and isEnabled
 * reports false. Request parameters are built from the position alone.
 */
package app.androidx;

import android.util.SparseArray;

import com.calrovan.editor.application.AppApplication;
import com.calrovan.editor.ui.main.MainAdHandler;
import com.eltetix.commerce.commercelib.controller.AdRequestParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SaveInteractAdLoader extends BaseAdLoader {
    @NotNull
    public static final String TAG = "SaveInteractAdLoader";
    public final int adPosition;
    public final int adTypeValue;

    @NotNull
    public final String tag;

    @NotNull
    public static final Companion Companion = new Companion(null);

    public SaveInteractAdLoader(int adType, int adPosition, @NotNull String tag) {
        // The super call must come first in Java, so it receives tag before Intrinsics.p checks it.
        super(new AdKeyConfig(new SimpleAdKeyProvider(tag)));
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.adTypeValue = adType;
        this.adPosition = adPosition;
        this.tag = tag;
    }

    @NotNull
    public final String getTag() {
        return this.tag;
    }

    @Override
    @NotNull
    public AdShowStrategy createStrategy() {
        // Each getter reads the current values on every call, so changes in MainAdHandler or the
        // ad config show up without rebuilding the strategy.
        return new AdShowStrategy() {
            @Override
            public long getInstallTime() {
                // Install time is looked up from the application instance on each call.
                return BuyerEventTracker.getInstallTime(AppApplication.Companion.getInstance());
            }

            @Override
            public long getNewUserProtectTime() {
                long result;
                // Missing parameters make checkNotNull throw, which the catch turns into -1 along
                // with any other exception.
                try {
                    BackAdParams params = SaveInteractAdLoader.this.getBackParams();
                    Intrinsics.checkNotNull(params);
                    result = params.getNewUserProtectTime();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    result = -1L;
                }
                return result;
            }

            @Override
            public long getMaxShowCount() {
                BackAdParams params = SaveInteractAdLoader.this.getBackParams();
                // Gives the same -1 for missing parameters, without going through an exception.
                return params == null ? -1L : params.getMaxShowCount();
            }

            @Override
            public long getShowInterval() {
                return SaveInteractAdLoader.this.getAdConfig().getShowInterval();
            }

            @Override
            public boolean isEnabled() {
                BackAdParams params = SaveInteractAdLoader.this.getBackParams();
                // False when the ad type has no back parameters, or when they report closed.
                return params != null && !params.isClosed();
            }

            @Override
            public long getBackShowInterval() {
                // Example: an interval of 30000 is returned as is, while missing parameters (via
                // the caught checkNotNull failure) and 0 both give -1.
                long result = -1L;
                try {
                    BackAdParams params = SaveInteractAdLoader.this.getBackParams();
                    Intrinsics.checkNotNull(params);
                    long interval = params.getShowInterval();
                    // an unset interval of 0 is reported as -1
                    if (interval != 0L) {
                        result = interval;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return result;
            }

            @Override
            public long getLoadInterval() {
                return SaveInteractAdLoader.this.getAdConfig().getLoadInterval();
            }

            @Override
            @NotNull
            public String getName() {
                return "SaveInteractAdLoader";
            }
        };
    }

    @Override
    public int getAdType() {
        return this.adTypeValue;
    }

    @Override
    @NotNull
    public AdRequestParam createRequestParam(@Nullable SparseArray<Object> localData) {
        // localData is not used; the request depends only on adPosition.
        return AdRequestFactory.create(this.adPosition);
    }

    public final int getAdTypeValue() {
        return this.adTypeValue;
    }

    @Nullable
    public final BackAdParams getBackParams() {
        int adType = this.getAdType();
        BackAdParams params;
        // The three back types are tried in order; any other type yields null, which the strategy
        // getters treat as missing parameters.
        if (adType == AdTypes.getDiscoverBackType()) {
            params = MainAdHandler.Companion.getInstance().getAdDiscoverBackParams();
        } else if (adType == AdTypes.getBatchBackType()) {
            params = MainAdHandler.Companion.getInstance().getAdBatchBackParams();
        } else {
            params = adType == AdTypes.getMyContentBackType() ? MainAdHandler.Companion.getInstance().getAdMyContentBackParams() : null;
        }
        return params;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker parameter is ignored; this only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
