package app.androidx;

import androidx.annotation.Keep;

/**
 * Remote rules of a back-press interstitial: shows a day (limit_day), delay for a new user
 * (newuser_delay), time between shows (interval_time) and on/off (switch, 1 = on).
 */
@Keep
public final class BackParams {
    public int limitDay;
    public int newUserDelay;
    public int intervalTime;
    public int switchValue;

    public void setLimitDay(int limitDay) {
        this.limitDay = limitDay;
    }

    public void setNewUserDelay(int newUserDelay) {
        this.newUserDelay = newUserDelay;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setSwitch(int switchValue) {
        this.switchValue = switchValue;
    }
}
