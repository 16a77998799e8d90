package com.calrovan.editor.temlpate;

import app.androidx.TemplateCategory;
import app.androidx.TypeToken;

import java.util.List;

/**
 * Same type as CategoryListType, since both read the "template_page" cache entry.
 */
public final class PageListType extends TypeToken<List<? extends TemplateCategory>> {
}
