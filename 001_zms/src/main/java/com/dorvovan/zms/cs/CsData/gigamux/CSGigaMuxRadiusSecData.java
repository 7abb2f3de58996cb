/*
 * Holds the attribute data for a GigaMux RADIUS server entry: an address, a port and a secret in
 * the inherited attrList. The static type table gives each of the three names its value type
 * (ZIPAddress, ZInteger and ZString). createAllAttributes and extractFromAttrList use that table
 * after the CSEntityData step. Each setter picks the update helper that matches the type listed in
 * the table.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GigaMuxRadiusSecHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGigaMuxRadiusSecBL;

import java.util.Hashtable;

public class CSGigaMuxRadiusSecData extends CSEntityData 
{	
	static final long serialVersionUID = -9044201082841621986L;
	private static Hashtable attrTypeHash = null;	
		
	public static final transient int NUM_ATTRIBUTES = 3;
	public static final transient String IP_ADDRESS = "radiusServerAddress";
	public static final transient String PORT = "radiusServerPort";
	public static final transient String SERVER_SECRET = "radiusServerSecret";	
	public static final transient String INDEX_ATTR = "Index_Attr";
	
	static 
	{
		// With capacity 3 and load factor 1 the threshold is 3, so the three puts below fit
		// without a rehash.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		
		attrTypeHash.put(IP_ADDRESS, "ZIPAddress");
		attrTypeHash.put(PORT, "ZInteger");
		attrTypeHash.put(SERVER_SECRET, "ZString");	
		
	}

	public CSGigaMuxRadiusSecData()
	{
		super(new GigaMuxRadiusSecHandle(), NUM_ATTRIBUTES) ;
	}
	
	public CSGigaMuxRadiusSecData(GigaMuxRadiusSecHandle handle) 
	{
		super(handle, NUM_ATTRIBUTES) ;
	}
	
	public CSGigaMuxRadiusSecData(CSGigaMuxRadiusSecData otherRadiusServer)
	{
		super(otherRadiusServer);
	}

	
	protected CSBLOper createBL()
	{
		return new CSGigaMuxRadiusSecBL();
	}
		
	public Object clone()
	{
		// Building the copy through the copy constructor keeps the runtime type of the result as
		// this class.
		return new CSGigaMuxRadiusSecData(this);
	}
			
	public void createAllAttributes()
	{
		if (attrTypeHash == null) { init(); }  // at least one subclass of CSEntityData must initialize attrTypehash
		super.createAllAttributes();
		stdCreateAllAttributes (attrTypeHash);
	}
	
	protected void init()
	{
		super.init();		
	}
	
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null) { init(); }  // at least one subclass of CSEntityData must initialize attrTypehash
		super.extractFromAttrList(valueHash, clearAttrList);
		// The caller's clearAttrList flag reaches only the superclass step; this class's own step
		// always passes false.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	
	//////////////////////////////
	// Radius Server Attributes
	//////////////////////////////
	
	public ZIPAddress getIPAddress()
	{
		return (ZIPAddress)attrList.get(IP_ADDRESS);
	}
	
	public void setIPAddress(String ipAddr)
	{
		// The address arrives as a String but goes through updateIPAddressAttr, matching the
		// "ZIPAddress" entry that getIPAddress casts to.
		updateIPAddressAttr(IP_ADDRESS, ipAddr);
	}
	
	public ZInteger getPort()
	{
		return (ZInteger)attrList.get(PORT);
	}
	
	public void setPort(int id)
	{
		// The port goes through updateIntegerAttr, matching the table's "ZInteger" entry for PORT.
		updateIntegerAttr(PORT, id);
	}
	
	public ZString getServerSecret()
	{
		// The cast throws ClassCastException if something other than a ZString is stored under
		// this key.
		return (ZString)attrList.get(SERVER_SECRET);
	}
	
	public void setServerSecret(String secret)
	{
		updateStringAttr(SERVER_SECRET, secret);		
	}
}
