// Stand-in for the VPN SDK's completion callback (not served by any reachable registry); a_4 is the one that does nothing.
package g.d.q.q;

public class c {
    public static final c a_4 = new c();
}
