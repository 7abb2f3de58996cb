package com.dorvovan.zms.cs.CsOper;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.nws.NwsData.MibCache;

import java.util.Properties;

/**
 * Add sets a ZMS trap destination on the Valere device
 * Delete removes the ZMS trap destination
 *
 */

public class CSVpsDeviceBL extends CSFmOnlyDeviceBL 
{
	
	protected void addTrapConfigOper() throws ZMSException
	{
		// Host, community and management IP all come from element 0 of the response, not the
		// request, so that element must already hold the device data before this runs.
		CSDeviceData devData =
			(CSDeviceData)response.getCommonResponseElement(0).getData();

		// Connect to Device
		SnmpTarget target = new SnmpTarget();
		target.setTargetHost(devData.getIpString());
		target.setCommunity(devData.getPrefCommName().getCurrentValue());
		// The read here and the later set both use SNMPv1 on the standard agent port 161.
		target.setTargetPort(161);
		target.setSnmpVersion(SnmpAPI.SNMP_VERSION_1);

		MibOperations mibOper = MibCache.getMibs();
		// Looked up by name in the cached MIB set; null means the MIB defining this object isn't
		// loaded, so no numeric OID can be built.
		MibNode trapIpNode =	mibOper.getMibNode("vpwrTrapIpAddress");
		
		if (trapIpNode == null) {
			// valereDcPower.mib hasn't been successfully loaded - unable to
			// provision trap destination

			String msg = new StringBuffer()
			.append("valereDcPower.mib is not loaded.  Unable to add ZMS as a trap destination on ")
			.append(devData.getNameAndIp())
			.append("  ZMS also won't " +
					"be able to parse traps until the mib is loaded.")
			.toString();

		Debug.trace("ConfigService", 1, msg);

		// The failure is reported as PARTIAL_SUCCESS rather than thrown, and the message is
		// carried as the error name.
		OperationStatus os = response.getCommonResponseElement(0).getStatus();
		os.setStatus(OperationStatus.PARTIAL_SUCCESS);
		os.setErrorName(msg);

		return;
		}

		// Dotted numeric OID of the table column; instance suffixes .0 to .3 are appended to it,
		// giving the four slots this code reads.
		String trapIpOid = trapIpNode.getNumberedOIDString();

		target.addObjectID(new StringBuffer().append(trapIpOid)
																.append(".0")
																.toString());
		target.addObjectID(new StringBuffer().append(trapIpOid)
																.append(".1")
																.toString());
		target.addObjectID(new StringBuffer().append(trapIpOid)
																.append(".2")
																.toString());
		target.addObjectID(new StringBuffer().append(trapIpOid)
																.append(".3")
																.toString());

		// One GET covers all four instances, and the loops below treat array index i as instance
		// .i.
		SnmpVar[] trapIps = target.snmpGetVariables();

		boolean trapDestinationSet = false;

		try {
			//	Search for ZMS IP address in list of trap destinations
			String zmsIp = devData.getZmsIPAddress().getCurrentValue();
			for (int i=0; i<trapIps.length;i++) {
				// Compared as strings, so the device must render the address in the same dotted
				// form as the value from getZmsIPAddress().
				if (trapIps[i].toString().equals(zmsIp)) {
					trapDestinationSet = true;
					Debug.trace("ConfigService", 2,
											"Valere device, " +
											devData.getNameAndIp() +
											", is already sending traps to " +
											zmsIp + ".  No trap configuration " +
											"is necessary");
					break;
				}
			}

			// if ZMS IP address is not already a trap destination
			if (!trapDestinationSet) {
				// Loop through and set next available trap destination to ZMS
				for(int i=0; i<trapIps.length;i++) {
					SnmpVar trapIp = trapIps[i];
					if (trapIp.toString().equals("0.0.0.0")) {
						// The set uses a separate target with its own MIBs loaded, not the read
						// target.
						SnmpTarget setTarget = new SnmpTarget();

						// Load Mibs
						Properties properties = System.getProperties();
						// The MIB directory comes from the Mibs system property, with a
						// placeholder path when it is absent; trim and the trailing-slash check
						// turn both "dir" and "dir/ " into "dir/".
						String mibDir = properties.getProperty("Mibs");
						if (mibDir == null) {
							mibDir = "/unknownDir/";
						}
						mibDir = mibDir.trim();
						if (!mibDir.endsWith("/")) {
							mibDir = new StringBuffer().append(mibDir)
																			.append("/")
																			.toString();
						}
						// The SNMPv2 base modules are loaded before the device MIB.
						setTarget.loadMibs(new StringBuffer().append(mibDir)
		                                      				 .append("SNMPv2-MIB")
		                                      				 .toString());
						setTarget.loadMibs(new StringBuffer().append(mibDir)
		                                      				 .append("SNMPv2-SMI.mib")
		                                      				 .toString());
						setTarget.loadMibs(new StringBuffer().append(mibDir)
		                                      				 .append("SNMPv2-TC.mib")
		                                      				 .toString());
						setTarget.loadMibs(new StringBuffer().append(mibDir)
		                                      				 .append("valereDcPower.mib")
		                                      				 .toString());
						setTarget.setTargetHost(devData.getIpString());
						setTarget.setCommunity(devData
										.getPrefCommName().getCurrentValue());
						setTarget.setTargetPort(161);
						setTarget.setSnmpVersion(SnmpAPI.SNMP_VERSION_1);

						setTarget.addObjectID(new StringBuffer().append(trapIpOid)
	                                                              .append(".")
	                                                              .append(i)
	                                                              .toString());

						// A null result is turned into an exception, so the catch below records
						// PARTIAL_SUCCESS for a failed write.
						String setResult = setTarget.snmpSet(devData.getZmsIPAddress()
																						.getCurrentValue());
						if (setResult == null) {
							throw new Exception("set of vpwrTrapIpAddress." + i + " failed");
						}
						// Exit Loop
						trapDestinationSet = true;

						Debug.trace("ConfigService", 2,
												"Sent vpwrTrapIpAddress." + i +
												"=" + zmsIp + "to Valere device " +
												devData.getNameAndIp());

						break;
					}
				}
			}

			// Handle case when all 4 trap destinations are taken
			if (!trapDestinationSet) {
				String msg = new StringBuffer()
		  			.append("Unable to add ZMS as a trap destination to " +
								"Valere device; ")
		    		.append(devData.getNameAndIp())
		  			.append(".  The device already has 4 trap destinations " +
								"configured.")
		  			.toString();

				Debug.trace("ConfigService", 2, msg);

				OperationStatus os = response.getCommonResponseElement(0).getStatus();
				os.setStatus(OperationStatus.PARTIAL_SUCCESS);
				os.setErrorName(msg);
			}
		} catch (Exception e) {
			// Any exception inside the try ends here, including the failed-set exception above;
			// the exception's toString leads the message.
			String msg = new StringBuffer()
		  		.append(e).append(" occurred setting ZMS as " +
											"a trap destination on " +
											"Valere Power System Device; ")
		    	.append(devData.getNameAndIp())
		  		.toString();

			Debug.trace("ConfigService", 1, msg);

			OperationStatus os = response.getCommonResponseElement(0).getStatus();
			os.setStatus(OperationStatus.PARTIAL_SUCCESS);
			os.setErrorName(msg);
		}

	}

