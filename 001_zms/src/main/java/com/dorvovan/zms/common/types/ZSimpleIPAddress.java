package com.dorvovan.zms.common.types;

import java.util.StringTokenizer;

/**
 * IPv4 address held in dot-octet form; every mask and class test converts it to a 32-bit int
 * first, so an unparsable value behaves exactly like 0.0.0.0.
 */
public class ZSimpleIPAddress extends ZSimpleBinaryString {
    static final long serialVersionUID = 8515398774427961094L;
    static final int MAX_TERMS = 4;

    /**
    * Constructor
    */
    public ZSimpleIPAddress(String attrName) {
        super(attrName);
    }

    /**
    * Copy Constructor
    */
    public ZSimpleIPAddress(ZSimpleIPAddress obj) {
        super(obj);
    }

    // \brief Returns char representing address class for this
    // ZSimpleIPAddress, with 'L' meaning loopback address.
    public final char getAddrClass() {
        char addrClass;
        int addrVal = getCurrentValueAsInt();

        // if loopback address
        if ((addrVal & 0xFF000000) == 0x7f000000) {
            addrClass = 'L';
        }
        // if Class A address
        else if ((addrVal & 0x80000000) == 0) {
            addrClass = 'A';
        }
        // if Class B address
        else if ((addrVal & 0xC0000000) == 0x80000000) {
            addrClass = 'B';
        }
        // if Class C address
        else if ((addrVal & 0xE0000000) == 0xC0000000) {
            addrClass = 'C';
        }
        // if Class D address
        else if ((addrVal & 0xF0000000) == 0xE0000000) {
            addrClass = 'D';
        }
        // else Class E address
        else {
            addrClass = 'E';
        }
        return addrClass;
    }

    // \brief Encapsulates the conversion of the currentValue to an int.
    public final int getCurrentValueAsInt() {
        return (ipv4StringToInt(getCurrentValue()));
    }

    // \brief Get the radix for this IP address subclass
    public final int getRadix() {
        return 10;
    }

  
    // \brief Get the separator for this IP address subclass
    public final String getSeparator() {
        return ".";
    }

    // \brief Returns suffix of netmask, as used in CIDR notation, or -1 if
    // the one bits are not contiguous.
    public final short getSlashSuffix() {
        short count = 0;
        int val = getCurrentValueAsInt();
        int x = 0;

        for (x = 0; x < 32; x++) {
            if ((val & 0x80000000) != 0) {
                count++;
                val <<= 1;
            } else {
                // The shifted value is nonzero here only when a one bit lies after the first zero
                // bit.
                if (val != 0) {
                    count = -1;
                }
                break;
            }
        }
        return count;
    }

    // \brief Get the value for NWS; the address in dot-octet notation
    public final String getValueForNWS() {
        return getCurrentValue();
    }

    // \brief Returns true if IP address is a subnet broadcast or
    // broadcast address, ie host part of address has all-one bits.
    public final boolean isBcastAddr(ZIPAddress mask) {
        boolean retval;
        int maskVal = mask.getCurrentValueAsInt();

        // ~mask selects the host bits; for example with mask /24, x.y.z.255 gives 0xFF, which
        // equals ~mask.
        retval = ((getCurrentValueAsInt() & ~maskVal) == ~maskVal);
        return retval;
    }

    // \brief Returns true if IP address is a valid host address,
    // ie host part of address is neither all-zeros nor all-ones.
    public final boolean isHostAddr(ZIPAddress mask) {
        int maskVal = mask.getCurrentValueAsInt();
        int hostVal = getCurrentValueAsInt() & ~maskVal;

        // With a /32 mask ~mask is 0, so no address counts as a host address.
        return ((hostVal != 0) && (hostVal != ~maskVal));
    }

    // Return true if the given IP address is a network address for the given
    // netmask.
    public final boolean isNetAddr(ZIPAddress mask) {
        int netVal = getCurrentValueAsInt();
        int maskVal = mask.getCurrentValueAsInt();

        // If bits that are aren't part of the netmask (host part) are
        // not 0, then it isn't a network address
        if ((netVal & ~maskVal) != 0) {
            return (false);
        }

        // If the network part is zero return false
        if ((netVal & maskVal) == 0) {
            return (false);
        }

        return (true);
    }

    // \brief Returns true if host addr part of this address is a
    // valid host address on a network with the given net and netmask, ie not
    // 1) subnet broadcast or broadcast address (host part of address has all-one
    // bits),
    // 2) or the same as the network address.
    public final boolean isValidHostOnNet(ZIPAddress net, ZIPAddress mask) {
        int netVal;
        int maskVal;
        int hostAddrVal;
        int hostNet, hostHost;

        hostAddrVal = getCurrentValueAsInt();
        maskVal = mask.getCurrentValueAsInt();
        netVal = net.getCurrentValueAsInt();

        hostNet = hostAddrVal & maskVal;
        // extract the host address
        hostHost = hostAddrVal ^ hostNet;

        if ((hostNet != netVal) || // if on different networks
            (hostHost == 0) || // or host is network address
            (hostHost == ~maskVal)) // or host is broadcast address

        {
            return false;
        }
        return true;
    }

