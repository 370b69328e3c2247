/*
 * Holds an access point's host:port address and SSID as a serializable value compared by both
 * fields.
 */
package com.belravex.hitachit.tomoya.library_network.netty.tcp;

import java.io.Serializable;
import java.util.Objects;

/**
 * 和accesspoint有关的信息
 */
public class NetAp implements Serializable {
    /**
     * Kept fixed so that already serialized instances stay readable when the class changes.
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

    /**
     * The same box scanned again is the same access point.
     */
    @Override
    public boolean equals(Object o) {
        // The instanceof test also rejects null, and both fields are compared with null-safe
        // Objects.equals.
        if (!(o instanceof NetAp)) {
            return false;
        }
        NetAp other = (NetAp) o;
        return Objects.equals(addr, other.addr) && Objects.equals(ssid, other.ssid);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, so equal access points land in the same hash
        // bucket.
        return Objects.hash(addr, ssid);
    }
}
