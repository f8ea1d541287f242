// Stand-in for the Play services continuation listener: when the source task completes, runs the
// continuation on its result on the executor and completes the result task with the outcome.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public class ContinuationListener<S, R> implements OnCompleteListener<S> {

    public final Executor executor;
    public final Continuation<S, R> continuation;
    public final TaskImpl<R> result;
    /** The kind of continuation as given by the caller (1: on success); all run the same way here. */
    public final int mode;

    public ContinuationListener(Executor executor, Continuation<S, R> continuation, TaskImpl<R> result, int mode) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
        this.mode = mode;
    }

    @Override
    public void onComplete(final Task<S> source) {
        // Throws escape; Play services would fail the result task.
        executor.execute(() -> result.complete(continuation.then(source.getResult())));
    }
}
