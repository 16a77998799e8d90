/*
 * Carries the generic type List<ColorRecord> so Gson can deserialize the stored JSON into typed
 * records.
 */
package app.androidx;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public final class ColorHistoryListType extends TypeToken<List<ColorRecord>> {
    public ColorHistoryListType() {
    }
}
