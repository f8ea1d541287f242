// Stand-in for the Play services continuation listener: when the source task completes, runs the
// continuation on its result on the executor and completes the result task with the outcome.
package h6;

public class o<S, R> implements d_2<S> {

    public final v_2 executor;
    public final Continuation<S, R> continuation;
    public final w_2<R> result;
    /** The kind of continuation as given by the caller (1: on success); all run the same way here. */
    public final int mode;

    public o(v_2 executor, Continuation<S, R> continuation, w_2<R> result, int mode) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
        this.mode = mode;
    }

    @Override
    public void f(final i_2<S> source) {
        executor.execute(() -> result.complete(continuation.then(source.getResult())));
    }
}