    // \brief Return true if the value is one of the valid possible netmasks.
    public final boolean isValidNetmask() {
        short slashSuffix = getSlashSuffix();

        return ((slashSuffix >= 1) && (slashSuffix <= 30));
    }

    // \brief returns true if the first address is less than or equal to
    // the second
    public final boolean isValidRange(ZSimpleIPAddress addr) {
        // A null argument returns false rather than throwing.
        if ((addr != null) && (this.compareTo(addr) <= 0)) {
            return true;
        }
        return false;
    }

    // \brief Returns a copy of the ZIPAddress representing the subnet
    // broadcast or broadcast address for this address and the given network/subnet mask.
    public final ZSimpleIPAddress makeBcastAddrCopy(ZSimpleIPAddress mask) {
        ZSimpleIPAddress bcast = null;
        int maskVal = mask.getCurrentValueAsInt();
        int bcastVal = getCurrentValueAsInt() | ~maskVal;

        bcast = new ZSimpleIPAddress(getAttrName());
        bcast.setCurrentValue(ZSimpleBinaryString.binToBinDisp(ipv4IntToBinStr(bcastVal), getSeparator(),
                getRadix()));
        return bcast;
    }

    // \brief Returns a copy of the ZIPAddress with the host
    // bits zeroed that represents the network for this address and the given
    // network/subnet mask.
    public final ZSimpleIPAddress makeNetAddrCopy(ZSimpleIPAddress mask) {
        ZSimpleIPAddress net = null;
        int maskVal = mask.getCurrentValueAsInt();
        int netVal = getCurrentValueAsInt() & maskVal;

        net = new ZSimpleIPAddress(getAttrName());
        net.setCurrentValue(ZSimpleBinaryString.binToBinDisp(ipv4IntToBinStr(netVal), getSeparator(), getRadix()));
        return net;
    }

    // \brief Set the value from NWS
    public final void setValueForNWS(String binDispStr) {
        setCurrentValue(binDispStr);
    }

    // \brief Returns true if the address is 0.0.0.0
    public final boolean isZero() {
        return getCurrentValue().equals("0.0.0.0");
    }

    // \brief Will take IP address as integer, and return the IP address in
    // binary string representation.
    public static final byte[] ipv4IntToBinStr(int addr) {
        byte[] binStr = new byte[4];
        int x;

        // Network (big-endian) order: the most significant octet goes to index 0.
        for (x = 3; x >= 0; x--) {
            binStr[x] = (byte) (addr & 0xff);
            // An arithmetic shift is harmless here because each pass keeps only the low 8 bits.
            addr >>= 8;
        }
        return binStr;
    }

    // \brief Converts an IP address in dot-octet notation to an int. If the
    // string is null or does not match the format of an IP address then returns 0.
    public static final int ipv4StringToInt(String addr) {
        try {
            if (addr == null) {
                return 0;
            } else {
                int accum = 0;
                StringTokenizer tokens = new StringTokenizer(addr, ".");
                // Exactly four tokens are needed; empty parts are skipped by StringTokenizer, so
                // "1..2.3.4" yields only four tokens.
                if (tokens.countTokens() != MAX_TERMS) {
                    throw (new Exception("bad addr"));
                } else {
                    int x;
                    short term;
                    for (x = 0; x < MAX_TERMS; x++) {
                        term = Short.parseShort(tokens.nextToken());
                        if ((term > 255) || (term < 0)) {
                            throw (new Exception("bad addr"));
                        }
                        accum += term;
                        if (x < MAX_TERMS - 1) {
                            accum <<= 8;
                        }
                    }
                }
                return accum;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns whether the ip inet address is a multicast address, or not.
     * 
     * @param addr the IP address to be tested
     * 
     * @return true if is a multicast address, false otherwise
     */
    public static final boolean isValidMulticastAddress(String addr) {
        if (addr == null) {
            return (false);
        }

        boolean retVal = true;
        StringTokenizer tokens = new StringTokenizer(addr, ".");
        if (tokens.countTokens() != MAX_TERMS) {
            retVal = false;
        } else {
            // Only the first octet is checked, 224 to 239. A non-numeric octet is not a
            // multicast address.
            try {
                short octet1 = Short.parseShort(tokens.nextToken());
                if (octet1 < 224 || octet1 > 239) {
                    retVal = false;
                }
            } catch (NumberFormatException e) {
                retVal = false;
            }
        }

        return (retVal);
    }

    public Object clone() {
        return new ZSimpleIPAddress(this);
    }
}
