/*
 * Holds three BackParams values, one each for the discover, batch and my-content parts of the main
 * screen. The constructor rejects null for each, and the fields are final, so every getter returns
 * the non-null value set at construction.
 */
package com.calrovan.editor.initializer.configparser.bean;

import app.androidx.BackParams;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

@Keep
public final class AdMainBackParams {
    @NotNull
    public final
    BackParams adDiscoverBackParams;
    @NotNull
    public final
    BackParams adBatchBackParams;
    @NotNull
    public final
    BackParams adMyContentBackParams;

    public AdMainBackParams(@NotNull BackParams adDiscoverBackParams, @NotNull BackParams adBatchBackParams, @NotNull BackParams adMyContentBackParams) {
        Intrinsics.checkNotNullParameter(adDiscoverBackParams, "adDiscoverBackParams");
        Intrinsics.checkNotNullParameter(adBatchBackParams, "adBatchBackParams");
        Intrinsics.checkNotNullParameter(adMyContentBackParams, "adMyContentBackParams");
        this.adDiscoverBackParams = adDiscoverBackParams;
        this.adBatchBackParams = adBatchBackParams;
        this.adMyContentBackParams = adMyContentBackParams;
    }

    @NotNull
    public final BackParams getAdBatchBackParams() {
        return this.adBatchBackParams;
    }

    @NotNull
    public final BackParams getAdDiscoverBackParams() {
        return this.adDiscoverBackParams;
    }

    @NotNull
    public final BackParams getAdMyContentBackParams() {
        return this.adMyContentBackParams;
    }
}
