/*
 * Wraps android.util.Log so that error and verbose messages are written only while the public
 * isDebugger flag is true; HairRecognize.setDebugger changes that flag.
 */
package com.evlebex.hairrec;

import android.util.Log;

public class Logger {

    public String tag;
    public Boolean isDebugger;

    //具体是否打印操作交给外面
    public Logger(String tag, boolean isDebugger) {
        this.tag = tag;
        this.isDebugger = isDebugger;
    }

    public void logE(String msg) {
        if (isDebugger) {
            Log.e(tag,msg);
        }

    }

    public void logV(String msg) {
        if (isDebugger) {
            Log.v(tag,msg);
        }

    }

}
