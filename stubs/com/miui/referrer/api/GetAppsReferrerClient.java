// Stand-in for Xiaomi GetApps' install referrer library (com.miui.referrer:homereferrer, which no registry here
// serves): com.miui.referrer.api.GetAppsReferrerClient, which AppsFlyer calls. There is no GetApps store to bind to,
// so a connection is answered at once with SERVICE_UNAVAILABLE.
package com.miui.referrer.api;

import android.content.Context;
import android.os.RemoteException;

public class GetAppsReferrerClient {
    public static final Companion Companion = new Companion();

    private static final int SERVICE_UNAVAILABLE = 1;

    public boolean isReady() {
        return false;
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public void endConnection() {
    }

    public GetAppsReferrerDetails getInstallReferrer() throws RemoteException {
        throw new RemoteException("the GetApps referrer service is not connected");
    }

    public static final class Companion {
        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {
        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }
}
