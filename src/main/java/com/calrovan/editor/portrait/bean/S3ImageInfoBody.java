/*
 * Request body pairing one image description with the Device block inherited from Base, which is
 * built when this body is created.
 */
package com.calrovan.editor.portrait.bean;

import androidx.annotation.Keep;

@Keep
public class S3ImageInfoBody extends Base {
    public S3ImageInfo image;

    public S3ImageInfo getImage() {
        return this.image;
    }

    public void setImage(S3ImageInfo image) {
        this.image = image;
    }

    public S3ImageInfoBody(S3ImageInfo image) {
        this.image = image;
    }
}
