// Stand-in for IndicatorSeekBar's com.warkiz.widget.OnSeekChangeListener (library not served by Maven Central).
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
