// Stand-in for the VPN SDK's result callback (not served by any reachable registry): b on success, a on failure.
package g.d.q.q;

import g.d.q.t.r;

public interface b<T> {
    void b(T result);

    void a(r error);
}
