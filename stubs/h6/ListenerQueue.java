// Stand-in for the Play services task listener queue: listeners run once, in the order added.
package h6;

import java.util.ArrayDeque;

public class ListenerQueue<T> {

    private final ArrayDeque<d_2<T>> listeners = new ArrayDeque<>();

    public void a(d_2<T> listener) {
        listeners.add(listener);
    }

    /** Removes and calls each queued listener with the completed task. */
    void flush(i_2<T> task) {
        d_2<T> listener;
        while ((listener = listeners.poll()) != null) {
            listener.f(task);
        }
    }
}
