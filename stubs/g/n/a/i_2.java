// Stand-in for the VPN SDK's other two transport factories (not served by any reachable registry).
package g.n.a;

import g.d.m.l9;

public class i_2 {
    public static l9 a() {
        return new l9();
    }

    public static l9 b() {
        return new l9();
    }
}
