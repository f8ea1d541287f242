// Stand-in for the Play services task continuation: turns a task's result into a new result.
package com.google.android.gms.tasks;

public interface Continuation<S, R> {
    R then(S value);
}
