/*
 * Helpers shared by bonded physical ports that read and write interface data on a device over SNMP
 * and in the data store. Several helpers open a new SNMP session from the device address and
 * preferred community string, queue one OID, send one GET, GET_NEXT or SET, and read the reply.
 * getHigherLayerStackFromDevice climbs one layer of the inverse stack table from a given ifIndex.
 * updateAtmLogicalDataFromDevice chains that call to find the ATM, AAL5 and RFC1483 layers and
 * then saves them. Other methods count the physicals in a bond group, rename a line group and look
 * up a port id through the ifXtranslate table.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.IfXtranslateHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSIfXtranslateData;
import com.dorvovan.zms.cs.CsData.CSInterfaceData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Vector;

/**
 * Base class containing implementation details for bonded physicals
 */
public class CSBaseBondingPhysicalBL extends CSLineRedundantPhysicalBL {


	
	/**
	 * Returns the ifIndex of the layer stacked directly on lowIfIndex, or 0 when the device
	 * reports none.
	 */
	protected int getHigherLayerStackFromDevice(DeviceHandle devH, int lowIfIndex) 
		throws ZMSException {

		String inverseOidPlusDot = "ifInverseStackStatus.";

		ZIPAddress ipAddr = getIPAddress();
		ZString commString = getPrefCommString();
		NWSDeviceInfo devInfo = new NWSDeviceInfo(ipAddr, commString, commString);
		NWSSnmpProtocol nwsProto = new NWSSnmpProtocol(devInfo);
	
		StringBuffer inverseOidBuf = new StringBuffer(inverseOidPlusDot);
		inverseOidBuf.append(lowIfIndex);
		nwsProto.addToDeviceRep(inverseOidBuf.toString(), null);

		// GET_NEXT returns the first entry after ifInverseStackStatus.lowIfIndex, and that entry
		// belongs to this ifIndex only if some layer sits above it.
		nwsProto.sendToDevice(NWSProtocol.GET_NEXT);
		
		//  A higher layer stacked on the ifIndex we're interested in
		// appears in the next oid as .lowIfIndex.higherLayerIfIndex
		String nextOid = nwsProto.extractNextFromDeviceRep(inverseOidBuf.toString());
		String lowOidInstance = new StringBuffer().append(".").append(lowIfIndex).append(".").toString();
		 
		// The instance is wrapped in dots so that ifIndex 12 does not match a next OID for 123,
		// because .123. does not contain .12.; if the walk has moved past lowIfIndex, the method
		// returns 0.
		if (nextOid.indexOf(lowOidInstance) < 0) {
							
			Debug.trace("ConfigService", 3, 
				ipAddr.getCurrentValue() + " : Stack for " + lowIfIndex +" does not exist.");
			return 0;
		}
		
		// Per the comment above, the higher index is the part of the OID after .lowIfIndex., and
		// extractIfIndex does the parsing.
		int higherLayerIfIndex = extractIfIndex(nextOid, lowIfIndex);
	
		Debug.trace("ConfigService", 3, 
			ipAddr.getCurrentValue() + " : higherIfIdx=" + higherLayerIfIndex);
		
		return higherLayerIfIndex;
	}
	
	/**
	 * Treats the bond group's lineGroupId attribute as the lower ifIndex and returns the link
	 * stacked on it, or 0 if there is none; parseInt throws if the attribute is not numeric.
	 */
	protected int getBondLinkIndex(BondedPhysicalData data) throws ZMSException {

		int lowerLayerIfIndex = Integer.parseInt(data.getAttrValue("lineGroupId"));
		EntityHandle entityH = (EntityHandle) data.getHandle();
		DeviceHandle devH = 
			(DeviceHandle) entityH.getHandle("Device");
		
		return getHigherLayerStackFromDevice(devH, lowerLayerIfIndex);
	}
	
	
	/**
	 * Reads ifOperStatus for the port's ifIndex and reports the port as in use only for status 1
	 * (up in IF-MIB); any other number gives false, and a non-numeric reply makes parseInt throw.
	 */
	protected boolean portIsInUse(BondedPhysicalData data) throws NWSException {
		String mibOidPlusDot = "ifOperStatus.";

		ZIPAddress ipAddr = getIPAddress();
		ZString commString = getPrefCommString();
		NWSDeviceInfo devInfo = new NWSDeviceInfo(ipAddr, commString, commString);
		NWSSnmpProtocol nwsProto = new NWSSnmpProtocol(devInfo);

		StringBuffer oidBuf = new StringBuffer(mibOidPlusDot);
		oidBuf.append(data.getIfIndex().getCurrentValue());
		nwsProto.addToDeviceRep(oidBuf.toString(), null);

		nwsProto.sendToDevice(NWSProtocol.GET); 
    	
    	String value = nwsProto.extractFromDeviceRep(oidBuf.toString());
    	
    	int status = Integer.parseInt(value);
    	if (status == 1) {
    		return true;	
    	} else {
    		return false;
    	}
	}
		
