/*
 * Gson TypeToken capturing List<? extends TemplateCategory> for the cached template page.
 */
package com.calrovan.editor.temlpate;

import app.androidx.TemplateCategory;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PageListType extends TypeToken<List<? extends TemplateCategory>> {
}
