// Stand-in for an app performance/analytics tracker: nothing is tracked on this host.
package tracking;

public class Tracker {
    private static Tracker instance;

    public static synchronized Tracker getInstance() {
        if (instance == null) {
            instance = new Tracker();
        }
        return instance;
    }

    public void start() {
    }
}
