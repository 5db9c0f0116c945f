// Stand-in for the VPN SDK's country entry (not served by any reachable registry): a() is the country code.
package g.d.i.d.f;

import com.google.gson.annotations.SerializedName;

public class f_2 {
    @SerializedName("country")
    private String country;

    public String a() {
        return country;
    }
}
