/*
 * A mutable face box with public int fields and a getter and setter for each; its right edge is
 * left plus width and its bottom is top plus height.
 */
package com.calrovan.editor.portrait.bean;

import androidx.annotation.Keep;

/**
 * A face's box in pixels of the uploaded image.
 */
@Keep
public class FaceRectangle {
    /**
     * All four values are 0 until set.
     */
    public int top;
    public int left;
    public int width;
    public int height;

    public int getTop() {
        return this.top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getLeft() {
        return this.left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
