/*
 * Holds one DHCP lease as typed attribute objects in the inherited attrList, keyed by the *_ATTR
 * names. A single static table maps each of the eleven names to its Z type's simple class name.
 * createAllAttributes and extractFromAttrList walk that table after the superclass pass. Getters
 * read attrList directly. Setters go through inherited update helpers, except setFlags, which
 * creates or updates its ZBitSet itself.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DHCPLeaseHandle;
import com.dorvovan.zms.common.types.ZAsciiStream;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZPhysAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDHCPLeaseBL;

import java.util.Hashtable;

public class CSDHCPLeaseData extends CSEntityData {
    
    /**
     * Fixed so that serialized instances stay readable when the class is recompiled.
     */
    static final long     serialVersionUID = -1145715030406981531L;
    /**
     * Passed to the superclass constructor and used as the type table's capacity; it matches the
     * table's eleven entries.
     */
    public static final transient int     NUM_ATTRIBUTES = 11;

    public static final transient String DOMAIN_ATTR = "domain";
    public static final transient String IPADDRESS_ATTR = "ipAddress";
    public static final transient String STARTS_ATTR = "starts";
    public static final transient String ENDS_ATTR = "ends";
    public static final transient String HARDWAREADDRESS_ATTR = "hardwareAddress";
    public static final transient String FLAGS_ATTR = "flags";
    public static final transient String CLIENTID_ATTR = "clientId";
    public static final transient String CLIENTHOSTNAME_ATTR = "clientHostname";
    public static final transient String HOSTNAME_ATTR = "hostname";
    public static final transient String DDNSFWDNAME_ATTR = "ddnsFwdName";
    public static final transient String DDNSREVNAME_ATTR = "ddnsRevName";

    /**
     * Maps each attribute name to its Z type name; filled only in the static block and never
     * changed afterwards in this class.
     */
    static private Hashtable attrTypeHash = null;

    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);

        attrTypeHash.put(DOMAIN_ATTR,"ZInteger");
        attrTypeHash.put(IPADDRESS_ATTR,"ZIPAddress");
        attrTypeHash.put(STARTS_ATTR,"ZLong");
        attrTypeHash.put(ENDS_ATTR,"ZLong");
        attrTypeHash.put(HARDWAREADDRESS_ATTR,"ZPhysAddress");
        attrTypeHash.put(FLAGS_ATTR,"ZBitSet");
        attrTypeHash.put(CLIENTID_ATTR,"ZAsciiStream");
        attrTypeHash.put(CLIENTHOSTNAME_ATTR,"ZString");
        attrTypeHash.put(HOSTNAME_ATTR,"ZString");
        attrTypeHash.put(DDNSFWDNAME_ATTR,"ZString");
        attrTypeHash.put(DDNSREVNAME_ATTR,"ZString");
    }

    /** Creates new instance of CSDHCPLeaseData 
     */
    public CSDHCPLeaseData() {
        // A new lease gets a fresh handle; the next constructor binds the data to an existing
        // handle.
        super(new DHCPLeaseHandle(), NUM_ATTRIBUTES);
    }

    /** Creates new instance of CSDHCPLeaseData. 
    */
    public CSDHCPLeaseData(DHCPLeaseHandle inInstanceId) {
        super(inInstanceId, NUM_ATTRIBUTES);
    }

    /** Creates new instance of CSDHCPLeaseData 
     */
    public CSDHCPLeaseData(CSDHCPLeaseData inData) {
        super(inData);
    }

    protected void init() {
        super.init();
    }

    /**
     * Getters cast whatever attrList holds under the key; a null from attrList passes through, and
     * a mismatched type throws ClassCastException.
     */
    public ZInteger getDomain()
    {
        return((ZInteger) attrList.get(DOMAIN_ATTR));
    }
    
    public ZIPAddress getIpAddress()
    {
        return((ZIPAddress) attrList.get(IPADDRESS_ATTR));
    }
    
    /**
     * Start and end are the only ZLong attributes, so their setters take long values rather than
     * int or String.
     */
    public ZLong getStarts()
    {
        return((ZLong) attrList.get(STARTS_ATTR));
    }
    
    public ZLong getEnds()
    {
        return((ZLong) attrList.get(ENDS_ATTR));
    }
    
    public ZPhysAddress getHardwareAddress()
    {
        return((ZPhysAddress) attrList.get(HARDWAREADDRESS_ATTR));
    }
    
    public ZBitSet getFlags()
    {
        return((ZBitSet) attrList.get(FLAGS_ATTR));
    }
    
    public ZAsciiStream getClientId()
    {
        return((ZAsciiStream) attrList.get(CLIENTID_ATTR));
    }
    
    public ZString getClientHostname()
    {
        return((ZString) attrList.get(CLIENTHOSTNAME_ATTR));
    }
    
    public ZString getHostname()
    {
        return((ZString) attrList.get(HOSTNAME_ATTR));
    }
    
    public ZString getDdnsFwdName()
    {
        return((ZString) attrList.get(DDNSFWDNAME_ATTR));
    }
    
    public ZString getDdnsRevName()
    {
        return((ZString) attrList.get(DDNSREVNAME_ATTR));
    }

    /**
     * Setters hand the raw value to the inherited update helper for the matching Z type, which
     * does any parsing.
     */
    public void setDomain(int domain)
    {
        updateIntegerAttr(DOMAIN_ATTR, domain);
    }

    public void setIpAddress(String ipAddress)
    {
        updateIPAddressAttr(IPADDRESS_ATTR, ipAddress);
    }

    public void setStarts(long starts)
    {
        updateLongAttr(STARTS_ATTR, starts);
    }

    public void setEnds(long ends)
    {
        updateLongAttr(ENDS_ATTR, ends);
    }

    public void setHardwareAddress(String hardwareAddress)
    {
        updatePhysAddressAttr(HARDWAREADDRESS_ATTR, hardwareAddress);
    }

    /** Sets the flags bit set, creating the attribute if it does not exist yet. */
    public void setFlags(String flags)
    {
        // Unlike the other setters, this one handles the ZBitSet directly; an existing bit set is
        // updated in place, so references already held to it see the new value.
        ZBitSet ref = (ZBitSet)attrList.get(FLAGS_ATTR);
        
        if(null == ref)
        {
            // A missing bit set is created under its attribute key as name, given its value, then
            // stored.
            ref = new ZBitSet(FLAGS_ATTR);
            ref.setCurrentValue(flags);
            attrList.put(FLAGS_ATTR, ref);
        }
        else
        {
            ref.setCurrentValue(flags);
        }
    }

    public void setClientId(String clientId)
    {
        updateAsciiStreamAttr(CLIENTID_ATTR, clientId);
    }

    
    public void setClientHostname(String clientHostname)
    {
        updateStringAttr(CLIENTHOSTNAME_ATTR, clientHostname);
    }
    
    public void setHostname(String hostname)
    {
        updateStringAttr(HOSTNAME_ATTR, hostname);
    }
    
    public void setDdnsFwdName(String ddnsFwdName)
    {
        updateStringAttr(DDNSFWDNAME_ATTR, ddnsFwdName);
    }
    
    public void setDdnsRevName(String ddnsRevName)
    {
        updateStringAttr(DDNSREVNAME_ATTR, ddnsRevName);
    }

    /**
     * Creates the superclass attributes first, then one per type-table entry.
     */
    public void createAllAttributes()
    {
        if (attrTypeHash == null) {
            init();
        }

        super.createAllAttributes();

        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Superclass values load first with the caller's clearAttrList; the table pass always gets
     * false.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if (attrTypeHash == null) {
            init();
        }

        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * Supplies the CSBLOper implementation paired with lease data.
     */
    protected CSBLOper createBL() {
        return(new CSDHCPLeaseBL());
    }

    /**
     * Copies through the copy constructor; copy depth is decided by the superclass.
     */
    public Object clone()
    {
        return(new CSDHCPLeaseData(this));
    }
}
