/*
 * Captures the generic type of a list of StickerCategoryData subtypes through Gson's TypeToken, so
 * the full parameterised type survives erasure at runtime.
 */
package com.calrovan.editor.ui.stickerbg.model;

import app.androidx.StickerCategoryData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StickerListTypeToken extends TypeToken<java.util.List<? extends StickerCategoryData>> {
}
