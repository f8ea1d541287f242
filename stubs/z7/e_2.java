// Stand-in for FirebaseApp: the one default app instance.
package z7;

public class e_2 {

    private static final e_2 DEFAULT = new e_2();

    public static e_2 d() {
        return DEFAULT;
    }
}
