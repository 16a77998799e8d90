/*
 * Room type converters that store a BaseUploadEvent column as JSON text through one shared Gson
 * instance.
 */
package app.androidx;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.android.trace.tracers.ub.event.BaseUploadEvent;
import com.google.gson.Gson;

public class UploadEventConverter {
    public static final Gson jsonMapper = new Gson();

    @TypeConverter
    public String toJson(@Nullable BaseUploadEvent event) {
        try {
            return jsonMapper.toJson(event);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return "";
    }


    @TypeConverter
    @Nullable
    public BaseUploadEvent fromJson(String json) {
        try {
            return jsonMapper.fromJson(json, BaseUploadEvent.class);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }
}
