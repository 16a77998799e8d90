/*
 * Receives IndicatorSeekBar events: touch start, progress changes, and touch stop.
 */
package app.androidx;

import com.warkiz.widget.IndicatorSeekBar;

public interface SeekListener {

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onProgressChanged(SeekParams seekParams);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
