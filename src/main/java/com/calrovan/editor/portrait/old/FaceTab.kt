package com.calrovan.editor.portrait.old

/** A tab of the age screen: its title and the filter type (FaceViewModel's BABY or OLD) it scrolls to. */
class FaceTab(val name: String, val tabType: Int)
