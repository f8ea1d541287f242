// Stand-in for the Play services Task: a result that becomes available once.
package com.google.android.gms.tasks;

public abstract class Task<T> {

    /** Whether the task has completed (these tasks never fail). */
    public abstract boolean isComplete();

    /** The result, or null before completion. */
    public abstract T getResult();
}
