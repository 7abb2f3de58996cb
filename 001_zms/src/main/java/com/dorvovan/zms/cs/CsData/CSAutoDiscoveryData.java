/*
 * Holds the settings of an auto discovery run in the inherited attrList. These are a device IP, a
 * start and an end IP range, a prefCommName string, an SNMP timeout, a sys object id, a device
 * type and a scheduled time. The static attrTypeHash maps each attribute name to its type name,
 * and createAllAttributes and extractFromAttrList give it to the inherited std helpers after the
 * superclass step. Setters take plain strings or numbers and pass them to the inherited update
 * helper for that type, and getters cast the stored object back. createBL pairs the record with
 * CSAutoDiscoveryBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AutoDiscoveryHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.types.ZTimeStamp;
import com.dorvovan.zms.cs.CsOper.CSAutoDiscoveryBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSAutoDiscoveryData extends CSEntityData {

	static final long serialVersionUID = -2324028098300107955L;

	private static final transient int NUM_ATTRIBUTES = 5;

	public static final transient String DEVICE_IP_ATTR	= "deviceIP";
	public static final transient String PREF_COMM_NAME = "prefCommName";	
	public static final transient String SNMP_TIMEOUT	= "snmpTimeout";
	public static final transient String SYS_OBJECT_ID	= "sysObjectID";
	/**
	 * Unlike the other keys, these two begin with a capital letter. Strings are matched exactly,
	 * so lookups must use the constants.
	 */
	public static final transient String START_RANGE_ATTR	= "StartRange";
	public static final transient String END_RANGE_ATTR	= "EndRange";
	public static final transient String DEVICE_TYPE_ATTR = "deviceType";
	public static final transient String SCH_TIME_ATTR  = "sysSwSchTime";
	

	/**
	 * Built once at class load and shared by all instances. The IP attributes use "ZIPAddress" and
	 * the schedule time uses "ZTimeStamp".
	 */
	private static Hashtable attrTypeHash = null;

	// The static block
	static {
		attrTypeHash = new Hashtable( CSAutoDiscoveryData.NUM_ATTRIBUTES, 1 );
		
		attrTypeHash.put( CSAutoDiscoveryData.DEVICE_IP_ATTR, "ZIPAddress" );
		attrTypeHash.put( CSAutoDiscoveryData.PREF_COMM_NAME, "ZString" );
		attrTypeHash.put( CSAutoDiscoveryData.SNMP_TIMEOUT, "ZInteger" );
		attrTypeHash.put( CSAutoDiscoveryData.SYS_OBJECT_ID, "ZString" );
		attrTypeHash.put( CSAutoDiscoveryData.START_RANGE_ATTR, "ZIPAddress" );
		attrTypeHash.put( CSAutoDiscoveryData.END_RANGE_ATTR, "ZIPAddress" );		
		attrTypeHash.put( CSAutoDiscoveryData.DEVICE_TYPE_ATTR, "ZString" );
		attrTypeHash.put( CSAutoDiscoveryData.SCH_TIME_ATTR, "ZTimeStamp" );		

	}


	public CSAutoDiscoveryData() {
		super( new AutoDiscoveryHandle(),
				CSAutoDiscoveryData.NUM_ATTRIBUTES );
	}

	public CSAutoDiscoveryData( AutoDiscoveryHandle handle ) {
		super( handle, CSAutoDiscoveryData.NUM_ATTRIBUTES );
	}

	// copy constructor
	public CSAutoDiscoveryData( CSAutoDiscoveryData data ) {
		super( data );
	}


	protected void init() {
		super.init( );
	}

	public void createAllAttributes() {
		if( attrTypeHash == null ) {
			init();
		}

		super.createAllAttributes();
		// Superclass attributes are created first, then the eight entries of attrTypeHash.
		stdCreateAllAttributes( attrTypeHash );
	}

	public void extractFromAttrList( Hashtable valueHash,
			boolean clearAttrList ) {
		if( attrTypeHash == null ) {
			init();
		}

		super.extractFromAttrList(  valueHash, clearAttrList );
		// The caller's clearAttrList applies only to the superclass call; this class's extraction
		// always passes false.
		stdExtractFromAttrList( valueHash, attrTypeHash, false );
	}


	public ZIPAddress getDeviceIP() {
		return (ZIPAddress) attrList.get( DEVICE_IP_ATTR );
	}

	/**
	 * The address arrives as a string and is stored through updateIPAddressAttr; getDeviceIP
	 * returns it as a ZIPAddress.
	 */
	public void setDeviceIP( String ip ) {
		updateIPAddressAttr( DEVICE_IP_ATTR, ip );		
	}
	
	public ZString getDeviceType() {
		return (ZString) attrList.get( DEVICE_TYPE_ATTR );
	}
	
	public void setDeviceType( String type ) {
		updateStringAttr( DEVICE_TYPE_ATTR, type );		
	}
	
	
	public ZTimeStamp getSchTime() {
		return (ZTimeStamp) attrList.get( SCH_TIME_ATTR );
	}
	
	public void setSchTime( long schTime ) {
		// Takes the time as a long and stores it through updateTimeStampAttr; getSchTime reads it
		// back as a ZTimeStamp.
		updateTimeStampAttr( SCH_TIME_ATTR, schTime );		
	}
	
	public ZIPAddress getStartRange() {
		return (ZIPAddress) attrList.get( START_RANGE_ATTR );
	}
	
	public void setStartRange( String ip ) {
		updateIPAddressAttr( START_RANGE_ATTR, ip );		
	}
	

	public ZIPAddress getEndRange() {
		return (ZIPAddress) attrList.get( END_RANGE_ATTR );
	}
	
	public void setEndRange( String ip ) {
		updateIPAddressAttr( END_RANGE_ATTR, ip );		
	}

	public ZString getPrefCommName() {
		return (ZString) attrList.get( PREF_COMM_NAME );
	}

	public void setPrefCommName( String name ) {
		updateStringAttr( PREF_COMM_NAME, name );		
	}

	public ZInteger getSNMPTimeout() {
		return (ZInteger) attrList.get( SNMP_TIMEOUT );
	}

	public void setSNMPTimeout( int timeout ) {
		updateIntegerAttr( SNMP_TIMEOUT, timeout );
	}
	
	public ZString getSysObjectID() {
		return (ZString) attrList.get( SYS_OBJECT_ID );
	}

	public void setSysObjectID( String sysObjID ) {
		updateStringAttr( SYS_OBJECT_ID, sysObjID );		
	}

    protected CSBLOper createBL() {
        return new CSAutoDiscoveryBL();
    }
    
	public Object clone() {
		return new CSAutoDiscoveryData( this );
	}
}
