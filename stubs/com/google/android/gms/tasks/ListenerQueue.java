// Stand-in for the Play services task listener queue: listeners run once, in the order added.
package com.google.android.gms.tasks;

import java.util.ArrayDeque;

public class ListenerQueue<T> {

    private final ArrayDeque<OnCompleteListener<T>> listeners = new ArrayDeque<>();

    public void add(OnCompleteListener<T> listener) {
        listeners.add(listener);
    }

    /** Removes and calls each queued listener with the completed task. */
    void flush(Task<T> task) {
        OnCompleteListener<T> listener;
        while ((listener = listeners.poll()) != null) {
            listener.onComplete(task);
        }
    }
}
