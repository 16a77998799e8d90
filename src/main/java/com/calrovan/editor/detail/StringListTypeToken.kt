package com.calrovan.editor.detail

import app.androidx.pf0

import java.util.ArrayList

/**
 * Fixes the type argument to ArrayList<String> in a subclass, where reflection can read it.
 */
class StringListTypeToken : pf0<ArrayList<String>>()
