/*
 * Pairs the face-detection answer with the uploaded image it refers to. FaceEntity extends the
 * common status result with a list of FaceInfo. Each FaceInfo holds one face's box plus its gender
 * and ethnicity. All fields are public and can also be read through getters.
 */
package com.calrovan.editor.portrait.baby;

import androidx.annotation.Keep;

import com.calrovan.editor.portrait.bean.JsonResult;
import com.calrovan.editor.portrait.bean.S3ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The uploaded image and the faces the face service found on it.
 */
@Keep
public class FaceDetectData {
    public FaceEntity faceEntity;
    public S3ImageInfo s3ImageInfo;

    public FaceDetectData(FaceEntity faceEntity, S3ImageInfo s3ImageInfo) {
        this.faceEntity = faceEntity;
        this.s3ImageInfo = s3ImageInfo;
    }

    public FaceEntity getFaceEntity() {
        return this.faceEntity;
    }

    public S3ImageInfo getS3ImageInfo() {
        return this.s3ImageInfo;
    }

    /** Answer of the face detection. */
    @Keep
    public static class FaceEntity extends JsonResult {
        /**
         * Starts empty, so code that reads it before it is filled sees zero faces rather than
         * null.
         */
        public List<FaceInfo> face_info = new ArrayList<>();

        public List<FaceInfo> getFace_info() {
            return this.face_info;
        }
    }

    /** One face: its box in pixels, gender "M" or "F" and ethnicity code. */
    @Keep
    public static class FaceInfo {
        /**
         * top and left give the box's corner and width and height its size, the same four values
         * FaceRectangle holds.
         */
        public int top;
        public int left;
        public int width;
        public int height;
        public String gender;
        public int ethnicity;

        public int getTop() {
            return this.top;
        }

        public int getLeft() {
            return this.left;
        }

        public int getWidth() {
            return this.width;
        }

        public int getHeight() {
            return this.height;
        }

        public String getGender() {
            return this.gender;
        }

        public int getEthnicity() {
            return this.ethnicity;
        }
    }
}
