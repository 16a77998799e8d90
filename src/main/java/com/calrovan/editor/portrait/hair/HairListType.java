package com.calrovan.editor.portrait.hair;

import a.androidx.gf1;
import a.androidx.uk0;

import java.util.ArrayList;

/**
 * 头发列表的泛型类型标记
 */
public final class HairListType extends uk0<ArrayList<gf1>> {
}
