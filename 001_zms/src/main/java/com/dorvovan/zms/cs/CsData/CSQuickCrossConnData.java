/*
 * Holds the integer settings of a cross-connect in the inherited attrList: transmit and receive
 * TD, a port, VPI and VCI for each of the downstream and upstream sides, and an admin status.
 * Getters cast attrList values to ZInteger, and setters go through updateIntegerAttr. The two
 * CSVclAtmEndPointData references are kept in plain private fields outside the attribute table.
 * createAllAttributes and extractFromAttrList therefore never touch those two references, and
 * copies start with both set to null.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSQuickCrossConnBL;

import java.util.Hashtable;

/**
 * This class models the directionless cross-connect object.
 * It does not contain the cross-connected VCLs, but it does remember the objects
 * to which it was bound.
 */
public class CSQuickCrossConnData extends CSEntityData {
	/**
	 * A fixed serialVersionUID keeps serialized instances compatible as long as this value is left
	 * unchanged.
	 */
	static final long serialVersionUID = -7019554553687836451L; 
	/**
	 * Structure Constants
	 */
	public static final transient int NUM_ATTRIBUTES = 8;

	/**
	 * Attribute Definitions
	 */
	public static final transient String TX_TD_ATTR				= "transmitTD";
	public static final transient String RX_TD_ATTR				= "receiveTD";
	public static final transient String DOWN_PORT_ATTR			= "downstreamPort";
	public static final transient String DOWN_VPI_ATTR			= "downstreamVpi";
	public static final transient String DOWN_VCI_ATTR			= "downstreamVci";
	public static final transient String UP_PORT_ATTR			= "upstreamPort";
	public static final transient String UP_VPI_ATTR			= "upstreamVpi";
	public static final transient String UP_VCI_ATTR			= "upstreamVci";
	public static final transient String ADMINSTATUS_ATTR       = "adminStatus";
	
	/**
	 * Maps attribute names to their type names.
	 */
	private static Hashtable attrTypeHash = null;

	/**
	 * Static initializer to assign type names 
	 * to attributes
	 */
	static { // Begin static initializer
		// Create a Hashtable of the capacity that will handle all
		// attributes and an upper maximum load factor of 1.0
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);

