/*
 * Holds one DNS resolver configuration entry: an rdIndex, a query order, a domain name and up to
 * three name server addresses. A static table maps each of the six attribute names to a value
 * type. The base class relies on that table to build and read the attribute list. Typed getters
 * cast entries of attrList. The name server setters accept strings that updateIPAddressAttr turns
 * into address attributes. The class offers a getter but no setter for rdIndex.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpDnsResolverConfigHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpDnsResolverConfigBL;

import java.util.Hashtable;

public class CSIpDnsResolverConfigData extends CSEntityData
{

    static final long serialVersionUID = -1078667499068794671L;

    /**
     * Used as both the capacity of attrTypeHash and the attribute count passed to the base
     * constructor. Six entries with a load factor of 1.0 fit without a rehash, so keep it equal to
     * the number of put calls.
     */
    public static final transient int NUM_ATTRIBUTES = 6;

    public static final transient String RDINDEX_ATTR = "rdIndex";
    public static final transient String QUERYORDER_ATTR = "queryOrder";
    public static final transient String DOMAINNAME_ATTR = "domainName";
    public static final transient String FIRSTNAMESERVER_ATTR = "firstNameServer";
    public static final transient String SECONDNAMESERVER_ATTR = "secondNameServer";
    public static final transient String THIRDNAMESERVER_ATTR = "thirdNameServer";
    
    /**
     * Shared by all instances: rdIndex and queryOrder are ZInteger, domainName is ZString, and the
     * three name servers are ZIPAddress.
     */
    private static Hashtable attrTypeHash = null;
    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
        attrTypeHash.put(RDINDEX_ATTR, "ZInteger");
        attrTypeHash.put(QUERYORDER_ATTR, "ZInteger");
        attrTypeHash.put(DOMAINNAME_ATTR, "ZString");
        attrTypeHash.put(FIRSTNAMESERVER_ATTR, "ZIPAddress");
        attrTypeHash.put(SECONDNAMESERVER_ATTR, "ZIPAddress");
        attrTypeHash.put(THIRDNAMESERVER_ATTR, "ZIPAddress");
    }

    public CSIpDnsResolverConfigData()
    {
        // The no-argument form creates a fresh handle; the next constructor binds to one the
        // caller supplies.
        super(new IpDnsResolverConfigHandle(), NUM_ATTRIBUTES);
    }

    public CSIpDnsResolverConfigData(IpDnsResolverConfigHandle dnsResolverHandle)
    {
        super(dnsResolverHandle, NUM_ATTRIBUTES);
    }

    public CSIpDnsResolverConfigData(CSIpDnsResolverConfigData original)
    {
        super(original);
    }

    protected void init()
    {
        super.init();
    }

    public ZInteger getRdIndex()
    {
        // Returns whatever is stored under rdIndex, cast to ZInteger as registered in
        // attrTypeHash.
        return (ZInteger) attrList.get(RDINDEX_ATTR);
    }

    public ZInteger getQueryOrder()
    {
        return (ZInteger) attrList.get(QUERYORDER_ATTR);
    }

    public ZString getDomainName()
    {
        return (ZString) attrList.get(DOMAINNAME_ATTR);
    }
    
    public ZIPAddress getFirstNameServer()
    {
        // The three name server getters differ only in the attribute name; each casts to
        // ZIPAddress.
        return (ZIPAddress) attrList.get(FIRSTNAMESERVER_ATTR);
    }
    public ZIPAddress getSecondNameServer()
    {
        return (ZIPAddress) attrList.get(SECONDNAMESERVER_ATTR);
    }

    public ZIPAddress getThirdNameServer()
    {
        return (ZIPAddress) attrList.get(THIRDNAMESERVER_ATTR);
    }

    public void setQueryOrder(int qryOdr)
    {
        updateIntegerAttr(QUERYORDER_ATTR, qryOdr);
    }

    public void setDomainName(String domName)
    {
        updateStringAttr(DOMAINNAME_ATTR, domName);
    }

    public void setFirstNameServer(String firstNameServer)
    {
        // Takes the address as a string; the conversion into a ZIPAddress attribute happens in
        // updateIPAddressAttr.
        updateIPAddressAttr(FIRSTNAMESERVER_ATTR, firstNameServer);
    }
    
    public void setSecondNameServer(String secondNameServer)
    {
        updateIPAddressAttr(SECONDNAMESERVER_ATTR, secondNameServer);
    }
    public void setThirdNameServer(String thirdNameServer)
    {
        updateIPAddressAttr(THIRDNAMESERVER_ATTR, thirdNameServer);
    }

    public void createAllAttributes()
    {
        // init() runs only if the shared table is unset; here it merely delegates to the base
        // class.
        if (attrTypeHash == null) init();

        // Creates the base attributes first, then one per entry of attrTypeHash.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable dataHash, boolean acceptDefaults)
    {
        if (attrTypeHash == null) init();

        super.extractFromAttrList(dataHash, acceptDefaults);
        // acceptDefaults is passed only to the base call; this class's fields are always extracted
        // with false.
        stdExtractFromAttrList(dataHash, attrTypeHash, false);
    }

    protected CSBLOper createBL()
    {
        // Each call returns a new CSIpDnsResolverConfigBL as the business-logic partner of this
        // data type.
        return new CSIpDnsResolverConfigBL();
    }

    public Object clone()
    {
        // Copies through the copy constructor, giving a new CSIpDnsResolverConfigData made from
        // this one.
        return new CSIpDnsResolverConfigData(this);
    }

}
