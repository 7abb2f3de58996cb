/*
 * Static helpers that look up OIDs in the MIB set held by MibCache and read single SNMP values
 * from a device. getCardType, getCardSubType and getSysObjectID share one pattern. Each builds a
 * numbered OID from a MIB node name plus an instance suffix, points an SnmpTarget at the device,
 * picks port and community, and does one get. Any exception, null reply or nonzero error status
 * becomes a ZMSException. getDefaultCpeCommunityString supplies the community when none is given,
 * and getIpDisplayString formats the address for log and exception text.
 */
package com.dorvovan.zms.nws.NwsOper.NwsUtils;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.nws.NwsData.MibCache;
import com.dorvovan.zms.properties.ZMSProperties;

public class NWSUtils {

	/** provide access to the OIDs */
	public static MibOperations getLoadedMibs() {
		return MibCache.getMibs();
	}
	
	/** Function to convert a String */
	/** to a dot sep string of its byte values */
	public static String strToULong(String str) {
		Debug.trace("NetworkService", 3, "in NWSUtils.strToULong(String str)");
		String uString = new String();
		SnmpString tmpString = new SnmpString(str);
		byte uBytes[] = tmpString.toBytes();

		// Each byte is written as a signed decimal and the values are joined with dots, so bytes
		// {97, 98} give "97.98". A string with no bytes returns the empty uString.
		if (uBytes.length > 0) {
			uString = Integer.toString(uBytes[0]);
			for (int i = 1; i < uBytes.length; i++) {
				uString += ("." + uBytes[i]);
			}
			return uString;
		} else {
			return uString;
		}
	}

	public static String getNumberedOID(String oidName) {
		MibNode mibNode = null;
		String oid = "";

		// Returns an empty string rather than null when the name is not found in the loaded MIBs.
		mibNode = getLoadedMibs().getMibNode(oidName);
		if (mibNode != null) {

			Debug.trace("NetworkService", 3, "Getting numbered OID String for oid name " + oidName);

			// this ends up with a leading '.' ...
			StringBuffer numOIDStr = new StringBuffer(mibNode.getNumberedOIDString());
			// remove the leading '.'
			numOIDStr.replace(0, 1, "");
			oid = numOIDStr.toString();
		}
		return oid;
	}

	public static String getOIDName(String numOID) {
		String label = null;
		// The dotted string is parsed into an SnmpOID so the node is looked up numerically. The
		// result is null when no node matches, and that case is logged at level 1.
		SnmpOID snmpOID = new SnmpOID(numOID);
		MibNode mibNode = getLoadedMibs().getMibNode(snmpOID);
		if (mibNode != null) {
			label = mibNode.getLabel();
		} else {
			Debug.trace("NetworkService", 1, "in NWSUtils.getOIDName(), unable to get mibNode for " + numOID);
		}
		return label;
	}
	
