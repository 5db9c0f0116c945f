// Stand-in for the VPN SDK's ClientInfo (not served by any reachable registry): the backend host and carrier id.
package com.anchorfree.partner.api;

public class ClientInfo {
    public final String host;
    public final String carrierId;

    private ClientInfo(String host, String carrierId) {
        this.host = host;
        this.carrierId = carrierId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String host;
        private String carrierId;

        /** The backend host. */
        public Builder c(String host) {
            this.host = host;
            return this;
        }

        /** The carrier id. */
        public Builder g(String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        public ClientInfo f() {
            return new ClientInfo(host, carrierId);
        }
    }
}
