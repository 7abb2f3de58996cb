/*
 * Holds the attributes of a port address translation binding: a bind index, public and local IP
 * address and port pairs, and a port type. Each is stored in the inherited attrList under the
 * names declared here. A static type table tells stdCreateAllAttributes and stdExtractFromAttrList
 * which Z type to build for each name, after the parent class has handled its own attributes. The
 * class also publishes port range limits, per-compression-mode port counts and per-service offsets
 * inside a block of mapped ports; it only declares these constants and does not use them itself.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.PATHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSPATBL;

import java.util.Hashtable;

public class CSPATData extends CSEntityData
{

	
	static final long serialVersionUID = 146037964782266828L;
	
	//////////////////////////////
	//
	// Attribute Constants
	//
	//////////////////////////////
	public static final transient int NUM_ATTRIBUTES = 6;
	
	public static final transient String PAT_BIND_INDEX_ATTR = "patBindIndex";
	public static final transient String PUBLIC_ADDR_ATTR = "publicAddr";
	public static final transient String PUBLIC_PORT_ATTR = "publicPort";
	public static final transient String LOCAL_ADDR_ATTR = "localAddr";
	public static final transient String LOCAL_PORT_ATTR = "localPort";
	public static final transient String PORT_TYPE_ATTR = "portType";
	
	
	//////////////////////////////
	//
	// Attributes 
	//
	//////////////////////////////
	private static Hashtable attrTypeHash = null;
	
	static
	{
		// Sized to NUM_ATTRIBUTES; the six put calls below match that count.
		attrTypeHash = new Hashtable( NUM_ATTRIBUTES, 1.0f );
		attrTypeHash.put(PAT_BIND_INDEX_ATTR, "ZInteger");
		attrTypeHash.put(PUBLIC_ADDR_ATTR,  "ZIPAddress");
		attrTypeHash.put(PUBLIC_PORT_ATTR, "ZInteger");
		attrTypeHash.put(LOCAL_ADDR_ATTR,  "ZIPAddress");
		attrTypeHash.put(LOCAL_PORT_ATTR, "ZInteger");
		attrTypeHash.put(PORT_TYPE_ATTR, "ZInteger");
	}
	
	/**
	 * From here to ENDING_PAT_PORT inclusive is 56250 - 51921 + 1 = 4330 ports; starting at
	 * STARTING_PAT_PORT_3000_CPES instead gives 56250 - 47001 + 1 = 9250.
	 */
	public static final int STARTING_PAT_PORT = 51921;
	
	
	/**
	 * The lowest PAT port used when the 3000 unit port range is in use.
	 */
	public static final int STARTING_PAT_PORT_3000_CPES = 47001;
	
	/**
	 * The highest PAT port.
	 */
	public static final int ENDING_PAT_PORT = 56250;
	
	/**
	 * Number of ports mapped for each compression mode.
	 */
	public static final class PORTS_MAPPED
	{
		/**
		 * Each count is one more than the highest offset in the matching offsets class: full 2 + 1
		 * = 3, some 3 + 1 = 4, none 8 + 1 = 9.
		 */
		public static final int FULL_COMPRESSION = 3;
		public static final int SOME_COMPRESSION = 4;
		public static final int NO_COMPRESSION = 9;
	}
	
	/**
	 * What kind of port map line type (normal or secure).
	 */
	public static final class MAPPING_TYPE
	{
		public static final int NORMAL = 3;
		public static final int SECURE = 4;
	}
	
	/**
	 * The port offsets for full compression.
	 */
	public static final class FULL_COMPRESSION_OFFSETS
	{
		/**
		 * Offsets here run from 0 to 2, within FULL_COMPRESSION = 3 ports. Echo and SNMP trap
		 * share offset 0, and HTTP/HTTPS and SNMP share offset 2.
		 */
		public static final int PAT_ECHO_OFFSET = 0;
		public static final int PAT_SNMP_TRAP_OFFSET = 0;
		public static final int PAT_TELNET_SSH_OFFSET = 1;
		public static final int PAT_HTTP_HTTPS_OFFSET = 2;
		public static final int PAT_SNMP_OFFSET = 2;
	}
	
	
	/**
	 * The port offsets for some compression.
	 */
	public static final class SOME_COMPRESSION_OFFSETS
	{
		/**
		 * Offsets run from 0 to 3, within SOME_COMPRESSION = 4 ports. Only HTTP/HTTPS and SNMP
		 * trap share a slot, offset 3.
		 */
		public static final int PAT_ECHO_OFFSET = 0;
		public static final int PAT_TELNET_SSH_OFFSET = 1;
		public static final int PAT_SNMP_OFFSET = 2;
		public static final int PAT_HTTP_HTTPS_OFFSET = 3;
		public static final int PAT_SNMP_TRAP_OFFSET = 3;
	}
	
	/**
	 * The port offsets for no compression.
	 */
	public static final class NO_COMPRESSION_OFFSETS
	{
		/**
		 * Offsets run from 0 to 8, within NO_COMPRESSION = 9 ports. FTP data and SNMP trap share
		 * offset 1, and every other service has its own slot.
		 */
		public static final int PAT_ECHO_OFFSET = 0;
		public static final int PAT_FTP_DATA_OFFSET = 1;
		public static final int PAT_SNMP_TRAP_OFFSET = 1;
		public static final int PAT_FTP_DATA_CONTROL_OFFSET = 2;
		public static final int PAT_SSH_OFFSET = 3;
		public static final int PAT_TELNET_OFFSET = 4;
		public static final int PAT_HTTP_80_OFFSET = 5;
		public static final int PAT_HTTP_81_OFFSET = 6;
		public static final int PAT_SNMP_OFFSET = 7;
		public static final int PAT_HTTPS_OFFSET = 8;
	}
	
	
	/////////////////////////////
	//
	// Constructor
	//
	/////////////////////////////
	public CSPATData() 
	{ 
		// A new handle is created for a fresh object; the next constructor binds the data to a
		// handle the caller supplies instead.
		super( new PATHandle(), NUM_ATTRIBUTES );
	}
	
	public CSPATData( PATHandle ph ) 
	{
		super( ph, NUM_ATTRIBUTES );
	}

	public CSPATData( CSPATData p ) { super( p ); }

	/////////////////////////////
	//
	// Initialize Method
	//
	/////////////////////////////
	protected void init() { 
		super.init();
	}

	/////////////////////////////
	//
	// Attribute Helper Methods
	//
	////////////////////////////
	public ZInteger getPatBindIndex() { return (ZInteger)attrList.get(PAT_BIND_INDEX_ATTR); }
	public ZIPAddress getPublicAddr() { return (ZIPAddress)attrList.get(PUBLIC_ADDR_ATTR); }
	public ZInteger getPublicPort() { return (ZInteger)attrList.get(PUBLIC_PORT_ATTR); }
	public ZIPAddress getLocalAddr() { return (ZIPAddress)attrList.get(LOCAL_ADDR_ATTR); }
	public ZInteger getLocalPort() { return (ZInteger)attrList.get(LOCAL_PORT_ATTR); }
	public ZInteger getPortType() { return (ZInteger)attrList.get(PORT_TYPE_ATTR); }
	
	/**
	 * Setters write through the parent's typed update helpers; the two address setters take the
	 * address as a String.
	 */
	public void setPatBindIndex( int val ) { updateIntegerAttr(PAT_BIND_INDEX_ATTR, val); }
	public void setPublicAddr ( String val ) { updateIPAddressAttr(PUBLIC_ADDR_ATTR, val ); }
	public void setPublicPort( int val) { updateIntegerAttr(PUBLIC_PORT_ATTR, val); }
	public void setLocalAddr ( String val ) { updateIPAddressAttr(LOCAL_ADDR_ATTR, val); }
	public void setLocalPort( int val) { updateIntegerAttr(LOCAL_PORT_ATTR, val); }
	public void setPortType( int val ) { updateIntegerAttr(PORT_TYPE_ATTR, val); }
	
	public void createAllAttributes() 
	{
		// The static block always sets attrTypeHash, so this init call is only a fallback and
		// itself just calls the parent.
		if( attrTypeHash == null ) { init(); }
		super.createAllAttributes();
		stdCreateAllAttributes( attrTypeHash );		
	}
	
	public void extractFromAttrList( Hashtable valueHash, boolean clearAttrList ) 
	{ 
		if( attrTypeHash == null ) { init(); }
		// The parent extracts and optionally clears first; this class then reads its six
		// attributes from the same valueHash.
		super.extractFromAttrList( valueHash, clearAttrList );
		stdExtractFromAttrList( valueHash, attrTypeHash, false );
	}
	

	/////////////////////////////
	//
	// Methods to overload
	//
	/////////////////////////////

	protected CSBLOper createBL() { return (CSBLOper)new CSPATBL(); }
	
	/////////////////////////////
	//
	// Helper Methods
	//
	////////////////////////////
	
	public Object clone() { return new CSPATData(this); }
}
