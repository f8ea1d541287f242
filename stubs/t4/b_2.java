// Stand-in for the AdMob interstitial load callback.
package t4;

public abstract class b_2 {

    /** The ad was loaded. */
    public abstract void q(a_2 ad);

    /** The ad failed to load. */
    public abstract void n(j4.j_2 error);
}
