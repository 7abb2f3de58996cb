package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSQuickVpCrossConnBL;

import java.util.Hashtable;

/**
 * This class models the directionless vp cross-connect object.
 * It does not contain the cross-connected VPLs, but it does remember the objects
 * to which it was bound.
 */
public class CSQuickVpCrossConnData extends CSEntityData {
	/**
	 * A fixed serialVersionUID keeps serialized instances compatible across builds.
	 */
	static final long serialVersionUID = 8827736807645056879L; 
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
	public static final transient String UP_PORT_ATTR			= "upstreamPort";
	public static final transient String UP_VPI_ATTR			= "upstreamVpi";
	/**
	 * Unlike the VC cross-connect, this has no VCI keys. A VP cross-connect is identified by port
	 * and VPI only.
	 */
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
		attrTypeHash.put(TX_TD_ATTR,			"ZInteger");
		// Every attribute is a ZInteger, matching the getter casts.
		attrTypeHash.put(RX_TD_ATTR,			"ZInteger");
		attrTypeHash.put(DOWN_PORT_ATTR,		"ZInteger");
		attrTypeHash.put(DOWN_VPI_ATTR,			"ZInteger");
		attrTypeHash.put(UP_PORT_ATTR,			"ZInteger");
		attrTypeHash.put(UP_VPI_ATTR,			"ZInteger");
		attrTypeHash.put(ADMINSTATUS_ATTR,		"ZInteger");
	} // End static initializer

	/**
	 * Constructor.
	 */
	public CSQuickVpCrossConnData() {
		// Builds the entity with a null device handle.
		this((DeviceHandle)null);
	}
	
	/**
	 * Constructor 
	 */
	public CSQuickVpCrossConnData(DeviceHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}
	
	/**
	 * Constructor 
	 */
	public CSQuickVpCrossConnData(CSQuickVpCrossConnData data) {
		// Only the parent copies state. upVpl and downVpl revert to null in the copy.
		super(data);
	}

	/**
	 * Init: sets up the object by calling the parent init.
	 */
	protected void init() {
		super.init();
	} // End init

	public ZInteger getTransmitTD() {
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

	public ZInteger getUpstreamPort() {
		return 	(ZInteger)(attrList.get(UP_PORT_ATTR));
	}

	public ZInteger getUpstreamVpi() {
		return 	(ZInteger)(attrList.get(UP_VPI_ATTR));
	}

	public ZInteger getAdminStatus() {
		return 	(ZInteger)(attrList.get(ADMINSTATUS_ATTR));
	}
	
	/**
	 * The bound VPL endpoints are plain fields outside attrList. Attribute creation, extraction
	 * and copying never set them.
	 */
	public CSVplAtmEndPointData getUpstreamVpl() {
		return upVpl;
	}

	public CSVplAtmEndPointData getDownstreamVpl() {
		return downVpl;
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

	public void setUpstreamPort(int port) {
		updateIntegerAttr(UP_PORT_ATTR, port);
	}
	
	public void setUpstreamVpi(int vpi) {
		updateIntegerAttr(UP_VPI_ATTR, vpi);
	}
	
	public void setAdminStatus(int status) {
		updateIntegerAttr(ADMINSTATUS_ATTR, status);
	}
	
	/**
	 * Stores the reference as given. Null unbinds.
	 */
	public void setUpstreamVpl(CSVplAtmEndPointData data) {
		upVpl = data;
	}

	public void setDownstreamVpl(CSVplAtmEndPointData data) {
		downVpl = data;
	}
	
	
	public void createAllAttributes() {
		if( attrTypeHash == null ) init();		
		super.createAllAttributes();
		// Parent attributes come first, then the integer attributes from attrTypeHash.
		stdCreateAllAttributes( attrTypeHash );
	}

	public void extractFromAttrList( Hashtable valueHash, boolean clearAttrList ) {
		if( attrTypeHash == null ) init();
		// The parent extracts first, then this class's attributes. The VPL references stay
		// unchanged.
		super.extractFromAttrList( valueHash, clearAttrList );
		stdExtractFromAttrList( valueHash, attrTypeHash, false  );
	} // End extractFromAttrList

	protected CSBLOper createBL() {
		return new CSQuickVpCrossConnBL();
	}
	
	public Object clone() {
		// The clone carries no VPL endpoints.
		return new CSQuickVpCrossConnData(this);
	}

	private CSVplAtmEndPointData upVpl = null;
	private CSVplAtmEndPointData downVpl = null;

}
