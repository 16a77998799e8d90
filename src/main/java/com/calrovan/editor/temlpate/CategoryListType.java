/*
 * Gson TypeToken that keeps the List<? extends TemplateCategory> element type visible at runtime.
 */
package com.calrovan.editor.temlpate;

import app.androidx.TemplateCategory;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CategoryListType extends TypeToken<List<? extends TemplateCategory>> {
}