		// Add the INTEGER attributes
		attrTypeHash.put(TX_TD_ATTR, "ZInteger");
		// Every key is typed ZInteger, matching the casts in all the getters below.
		attrTypeHash.put(RX_TD_ATTR, "ZInteger");
		attrTypeHash.put(DOWN_PORT_ATTR, "ZInteger");
		attrTypeHash.put(DOWN_VPI_ATTR,  "ZInteger");
		attrTypeHash.put(DOWN_VCI_ATTR,  "ZInteger");
		attrTypeHash.put(UP_PORT_ATTR,  "ZInteger");
		attrTypeHash.put(UP_VPI_ATTR,  "ZInteger");
		attrTypeHash.put(UP_VCI_ATTR,  "ZInteger");
		attrTypeHash.put(ADMINSTATUS_ATTR, "ZInteger");
	} // End static initializer

	/**
	 * Constructor.
	 */
	public CSQuickCrossConnData() {
		// The cast selects the DeviceHandle constructor, since a bare null would also match the
		// copy constructor. The entity therefore starts with a null handle rather than a new one.
		this((DeviceHandle)null);
	}
	
	/**
	 * Constructor 
	 */
	public CSQuickCrossConnData(DeviceHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}
	
	/**
	 * Constructor 
	 */
	public CSQuickCrossConnData(CSQuickCrossConnData data) {
		// Only the parent copies state here. The uppvc and downpvc field initializers run after
		// super returns, so a copy, including one made by clone, has both endpoint references
		// null.
		super(data);
	}

	/**
	 * Init: sets up the object by calling the parent init.
	 */
	protected void init() {
		super.init();
	} // End init

	public ZInteger getTransmitTD() {
		// Returns the stored ZInteger object, not its value.
		return 	(ZInteger)(attrList.get(TX_TD_ATTR));
	}

	public ZInteger getReceiveTD() {
		return 	(ZInteger)(attrList.get(RX_TD_ATTR));
	}
	
	public ZInteger getDownstreamPort() {
		return 	(ZInteger)(attrList.get(DOWN_PORT_ATTR));
	}
	
	public ZInteger getDownstreamVpi() {
		return 	(ZInteger)(attrList.get(DOWN_VPI_ATTR));
	}

	public ZInteger getDownstreamVci() {
		return 	(ZInteger)(attrList.get(DOWN_VCI_ATTR));
	}
	
	public ZInteger getUpstreamPort() {
		return 	(ZInteger)(attrList.get(UP_PORT_ATTR));
	}

	public ZInteger getUpstreamVpi() {
		return 	(ZInteger)(attrList.get(UP_VPI_ATTR));
	}

	public ZInteger getUpstreamVci() {
		return 	(ZInteger)(attrList.get(UP_VCI_ATTR));
	}

	public ZInteger getAdminStatus() {
		return 	(ZInteger)(attrList.get(ADMINSTATUS_ATTR));
	}
	
	/**
	 * Returns whatever setUpstreamPvc last stored, or null if it was never called or the object
	 * was copied.
	 */
	public CSVclAtmEndPointData getUpstreamPvc() {
		return uppvc;
	}

	public CSVclAtmEndPointData getDownstreamPvc() {
		return downpvc;
	}
	
	// setters
	public void setTransmitTD(int txtd) {
		updateIntegerAttr(TX_TD_ATTR, txtd);
	}

	public void setReceiveTD(int rxtd) {
		updateIntegerAttr(RX_TD_ATTR, rxtd);
	}
	
	public void setDownstreamPort(int port) {
		updateIntegerAttr(DOWN_PORT_ATTR, port);
	}
	
	public void setDownstreamVpi(int vpi) {
		updateIntegerAttr(DOWN_VPI_ATTR, vpi);
	}

	public void setDownstreamVci(int vci) {
		updateIntegerAttr(DOWN_VCI_ATTR, vci);
	}
	
	public void setUpstreamPort(int port) {
		updateIntegerAttr(UP_PORT_ATTR, port);
	}
	
	public void setUpstreamVpi(int vpi) {
		updateIntegerAttr(UP_VPI_ATTR, vpi);
	}
	
	public void setUpstreamVci(int vci) {
		updateIntegerAttr(UP_VCI_ATTR, vci);
	}
	
	public void setAdminStatus(int status) {
		updateIntegerAttr(ADMINSTATUS_ATTR, status);
	}
	
	/**
	 * Stores the reference as given, with no copy, so later changes to that endpoint object are
	 * visible through getUpstreamPvc.
	 */
	public void setUpstreamPvc(CSVclAtmEndPointData data) {
		uppvc = data;
	}

	public void setDownstreamPvc(CSVclAtmEndPointData data) {
		downpvc = data;
	}
	
	public void createAllAttributes() {
		if( attrTypeHash == null ) init();		
		// Parent attributes are created first, then those named in attrTypeHash.
		super.createAllAttributes();
		stdCreateAllAttributes( attrTypeHash );
	}

	public void extractFromAttrList( Hashtable valueHash, boolean clearAttrList ) {
		if( attrTypeHash == null ) init();
		super.extractFromAttrList( valueHash, clearAttrList );
		// The table-driven pass always gets false, whatever clearAttrList the caller passed to the
		// parent.
		stdExtractFromAttrList( valueHash, attrTypeHash, false  );
	} // End extractFromAttrList

	/**
	 * Returns a new CSQuickCrossConnBL on each call.
	 */
	protected CSBLOper createBL() {
		return new CSQuickCrossConnBL();
	}
	
	public Object clone() {
		// The clone comes from the copy constructor, so its upstream and downstream endpoint
		// references are null.
		return new CSQuickCrossConnData(this);
	}

	/**
	 * Held outside attrList, so attribute creation and extraction leave this field and downpvc
	 * untouched.
	 */
	private CSVclAtmEndPointData uppvc = null;
	private CSVclAtmEndPointData downpvc = null;
	
}
