// Stand-in for the AdMob ad load error.
package j4;

public class j_2 {

    public final String message;

    public j_2(String message) {
        this.message = message;
    }
}
