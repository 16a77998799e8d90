/*
 * Plain holder for one seek bar event: the bar that fired it, its progress as int and float, tick
 * text, thumb position and a user-touch flag.
 */
package app.androidx;

import com.warkiz.widget.IndicatorSeekBar;

public class SeekParams {
    public int progress;
    public float progressFloat;
    public IndicatorSeekBar seekBar;
    public String tickText;
    public int thumbPosition;
    public boolean fromUserTouch;

    /**
     * Only the source bar is set here; callers fill in the other fields directly.
     */
    public SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
