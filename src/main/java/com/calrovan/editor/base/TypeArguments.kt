package com.calrovan.editor.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** The class that a subclass gives for the type parameter of [owner] that extends [bound]. */
@Suppress("UNCHECKED_CAST")
internal fun <T> typeArgument(owner: Any, bound: Class<T>): Class<T> {
    var type: Class<*>? = owner.javaClass
    while (type != null) {
        val generic = type.genericSuperclass
        if (generic is ParameterizedType) {
            generic.actualTypeArguments.firstOrNull { it is Class<*> && bound.isAssignableFrom(it) }
                ?.let { return it as Class<T> }
        }
        type = type.superclass
    }
    throw IllegalStateException("${owner.javaClass.name} gives no ${bound.simpleName} type argument")
}

/** Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the binding class that [owner] names. */
@Suppress("UNCHECKED_CAST")
internal fun <V : ViewBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): V =
    typeArgument(owner, ViewBinding::class.java)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as V
