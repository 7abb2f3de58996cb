/*
 * Classifies a CSIpLogicalData entry from the current values of its fields and does IPv4 range and
 * subnet arithmetic on dotted strings converted by ZIPAddress. The near-end and far-end checks
 * build on isNearEnd and isUnnumbered, so changing those two shifts the host, interface and
 * static/dynamic results as well.
 */
package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;

/**
 * Various IP utilities.
 *
 */
public class IpUtils {

    /**
     * Near end needs a nonzero address and a positive lower interface index; isFloating is true
     * exactly when the index part of this test fails.
     */
    public static boolean isNearEnd(CSIpLogicalData ip) {
        return !((ip.getAddr()).isZero()) &&
            (((ip.getLowerIfIndex()).getCurrentValue()) > 0);
    }

    public static boolean isOverAtm(CSIpLogicalData ip) {
        return (((ip.getVpi()).getCurrentValue()) > 0) ||
            (((ip.getVci()).getCurrentValue()) > 0);
    }

    public static boolean isOverEther(CSIpLogicalData ip) {
        return (((ip.getVpi()).getCurrentValue()) == 0) &&
            (((ip.getVci()).getCurrentValue()) == 0) &&
            (((ip.getLgId()).getCurrentValue()) > 0);
    }

    public static boolean isNearEndHost(CSIpLogicalData ip) {
        return isNearEnd(ip) &&
            (((ip.getIpAddrDynamic()).getCurrentValue()) == 4);
    }

    public static boolean isNtwkInterface(CSIpLogicalData ip) {
        return isNearEnd(ip) &&
            (((ip.getIpAddrDynamic()).getCurrentValue()) == 1);
    }

    public static boolean isStaticFarEndHost(CSIpLogicalData ip) {
        return isFarEndHost(ip) &&
            (((ip.getSubnetGroup()).getCurrentValue()) <= 0);
    }

    public static boolean isDynamicFarEndHost(CSIpLogicalData ip) {
        return isFarEndHost(ip) &&
            (((ip.getSubnetGroup()).getCurrentValue()) > 0);
    }

    public static boolean isFloating(CSIpLogicalData ip) {
        return (((ip.getLowerIfIndex()).getCurrentValue()) <= 0);
    }

    public static boolean isUnnumbered(CSIpLogicalData ip) {
        return (((ip.getIpAddrDynamic()).getCurrentValue()) == 4);
    }

    /**
     * isNearEndHost and isUnnumbered both test the dynamic value 4, so an entry with that value
     * counts as a near-end host when it has an address and index, and as a far-end host when its
     * address is zero.
     */
    public static boolean isFarEndHost(CSIpLogicalData ip) {
        return isUnnumbered(ip) &&
            ((ip.getAddr()).isZero());
    }

    public static long getNumOfAddr(String startAddr, String endAddr) {
        long sAddr = ZIPAddress.ipv4StringToLong(startAddr);
        long eAddr = ZIPAddress.ipv4StringToLong(endAddr);
        // The count is inclusive: a start ending in .10 and an end ending in .20 give 11; if
        // either string converts to 0 the result is 0.
        return (((sAddr != 0) && (eAddr != 0))?((eAddr - sAddr) + 1):0);
    }

    /** Check whether addr is a valid host address on the same network
      * as this IP address (excluding network and broadcast addresses).
      */
    public static final boolean isValidHostOnNet(CSIpLogicalData ip,
                                                 String addr) {
        int hostAddr= ZIPAddress.ipv4StringToInt(addr);
        int mask    = ((ip.getNetMask()).getCurrentValueAsInt());
        int netAddr = mask & (ip.getAddr()).getCurrentValueAsInt();
        int net     = mask & hostAddr;
        // host holds the bits outside the mask; with mask 0xFFFFFF00 it must be neither 0x00, the
        // network address, nor 0xFF, which equals ~mask and is the broadcast address, and net must
        // equal the network of the entry's own address.
        int host    = (net ^ hostAddr);
        return ((net == netAddr) && (host != 0) && (host != (~mask)));
    }
}
