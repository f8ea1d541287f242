// Stand-in for the Play services task implementation: completed once, then runs its listeners.
package com.google.android.gms.tasks;

public class TaskImpl<T> extends Task<T> {

    /** Listeners waiting for completion. */
    public final ListenerQueue<T> listenerQueue = new ListenerQueue<>();

    private boolean complete;
    private T result;

    public TaskImpl() {
    }

    /** Completes the task with {@code value} and runs the queued listeners. */
    public void complete(T value) {
        // A second completion overwrites the result; Play services throws instead.
        result = value;
        complete = true;
        flushIfComplete();
    }

    /** Runs the queued listeners if the task is complete. */
    public void flushIfComplete() {
        if (complete) {
            listenerQueue.flush(this);
        }
    }

    /** Adds an on-complete listener: called now if complete, else on completion. */
    public void addOnCompleteListener(OnCompleteListener<T> listener) {
        listenerQueue.add(listener);
        flushIfComplete();
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public T getResult() {
        return result;
    }
}
