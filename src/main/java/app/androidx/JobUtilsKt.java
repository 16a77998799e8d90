package app.androidx;

public final class JobUtilsKt {

    public static final void cancelJob(@NotNull Job $this$cancelJob) {
        $this$cancelJob.cancel();
    }

    @NotNull
    public static final Job getHandle(@NotNull JobNodeHolder $this$handle) {
        // Returns the holder's job field as is, without checks.
        return $this$handle.job;
    }

    // Carries the annotations of the handle property; intentionally empty.
    public static void getHandle$annotations(JobNodeHolder holder) {
    }
}
