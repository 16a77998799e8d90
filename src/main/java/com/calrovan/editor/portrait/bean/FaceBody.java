package com.calrovan.editor.portrait.bean;

import androidx.annotation.Keep;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

@Keep
@Metadata(mv = {1, 5, 1}, k = 1, xi = 48, d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0010\b\u0007\u0018\u00002\u00020\u0001B7\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u0012\b\b\u0002\u0010\n\u001a\u00020\u000b\u0012\u0006\u0010\f\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\rR\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000fR\u0011\u0010\b\u001a\u00020\t\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u0013R\u0011\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0015R\u001a\u0010\f\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u000f\"\u0004\b\u0017\u0010\u0018R\u0011\u0010\n\u001a\u00020\u000b\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\u001a\u00a8\u0006\u001b"}, d2 = {"Lcom/calrovan/editor/portrait/bean/FaceBody;", "Lcom/calrovan/editor/portrait/bean/Base;", "gender", "", "ethnicity", "", "image", "Lcom/calrovan/editor/portrait/bean/S3ImageInfo;", "face_rectangle", "Lcom/calrovan/editor/portrait/bean/FaceRectangle;", "time_limit", "", "tag", "(Ljava/lang/String;ILcom/calrovan/editor/portrait/bean/S3ImageInfo;Lcom/calrovan/editor/portrait/bean/FaceRectangle;ZI)V", "getEthnicity", "()I", "getFace_rectangle", "()Lcom/calrovan/editor/portrait/bean/FaceRectangle;", "getGender", "()Ljava/lang/String;", "getImage", "()Lcom/calrovan/editor/portrait/bean/S3ImageInfo;", "getTag", "setTag", "(I)V", "getTime_limit", "()Z", "app_release"})
public final class FaceBody extends Base {
    public final int ethnicity;
    @NotNull
    public final FaceRectangle face_rectangle;
    @NotNull
    public final String gender;
    @NotNull
    public final S3ImageInfo image;
    public int tag;
    public final boolean time_limit;

    // time_limit defaults to false when bit 0x10 of the mask is set
    public /* synthetic */ FaceBody(String gender, int ethnicity, S3ImageInfo image, FaceRectangle faceRectangle, boolean timeLimit, int tag, int mask, DefaultConstructorMarker marker) {
        this(gender, ethnicity, image, faceRectangle, (mask & 16) != 0 ? false : timeLimit, tag);
    }

    @NotNull
    public final String getGender() {
        return this.gender;
    }

    public final int getEthnicity() {
        return this.ethnicity;
    }

    @NotNull
    public final S3ImageInfo getImage() {
        return this.image;
    }

    @NotNull
    public final FaceRectangle getFace_rectangle() {
        return this.face_rectangle;
    }

    public final boolean getTime_limit() {
        return this.time_limit;
    }

    public final int getTag() {
        return this.tag;
    }

    public final void setTag(int tag) {
        this.tag = tag;
    }

    public FaceBody(@NotNull String gender, int ethnicity, @NotNull S3ImageInfo image, @NotNull FaceRectangle face_rectangle, boolean time_limit, int tag) {
        this.gender = gender;
        this.ethnicity = ethnicity;
        this.image = image;
        this.face_rectangle = face_rectangle;
        this.time_limit = time_limit;
        this.tag = tag;
    }
}
