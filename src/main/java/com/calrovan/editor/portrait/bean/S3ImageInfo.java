/*
 * Describes an uploaded image by key and etag, together with its size and an integer tag. The
 * two-argument constructor keeps the defaults of 300 by 300 and tag 2, while the four-argument one
 * sets the size.
 */
package com.calrovan.editor.portrait.bean;

import androidx.annotation.Keep;

@Keep
public class S3ImageInfo {
    /**
     * Neither constructor sets this, so it stays 2 unless setClound_tag is called.
     */
    public int clound_tag = 2;
    public String etag;
    public int image_height = 300;
    public int image_width = 300;
    public String key;

    public int getClound_tag() {
        return this.clound_tag;
    }

    public String getEtag() {
        return this.etag;
    }

    public int getImage_height() {
        return this.image_height;
    }

    public int getImage_width() {
        return this.image_width;
    }

    public String getKey() {
        return this.key;
    }

    public void setClound_tag(int clound_tag) {
        this.clound_tag = clound_tag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setImage_height(int image_height) {
        this.image_height = image_height;
    }

    public void setImage_width(int image_width) {
        this.image_width = image_width;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Note the order of the size arguments: height comes before width.
     */
    public S3ImageInfo(String key, String etag, int image_height, int image_width) {
        this.key = key;
        this.etag = etag;
        this.image_height = image_height;
        this.image_width = image_width;
    }

    /**
     * Key and etag may be null, since nothing here checks them.
     */
    public S3ImageInfo(String key, String etag) {
        this.key = key;
        this.etag = etag;
    }
}
