// Stand-in for the RxLifecycle library's LifecycleEvent (JitPack only; the code imports it as app.androidx).
package app.androidx;

public enum LifecycleEvent {
    DESTROY_VIEW,
    DESTROY
}
