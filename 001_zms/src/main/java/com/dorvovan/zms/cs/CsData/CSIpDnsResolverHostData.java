/*
 * Holds one static host entry for a DNS resolver: an rdIndex, an IP address, a host name and four
 * alias slots, seven attributes in all. A static table maps each attribute name to a value type
 * name. The base class builds and extracts the attribute list from that table. Getters cast
 * entries of attrList, and setters write them through the base update helpers. The IP address is
 * set from a string and stored as a ZIPAddress.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpDnsResolverHostHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpDnsResolverHostBL;

import java.util.Hashtable;

public class CSIpDnsResolverHostData extends CSEntityData
{
    static final long serialVersionUID = -1078667499068794671L;

    /**
     * Used as both the capacity of attrTypeHash and the count given to the base constructor. Seven
     * entries with a load factor of 1.0 fit without a rehash, so it must match the put calls
     * below.
     */
    public static final transient int NUM_ATTRIBUTES = 7;

    public static final transient String RDINDEX_ATTR = "rdIndex";
    public static final transient String IPADDRESS_ATTR = "ipAddress";
    public static final transient String HOSTNAME_ATTR = "hostName";
    public static final transient String ALIAS1_ATTR = "alias1";
    public static final transient String ALIAS2_ATTR = "alias2";
    public static final transient String ALIAS3_ATTR = "alias3";
    public static final transient String ALIAS4_ATTR = "alias4";

    /**
     * rdIndex is a ZInteger, ipAddress a ZIPAddress, and the host name and all four aliases are
     * ZString.
     */
    private static Hashtable attrTypeHash = null;
    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
        attrTypeHash.put(RDINDEX_ATTR, "ZInteger");
        attrTypeHash.put(IPADDRESS_ATTR, "ZIPAddress");
        attrTypeHash.put(HOSTNAME_ATTR, "ZString");
        attrTypeHash.put(ALIAS1_ATTR, "ZString");
        attrTypeHash.put(ALIAS2_ATTR, "ZString");
        attrTypeHash.put(ALIAS3_ATTR, "ZString");
        attrTypeHash.put(ALIAS4_ATTR, "ZString");
    }

    public CSIpDnsResolverHostData()
    {
        // A new instance gets a fresh handle; the next constructor reuses the handle the caller
        // passes.
        super(new IpDnsResolverHostHandle(), NUM_ATTRIBUTES);
    }

    public CSIpDnsResolverHostData(IpDnsResolverHostHandle dnsResolverHostHandle)
    {
        super(dnsResolverHostHandle, NUM_ATTRIBUTES);
    }

    public CSIpDnsResolverHostData(CSIpDnsResolverHostData original)
    {
        super(original);
    }

    protected void init()
    {
        super.init();
    }

    public ZInteger getRdIndex()
    {
        return (ZInteger) attrList.get(RDINDEX_ATTR);
    }

    public ZIPAddress getIpAddress()
    {
        // The cast relies on the value under ipAddress being a ZIPAddress, as registered in
        // attrTypeHash.
        return (ZIPAddress) attrList.get(IPADDRESS_ATTR);
    }

    public ZString getHostName()
    {
        return (ZString) attrList.get(HOSTNAME_ATTR);
    }

    /**
     * The four alias getters differ only in the attribute name; each returns a ZString.
     */
    public ZString getAlias1()
    {
        return (ZString) attrList.get(ALIAS1_ATTR);
    }

    public ZString getAlias2()
    {
        return (ZString) attrList.get(ALIAS2_ATTR);
    }

    public ZString getAlias3()
    {
        return (ZString) attrList.get(ALIAS3_ATTR);
    }

    public ZString getAlias4()
    {
        return (ZString) attrList.get(ALIAS4_ATTR);
    }

    public void setRdIndex(int rdIndex)
    {
        updateIntegerAttr(RDINDEX_ATTR, rdIndex);
    }
    public void setIpAddress(String ipAddress)
    {
        // The string form of the address goes to updateIPAddressAttr, which builds the stored
        // ZIPAddress.
        updateIPAddressAttr(IPADDRESS_ATTR, ipAddress);
    }

    public void setHostName(String hostName)
    {
        updateStringAttr(HOSTNAME_ATTR, hostName);
    }

    public void setAlias1(String alias1)
    {
        // Each alias slot is set on its own; filling one does not touch the other three.
        updateStringAttr(ALIAS1_ATTR, alias1);
    }
    public void setAlias2(String alias2)
    {
        updateStringAttr(ALIAS2_ATTR, alias2);
    }
    public void setAlias3(String alias3)
    {
        updateStringAttr(ALIAS3_ATTR, alias3);
    }
    public void setAlias4(String alias4)
    {
        updateStringAttr(ALIAS4_ATTR, alias4);
    }

    public void createAllAttributes()
    {
        // init() runs only when the shared table is unset, and here it just delegates to the base
        // class.
        if (attrTypeHash == null) init();

        // Base attributes are created before this class's seven.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable dataHash, boolean acceptDefaults)
    {
        if (attrTypeHash == null) init();

        super.extractFromAttrList(dataHash, acceptDefaults);
        // This class's fields are extracted with false; acceptDefaults affects only the base call.
        stdExtractFromAttrList(dataHash, attrTypeHash, false);
    }

    protected CSBLOper createBL()
    {
        // Each call returns a new CSIpDnsResolverHostBL paired with this data type.
        return new CSIpDnsResolverHostBL();
    }

    public Object clone()
    {
        // Returns a new instance produced by the copy constructor, not by Object.clone.
        return new CSIpDnsResolverHostData(this);
    }
}
