/*
 * Keeps one trap destination setting as four typed attributes: destination address, community
 * name, trap version and trap port. The static block maps each name to its type.
 * createAllAttributes and extractFromAttrList apply that map after the superclass has handled its
 * own attributes. The getters cast whatever is stored under each name, and the setters write
 * values back, creating the destination object on first use.
 */
package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.ZLPTrapConfigHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * This class is used to Store the info of Trap which is configured on 
 * DorvovanLinuxpseudo devices (eg: Dorvovan LinuxONT/olt, MI/LI, Default 
 * psuedo devices). 
 */
public class CSZLPTrapConfigData  extends CSEntityData {

    static final long serialVersionUID = 7225126994686407827L;

    /**
     * Must match the number of entries put into attrTypeHash; it is passed to the superclass and
     * also used as the table's capacity.
     */
    private static final transient int NUM_ATTRIBUTES = 4;

    public static final transient String DESTINATION_ATTR = "destination";
    public static final transient String COMMUNITY_NAME_ATTR  = "communityName";
    public static final transient String TRAP_VERSION_ATTR = "trapVersion";
    public static final transient String TRAP_PORT_ATTR = "trapPort";

    private static Hashtable attrTypeHash = null;

    // Constructors and related methods.
    public CSZLPTrapConfigData()
    {
        super(new ZLPTrapConfigHandle(), NUM_ATTRIBUTES);
    }
    
    public CSZLPTrapConfigData(ZLPTrapConfigHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }
    public CSZLPTrapConfigData(CSZLPTrapConfigData data)
    {
        super(data);
    }

    
	// CONSTRUCTION STATICS
    static
    {
        // Attribute Type hash
        if (attrTypeHash == null)
        {
            // With capacity 4 and load factor 1, the four entries fit without the table resizing.
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
            attrTypeHash.put(DESTINATION_ATTR, "ZIPAddress");
            attrTypeHash.put(COMMUNITY_NAME_ATTR, "ZString");
            attrTypeHash.put(TRAP_VERSION_ATTR, "ZInteger");
            attrTypeHash.put(TRAP_PORT_ATTR, "ZInteger");
        }
    }
    protected void init()
    {
        super.init();
    }

    public void createAllAttributes()
    {
        if (attrTypeHash == null)
        {
            init();
        }

        super.createAllAttributes();

        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, 
            boolean clearAttrList)
    {
        if (attrTypeHash == null)
        {
            init();
        }

        super.extractFromAttrList(valueHash, clearAttrList);

        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

//  Casting return values
    public ZIPAddress getDestination() 
    {
        // The cast throws ClassCastException if something other than a ZIPAddress is stored under
        // this key.
        return (ZIPAddress)attrList.get(DESTINATION_ATTR);
    }
    
    public void setDestination(String ip) 
    {
    	ZIPAddress ref = (ZIPAddress)attrList.get(DESTINATION_ATTR);
    	// The first call creates a ZIPAddress named after the key and stores it. Later calls
    	// update that same object in place, so a reference taken earlier from getDestination sees
    	// the new value.
    	if (ref == null)
    	{
    		ref = new ZIPAddress(DESTINATION_ATTR);
    		ref.setCurrentValue(ip);
    		attrList.put(DESTINATION_ATTR, ref);
    	}
    	else
    	{
    		ref.setCurrentValue(ip);
    	}
    }

    public ZString getCommunityName() 
    {
        return (ZString)attrList.get(COMMUNITY_NAME_ATTR);
    }
    
    public void setCommunityName(String name)
    {
        // Unlike setDestination, this hands the work to the inherited updateStringAttr instead of
        // touching attrList directly.
        updateStringAttr(COMMUNITY_NAME_ATTR, name);
    }
    
    public ZInteger getTrapVersion() 
    {
        return (ZInteger)attrList.get(TRAP_VERSION_ATTR);
    }
    
    public void setTrapVersion(int version)
    {
        updateIntegerAttr(TRAP_VERSION_ATTR, version);
    }
    
    public ZInteger getTrapPort() 
    {
        return (ZInteger)attrList.get(TRAP_PORT_ATTR);
    }
    
    // Sets the trap port.
    public void setSeverity(int port)
    {
        // The value is stored under TRAP_PORT_ATTR, so it is what getTrapPort returns.
        updateIntegerAttr(TRAP_PORT_ATTR, port);
    }
    
    /**
     * No logic object is built for this data; callers receive null.
     */
    @Override
    public CSBLOper createBL() {
        //TODO: Add support here if needed. 
        return null;
    }
    @Override
    public Object clone() {
        return new CSZLPTrapConfigData(this);
    }
}
