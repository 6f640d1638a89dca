package app.ui.listener;

/**
 * Told of the start, the progress and the result of a background task.
 */
public interface SelectionListener {

    /**
     * Called once before the task starts its work.
     */
    void onTaskStarted(String message);

    /**
     * Called with each progress message.
     */
    void onTaskProgress(String message);

    /**
     * Called once with the result. isSuccess is true when something was found or changed;
     * isFailure is true when the server could not be reached, and result is then only a message.
     */
    void onTaskResult(String result, boolean isSuccess, boolean isFailure);
}
