// Stand-in for the Play services task implementation: completed once, then runs its listeners.
package h6;

public class w_2<T> extends i_2<T> {

    /** Listeners waiting for completion. */
    public final ListenerQueue<T> b = new ListenerQueue<>();

    private boolean complete;
    private T result;

    public w_2() {
    }

    /** Completes the task with {@code value} and runs the queued listeners. */
    public void complete(T value) {
        result = value;
        complete = true;
        v();
    }

    /** Runs the queued listeners if the task is complete. */
    public void v() {
        if (complete) {
            b.flush(this);
        }
    }

    /** Adds an on-complete listener: called now if complete, else on completion. */
    public void p(d_2<T> listener) {
        b.a(listener);
        v();
    }

    @Override
    public boolean n() {
        return complete;
    }

    @Override
    public T getResult() {
        return result;
    }
}
