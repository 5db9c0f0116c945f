/*
 * Holds one IP address string, which Gson fills from the JSON field named ip.
 */
package app.ip;

import com.google.gson.annotations.SerializedName;

public class IpInfo {
    @SerializedName("ip")
    private String ip;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
