/*
 * Gson type token that keeps the List of BatchPhoto type at runtime.
 */
package app.androidx;

import com.calrovan.editor.ui.batchmode.data.BatchPhoto;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public final class BatchPhotoListType extends TypeToken<List<? extends BatchPhoto>> {
}
