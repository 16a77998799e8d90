package com.calrovan.editor.colorpicker.bean

/**
 * One row of the palette: up to six "#RRGGBB" colours.
 */
class ColorListBean(val list: List<String>)
