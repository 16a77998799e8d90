package com.calrovan.editor.ui.scan;

import app.androidx.ImageItem;
import com.google.gson.reflect.TypeToken;

/**
 * Carries the generic type of the cached segment result.
 */
public final class ImageItemTypeToken extends TypeToken<ImageItem> {
}
