// Stand-in for RemoteMessage: the message data and its notification part.
package ha;

import android.os.Bundle;

import p1.u_2;

public class v_2 {

    /** The message data. */
    public final Bundle o;
    /** The notification part, made from the data on demand; null at first. */
    public a_2 p;

    public v_2(Bundle data) {
        this.o = data;
    }

    /** The notification part: title and body. */
    public static class a_2 {
        public final String a;
        public final String b;

        public a_2(u_2 params) {
            this.a = params.getTitle();
            this.b = params.getBody();
        }
    }
}
