/*
 * Holds the attribute values of one controller entity: two integers, three strings and one IP
 * address, each kept in the inherited attrList under the name constants below. The static
 * attrTypeHash maps every attribute name to its type name. createAllAttributes and
 * extractFromAttrList hand that table to the inherited std helpers after the superclass has done
 * its own part. Getters cast what attrList holds under a name, and setters write through the
 * inherited update helper matching the attribute's type. clone copies through the copy
 * constructor, and createBL pairs this data with CSLeaControllerBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.LeaControllerHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.lea.bl.CSLeaControllerBL;

import java.util.Hashtable;

public 
class CSLeaControllerData extends CSEntityData
{
    static final long serialVersionUID = 4703491485481479503L;

    /** Total number of attributes of this Entity */
    public final static transient int NUM_ATTRIBUTES = 6;

    /** Attribute names for this Entity */
    public final static transient String ACTIVE_DURATION_ATTR    = "activeDuration";
    public final static transient String RESET_ALL_RELAY_STATUS_ATTR    = "resetAllRelayStatus";
    public final static transient String SYS_CONTACT_ATTR    = "sysContact";
    public final static transient String SYS_LOCATION_ATTR    = "sysLocation";
    public final static transient String COMM_NAME_ATTR      = "commName";
    public final static transient String IP_ADDR_ATTR        = "ipAddr";

    /**
     * Maps the attribute name to the type name.
     */
    private static Hashtable attrTypeHash = null;

    static {
        // The initial capacity is NUM_ATTRIBUTES, so the six puts below and that constant have to
        // change together when an attribute is added or removed.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
        attrTypeHash.put(ACTIVE_DURATION_ATTR, "ZInteger");
        attrTypeHash.put(RESET_ALL_RELAY_STATUS_ATTR, "ZInteger");
        // Each type name here must agree with the cast in the matching getter; for example, ipAddr
        // is read back as a ZIPAddress.
        attrTypeHash.put(IP_ADDR_ATTR, "ZIPAddress");
        attrTypeHash.put(COMM_NAME_ATTR, "ZString");
        attrTypeHash.put(SYS_CONTACT_ATTR, "ZString");
        attrTypeHash.put(SYS_LOCATION_ATTR, "ZString");
    }
    
    /** Constructor */
    public
    CSLeaControllerData()
    {
        // The no-argument form builds a fresh LeaControllerHandle and reserves room for
        // NUM_ATTRIBUTES attributes, the same as the handle constructor.
        super(new LeaControllerHandle(), NUM_ATTRIBUTES);
    }
    

    /**
     * Constructor.
     * @param handle an CS Handle
     */
    public
    CSLeaControllerData(LeaControllerHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * copy constructor
     */
    public
    CSLeaControllerData(CSLeaControllerData relayData)
    {
        // The whole copy is left to the superclass; clone depends on this constructor.
        super(relayData);
    }

    protected void
    init()
    {
        super.init();

        // Do init tasks that are specific to this class here
    }

    /*************************************************************************************
     * 
     * Start of get methods.
     * 
     ************************************************************************************/

    public ZInteger getActiveDuration()
    {
        // Each getter returns whatever attrList holds under its key, cast to the type registered
        // in attrTypeHash.
        return ((ZInteger) attrList.get(ACTIVE_DURATION_ATTR));
    }

    public ZInteger getResetAllRelayStatus()
    {
        return ((ZInteger) attrList.get(RESET_ALL_RELAY_STATUS_ATTR));
    }

    public ZString getSysContact()
    {
        return ((ZString) attrList.get(SYS_CONTACT_ATTR));
    }

    public ZString getSysLocation()
    {
        return ((ZString) attrList.get(SYS_LOCATION_ATTR));
    }

    public ZString getCommName()
    {
        return ((ZString) attrList.get(COMM_NAME_ATTR));
    }

    public ZIPAddress getIpAddr()
    {
        return ((ZIPAddress) attrList.get(IP_ADDR_ATTR));
    }


    /************************************************************************************
     * 
     * Start of set methods.
     * 
     ***********************************************************************************/

    public void  setActiveDuration(int s)
    {
        updateIntegerAttr(ACTIVE_DURATION_ATTR, s);
    }

    public void  setResetAllRelayStatus(int s)
    {
        updateIntegerAttr(RESET_ALL_RELAY_STATUS_ATTR, s);
    }

    public void  setSysContact(String s)
    {
        updateStringAttr(SYS_CONTACT_ATTR, s);
    }

    public void  setSysLocation(String s)
    {
        updateStringAttr(SYS_LOCATION_ATTR, s);
    }

    public void  setCommName(String s)
    {
        updateStringAttr(COMM_NAME_ATTR, s);
    }

    public void  setIpAddr(String s)
    {
        // The address arrives as a String but goes through updateIPAddressAttr rather than
        // updateStringAttr, so it is stored as the ZIPAddress that getIpAddr casts to.
        updateIPAddressAttr(IP_ADDR_ATTR, s);
    }


    public void
    createAllAttributes()
    {
        // Allocate and initialize all of the attributes of this entity.
        if (attrTypeHash == null) {
            init();
        }

        // Call the super class's createAllAttributes() method
        super.createAllAttributes();

        // Call the standard method that creates the the attributes
        stdCreateAllAttributes(attrTypeHash);
    }

    public void
    extractFromAttrList(Hashtable valueHash,
            boolean clearAttrList)
    {
        if (attrTypeHash == null) {
            init();
        }
        // The superclass extracts its own attributes first; then this class's six names are taken
        // from valueHash using the types in attrTypeHash.
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }


    /**
     * Creates a clone of this object.
     * 
     * @return a new object that is a copy of the receiver.
     */
    public Object
    clone()
    {
       // Going through the copy constructor keeps the clone's runtime type as CSLeaControllerData.
       return new CSLeaControllerData(this);
    }

    protected CSBLOper
    createBL()
    {
        return new CSLeaControllerBL();
    }

}