	protected void deleteTrapDestination(CSDeviceData deviceData)
		throws ZMSException
	{
		CSDeviceData devData =
			(CSDeviceData)response.getCommonResponseElement(0).getData();

		// Connect to Device
		SnmpTarget target = new SnmpTarget();
		target.setTargetHost(devData.getIpString());
		target.setCommunity(devData.getPrefCommName().getCurrentValue());
		target.setTargetPort(161);
		target.setSnmpVersion(SnmpAPI.SNMP_VERSION_1);

		MibOperations mibOper = MibCache.getMibs();
		MibNode trapIpNode =	mibOper.getMibNode("vpwrTrapIpAddress");
		// As in the add path, if the MIB node is missing the operation is marked failed (status
		// 5) and returns without contacting the device.
		if (trapIpNode == null) {
			String msg = new StringBuffer()
			.append("valereDcPower.mib is not loaded.  Unable to delete ZMS as a trap destination from ")
			.append(devData.getNameAndIp())
			.toString();

			Debug.trace("ConfigService", 1, msg);

			OperationStatus os = response.getCommonResponseElement(0).getStatus();
			os.setStatus(OperationStatus.PARTIAL_SUCCESS);
			os.setErrorName(msg);

			return;
		}
		String trapIpOid = trapIpNode.getNumberedOIDString();

		target.addObjectID(new StringBuffer().append(trapIpOid)
																.append(".0")
																.toString());
		target.addObjectID(new StringBuffer().append(trapIpOid)
																.append(".1")
																.toString());
		target.addObjectID(new StringBuffer().append(trapIpOid)
																.append(".2")
																.toString());
		target.addObjectID(new StringBuffer().append(trapIpOid)
																.append(".3")
																.toString());

		SnmpVar[] trapIps = target.snmpGetVariables();
		try {
  		for(int i=0; i<trapIps.length;i++) {
    		SnmpVar trapIp = trapIps[i];

    		// Delete ZMS IP address from trap destinations
    		String zmsIp = devData.getZmsIPAddress().getCurrentValue();
    		if (trapIp.toString().equals(zmsIp)) {
      		// Unlike the add path, the read target is reused: its OID list is replaced with just
      		// the matching instance before the set.
      		target.setObjectIDList(new String[] {new StringBuffer()
     						.append(trapIpOid)
    						.append(".")
    						.append(i)
    						.toString()});
	      	target.snmpSet("0.0.0.0");

  	    	Debug.trace("ConfigService", 2,
							"Sent vpwrTrapIpAddress." + i +
							"=" + "0.0.0.0" + "to Valere device " +
							devData.getNameAndIp());
      	}
    	}

		} catch (Exception e) {
  		String msg = new StringBuffer()
    		.append(e).append(" occurred deleting ZMS as " +
												"a trap destination from a " +
												"Valere Power System Device.  Device = ")
    		.append(devData.getNameAndIp())
    		.toString();
    	Debug.trace("ConfigService", 1, msg);

			// As in the add path, an error is recorded as PARTIAL_SUCCESS with the message rather
			// than rethrown.
			OperationStatus os = response.getCommonResponseElement(0).getStatus();
			os.setStatus(OperationStatus.PARTIAL_SUCCESS);
			os.setErrorName(msg);
  	}
	}
}