	/**
	 * Check if the error name defined through StringTable constants
	 * is considered a fatal error.
	 * 
	 * @param errorName.  Must be a name defined in the StringTable...e.g. "NWS_NO_ERROR"
	 * @return true for an authorization or time out error
	 */
	public static boolean isFatalError(String errorName)
	{
		// The comparison is exact and case-sensitive. errorName must not be null, or equals is
		// called on null and throws NullPointerException.
		return errorName.equals("NWS_AUTHORIZATION_ERROR") || errorName.equals("NWS_TIME_OUT_ERROR");
	}
	
	
	public static int getCardSubType(String devIp, String devCommString, int snmpPort, int shelf, int slot) throws ZMSException
	{
		// The initial 1 is never returned, because every path either overwrites it from the reply
		// or throws.
		int value = 1;
		SnmpInt snmpInt = null;
		SnmpTarget snmpTarget = new SnmpTarget();
		
		try
		{
			MibOperations mibOper = MibCache.getMibs();
			// The instance suffix is shelf then slot, so shelf 1 and slot 3 append ".1.3" to the
			// numbered cardSubType OID. Any exception from the MIB lookup or the get lands in the
			// catch below.
			String cardSubTypeOID = mibOper.getMibNode("cardSubType").getNumberedOIDString() + "." + shelf + "." + slot;
			
			snmpTarget.setTargetHost(devIp);
			snmpTarget.addObjectID(cardSubTypeOID);
			
			// Ports below 47001 are replaced by the standard SNMP port 161. Every other value,
			// including one above 56250, is used as given.
			if (snmpPort < 47001)
			{
				snmpTarget.setTargetPort(161);
			}
			else
			{
				snmpTarget.setTargetPort(snmpPort);
			}
			
			// A null or empty community falls back to the configured default, so the get is never
			// sent without a community.
			if ( (devCommString == null) || (devCommString.length() == 0))
			{
				// Use default CPE community string found in the NWS.properties file
				snmpTarget.setCommunity(getDefaultCpeCommunityString());
			}
			else
			{
				snmpTarget.setCommunity(devCommString);
			}
			
			// The cast throws ClassCastException if the reply is not an SnmpInt, and the catch
			// turns that into a ZMSException.
			snmpInt = (SnmpInt)snmpTarget.snmpGetVariable();
		}
		catch (Exception e)
		{
			// The community string is masked as **** in the log. The rethrown ZMSException keeps
			// the original exception's text but not its stack.
			Debug.trace("ConfigSyncService",
					2,
					getIpDisplayString(devIp, snmpPort) + ",commString=****:" + e + " occurred in NWSOper.getCardSubType while polling cardSubType." + shelf + "." + slot);

			throw new ZMSException (e + " occurred while trying to communicate with device at " + getIpDisplayString(devIp, snmpPort));
		}
		
		// A null reply is treated as a communication failure and thrown rather than returned as a
		// value.
		if (snmpInt == null)
		{
			Debug.trace("ConfigSyncService",
					2,
					getIpDisplayString(devIp, snmpPort) + ",commString=****: get cardSubType." + shelf + "." + slot + " = NULL");

			throw new ZMSException ("Unable to communicate with device at " + getIpDisplayString(devIp, snmpPort));
		}
		
		// A reply can carry a nonzero SNMP error status instead of a value. getError is read
		// through SnmpVar, and the code in this branch reports the code in both the log and the
		// exception.
		if (((SnmpVar)snmpInt).getError() != 0)
		{
			Debug.trace("ConfigSyncService",
					2,
					getIpDisplayString(devIp, snmpPort) + ": get cardSubType." + shelf + "." + slot + ".  Error code (" + ((SnmpVar)snmpInt).getError() + ")");

			throw new ZMSException ("Unable to communicate with device at " + getIpDisplayString(devIp, snmpPort) + ".  Received SNMP error code " + ((SnmpVar)snmpInt).getError());
		}
		
		value = snmpInt.intValue();
		
		Debug.trace("ConfigSyncService",
				2,
				getIpDisplayString(devIp, snmpPort) + ": get cardSubType." + shelf + "." + slot + " = " + value);
		
		return value;
	}
	
	
	/**
	 * Follows the same steps as getCardSubType but reads cardType.shelf.slot. It uses the same
	 * port rule, community fallback and three failure checks, each ending in ZMSException.
	 */
	public static int getCardType(String devIp, String devCommString, int snmpPort, int shelf, int slot) throws ZMSException
	{
		int value = 1;
		SnmpInt snmpInt = null;
		SnmpTarget snmpTarget = new SnmpTarget();
		
		try
		{
			MibOperations mibOper = MibCache.getMibs();
			String cardTypeOID = mibOper.getMibNode("cardType").getNumberedOIDString() + "." + shelf + "." + slot;
			
			snmpTarget.setTargetHost(devIp);
			snmpTarget.addObjectID(cardTypeOID);
			
			if (snmpPort < 47001)
			{
				snmpTarget.setTargetPort(161);
			}
			else
			{
				snmpTarget.setTargetPort(snmpPort);
			}
			
			if ( (devCommString == null) || (devCommString.length() == 0))
			{
				// Use default CPE community string found in the NWS.properties file
				snmpTarget.setCommunity(getDefaultCpeCommunityString());
			}
			else
			{
				snmpTarget.setCommunity(devCommString);
			}
			
			snmpInt = (SnmpInt)snmpTarget.snmpGetVariable();
		}
		catch (Exception e)
		{
			Debug.trace("ConfigSyncService",
					2,
					getIpDisplayString(devIp, snmpPort) + ",commString=****:" + e + " occurred in NWSOper.getCardType while polling cardType." + shelf + "." + slot);

			throw new ZMSException (e + " occurred while trying to communicate with device at " + getIpDisplayString(devIp, snmpPort));
		}
		
		if (snmpInt == null)
		{
			Debug.trace("ConfigSyncService",
					2,
					getIpDisplayString(devIp, snmpPort) + ",commString=****: get cardType." + shelf + "." + slot + " = NULL");

			throw new ZMSException ("Unable to communicate with device at " + getIpDisplayString(devIp, snmpPort));
		}
		
		if (((SnmpVar)snmpInt).getError() != 0)
		{
			Debug.trace("ConfigSyncService",
					2,
					getIpDisplayString(devIp, snmpPort) + ": get cardType." + shelf + "." + slot + ".  Error code (" + ((SnmpVar)snmpInt).getError() + ")");

			throw new ZMSException ("Unable to communicate with device at " + getIpDisplayString(devIp, snmpPort) + ".  Received SNMP error code " + ((SnmpVar)snmpInt).getError());
		}
		
		value = snmpInt.intValue();
		
		Debug.trace("ConfigSyncService",
				2,
				getIpDisplayString(devIp, snmpPort) + ": get cardType." + shelf + "." + slot + " = " + value);
		
		return value;
	}
	
	
	public static String getSysObjectID(String devIp, String devCommString, int snmpPort) throws ZMSException
	{
		String sysObjectIdValue = "";
		SnmpVar snmpVar = null;
		SnmpTarget snmpTarget = new SnmpTarget();
		
		try
		{
			MibOperations mibOper = MibCache.getMibs();
			// The ".0" suffix selects the scalar instance of sysObjectID.
			String sysObjOid = mibOper.getMibNode("sysObjectID").getNumberedOIDString() + ".0";
			
			snmpTarget.setTargetHost(devIp);
			snmpTarget.addObjectID(sysObjOid);
			
			if (snmpPort < 47001)
			{
				snmpTarget.setTargetPort(161);
			}
			else
			{
				snmpTarget.setTargetPort(snmpPort);
			}
			
			if ( (devCommString == null) || (devCommString.length() == 0))
			{
				// Use default CPE community string found in the NWS.properties file
				snmpTarget.setCommunity(getDefaultCpeCommunityString());
			}
			else
			{
				snmpTarget.setCommunity(devCommString);
			}
			
			// Unlike the card getters, this accepts any SnmpVar type without a cast and later
			// renders its value object with toString.
			snmpVar = snmpTarget.snmpGetVariable();
		}
		catch (Exception e)
		{
			Debug.trace("ConfigSyncService",
					2,
					getIpDisplayString(devIp, snmpPort) + ",commString=****:" + e + " occurred in NWSOper.getSysObjectID while polling sysObjectID.0");

			throw new ZMSException (e + " occurred while trying to communicate with device at " + getIpDisplayString(devIp, snmpPort));
		}
		
		if (snmpVar == null)
		{
			Debug.trace("ConfigSyncService",
					2,
					getIpDisplayString(devIp, snmpPort) + ",commString=****: get sysObjectID.0 =  NULL");

			throw new ZMSException ("Unable to communicate with device at " + getIpDisplayString(devIp, snmpPort));
		}
		
		if (snmpVar.getError() != 0)
		{
			Debug.trace("ConfigSyncService",
					2,
					getIpDisplayString(devIp, snmpPort) + ": get sysObjectID.0 = " + "Error code (" + snmpVar.getError() + ")");

			throw new ZMSException ("Unable to communicate with device at " + getIpDisplayString(devIp, snmpPort) + ".  Received SNMP error code " + snmpVar.getError());
		}
		
		sysObjectIdValue = (snmpVar.getVarObject()).toString();
		
		Debug.trace("ConfigSyncService",
				2,
				getIpDisplayString(devIp, snmpPort) + ": get sysObjectID.0 = " + sysObjectIdValue);
		
		return sysObjectIdValue;
	}
	
	
	/**
	 * Return the "DefaultCpeCommunityString" found in the NWS.properties file.
	 * If this key does not exist in the NWS.properties file, "ExampleCommunity" will
	 * be returned.
	 */
	public static String getDefaultCpeCommunityString()
	{
		String commString = null;
		
		// A thrown exception and a missing or empty property both end in the ExampleCommunity
		// fallback, and each case is logged at level 1.
		try {
			commString = ZMSProperties.getProperty("NWS", "DefaultCpeCommunityString");
		} catch (Exception e) {
			Debug.trace( "NetworkService",
					1,
					e + " occurred trying to retrieve " + "DefaultCpeCommunityString" + " from " + "NWS" + ".properties.");
			commString = "ExampleCommunity";
		}
		
		if ( commString == null || commString.length() == 0)
		{
			Debug.trace( "NetworkService",
					1,
					"DefaultCpeCommunityString is not defined in NWS.properties.  Using ExampleCommunity as default CPE community string." );
			commString = "ExampleCommunity";
		}
		
		return commString;
	}
	
	
	private static String getIpDisplayString(String ip, int snmpPort)
	{
		// Only ports 47001 through 56250 inclusive are appended. For example, port 47005 gives
		// "ip:47005", while 161 or 60000 give the bare IP.
		if (snmpPort < 47001 || snmpPort > 56250)
		{
			return ip;
		}
		else
		{
			// Port is in the generic SNMP port range, so append port number to the IP address
			return ip + ":" + snmpPort;
		}
	}
	
}
