package com.dorvovan.zms.cs.CsOper.CsEventHandler;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.AtmVpiHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZSimpleString;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Handles the VPI auto-create complete trap: walks the device's VPI table over SNMP, adds any
 * (ifIndex, vpi) rows missing from the database, then sets the card's vpiState from 2 to 3.
 */
public class CSAtmVpiAutoCreateCompleteEP extends CSEventProcessor {

	public void onEvent(Object data) {
		
		Debug.trace("ConfigService", 3, "CSAtmVpiAutoCreateCompleteEP.onEvent() begin");
		
		try {
			NotificationResponse response = (NotificationResponse)data;
			CommonResponseElement ele = response.getCommonResponseElement(0);		
			FSTrapEventData trap = (FSTrapEventData)ele.getData();
			FSTrapVarBindsData varBindsData = trap.getVarBindsAsData();
			
			// Get the device from the trap
			DeviceHandle devHandle = (DeviceHandle)
				trap.getEntityHandle().getParentHandle();
				
			// Read the device from the database
			CommonRequest req = (CommonRequest)ZMSRequestFactory.createRequest(
				ZMSRequestTypes.GET, devHandle, CSEventReceiver.session);
			CommonResponse rsp = (CommonResponse)ds.get(req);
			// Assumes the device exists; an empty response fails here and the whole event is
			// dropped in the catch.
			CommonResponseElement elem = rsp.getCommonResponseElement(new Integer(0));
			CSDeviceData device = (CSDeviceData)elem.getData();
			
			// Create a vector of all ATM Vpis read from the device
			int count = 1;
			ZSimpleString zstr = varBindsData.getValue("atmVpiAutoCreateCount");
			if (null != zstr) count = Integer.parseInt(zstr.getCurrentValue());
			if (count > 0) {
				
				// read MaxVci & Switched Type for every (ifIndex,vpi) value configured on the device
				// and add a new object to the vector
				Vector vpiList = readVpiTable(device);
				
				// If any atm vpi was retrieved from the device, then add any which
				// do not exist in the database to the database.
				if (vpiList.size() > 0) {
					addVpisToDatabase(vpiList, device);
				}
			}
			
			// Update the Cards vpiState from auto clear to enabled
			updateCardState(device, varBindsData.getSlotId());
		} catch (Exception e) {
			Debug.trace("ConfigService", 1, "Failed to process AtmVpiAutoCreateComplete trap:");
			
			Debug.katch("ConfigService", e);
		}
		
		Debug.trace("ConfigService", 3, "CSAtmVpiAutoCreateCompleteEP.onEvent() end");
	}

