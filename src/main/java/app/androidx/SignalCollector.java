/*
 * Gathers query signals for interstitial and rewarded ad unit ids and delivers them through one
 * callback. collectSignals acquires a PendingCallbackGate slot per id before starting that id's
 * request, registering an AdQueryHolder per id in the shared registry. It sets the idle callback
 * last, so SignalsCallback runs once the gate's count is back to zero, or at once when both arrays
 * are empty.
 */
package app.androidx;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignalCollector implements SignalSource {
    /**
     * Static, yet assigned by each constructor call, so every instance and SignalsCallback read
     * the store most recently passed in.
     */
    public static HandlerRegistry store;

    public SignalCollector(HandlerRegistry signalStore) {
        this.store = signalStore;
    }

    public static HandlerRegistry getStore() {
        return store;
    }

    /**
     * 请求单个广告位的信号
     */
    private void requestSignal(Context context, final String id, AdFormat adFormat, PendingCallbackGate signalsGate){
        AdRequest adRequest = new AdRequest.Builder().build();
        AdQueryHolder signalEntry = new AdQueryHolder(id);
        QueryInfoCallback signalLoadCallbackImpl = new QueryInfoCallback(signalEntry,signalsGate);
        // Registration comes before generate, so the holder is in the store before its request
        // begins.
        store.register(id,signalEntry);
        QueryInfo.generate(context,adFormat, adRequest,signalLoadCallbackImpl);
    }

    @Override
    public void collectSignals(Context context, String[] interstitialIds, String[] rewardedIds, app.androidx.SignalsCallback callback) {
        PendingCallbackGate signalsGate = new PendingCallbackGate();
        for (String id:interstitialIds){
            signalsGate.acquire();
            requestSignal(context,id, AdFormat.INTERSTITIAL,signalsGate);
        }
        for (String id:rewardedIds){
            signalsGate.acquire();
            requestSignal(context,id,AdFormat.REWARDED,signalsGate);
        }
        // Set after all acquires; if every release has already happened, setIdleCallback runs the
        // callback immediately through dispatchIfIdle.
        signalsGate.setIdleCallback(new SignalsCallback(callback));
    }

    /**
     * 汇总所有信号并回调
     */
    public class SignalsCallback implements Runnable{
        public app.androidx.SignalsCallback callback;

        public SignalsCallback(app.androidx.SignalsCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            Map<String,String> queryInfoMap = new HashMap<>();
            String error = null;
            Map<String,AdQueryHolder> signalEntries = getStore().getHandlers();
            for(Map.Entry<String,AdQueryHolder> entry : signalEntries.entrySet()){
                AdQueryHolder e = entry.getValue();
                queryInfoMap.put(e.getAdUnitId(),e.getQuery());
                // A non-null query token is kept as error, with the last one seen winning; the
                // entry still goes into the map above.
                if(e.getQueryToken()!=null){
                    error = e.getQueryToken();
                }
            }
            // Any registry entry makes the map non-empty, so its JSON text is sent, e.g.
            // {"unit1":"q1"}; an empty map with no error sends an empty string.
            if(queryInfoMap.size()>0){
                JSONObject json = new JSONObject(queryInfoMap);
                callback.onSignalsCollected(json.toString());
            }else if(error==null){
                callback.onSignalsCollected("");
            }else {
                callback.onSignalsCollectionFailed(error);
            }
        }
    }
}
