package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400SysHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZShort;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400BL;

import java.util.Hashtable;

/**
 * CSGM6400SysData extends CSEntityData and holds the
 * GM6400 system settings.
 *
 */
public class CSGM6400SysData extends CSEntityData {

	/** CS Serial Version ID number */
	static final long serialVersionUID = -9044201082841621986L;

	/** Hashtable for application attributes */
	private static Hashtable attrTypeHash = null;

	/** Number of high-level attribute names to add */
	public static final transient int NUM_ATTRIBUTES = 12;

	/* GM6400 Sys Attributes */
	public static final transient String SYS_CONTACT = "sysContact";	
	public static final transient String SYS_NAME = "sysName";
	public static final transient String SYS_LOCATION = "sysLocation";
	public static final transient String SYS_SOURCE_ID = "sysSourceId";
	public static final transient String SYS_DATE = "sysDate";
	public static final transient String SYS_TIME = "sysTime";
	public static final transient String SYS_NE_TYPE = "sysNeType";
	public static final transient String SYS_GNC_PLUS = "sysGncPlus";
	public static final transient String SYS_IP_ADDRESS = "sysIpAddress";
	public static final transient String SYS_NET_MASK = "sysNetMask";
	public static final transient String SYS_GATEWAY = "sysGateWay";
	public static final transient String SYS_VLAN = "sysVLan";

	// Static initialization
	static {
		// Capacity of twelve with load factor 1.0 holds all twelve entries without a rehash.
		attrTypeHash = new Hashtable( NUM_ATTRIBUTES, 1.0F );
		// Each name maps to the type name the standard create and extract helpers use to build the
		// value object.
		attrTypeHash.put( SYS_CONTACT, "ZString" );
		attrTypeHash.put( SYS_NAME, "ZString" );
		attrTypeHash.put( SYS_LOCATION, "ZString" );
		attrTypeHash.put( SYS_SOURCE_ID, "ZString" );
		attrTypeHash.put( SYS_DATE, "ZString" );
		attrTypeHash.put( SYS_TIME, "ZString" );
		attrTypeHash.put( SYS_NE_TYPE, "ZInteger" );
		// GNC plus is held as a ZShort, so its getter and setter use short, unlike the integer
		// fields.
		attrTypeHash.put( SYS_GNC_PLUS, "ZShort" );
		// The IP address, net mask and gateway are all kept as ZIPAddress and set from strings.
		attrTypeHash.put( SYS_IP_ADDRESS, "ZIPAddress" );
		attrTypeHash.put( SYS_NET_MASK, "ZIPAddress" );
		attrTypeHash.put( SYS_GATEWAY, "ZIPAddress" );
		attrTypeHash.put( SYS_VLAN, "ZInteger" );
	}

	/** 
	 * The default constructor 
	 **/
	public CSGM6400SysData() {
		// NUM_ATTRIBUTES must match the count of entries in the static table.
		super( new GM6400SysHandle(), NUM_ATTRIBUTES );
	}

	/**
	 ** The CS handle based constructor
	 ** @param handle - The entity specific handle
	 **/
	public CSGM6400SysData(GM6400SysHandle handle) {
		super( handle, NUM_ATTRIBUTES );
	}

	/** Copy constructor */
	public CSGM6400SysData( final CSGM6400SysData instance ) {

		super( instance );

	} // End copy constructor

	/**
	 ** Create the Business Logic specific to the
	 ** CSGM6400SysData
	 */
	protected CSBLOper createBL() {

		return new CSGM6400BL();

	} // End createBL

	/**
	 ** Implement clone
	 **/
	public Object clone() {

		return new CSGM6400SysData( this );
	}

	/** Creates the Attribute List Hashtable */
	public void createAllAttributes() {

		if ( attrTypeHash == null ) {

			init();

		}

		// Make call to parent to add its attributes
		super.createAllAttributes();
		// Runs after the parent so the system attributes sit on top of the general entity
		// attributes.
		stdCreateAllAttributes( attrTypeHash );

	} // End createAllAttributes

	/**
	 * init creates the ZMS and GM6400 system specific attributes
	 */
	protected void init() {

		super.init();

	}

	/** Map the data into the attribute list */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {

		if (attrTypeHash == null) {

			init();

		}

		// Make call to parent to add its attributes
		super.extractFromAttrList( valueHash, clearAttrList );
		// The false flag keeps what the parent call just mapped.
		stdExtractFromAttrList( valueHash, attrTypeHash, false );
	}

	/**
	 ** Fetch the Sys Contact.
	 ** @return The Sys Contact.
	 **/
	public ZString getSysContact() {

		// Each getter returns null if its attribute was never created or set, and casts to the
		// type given in the table.
		return (ZString)attrList.get( SYS_CONTACT );

	} // End getSysContact

	/**
	 ** Set the Sys Contact.
	 ** @param contact - The Sys Contact.
	 **/
	public void setSysContact( final String contact ) {

		updateStringAttr(SYS_CONTACT, contact);

	} // End setSysContact

	/**
	 ** Fetch the Sys Name.
	 ** @return The Sys Name.
	 **/
	public ZString getSysName() {

		return (ZString)attrList.get( SYS_NAME );

	} // End getSysName

	/**
	 ** Set the Sys Name.
	 ** @param name - The Sys Name.
	 **/
	public void setSysName( final String name ) {

		updateStringAttr(SYS_NAME, name);

	} // End setSysName

