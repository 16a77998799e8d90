/*
 * Supplies constant local A/B settings: zero tests, duration 20 and a fixed begin date; @Keep
 * protects it from code shrinking.
 */
package com.calrovan.editor.abtest;

import androidx.annotation.Keep;

import com.localab.components.LocalAbProvider;

@Keep
public class AbLocalProvider extends LocalAbProvider {
    @Override
    public int getAbCount() {
        return 0;
    }

    @Override
    public int getAbDuration() {
        return 20;
    }

    @Override
    public long getBeginDate() {
        return 1655105799127L;
    }
}
