// Stand-in for the VPN SDK's API error (not served by any reachable registry).
package g.d.q.t;

public class r extends Exception {
    public r(Throwable cause) {
        super(cause);
    }
}