	/**
	 * Read all configured VPI maxVci values from the device via an SNMP walk
	 * and save them in a vector.
	 */
	private Vector readVpiTable(CSDeviceData dev) throws Exception {
		
		Debug.trace("ConfigService", 3, "CSAtmVpiAutoCreateCompleteEP.readVpiTable() begin");
		
		boolean stillWalking = true;
		String lastOidName = null;            // name portion of OID
		String nextOid = null;                // entire OID
		String instanceOid = null;            // table index portion of OID
		
		// List of MIB elements to query
		String[] arglist = {
		"dorvovanAtmVpiMaxVci",
		"dorvovanAtmVpiSwitched"};
		
		int count = arglist.length;
		String[] instarglist = new String[count];
		Vector vpiList = new Vector();
		
		// Read the device starting without an instance value and then iterate,
		// using the instance value returned to re-query the device.
		ZIPAddress ipAddr  = dev.getDeviceIP();
		ZString pass       = dev.getPrefCommName();
		// The preferred community string is passed as both community arguments.
		NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, pass, pass);
		NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);

		// Loop until all instances of the atm vpi table have been read
		while (stillWalking) {
			// Reset SNMP Object and create the next request for this instance
			snmp = new NWSSnmpProtocol(deviceInfo);
			for (int i = 0; i < count; i++) {
				
				StringBuffer buf = new StringBuffer();
				String attrName = arglist[i];
				buf.append(attrName);
				
				if (null != instanceOid) {
					// Note: instanceOid starts with a dot
					buf.append(instanceOid).append(".");
				} else {
					buf.append(".");
				}
				
				snmp.addToDeviceRep(buf.toString(), null);
				// The exact request string is kept, since the replies are read back under it.
				instarglist[i] = buf.toString();
			}
			
			// Send MIB elements list to device
			snmp.sendToDevice(NWSProtocol.GET_NEXT);
			
			// Get the OID of the first MIB
			nextOid = snmp.extractNextFromDeviceRep(instarglist[0]);
			
			// if the last OID has been reached and next is null, return the list.
			if (nextOid == null) {
				Debug.trace("ConfigService", 3, "Found null OID.");
				stillWalking = false;
			} else {
				// separate the elements of the OID
				int index = nextOid.indexOf(".");
				// Splits at the first dot: "dorvovanAtmVpiMaxVci.5.1" gives the name
				// "dorvovanAtmVpiMaxVci" and the instance ".5.1". A returned OID with no dot throws
				// here.
				instanceOid = nextOid.substring(index);
				String nextOidName = nextOid.substring(0, index);
				
				// check for first time through on this loop
				if (lastOidName != null) {
					if (!lastOidName.equals(nextOidName)) {
						// no more vpis to retrieve
						stillWalking = false;
					}
				} else {
					lastOidName = nextOidName;
				}
			}
			
			// all the data for this instance is retrieved
			// so save it to the instance vector
			if (stillWalking) {
				CSAtmVpiData vpi = new CSAtmVpiData();
				vpi.createAllAttributes();
				
				// set the parent ifIndex & the VPI values (from instance oid)
				StringTokenizer tok =
					new StringTokenizer(instanceOid.substring(1), ".");
				
				String inst1 = (String)tok.nextElement();
				String inst2 = (String)tok.nextElement();
				
				vpi.setLogicalIfIndex(Integer.parseInt(inst1));
				vpi.setVpi(Integer.parseInt(inst2));
				
				// Set the MaxVCI for the new CSAtmVpi object
				String value = snmp.extractFromDeviceRep(instarglist[0]);
				// Both values must parse as integers, or the walk aborts and the event fails.
				vpi.setMaxVci(Integer.parseInt(value));
				
				// Set the Switched type for the new CSAtmVpi object
				value = snmp.extractFromDeviceRep(instarglist[1]);
				vpi.setSwitchType(Integer.parseInt(value));
				
				// Add the CSAtmVpi object to the vector
				vpiList.addElement(vpi);
			}
		}
		
		Debug.trace("ConfigService", 3, "CSAtmVpiAutoCreateCompleteEP.readVpiTable() end");
		
		return vpiList;
	}

	/**
	 * Save any missing vpis retrieved from the device into the database.
	 */
	private void addVpisToDatabase(Vector vpiList, CSDeviceData dev) throws Exception {
		
		// Get all the VPIs from the database and insert them into a map
		Debug.trace("ConfigService", 3, "  Retrieving all atmVpis from the database");
		CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, CSEventReceiver.session);
		req.setOffline(true);
		BaseFilter filter = new BaseFilter("AtmVpi");
		req.addCommonRequestElement(new FilterRequestElement(dev, filter));
		CommonResponse rsp = (CommonResponse)ds.list(req);
		
		Debug.trace("ConfigService", 3, "  Building key map from vpi response");
		
		// need to build a String key from the vpi values (Integers)
		// as the map key, that will search all values using the String.
		int expsize = rsp.size()+3;
		int expgrow = 1;
		HashMap map = new HashMap(expsize, expgrow);
		CommonResponseElement elem = null;
		CSAtmVpiData vpi = null;
		Integer key = null;
		
		Iterator iter = rsp.getKeys();
		while (iter.hasNext()) {
			key = (Integer)iter.next();
			elem = rsp.getCommonResponseElement(key);
			vpi = (CSAtmVpiData)elem.getData();
			StringBuffer buf = new StringBuffer();
			// to put an entry on the map for each vpi requires two keys
			buf.append(vpi.getLogicalIfIndex().getCurrentValue());
			buf.append(".").append(vpi.getVpi().getCurrentValue());
			// Key format "ifIndex.vpi", e.g. "5.1"; a later duplicate replaces the earlier one.
			map.put(buf.toString(), vpi);
		}
		
		// now locate and add each device vpi thats not in the ZMS database
		// cache the parent of all that are needed
		HashMap ifIndexMap = new HashMap();
		
		Debug.trace("ConfigService", 3, "  Comparing device and database vpi lists");
		
		req = new CommonRequest(ZMSRequestTypes.ADD, CSEventReceiver.session);
		int count = vpiList.size();
		for (int i = 0; i < count; i++) {
			vpi = (CSAtmVpiData)vpiList.elementAt(i);
			StringBuffer buf = new StringBuffer();
			
			String ifIndex = vpi.getLogicalIfIndex().getCurrentValueAsString();
			
			// both parts of (ifindex,vpi) required as the key to find a cached entry
			buf.append(ifIndex);
			buf.append(".").append(vpi.getVpi().getCurrentValue());
			// The lookup key must use the same format as the database map above, or every device
			// VPI would look missing.
			if (!map.containsKey(buf.toString())) {
				
				// need to add the vpi
				ATMLogicalHandle phandle = (ATMLogicalHandle)ifIndexMap.get(ifIndex);
				if (null != phandle) {
					// has a parent been found for a vpi with the same ifIndex?
					AtmVpiHandle handle = (AtmVpiHandle)vpi.getHandle();
					handle.setParentHandle(phandle);
					handle.setGroupId(phandle.getGroup());
					req.addCommonRequestElement(new CommonRequestElement(vpi));
				}
				else {
					// locate new parent if one exists in DB
					phandle = getParentHandle(dev, ifIndex);
					if (null != phandle) {
						// found a parent for a new vpi
						ifIndexMap.put(ifIndex, phandle);
						AtmVpiHandle handle = (AtmVpiHandle)vpi.getHandle();
						handle.setParentHandle(phandle);
						handle.setGroupId(phandle.getGroup());
						req.addCommonRequestElement(new CommonRequestElement(vpi));
					} else {
						// missing atmLogical with ifIndex value in ZMS database
						Debug.trace("ConfigService", 1, "Error: can't add vpi - missing ATMLogical with index: "+ifIndex);
					}
				}
			}
		}
		
		// now add new vpis to database
		if ((req.size() > 0)) {
			Debug.trace("ConfigService", 3, "  Adding new vpis to database");
			
			rsp = (CommonResponse)ds.add(req);
			
			Debug.trace("ConfigService", 3, "  Response from vpi autocreate update: "+rsp.getOverallStatus());
			
			CSBaseOper.notifyEvent(CSEventReceiver.session, rsp, ZMSRequestTypes.ADD);
		} else {
			Debug.trace("ConfigService", 3, "No Vpis to add");
		}
	}

	/**
	 * Read the parent of a Vpi
	 */
	private ATMLogicalHandle getParentHandle(CSDeviceData dev, String ifIndex) {
		
		ATMLogicalHandle handle = null;
		BaseFilter filter = new BaseFilter("ATM_Logical");
		filter.setQueryElement("ifIndex", ifIndex);
		
		CommonRequest req = new CommonRequest(ZMSRequestTypes.GET, CSEventReceiver.session);
		req.setOffline(true);
		req.addCommonRequestElement(new FilterRequestElement(dev, filter));
		try {
			CommonResponse rsp = (CommonResponse)ds.list(req);
			OperationStatus os = rsp.getOverallStatus();
			// Takes the first element only when the overall status is 1.
			if (OperationStatus.SUCCESS == os.getStatus()) {
				CommonResponseElement elem = rsp.getCommonResponseElement(new Integer(0));
				handle = (ATMLogicalHandle)elem.getHandle();
			}
		}
		catch (Exception e) {
			Debug.trace("ConfigService", 1, "Failed to find vpi's parent ATMLogical:");
			Debug.katch("ConfigService", e);
		}
		
		return handle;
	}

	/**
	 * Update the vpiState of the Card in the given slot, and of its
	 * redundant partner, from auto clear to enabled.
	 */
	private void updateCardState(CSDeviceData device, int slot) throws Exception {

		if (slot > 0) {
			// if the slot was specified update the vpi state of the cards (owner & redundant)
			CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, CSEventReceiver.session);
			BaseFilter filter = new BaseFilter("Card");
			filter.setQueryElement("Card_Id_1", Integer.toString(slot));
			req.addCommonRequestElement(new FilterRequestElement(device, filter));
			CommonResponse rsp = (CommonResponse)ds.list(req);
			OperationStatus os = rsp.getOverallStatus();
			if (os.getStatus() == OperationStatus.SUCCESS) {
				CommonResponseElement elem = rsp.getCommonResponseElement(
					new Integer(0));
				CSCardData card = (CSCardData)elem.getData();
				
				int vpiState = card.getVpiState().getCurrentValue();
				// Only state 2 is changed to 3; a card in any other state is left alone.
				if (2 == vpiState) {
					// set the card vpiState back to enabled
					card.setVpiState(3);
					// The list request is reused as the modify request by changing its type and
					// clearing it.
					req.setReqType(ZMSRequestTypes.MODIFY);
					req.clear();
					req.addCommonRequestElement(new CommonRequestElement(card));
					rsp = (CommonResponse)cs.modify(req);
					os = rsp.getOverallStatus();
					Debug.trace("ConfigService", 3, "  Card vpiState Modify result: "+os.toString());
				}
				
				// If the Card is redundant, update the state for the other Card
				if (card.getIsRedundant().getCurrentValue() == 1) {

					req.clear();
					req.setReqType(ZMSRequestTypes.LIST);
					filter = new BaseFilter("Card");
					String cgkey = card.getCardGroupKey().getCurrentValueAsString();
					filter.setQueryElement("cardGroupKey", cgkey);
					filter.setQueryElement("Card_Id_1", Integer.toString(slot), "\u0011");
					req.addCommonRequestElement(new FilterRequestElement(device, filter));
					rsp = (CommonResponse)ds.list(req);
					os = rsp.getOverallStatus();
					// Checks the size as well as the status, since the partner may not be in the
					// database.
					if ((os.getStatus() == OperationStatus.SUCCESS) &&
						(rsp.size() > 0)) {

						elem = rsp.getCommonResponseElement(new Integer(0));
						card = (CSCardData)elem.getData();
						
						vpiState = card.getVpiState().getCurrentValue();
						if (2 == vpiState) {
							// set the redundant card vpiState back to enabled
							card.setVpiState(3);
							req.setReqType(ZMSRequestTypes.MODIFY);
							req.clear();
							req.addCommonRequestElement(new CommonRequestElement(card));
							rsp = (CommonResponse)cs.modify(req);
							
							os = rsp.getOverallStatus();
							Debug.trace("ConfigService", 3, " red. Card vpiState Modify result: "+os.toString());
						}
					}
				}
			} else {
				Debug.trace("ConfigService", 1, "No card found in ZMS DB - vpiState could not be updated in slot:"+slot);
			}
		}
	}

}
