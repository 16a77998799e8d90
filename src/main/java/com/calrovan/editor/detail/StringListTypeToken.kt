/*
 * Gson TypeToken for ArrayList<String>, keeping the generic element type available for
 * deserialization.
 */
package com.calrovan.editor.detail

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class StringListTypeToken : TypeToken<ArrayList<String>>()
