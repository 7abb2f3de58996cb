/*
 * Holds one CPE manager download server entry, with an address, user name, password and
 * default-server value, as typed attributes in the inherited attrList. A static name-to-type table
 * drives attribute creation and extraction, getters cast the stored attributes, setters call the
 * inherited update helpers, and createBL returns a new CSCpeMgrDnldServerBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.CpeMgrDnldServerHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSCpeMgrDnldServerBL;

import java.util.Hashtable;

/**
 * This class maps the Dorvovan-CPEMGRDNLDSERVER-TABLE.
 */
public class CSCpeMgrDnldServerData extends CSEntityData
{
	public static final transient int NUM_ATTRIBUTES = 4;

	/**
	 * These strings are the attrList keys; getters, setters and the type table must use the same
	 * constant.
	 */
	public static final transient String SERVER_IP = "serverIp";
	public static final transient String USERNAME = "username";
	public static final transient String PASSWORD = "password";
	public static final transient String DEFAULT_SERVER = "defaultServer";
	
	private static Hashtable attrTypeHash = null;

	static
	{
		if (attrTypeHash == null)
		{
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);

			// The address is registered as ZIPAddress, so getServerIp casts to that type while
			// setServerIp takes text, leaving the conversion to updateIPAddressAttr.
			attrTypeHash.put(SERVER_IP, "ZIPAddress");
			attrTypeHash.put(USERNAME, "ZString");
			attrTypeHash.put(PASSWORD, "ZString");
			attrTypeHash.put(DEFAULT_SERVER, "ZInteger");
			
		}
	}

	public CSCpeMgrDnldServerData()
	{
		super(new CpeMgrDnldServerHandle(), NUM_ATTRIBUTES);
	}

	public CSCpeMgrDnldServerData(CpeMgrDnldServerHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSCpeMgrDnldServerData(CSCpeMgrDnldServerData newInstance)
	{
		// No instance fields are declared here, so the superclass copy is all the copying needed.
		super(newInstance);
	}

	protected void init()
	{
		super.init();
	}

	public void createAllAttributes()
	{
		// Make sure the attribute table has been initialized.
		if (attrTypeHash == null)init();

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);        		// use default initialization for finished attrs
	}

	public ZIPAddress getServerIp()
	{
		return (ZIPAddress) attrList.get(SERVER_IP);
	}

	public ZString getUserName()
	{
		return (ZString) attrList.get(USERNAME);
	}

	public ZString getPassword()
	{
		return (ZString) attrList.get(PASSWORD);
	}

	public ZInteger getDefaultServer()
	{
		return (ZInteger) attrList.get(DEFAULT_SERVER);
	}

	public void setServerIp(String ipAddress)
	{
		updateIPAddressAttr(SERVER_IP, ipAddress);
	}

	public void setUserName(String userName)
	{
		updateStringAttr(USERNAME, userName);
	}

	public void setPassword(String password)
	{
		updateStringAttr(PASSWORD, password);
	}

	/**
	 * The int is stored unchanged as a ZInteger; this class does not restrict it to any set of
	 * values.
	 */
	public void setDefaultServer(int snmpTruthValue)
	{
		updateIntegerAttr(DEFAULT_SERVER, snmpTruthValue);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		// Make sure the attribute table has been initialized.
		if (attrTypeHash == null)init();

		// Superclass fields are filled first, then the four entries of attrTypeHash, with
		// clearAttrList acted on only by the superclass call.
		super.extractFromAttrList(valueHash, clearAttrList);		// do superclass extraction
		stdExtractFromAttrList(valueHash, attrTypeHash, false);		// do standard processing of the rest of the attrs
	}

	protected CSBLOper createBL()
	{
		return(new CSCpeMgrDnldServerBL());
	}

	public Object clone()
	{
		// Returns a CSCpeMgrDnldServerData built by the copy constructor; callers cast the Object
		// result back.
		return (new CSCpeMgrDnldServerData(this));
	}

}
