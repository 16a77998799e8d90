/*
 * Supplies the generic list type the background cache uses to read and write category lists.
 */
package com.calrovan.editor.ui.stickerbg.model;

import app.androidx.BackgroundCategoryData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing keeps the List element type, which a plain class literal would lose to erasure.
 */
public final class BackgroundListTypeToken extends TypeToken<List<? extends BackgroundCategoryData>> {
}
