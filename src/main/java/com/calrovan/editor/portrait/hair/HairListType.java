package com.calrovan.editor.portrait.hair;

import com.calrovan.editor.portrait.bean.HairBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 头发列表的泛型类型标记
 */
public final class HairListType extends TypeToken<ArrayList<HairBean>> {
}
