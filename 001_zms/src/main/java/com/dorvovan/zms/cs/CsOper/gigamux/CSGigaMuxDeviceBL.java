/*
 * Adapts the generic device business logic of CSDeviceBL to GigaMux devices by overriding its
 * methods. Preparing a device sends one NWS configure request that carries only the ZMS IP
 * address. Trap destinations are handled directly over SNMP on five numbered trap-host slots, each
 * read with a GET and written with a SET. The master agent card lookups return null and the
 * trap-existence check always reports true. The card software version, clock source and VPI-state
 * methods do nothing beyond an optional trace.
 */
package com.dorvovan.zms.cs.CsOper.gigamux;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSTrapConfigData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.CSDeviceBL;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Vector;

/**
 * The business logic processor for GigaMux devices.
 */
public class CSGigaMuxDeviceBL extends CSDeviceBL
{
    /**
     * Returns the system object ID of the device.
     */
    protected String getSysObjectID()
    {
        // Reads the current sysObjectID value from the inherited devData field rather than from
        // any request data.
        return devData.getSysObjectID().getCurrentValueAsString();
    }

    /**
     * Prepares the device for ZMS. Sends a message to the NWS to
     * configure the ZMS IP address on the device.
     */
    protected void prepDevForZMS(CSDeviceData data) throws ZMSException
    {
		Debug.trace("ConfigService", 3,
			"CSGigaMuxDeviceBL.prepDevForZMS() start");
        ZIPAddress addr = data.getDeviceIP();
        ZString    pwd  = data.getPrefCommName();

		// The preferred community name is passed twice to NWSDeviceInfo, so that one string serves
		// as both of the device credentials.
		NWSRequest nwsReq = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE,
			request.getSession(), new NWSDeviceInfo(addr, pwd, pwd));
		
		// Because the NWS attribute list names only zmsIPAddress, that is the only attribute of
		// data that the configure request carries to the device.
		Vector list = new Vector(1);
        list.addElement("zmsIPAddress");

		data.setNwsAttrList(list);
	    
	    //
	    // Store the ZMS IP Address on the device.
	    //
	    ZIPAddress zmsIP = devData.getZmsIPAddress();
	    // The ZMS address is taken from devData, not from data, and is copied only when devData
	    // holds one; otherwise data keeps whatever value it already had.
	    if (zmsIP != null)
	    {
		    data.setZmsIPAddress(zmsIP.getCurrentValue());
	    }
	    
		nwsReq.addCommonRequestElement(new CommonRequestElement(data));

        // Any response that CSBLOperUtil.isOk rejects becomes a ZMSException that carries the NWS
        // overall status, so the caller sees the device failure.
        CommonResponse resp = sendToNwS(nwsReq, false);

        // OperationStatus indicates success
        if (!CSBLOperUtil.isOk(resp))
        {
            OperationStatus os = resp.getOverallStatus();
			Debug.trace("ConfigService", 1, os);
            throw new ZMSException(os);
        }
        
