// Stand-in for the Play services task continuation: turns a task's result into a new result.
package h6;

public interface Continuation<S, R> {
    R then(S value);
}