	/**
	 ** Fetch the Sys Location.
	 ** @return The Sys Location.
	 **/
	public ZString getSysLocation() {

		return (ZString)attrList.get( SYS_LOCATION );

	} // End getSysLocation

	/**
	 ** Set the Sys Location.
	 ** @param location - The Sys Location.
	 **/
	public void setSysLocation( final String location ) {

		updateStringAttr(SYS_LOCATION, location);

	} // End setSysLocation

	/**
	 ** Fetch the Sys Source Id.
	 ** @return The Sys Source Id.
	 **/
	public ZString getSysSourceId() {

		return (ZString)attrList.get( SYS_SOURCE_ID );

	} // End getSysSourceId

	/**
	 ** Set the Sys Source Id.
	 ** @param sourceID - The Sys Source Id.
	 **/
	public void setSysSourceId( final String sourceID ) {

		updateStringAttr(SYS_SOURCE_ID, sourceID);

	} // End setSysSourceId

	/**
	 ** Fetch the Sys Date.
	 ** @return The Sys Date.
	 **/
	public ZString getSysDate() {

		return (ZString)attrList.get( SYS_DATE );

	} // End getSysDate

	/**
	 ** Set the Sys Date.
	 ** @param date - The Sys Date.
	 **/
	public void setSysDate( final String date ) {

		updateStringAttr(SYS_DATE, date);

	} // End setSysDate

	/**
	 ** Fetch the Sys Time.
	 ** @return The Sys Time.
	 **/
	public ZString getSysTime() {

		return (ZString)attrList.get( SYS_TIME );

	} // End getSysTime


	/**
	 ** Set the Sys Time.
	 ** @param time - The Sys Time.
	 **/
	public void setSysTime( final String time ) {

		updateStringAttr(SYS_TIME, time);

	} // End setSysTime

	/**
	 ** Fetch the Sys Ne Type.
	 ** @return The Sys Ne Type.
	 **/
	public ZInteger getSysNeType() {

		return (ZInteger)attrList.get( SYS_NE_TYPE );

	} // End getSysNeType


	/**
	 ** Set the Sys Ne Type.
	 ** @param neType - The Sys Ne Type.
	 **/
	public void setSysNeType( final int neType ) {

		// NE type is stored as an integer, not as the string form the other text fields use.
		updateIntegerAttr(SYS_NE_TYPE, neType);

	} // End setSysNeType


	/**
	 ** Fetch the Sys GNC Plus.
	 ** @return The Sys GNC Plus.
	 **/
	public ZShort getSysGncPlus() {

		return (ZShort)attrList.get( SYS_GNC_PLUS );

	} // End getSysGncPlus

	/**
	 ** Set the Sys GNC Plus.
	 ** @param gncPlus - The Sys GNC Plus.
	 **/
	public void setSysGncPlus( final short gncPlus ) {

		// Short values have their own update helper, matching the ZShort entry in the table.
		updateShortAttr(SYS_GNC_PLUS, gncPlus);

	} // End setSysGncPlus

	/**
	 ** Fetch the Sys Ip Address.
	 ** @return The Sys Ip Address.
	 **/
	public ZIPAddress getSysIpAddress() {

		return (ZIPAddress)attrList.get( SYS_IP_ADDRESS );

	} // End getSysIpAddress

	/**
	 ** Set the Sys Ip Address.
	 ** @param ipAddress - The Sys Ip Address.
	 **/
	public void setSysIpAddress( final String ipAddress ) {

		// The address is given as a string and stored in the ZIPAddress attribute.
		updateIPAddressAttr(SYS_IP_ADDRESS, ipAddress);

	} // End setSysIpAddress

	/**
	 ** Fetch the Sys NetMask.
	 ** @return The Sys NetMask.
	 **/
	public ZIPAddress getSysNetMask() {

		return (ZIPAddress)attrList.get( SYS_NET_MASK );

	} // End getSysNetMask

	/**
	 ** Set the ZIP Address of the Sys NetMask.
	 ** @param netMask - The Sys NetMask.
	 **/
	public void setSysNetMask( final String netMask ) {

		updateIPAddressAttr(SYS_NET_MASK, netMask);

	} // End setSysNetMask

	/**
	 ** Fetch the Sys GateWay.
	 ** @return The Sys GateWay.
	 **/
	public ZIPAddress getSysGateWay() {

		return (ZIPAddress)attrList.get( SYS_GATEWAY );

	} // End getSysGateWay

	/**
	 ** Set the ZIP Address of the Sys GateWay.
	 ** @param gateWay - The Sys GateWay.
	 **/
	public void setSysGateWay( final String gateWay ) {

		updateIPAddressAttr(SYS_GATEWAY, gateWay);

	} // End setSysGateWay

	/**
	 ** Fetch the Sys VLan.
	 ** @return The Sys VLan.
	 **/
	public ZInteger getSysVLan() {

		return (ZInteger)attrList.get( SYS_VLAN );

	} // End getSysVLan

	/**
	 ** Set the Sys VLan.
	 ** @param vlan - The Sys VLan.
	 **/
	public void setSysVLan( final int vlan ) {

		updateIntegerAttr(SYS_VLAN, vlan);

	} // End setSysVLan
	
}