	/**
	 * Sets ifTypeExtension on the link ifIndex to 21 when the bond group handle type is
	 * EFMBond_Physical, and to 19 for any other type.
	 */
	protected void updateLinkIfTypeExt(int linkIfIdx, CSPhysicalData bondGroup)
		throws NWSException {
	
		int ifTypeExt = 19;
		
		if (bondGroup.getHandle().getTypeAsString().equals("EFMBond_Physical")) {
			ifTypeExt = 21;
		}	
		
		String mibOidPlusDot = "ifTypeExtension.";

		ZIPAddress ipAddr = getIPAddress();
		ZString commString = getPrefCommString();
		NWSDeviceInfo devInfo = new NWSDeviceInfo(ipAddr, commString, commString);
		NWSSnmpProtocol nwsProto = new NWSSnmpProtocol(devInfo);

		StringBuffer oidBuf = new StringBuffer(mibOidPlusDot).append(linkIfIdx);

		nwsProto.addToDeviceRep(oidBuf.toString(), String.valueOf(ifTypeExt));
				
    	nwsProto.sendToDevice(NWSProtocol.SET);
	}
	
	/**
	 * Same single SET as updateLinkIfTypeExt, but on the interface's own ifIndex and with a value
	 * chosen by the caller.
	 */
	protected void updateIfTypeExt(CSInterfaceData intfData, int newIfTypeExt)  
		throws NWSException {
		
		String mibOidPlusDot = "ifTypeExtension.";

		ZIPAddress ipAddr = getIPAddress();
		ZString commString = getPrefCommString();
		NWSDeviceInfo devInfo = new NWSDeviceInfo(ipAddr, commString, commString);
		NWSSnmpProtocol nwsProto = new NWSSnmpProtocol(devInfo);

		StringBuffer oidBuf = new StringBuffer(mibOidPlusDot);
		oidBuf.append(intfData.getIfIndex().getCurrentValue());

		nwsProto.addToDeviceRep(oidBuf.toString(), String.valueOf(newIfTypeExt));
				
    	nwsProto.sendToDevice(NWSProtocol.SET);
	}
	
	
	/**
	 * Counts the Physical children of the current device whose bondGroupIdx equals the given
	 * index; a failed listing is rethrown with its status instead of being counted as 0.
	 */
	protected int getNumberOfPhysicals(DeviceHandle devH, int bondGroupIdx) 
		throws ZMSException {
	
		BaseFilter filter = new BaseFilter("Physical");
		filter.setQueryElement("bondGroupIdx", String.valueOf(bondGroupIdx));
	
		CommonResponse rsp = listChildren(getDeviceData(), filter);
		
		if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
			return rsp.size();
		} else {
			throw new ZMSException(rsp.getOverallStatus());
		}	
	}
	
	protected void updateAtmLogicalDataFromDevice(CSPhysicalData phy) throws ZMSException {
		
		//	Wait before reading the stack from the device
		int sleepTime = 4000;
		try {
			// The fixed 4 second pause gives the device time to build the new stack before it is
			// read; an interrupt is swallowed and the method carries on.
			Thread.sleep(sleepTime);
		} catch (Exception e) {}
		

		DeviceHandle devH = 
			(DeviceHandle) phy.getEntityHandle().getHandle("Device");				
			
		//	Get lineGroupIfIndex as currently stored in db to get newly created atm
		// interfaces stacked on that.
		int lgIfIdx = phy.getLineGroupId().getCurrentValue();
		// The line group ifIndex is the bottom of the chain, and each later lookup climbs one
		// layer from the previous result.
		int atmIfIndex = getHigherLayerStackFromDevice(devH, lgIfIdx);
		
		if (atmIfIndex == 0) {
			throw new ZMSException("ATM interface did not get stacked correctly.");
		}
		
		int rfc1483Index = 0;
		int aal5Index = 0;
		
		// Only MxK devices are walked up to AAL5 and RFC1483; on other devices both indices stay 0
		// and are stored as 0.
		if (TypeUtils.isMxK(getDeviceData())) {
			//	Get the next entries to get the aal5Index and rfc1483Index
			aal5Index = getHigherLayerStackFromDevice(devH, atmIfIndex);
			if (aal5Index == 0) {
				throw new ZMSException("AAL5 interface did not get stacked on ATM interface.");
			}
			
			rfc1483Index = getHigherLayerStackFromDevice(devH, aal5Index);
			if (rfc1483Index == 0) {
				throw new ZMSException("RFC1483 interface did not get stacked on AAL5 interface.");
			}		
		}
		
		//	Get the AtmLogical from the physical.
		CSATMLogicalData atmData = getATMLogical(phy);
		atmData.setIfIndex(atmIfIndex);
		atmData.setAal5IfIndex(aal5Index);
		atmData.setRfc1483IfIndex(rfc1483Index);
		// The name is the physical's name, a dash and its ifType string, so a physical named 1-4-1
		// with type adsl gives 1-4-1-adsl.
		atmData.setName(new StringBuffer().append(
				phy.getName().getCurrentValue())
				.append("-")
				.append(phy.getIfTypeString())
				.toString());
		
		sendToDs(atmData, ZMSRequestTypes.MODIFY);
	}
	
	protected void updateLineGroupName(CSLineGroupData lgData, String oldBgType, 
		String newBgType) throws ZMSException {
		
		//	Change the name in the ds
		String oldName = lgData.getName().getCurrentValue();
		int index = oldName.indexOf(oldBgType);
		// Returns unchanged when oldBgType is absent (-1) or starts the name (0), since no prefix
		// would be left.
		if (index <= 0) { return; }
		
		// Everything from the first oldBgType onward is replaced, so 1-4-1-gbond with gbond
		// replaced by efmbond becomes 1-4-1-efmbond.
		String newName = new StringBuffer().append(oldName.substring(0, index)).append(newBgType).toString();
		
		lgData.setName(newName);
		sendToDs(lgData, ZMSRequestTypes.MODIFY);
		
		// The device is updated only when online, and only the name attribute is sent to it.
		if (!offline) {
			Vector nwsAttrs = new Vector();
			nwsAttrs.add("name");
			lgData.setNwsAttrList(nwsAttrs);
			sendToNws(lgData);
		}		
	}
	
	/**
	 * Resolves an ifIndex to a port id by requesting ifXEntryPortAlias from the device's
	 * ifXtranslate entry; a null reply is logged and thrown.
	 */
	protected int getPortIdFromDevice(DeviceHandle devH, int ifIndex) throws ZMSException {

		//	Create IfTranslateHandle
		IfXtranslateHandle ifXH = new IfXtranslateHandle(devH, devH.getGroup(), ifIndex);

		
		//	Set attributes needed for this request
		CSIfXtranslateData ifXData = new CSIfXtranslateData(ifXH, 0);
		ifXData.createAllAttributes();
		
		//	Create a collection to hold nws attributes to get
		Vector nwsAttrList = new Vector();


		//	Set up query element and nwsAttr
		ifXData.setIfIndex(ifIndex);
		nwsAttrList.add("ifXEntryPortAlias");
		ifXData.setNwsAttrList(nwsAttrList);

		CommonRequestElement reqElement = new CommonRequestElement(ifXData);
		
		//	Send the request to get this data
		ZIPAddress addr = getIPAddress();
		// A missing device address aborts with the status of the current response.
		if (addr == null) {
			throw new ZMSException(response.getOverallStatus());
		}			

		ifXData = (CSIfXtranslateData)getCSEntityDataFromNws(addr, reqElement);
		if (ifXData != null) {
			int portId = ifXData.getPort().getCurrentValue();
			Debug.trace("ConfigService", 3, "portId for ifIndex "+ifIndex+" on device "+addr.getCurrentValueAsString()+" is "+portId);
			return portId;

		} else {
			String errMsg = "failure to get portId from ifIndex "+ifIndex+" on device "+addr.getCurrentValueAsString();
			Debug.trace("ConfigService", 2, errMsg);
			throw new ZMSException(errMsg);
		}
	}

}
