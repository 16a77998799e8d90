/*
 * Records a first-activation time once per install in shared preferences, then limits
 * ad-impression callbacks to a window that runs from that time up to a threshold. startObserver
 * must run first: it sets started and loads or stores the first-activation time, which
 * getActiveDuration and isWithinThreshold read. onAdImpressed0 forwards to the subclass's onAdShow
 * only inside that window. sendUnbindKeyAction reports a one-time event through two tracking
 * channels, and a stored flag blocks every later report.
 */
package app.androidx;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.trace.tracers.ub.event.BaseUploadEvent;

import java.util.Date;

public abstract class ClientValueObserver {
  public static final String SP_FILE_NAME = "SP_FILE_COMMERCE_SDK";
  public static final String SEND_EVENT_KEY_PREFIX = "client_value_observer_send_event_";
  public static final String FIRST_INSTALL_KEY = "client_value_observer_first_install";

  public String actionName;
  public boolean started = false;
  public Date firstInstallDate = null;
  public long thresholdMillis; // 用户价值观察时长（毫秒）
  public ClientValueManager.Seller listener;

  public ClientValueObserver(long ms, ClientValueManager.Seller listener) {
    this.thresholdMillis = ms;
    this.listener = listener;
  }

  /**
   * Returns the milliseconds since first activation, or -1 when startObserver has not set the
   * date. A date in the future yields thresholdMillis + 1, so the window check fails.
   */
  public long getActiveDuration() {
    if (firstInstallDate != null) {
      CommerceLogger.debug("ClientValueObserver#base#startObserver()   用户激活日期=" + firstInstallDate);
      long firstInstallTime = firstInstallDate.getTime();
      if (firstInstallTime > System.currentTimeMillis()) {
        return thresholdMillis + 1;
      }
      return System.currentTimeMillis() - firstInstallTime;
    }

    CommerceLogger.debug("ClientValueObserver#base#startObserver()   用户激活日期 not found");
    return -1;
  }

  public boolean isWithinThreshold() {
    if (!started) {
      return false;
    }

    long duration = getActiveDuration();
    // A zero or negative duration counts as outside the window. Example: with a threshold of
    // 86400000 and activation 3600000 ms ago, 0 < 3600000 < 86400000 holds, so the result is true.
    return duration > 0 && duration < thresholdMillis;
  }

  /**
   * 广告展示时，仅在观察已启动且处于观察时长内时交给子类处理
   */
  public final void onAdImpressed0(AdContainer adContainer) {
    CommerceLogger.debug("ClientValueObserver#base#onAdImpressed() ");
    if (!isWithinThreshold()) {
      CommerceLogger.debug("ClientValueObserver#base#onAdShow()  not Match enable=" + started);
      return;
    }
    this.onAdShow(adContainer);
  }

  /**
   * 上报某KeyAction
   */
  public void sendUnbindKeyAction() {
    SharedPreferences sharedPreferences =
        AdSdk.getContext().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    String event = "keyAction";
    CommerceLogger.debug("ClientValueObserver#base#sendUnbingKeyAction() event=" + event
        + ", 条件完成，开始判断是否上报");
    // 检测是否已经上报过
    boolean uploaded = sharedPreferences.getBoolean(SEND_EVENT_KEY_PREFIX + event, false);
    if (uploaded){
      CommerceLogger.debug("ClientValueObserver#base#sendUnbingKeyAction() event=" + event
          + ", 已经上报过了，不再上报");
     return;
    }
    // 记录已经上报状态 , 设置1次上报
    sharedPreferences.edit().putBoolean(SEND_EVENT_KEY_PREFIX + event, true).commit();
    CommerceLogger.debug("ClientValueObserver#base#sendUnbingKeyAction() event=" + event
        + "，  没有上报过，上报事件， 上报代码位置信息");
    // Only prints a stack trace to log the calling code path; nothing is thrown.
    new RuntimeException("ClientValueObserver").printStackTrace();
    try {
      TrackerMessage msg =
          new TrackerMessage(event);
      if (listener != null) {
        msg.setSellerId("" + listener.id);
        msg.setResult(listener.result);
        msg.setAction(actionName);
        msg.setParams(listener.getParams());
      }
      Config.getInstance().addMessage(msg);
      Config.getInstance().sendAction("action_action_force");
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
    // Each channel has its own try block, so a failure in the first still lets this upload run.
    try {
      BaseUploadEvent mMessage = new BaseUploadEvent();
      mMessage.setType(event);

      Context mContext= AdSdk.getContext();
      BuyerEventTracker.uploadEvent(mContext, mMessage);
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }

  public void setActionName(String actionName) {
    this.actionName = actionName;
  }

  /**
   * 启动观察者，计算用户首次激活日期时间
   */
  public void startObserver() {
    started = true;
    SharedPreferences sharedPreferences =
        AdSdk.getContext().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    long lastTime = sharedPreferences.getLong(FIRST_INSTALL_KEY, -1L);
    // Only the first call stores the current time; later calls reuse it, so restarting the
    // observer never moves the window.
    if (lastTime <= 0) {
      lastTime = System.currentTimeMillis();
      sharedPreferences.edit().putLong(FIRST_INSTALL_KEY, lastTime).commit();
    }
    firstInstallDate = new Date(lastTime);
    CommerceLogger.debug("ClientValueObserver#base#startObserver()    启动用户价值计算，用户激活日期："
        + firstInstallDate);
  }

  public abstract void onAdShow(AdContainer adContainer);

  public interface Factory {
    ClientValueObserver create(String action, ClientValueManager.Seller seller);
  }
}
