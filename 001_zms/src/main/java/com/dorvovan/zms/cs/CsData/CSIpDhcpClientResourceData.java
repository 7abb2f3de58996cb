/*
 * Holds three long-valued DHCP client settings: an offer timeout, a default lease and a minimum
 * lease. A static name-to-type table tells the base class which attributes to build and parse. The
 * getters and setters read and write those entries in attrList by name.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpDhcpClientResourceHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpDhcpClientResourceBL;

import java.util.Hashtable;

/**
 *  The data object storing the Dhcp Client configuration or
 *  resource information
 */
public class CSIpDhcpClientResourceData extends CSEntityData
{
    static final long serialVersionUID = 2921480459734288035L;

    /*
     * If you add new fields then you must augment this variable.
     */
    public static final transient int NUM_ATTRIBUTES = 3;

    public static final transient String OFFERTIMEOUT_ATTR = "offerTimeout";
    public static final transient String DEFAULTLEASE_ATTR = "defaultLease";
    public static final transient String MINLEASE_ATTR = "minLease";
    /**
     * Every attribute here is registered as ZLong, so each getter casts to ZLong.
     */
    private static Hashtable attrTypeHash = null;

    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);

        attrTypeHash.put(OFFERTIMEOUT_ATTR, "ZLong");
        attrTypeHash.put(DEFAULTLEASE_ATTR, "ZLong");
        attrTypeHash.put(MINLEASE_ATTR, "ZLong");
    }

    public CSIpDhcpClientResourceData()
    {
        // A new instance gets a fresh handle; the second constructor reuses a handle supplied by
        // the caller.
        super(new IpDhcpClientResourceHandle(), NUM_ATTRIBUTES);
    }

    public CSIpDhcpClientResourceData(IpDhcpClientResourceHandle dhcpClientResourceHandle)
    {
        super(dhcpClientResourceHandle, NUM_ATTRIBUTES);
    }

    public CSIpDhcpClientResourceData(CSIpDhcpClientResourceData original)
    {
        super(original);
    }

    protected void init()
    {
        super.init();
    }

    public ZLong getOfferTimeout()
    {
        return (ZLong) attrList.get(OFFERTIMEOUT_ATTR);
    }

    public ZLong getDefaultLease()
    {
        return (ZLong) attrList.get(DEFAULTLEASE_ATTR);
    }

    public ZLong getMinLease()
    {
        return (ZLong) attrList.get(MINLEASE_ATTR);
    }

    public void setOfferTimeout(long offerTimeout)
    {
        // Setters take primitive longs and leave building the stored ZLong to updateLongAttr.
        updateLongAttr(OFFERTIMEOUT_ATTR, offerTimeout);
    }

    public void setDefaultLease(long defaultLease)
    {
        updateLongAttr(DEFAULTLEASE_ATTR, defaultLease);
    }

    public void setMinLease(long minLease)
    {
        updateLongAttr(MINLEASE_ATTR, minLease);
    }

    public void createAllAttributes()
    {
        // init() runs only when the shared table is unset, and here it just calls the base
        // version.
        if (attrTypeHash == null)
            init();

        // Base attributes come first, then one per entry in attrTypeHash.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable dataHash, boolean acceptDefaults)
    {
        if (attrTypeHash == null)
            init();

        super.extractFromAttrList(dataHash, acceptDefaults);
        // This class's own attributes are extracted with false whatever acceptDefaults is; the
        // flag affects only the base call.
        stdExtractFromAttrList(dataHash, attrTypeHash, false);
    }

    protected CSBLOper createBL()
    {
        // Each call returns a new CSIpDhcpClientResourceBL paired with this data type.
        return new CSIpDhcpClientResourceBL();
    }

    public Object clone()
    {
        // Returns a new instance built by the copy constructor.
        return new CSIpDhcpClientResourceData(this);
    }
}
