/*
 * Single-method callback interface that hands a ProtoListener to onResult.
 */
package app.androidx;

public interface ResultListener {
    void onResult(@ParamQualifier ProtoListener protoListener);
}
