// Stand-in for v2rayNG's V2rayConfig: only its outbound (protocol and server address/port).
package com.v2ray.ang.dto;

public final class V2rayConfig {
    private V2rayConfig() {
    }

    public static final class OutboundBean {
        public String protocol;
        public String address;
        public Integer port;

        public OutboundBean(String protocol, String address, Integer port) {
            this.protocol = protocol;
            this.address = address;
            this.port = port;
        }

        public String getServerAddress() {
            // This is read straight from a field, whereas v2rayNG derives it from the protocol's
            // vnext or servers settings.
            return address;
        }

        public Integer getServerPort() {
            return port;
        }
    }
}
