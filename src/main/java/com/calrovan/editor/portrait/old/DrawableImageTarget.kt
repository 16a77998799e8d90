/*
 * Glide target that puts a loaded Drawable into an AppCompatImageView. Both overrides only call
 * DrawableImageViewTarget, so its behavior is the library's own; patchResult loads every displayed
 * result through it.
 */
package com.calrovan.editor.portrait.old

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.DrawableImageViewTarget

class DrawableImageTarget(view: AppCompatImageView) : DrawableImageViewTarget(view) {

    /**
     * Runs when Glide finishes loading; the optional transition is passed on unchanged.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
    }

    // shows the placeholder when the request is cleared
    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
    }
}
