package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400TrapConfigHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400TrapConfigBL;

import java.util.Hashtable;

/**
 * This CSEntityData subclass handles snmp trap host configuration for a gigamux
 * device.
 */
public class CSGM6400TrapConfigData extends CSEntityData {

	/** Serialization id */
	static final long serialVersionUID = 7225126994686407827L;

	/** attribute count for a trap configuration */
	private static final transient int NUM_ATTRIBUTES = 4;

	/** attribute name for the host index of a trap configuration */
	public static final transient String HOST_INDEX = "hostIndex";
	public static final transient String DESTINATION_ATTR = "destination";
	public static final transient String HOST_PORT = "hostPort";
	public static final transient String COMMUNITY_NAME_ATTR = "communityName";

	/** type hash table for a trap configuration */
	private static Hashtable attrTypeHash = null;

	static {
		// The field is null when the static block runs, so this check always passes.
		if (attrTypeHash == null) {
			// Capacity four with load factor 1.0 holds the four trap attributes without a rehash.
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
			attrTypeHash.put(HOST_INDEX, "ZInteger");
			attrTypeHash.put(DESTINATION_ATTR, "ZIPAddress");
			attrTypeHash.put(HOST_PORT, "ZInteger");
			attrTypeHash.put(COMMUNITY_NAME_ATTR, "ZString");
		}
	}

	/** Default Constructor */
	public CSGM6400TrapConfigData() {
		// The count of four must match the entries placed in the type table.
		super(new GM6400TrapConfigHandle(), NUM_ATTRIBUTES);
	} // End Constructor

	/** The CS handle based constructor */
	public CSGM6400TrapConfigData(GM6400TrapConfigHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	} // End Constructor

	/** Copy constructor */
	public CSGM6400TrapConfigData(final CSGM6400TrapConfigData instance) {
		super(instance);
	} // End Copy Constructor

	/**
	 * init creates the trap configuration specific attributes
	 */
	protected void init() {
		super.init();
	}

	/** Creates the Attribute List Hashtable */
	public void createAllAttributes() {

		if (attrTypeHash == null) {
			init();
		}

		// Make call to parent to add its attributes
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	} // End createAllAttributes

	/** Map the data into the attribute list */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) {
			init();
		}
		// Make call to parent to add its attributes
		super.extractFromAttrList(valueHash, clearAttrList);
		// The false flag keeps what the parent call just mapped.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	public ZIPAddress getDestination() {
		return (ZIPAddress) attrList.get(DESTINATION_ATTR);
	}

	public void setDestination(String ip) {
		// Unlike the other setters, this one builds the ZIPAddress directly when it is missing,
		// then updates it in place.
		ZIPAddress ref = (ZIPAddress) attrList.get(DESTINATION_ATTR);
		if (ref == null) {
			ref = new ZIPAddress(DESTINATION_ATTR);
			ref.setCurrentValue(ip);
			attrList.put(DESTINATION_ATTR, ref);
		} else {
			ref.setCurrentValue(ip);
		}
	}

	public ZString getCommunityName() {
		return (ZString) attrList.get(COMMUNITY_NAME_ATTR);
	}

	public void setCommunityName(String name) {
		updateStringAttr(COMMUNITY_NAME_ATTR, name);
	}

	public ZInteger getHostIndex() {
		return (ZInteger) attrList.get(HOST_INDEX);
	}

	public void setHostIndex(int hostIndex) {
		// This goes through the integer update helper, matching the ZInteger type
		// that the table and getter use.
		updateIntegerAttr(HOST_INDEX, hostIndex);
	}

	public ZInteger getHostPort() {
		return (ZInteger) attrList.get(HOST_PORT);
	}

	public void setHostPort(int hostPort) {
		updateIntegerAttr(HOST_PORT, hostPort);
	}

	/**
	 ** Create the Business Logic specific to the CSGM6400TrapConfigData
	 */
	public CSBLOper createBL() {
		// This factory is public here, while the other entity classes keep it protected.
		return new CSGM6400TrapConfigBL();
	} // End createBL

	
	/** Implement clone */
	public Object clone() {
		return new CSGM6400TrapConfigData(this);
	}
} // End of CSGM6400TrapConfigData Class
