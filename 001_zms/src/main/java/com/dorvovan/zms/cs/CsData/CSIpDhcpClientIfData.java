/*
 * Holds the settings of one DHCP client interface as five named attributes: interface index,
 * vendor client id, interface state, line group id and line group key. A static table shared by
 * all instances maps each attribute name to its value type name. The base class uses that table to
 * build and parse the attribute list. The typed getters and setters then read and write entries of
 * attrList by name.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpDhcpClientIfHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpDhcpClientIfBL;

import java.util.Hashtable;

/**
 *  The data object storing the Dhcp Interface configuration
 *  information
 */
public class CSIpDhcpClientIfData extends CSEntityData
{
    static final long serialVersionUID = 8859841139982188972L;

    /*
     * If you add new fields then you must augment this variable.
     */
    public static final transient int NUM_ATTRIBUTES = 5;

    public static final transient String IFINDEX_ATTR = "ifIndex";
    public static final transient String VENDORCLIENTID_ATTR = "vendorClientId";
    public static final transient String IFSTATE_ATTR = "ifState";
    public static final transient String LINEGROUPID_ATTR = "lineGroupId";
    public static final transient String LINEGROUP_KEY_ATTR = "lineGroupKey";
    /**
     * Maps each attribute name to the simple name of its value type; each getter's cast must agree
     * with the type registered here.
     */
    private static Hashtable attrTypeHash = null;

    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);

        attrTypeHash.put(IFINDEX_ATTR, "ZInteger");
        attrTypeHash.put(VENDORCLIENTID_ATTR, "ZString");
        attrTypeHash.put(IFSTATE_ATTR, "ZInteger");
        attrTypeHash.put(LINEGROUPID_ATTR, "ZInteger");
        attrTypeHash.put(LINEGROUP_KEY_ATTR, "ZLong");
    }

    public CSIpDhcpClientIfData()
    {
        // The default constructor gives the new entity a fresh handle; the next constructor
        // attaches an existing one instead.
        super(new IpDhcpClientIfHandle(), NUM_ATTRIBUTES);
    }

    public CSIpDhcpClientIfData(IpDhcpClientIfHandle dhcpClientIfHandle)
    {
        super(dhcpClientIfHandle, NUM_ATTRIBUTES);
    }

    public CSIpDhcpClientIfData(CSIpDhcpClientIfData original)
    {
        super(original);
    }

    protected void init()
    {
        super.init();
    }

    public ZInteger getIfIndex()
    {
        // The cast works only while the value stored under this name is a ZInteger, as registered
        // in attrTypeHash.
        return (ZInteger) attrList.get(IFINDEX_ATTR);
    }

    public ZString getVendorClientId()
    {
        return (ZString) attrList.get(VENDORCLIENTID_ATTR);
    }

    public ZInteger getIfState()
    {
        return (ZInteger) attrList.get(IFSTATE_ATTR);
    }

    public ZInteger getLineGroupId()
    {
        return (ZInteger) attrList.get(LINEGROUPID_ATTR);
    }

    public ZLong getLineGroupKey()
    {
        return (ZLong) attrList.get(LINEGROUP_KEY_ATTR);
    }

    public void setIfIndex(int ifIndex)
    {
        updateIntegerAttr(IFINDEX_ATTR, ifIndex);
    }

    public void setVendorClientId(String vendorClientId)
    {
        updateStringAttr(VENDORCLIENTID_ATTR, vendorClientId);
    }

    public void setIfState(int ifState)
    {
        updateIntegerAttr(IFSTATE_ATTR, ifState);
    }

    public void setLineGroupId(int lineGoupId)
    {
        updateIntegerAttr(LINEGROUPID_ATTR, lineGoupId);
    }

    public void setLineGroupKey(long lineGoupKey)
    {
        // The line group key is the only long-valued field of this entity and is stored as a
        // ZLong.
        updateLongAttr(LINEGROUP_KEY_ATTR, lineGoupKey);
    }

    public void createAllAttributes()
    {
        // If the shared table is unset, init() runs first; here it only delegates to the base
        // class.
        if (attrTypeHash == null)
            init();

        // Base-class attributes are created before this class's own, one per entry of
        // attrTypeHash.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable dataHash, boolean acceptDefaults)
    {
        if (attrTypeHash == null)
            init();

        super.extractFromAttrList(dataHash, acceptDefaults);
        // acceptDefaults reaches only the base-class call; this class's own fields are always
        // extracted with false.
        stdExtractFromAttrList(dataHash, attrTypeHash, false);
    }

    protected CSBLOper createBL()
    {
        return new CSIpDhcpClientIfBL();
    }

    public Object clone()
    {
        // Builds the copy through the copy constructor rather than Object.clone, so the result is
        // a new CSIpDhcpClientIfData made from this one.
        return new CSIpDhcpClientIfData(this);
    }
}