		Debug.trace("ConfigService", 3,
			"CSGigaMuxDeviceBL.prepDevForZMS() end");
    }
	
	/**
	 * This device has no master agent card; always returns null.
	 */
	public CardHandle getMasterAgentCardHandle(CSDeviceData forDevice) throws ZMSException
	{
		return null;
	}
	
	/**
	 * This device has no master agent card; always returns null.
	 * @param dev device that contains the card
	 * @return null
	 */
	public CSCardData getMasterAgentCard(CSDeviceData dev) throws ZMSException
	{
		return null;
	}
	
	/**
	 * Makes sure the ZMS server is one of the device's five SNMP trap hosts without adding it a
	 * second time.
	 */
	protected void addTrapDestination(CSDeviceData deviceData)
		throws ZMSException
	{
		Debug.trace("ConfigService", 3,
			"CSGigaMuxDeviceBL.addTrapDestination() end");
			
		ZIPAddress devIpAddr = deviceData.getDeviceIP();
		ZString pass = deviceData.getPrefCommName();
		String zmsIpAddr =
			deviceData.getZmsIPAddress().getCurrentValue();
		NWSDeviceInfo deviceInfo = new NWSDeviceInfo(devIpAddr, pass, pass);
		
		try
		{
			int i = 1;
			String trapHost;
			NWSSnmpProtocol snmp;
			String attrValue;
			
			//
			// Look for the ZMS server or the first free slot; stop at
			// the last slot if none is free.
			//
			while (true)
			{
				if (i > 5)
				{
					return;
				}
				
				trapHost =
					new String("cpSNMPTrapHost" + i + ".0");

				// A new protocol object is built for each slot, so each GET asks for only
				// cpSNMPTrapHost<i>.0, and its value is read back with extractFromDeviceRep.
				snmp = new NWSSnmpProtocol(deviceInfo);
				snmp.addToDeviceRep(trapHost, null);
				snmp.sendToDevice(NWSProtocol.GET);
				
				//
				// The above snmp message will get us the trap host
				// configured at this position
				//
				attrValue = snmp.extractFromDeviceRep(trapHost);
				
				if (attrValue.equals(zmsIpAddr))
				{
					Debug.trace("ConfigService", 0,
						"ZMS server " + zmsIpAddr +
						" is already configured as one of the trap destinations for device " +
						devIpAddr +
						" at position " +
						i);
					return;
				}
				
				if (attrValue.equals("0.0.0.0") || i == 5)
				{
					break;
				}
				i++;
			}
			
			// When slot 5 is also taken, its current host is overwritten instead of the add
			// failing.
			if (i == 5 && !attrValue.equals("0.0.0.0"))
			{
				Debug.trace("ConfigService", 0,
					"Since all the 5 trap destinations of the " +
					"device with IP " +
					devIpAddr.getCurrentValue() +
					" are already used, " +
				   "cpSNMPTrapHost5 will be used for adding " +
					"ZMS server as trap destination on device."
					);
			}
			else
			{
				Debug.trace("ConfigService", 0,
					"Adding ZMS server (" + zmsIpAddr +
					") as one of trap destinations on device (" +
					devIpAddr.getCurrentValue() + ")" +
					" at position " + i);
			}
			
			// One SET writes the host, the port and the community of the chosen slot together; 162
			// is the standard SNMP trap port, and the trap community is the same preferred
			// community name.
			snmp = new NWSSnmpProtocol(deviceInfo);
			
			String trapHostPort =
				new String("cpSNMPTrapHostPort" + i + ".0");
			String trapCommunity =
				new String("cpSNMPTrapCommunity" + i + ".0");
			
			snmp.addToDeviceRep(trapHost,
				zmsIpAddr);
			snmp.addToDeviceRep(trapHostPort,
				Integer.toString(162));
			snmp.addToDeviceRep(trapCommunity,
				pass.getCurrentValue());
			snmp.sendToDevice(NWSProtocol.SET);
		}
		catch (Exception e)
		{
			// Every exception from the GETs or the SET is reported as this single ZMSException
			// message.
			throw new ZMSException("Failed to add the trap destination on device");
		}
	}
	
	protected void deleteTrapDestination(CSDeviceData deviceData)
		throws ZMSException
	{
		Debug.trace("ConfigService", 3,
			"CSGigaMuxDeviceBL.deleteTrapDestination() end");
			
		ZIPAddress devIpAddr = deviceData.getDeviceIP();
		ZString pass = deviceData.getPrefCommName();
		String zmsIpAddr =
			deviceData.getZmsIPAddress().getCurrentValue();
		NWSDeviceInfo deviceInfo = new NWSDeviceInfo(devIpAddr, pass, pass);

		try
		{
			for (int i = 1; i <= 5; i++)
			{
				String trapHost =
					new String("cpSNMPTrapHost" + i + ".0");

				NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
				snmp.addToDeviceRep(trapHost, null);
				snmp.sendToDevice(NWSProtocol.GET);
				
				//
				// The above snmp message will get us the trap host
				// configured at this position
				//
				String attrValue = snmp.extractFromDeviceRep(trapHost);
				
				if (attrValue.equals(zmsIpAddr))
				{
					//
					// We found the zms server, delete the trap
					// destination
					//
					Debug.trace("ConfigService", 0,
						"Deleting ZMS server (" + zmsIpAddr +
						") from trap destination list of device (" +
						devIpAddr.getCurrentValue());

					snmp = new NWSSnmpProtocol(deviceInfo);
					snmp.addToDeviceRep(trapHost, "0.0.0.0");
					snmp.sendToDevice(NWSProtocol.SET);
					
					return;
				}
			}
			
			// A missing ZMS server is only traced, so the delete still completes without an
			// exception.
			Debug.trace("ConfigService", 0,
				"Could not locate the ZMS server in trap destination " +
				"list on device" + devIpAddr);
		}
		catch (Exception e)
		{
			throw new ZMSException("Failed to delete the trap destination on device");
		}
	}
	
	protected boolean doesTrapDestinationExistsOnDevice(
		CSTrapConfigData data) throws ZMSException
	{
		// Always reports the destination as present, whatever data holds.
		return true;
	}
	
	/**
	 * Only traces; no card software version is read or stored for this device.
	 */
	protected void updateCardSwRunningVersion() throws ZMSException
	{
		Debug.trace("ConfigService", 3,
			"CSDeviceBL.updateCardSwRunningVersion()");
	}
	
	protected void validatePrimaryClockSource(CSDeviceData deviceData) 
	    throws Exception
	{
	    //does nothing
	}
	
	protected void clearCardVpiState(CSDeviceData device)
	{
		//does nothing
	}
}
