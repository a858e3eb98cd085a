// Stand-in for v2rayNG's ServerConfig (one stored server): its remarks and proxy outbound.
package com.v2ray.ang.dto;

public final class ServerConfig {
    public String remarks;
    public V2rayConfig.OutboundBean outboundBean;

    public ServerConfig(String remarks, V2rayConfig.OutboundBean outboundBean) {
        this.remarks = remarks;
        this.outboundBean = outboundBean;
    }

    public V2rayConfig.OutboundBean getProxyOutbound() {
        return outboundBean;
    }
}
