// Stand-in for one of the VPN SDK's transport factories (not served by any reachable registry).
package g.d.m;

public class s7 {
    public static l9 a() {
        return new l9();
    }
}
