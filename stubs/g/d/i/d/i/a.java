// Stand-in for the VPN SDK's country list (not served by any reachable registry): a() is the list.
package g.d.i.d.i;

import com.google.gson.annotations.SerializedName;

import g.d.i.d.f.f_2;

import java.util.List;

public class a {
    @SerializedName("countries")
    private List<f_2> countries;

    public List<f_2> a() {
        return countries;
    }
}
