package app.androidx;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.trace.tracers.ub.event.BaseUploadEvent;
import com.calrovan.editor.application.AppApplication;
import com.common.db.StatisticDatabase;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Keeps reported events in the statistic database (statistic_item), off the main thread, until they are uploaded. */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final UploadEventConverter converter = new UploadEventConverter();

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    /** Opens the statistic database ahead of the first report. */
    public void prepare() {
        Context context = AppApplication.getContext();
        if (context != null) {
            executor.execute(() -> StatisticDatabase.getInstance(context));
        }
    }

    public void report(@NonNull Context context, @NonNull BaseUploadEvent event) {
        record(context, UniversalStatisticItem.TYPE_BUY, converter.toJson(event));
    }

    /** Stores one event, given as JSON, under its data type. */
    public void record(@NonNull Context context, int dataType, @NonNull String json) {
        Context appContext = context.getApplicationContext();
        executor.execute(() -> StatisticDatabase.getInstance(appContext).statistic()
                .insert(new UniversalStatisticItem(dataType, json)));
    }
}
