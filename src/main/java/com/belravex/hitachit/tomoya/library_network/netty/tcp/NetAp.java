package com.belravex.hitachit.tomoya.library_network.netty.tcp;

import java.io.Serializable;

/**
 * 和accesspoint有关的信息
 */
public class NetAp implements Serializable {
    /**
     * Changing this breaks deserialization of instances saved earlier.
     */
    private static final long serialVersionUID = 536872303L;
    // host:port
    private String addr;
    // ssid name
    private String ssid;

    public String getAddr() {
        return addr;
    }

    public String getSsid() {
        return ssid;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
