package app;

public final class TaskRunner {

    /**
     * Runs the task on a new thread, so the caller does not run it itself.
     */
    public static void execute(Runnable task) {
        new Thread(task).start();
    }
}
