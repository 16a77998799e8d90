/*
 * Builds the baby-report request from both parents' S3ImageInfo and FaceRectangle, together with
 * one gender and ethnicity. The constructor sets every field once; they are read through public
 * fields or getters, and there are no setters.
 */
package com.calrovan.editor.portrait.bean;

import androidx.annotation.Keep;

/**
 * Request body of the baby report: the parents' uploaded images with their face boxes, and the face's gender
 * ("M"/"F") and ethnicity as the face detection gave them.
 */
@Keep
public class FaceBabyBody extends Base {
    public String gender;
    public int ethnicity;
    public S3ImageInfo father_image;
    public FaceRectangle father_face_rectangle;
    public S3ImageInfo mother_image;
    public FaceRectangle mother_face_rectangle;

    /**
     * Arguments follow the field order: gender, ethnicity, the father's image and box, then the
     * mother's image and box. Swapping the parents' pairs goes unnoticed because the types match.
     */
    public FaceBabyBody(String gender, int ethnicity, S3ImageInfo father_image, FaceRectangle father_face_rectangle,
                        S3ImageInfo mother_image, FaceRectangle mother_face_rectangle) {
        this.gender = gender;
        this.ethnicity = ethnicity;
        this.father_image = father_image;
        this.father_face_rectangle = father_face_rectangle;
        this.mother_image = mother_image;
        this.mother_face_rectangle = mother_face_rectangle;
    }

    public String getGender() {
        return this.gender;
    }

    public int getEthnicity() {
        return this.ethnicity;
    }

    public S3ImageInfo getFather_image() {
        return this.father_image;
    }

    public FaceRectangle getFather_face_rectangle() {
        return this.father_face_rectangle;
    }

    public S3ImageInfo getMother_image() {
        return this.mother_image;
    }

    public FaceRectangle getMother_face_rectangle() {
        return this.mother_face_rectangle;
    }
}
