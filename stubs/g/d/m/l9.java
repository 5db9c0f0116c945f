// Stand-in for the VPN SDK's transport module type (not served by any reachable registry).
package g.d.m;

public class l9 {
}
