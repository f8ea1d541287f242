// Stand-in for the Play services Task: a result that becomes available once.
package h6;

public abstract class i_2<T> {

    /** Whether the task has completed (these tasks never fail). */
    public abstract boolean n();

    /** The result, or null before completion. */
    public abstract T getResult();
}
