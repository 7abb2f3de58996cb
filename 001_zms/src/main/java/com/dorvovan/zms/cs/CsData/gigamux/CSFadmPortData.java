/*
 * Describes a port entity that records what it is connected to. This covers the far end's card
 * type, location, shelf, slot and port as integers, its chassis ID and system name as strings, and
 * its IP address. These eight name-to-type entries live in a static map built at class load and
 * shared by every instance. Creation and extraction run the parent CSGigaMuxPortData logic first
 * and then apply this map, so parent attributes are handled before the connection ones.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.FadmPortHandle;

import java.util.Hashtable;

public class CSFadmPortData extends CSGigaMuxPortData {

	static final long serialVersionUID = -9044201082841012052L;

	private static Hashtable attrTypeHash = null;
	
	private static final transient int NUM_ATTRIBUTES = 8;

	public static final transient String  CONN_CARD_TYPE			= "connCardType";
	public static final transient String  CONN_LOCATION				= "connLocation";
	public static final transient String  CONN_SHELF				= "connShelf";
	public static final transient String  CONN_SLOT					= "connSlot";
	public static final transient String  CONN_PORT					= "connPort";
	
	public static final transient String  CONN_CHASSIS				= "connChassisID";
	public static final transient String  CONN_SYSTEM_NAME			= "connSystemName";
	public static final transient String  CONN_IP					= "connIpAddress";
	
	
	
	static {

		// NUM_ATTRIBUTES only sizes the Hashtable's initial table; the entries actually present
		// are the puts that follow.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		attrTypeHash.put(CONN_CARD_TYPE, "ZInteger");
		attrTypeHash.put(CONN_LOCATION, "ZInteger");
		attrTypeHash.put(CONN_SHELF, "ZInteger");
		attrTypeHash.put(CONN_SLOT, "ZInteger");
		attrTypeHash.put(CONN_PORT, "ZInteger");
		attrTypeHash.put(CONN_CHASSIS, "ZString");
		attrTypeHash.put(CONN_SYSTEM_NAME, "ZString");
		// The only entry typed ZIPAddress; the other seven are ZInteger or ZString.
		attrTypeHash.put(CONN_IP, "ZIPAddress");
	}

	public CSFadmPortData() {
		super(new FadmPortHandle(), NUM_ATTRIBUTES);
	}

	public CSFadmPortData(FadmPortHandle handle) {

		super(handle, NUM_ATTRIBUTES);
	}

	public CSFadmPortData(CSFadmPortData entityData) {
		super(entityData);
	}
	
	public Object clone() {
        return new CSFadmPortData(this);
    }
    
    public void createAllAttributes ()
    {
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }
    
    protected void init ()
    {
    	super.init();
    }

	public void extractFromAttrList(Hashtable valueHash, boolean byNVPair) {
    	if (attrTypeHash == null)
            init();
    	super.extractFromAttrList(valueHash, byNVPair);
    	// The false here is fixed, while the caller's byNVPair goes only to the parent call.
    	stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
}
