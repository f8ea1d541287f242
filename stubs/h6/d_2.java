// Stand-in for the Play services OnCompleteListener.
package h6;

public interface d_2<T> {
    void f(i_2<T> task);
}
