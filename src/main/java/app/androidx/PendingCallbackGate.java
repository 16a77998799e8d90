package app.androidx;

/**
 * 管理多个异步回调的"等待门"工具类。
 * <p>
 * 当需要等待N个异步回调完成后才执行下一步操作时，
 * 可以用此方法管理等待门。
 * <p>
 * 使用方法如下：
 * <p>
 * PendingCallbackGate gate = new PendingCallbackGate();
 * gate.setIdleCallback(new Runnable() {
 * public void run() {
 * … // 执行所有回调完成后的操作。
 * }
 * });
 * <p>
 * // 开始多个异步回调。
 * for (int i = 0; i < numCallbacks; i++) {
 * gate.acquire();
 * doAsyncCallback();
 * }
 * <p>
 * PendingCallbackGate.acquire() 会挂起等待门，在每个回调的末尾，
 * 需要命令释放门。
 * <p>
 * gate.release();
 */
public class PendingCallbackGate {
    public Runnable onIdle;
    public int pendingCount = 0;

    /**
     * 建立新的 PendingCallbackGate。
     */
    public PendingCallbackGate() {
        pendingCount = 0;
    }

    /**
     * 如果已经发送了所有回调，则调用闲置回调。
     */
    private void dispatchIfIdle() {
        // Every call that finds the count at or below zero runs onIdle again, including extra
        // releases past zero.
        if (pendingCount <= 0) {
            Runnable onIdle = this.onIdle;
            if (onIdle != null) {
                onIdle.run();
            }
        }
    }

    /**
     * 递增获取的回调数目。
     */
    public synchronized void acquire() {
        pendingCount += 1;
    }

    /**
     * 递减获取的回调数目。如果无回调等待，则调用闲置回调。
     */
    public synchronized void release() {
        // onIdle runs on the releasing thread while that thread still holds the gate's lock.
        pendingCount -= 1;
        dispatchIfIdle();
    }

    /**
     * 设定闲置回调。
     *
     * @param onIdle 所有回调完成后，被调用的Runnable。
     */
    public synchronized void setIdleCallback(Runnable onIdle) {
        this.onIdle = onIdle;
        // If every acquired callback has already released, or none was acquired, the idle callback
        // runs here immediately.
        dispatchIfIdle();
    }
}
