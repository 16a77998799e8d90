package app.androidx;

import java.util.concurrent.CountDownLatch;

// Latch released once an error is received or the action completes.
public final class ErrorWaiter extends CountDownLatch implements Consumer<Throwable>, Action2 {
    /**
     * Stays null when run() released the latch; a later accept() still overwrites it.
     */
    public Throwable error;

    public ErrorWaiter() {
        super(1);
    }

    @Override
    public void accept(Throwable throwable) {
        this.error = throwable;
        countDown();
    }

    @Override
    public void run() {
        countDown();
    }
}
