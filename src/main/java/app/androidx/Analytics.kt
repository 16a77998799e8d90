/*
 * Every public entry point ends in record, which wraps the event name, its parameters and the
 * current time into one JSON object, writes it to the debug log and, when the application context
 * exists, hands it to EventReporter as an action statistic. The variants differ only in what they
 * pass: the six-field logEvent drops null fields, the map forms pass their map unfiltered, and the
 * name-only forms record an empty parameter map. Apart from the one shared Gson instance, no state
 * is kept.
 */
package app.androidx

import android.util.Log
import com.calrovan.editor.application.AppApplication
import com.google.gson.Gson

/**
 * The app's analytics front. There is no analytics backend: each event (its name and parameters) is logged and
 * kept in the statistic database through [EventReporter]. The members are the names the callers use for the
 * same thing.
 */
object Analytics {
    private const val TAG = "Analytics"
    /**
     * A single Gson instance is reused for every event, which works because toJson keeps no
     * per-call state in it.
     */
    private val gson = Gson()

    /** An event with up to six optional text fields; the fields left null are not recorded. */
    @JvmStatic
    @JvmOverloads
    fun logEvent(
        eventName: String,
        additionId: String? = null,
        action: String? = null,
        label: String? = null,
        value: String? = null,
        additionParam1: String? = null,
        additionParam2: String? = null,
    ) {
        // filterValues removes the unset fields; for example, logEvent("save", action = "tap")
        // records params {"action":"tap"}.
        record(eventName, mapOf(
            "addition_id" to additionId, "action" to action, "label" to label, "value" to value,
            "addition_param1" to additionParam1, "addition_param2" to additionParam2,
        ).filterValues { it != null })
    }

    /**
     * Unlike the six-field form, this one passes the map as given, with null values included.
     */
    @JvmStatic
    fun logEvent(eventName: String, params: Map<String, Any?>) = record(eventName, params)

    @JvmStatic
    fun logEventFull(eventName: String, additionId: String? = null, additionParam1: String? = null,
                     additionParam2: String? = null) =
        logEvent(eventName, additionId = additionId, additionParam1 = additionParam1, additionParam2 = additionParam2)

    /**
     * The six values go in positionally up to additionParam1, so additionParam2 is never set by
     * this method or by logPageEvent.
     */
    @JvmStatic
    fun logSelectionEvent(eventName: String, additionId: String?, action: String?, label: String?, value: String?,
                          additionParam1: String?) = logEvent(eventName, additionId, action, label, value, additionParam1)

    @JvmStatic
    fun logPageEvent(eventName: String, additionId: String?, action: String?, label: String?, value: String?,
                     additionParam1: String?) = logEvent(eventName, additionId, action, label, value, additionParam1)

    @JvmStatic
    fun onEventParams(eventName: String, additionId: String?, action: String?, label: String?, value: String?) =
        logEvent(eventName, additionId, action, label, value)

    /**
     * Both logParam and logEventValue fill only the value field.
     */
    @JvmStatic
    fun logParam(eventName: String, value: String?) = logEvent(eventName, value = value)

    @JvmStatic
    fun logEventValue(eventName: String, value: String?) = logEvent(eventName, value = value)

    @JvmStatic @JvmOverloads
    fun logEventWithParams(eventName: String, params: Map<String, Any?>? = null) = record(eventName, params)

    @JvmStatic @JvmOverloads
    fun logEventParams(eventName: String, params: Map<String, Any?>? = null) = record(eventName, params)

    @JvmStatic @JvmOverloads
    fun logEventMap(eventName: String, params: Map<String, Any?>? = null) = record(eventName, params)

    @JvmStatic @JvmOverloads
    fun onEventMap(eventName: String, params: Map<String, Any?>? = null) = record(eventName, params)

    @JvmStatic @JvmOverloads
    fun reportEventWithParams(eventName: String, params: Map<String, Any?>? = null) = record(eventName, params)

    @JvmStatic @JvmOverloads
    fun trackEvent(eventName: String, params: Map<String, Any?>? = null) = record(eventName, params)

    @JvmStatic @JvmOverloads
    fun trackEventWithParams(eventName: String, params: Map<String, Any?>? = null) = record(eventName, params)

    @JvmStatic @JvmOverloads
    fun thingDataEvent(eventName: String, params: Map<String, Any?>? = null) = record(eventName, params)

    @JvmStatic @JvmOverloads
    fun track(eventName: String, params: Map<String, Any?>? = null) = record(eventName, params)

    /**
     * The name-only variants pass null params, so the stored event has an empty "params" object.
     */
    @JvmStatic fun firebaseEvent(eventName: String) = record(eventName, null)

    @JvmStatic fun uploadUBEvent(eventName: String) = record(eventName, null)

    @JvmStatic fun uploadEvent(eventName: String) = record(eventName, null)

    @JvmStatic fun reportEvent(eventName: String) = record(eventName, null)

    @JvmStatic fun trackPageEvent(eventName: String) = record(eventName, null)

    @JvmStatic fun onEvent(eventName: String) = record(eventName, null)

    @JvmStatic fun startEvent(eventName: String) = record(eventName, null)

    @JvmStatic fun logEventOnly(eventName: String) = record(eventName, null)

    @JvmStatic fun logEventDefault(eventName: String) = record(eventName, null)

    @JvmStatic fun logEventSimple(eventName: String) = record(eventName, null)

    @JvmStatic fun logOnce(eventName: String) = record(eventName, null)

    @JvmStatic fun logScreen(eventName: String) = record(eventName, null)

    private fun record(eventName: String, params: Map<String, Any?>?) {
        // A null params becomes an empty map, so "params" is always present, e.g.
        // {"event":"x","params":{},"time":1700000000000}.
        val json = gson.toJson(mapOf("event" to eventName, "params" to (params ?: emptyMap()),
            "time" to System.currentTimeMillis()))
        Log.d(TAG, json)
        // While the application context is null, the event is only logged and not stored.
        AppApplication.context?.let { EventReporter.getInstance().record(it, UniversalStatisticItem.TYPE_ACTIONS, json) }
    }
}

/** Records the event [eventName] with this text as the key of its one parameter. */
fun String.reportEvent(value: Any?, eventName: String) = Analytics.logEvent(eventName, mapOf(this to value))
