package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.PingHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPingData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Config-service operations on ping control rows: list by SNMP walk, get, and add, modify and
 * delete through the network service.
 */
public class CSPingBL extends CSBLOper {

	/**
	 * Gives every request element its own index from the device's next free dorvovanPingCtlIndex; on
	 * an empty request nothing is set.
	 */
	protected void getNextIndex() throws com.dorvovan.zms.common.basics.ZMSException {
		Debug.trace("ConfigService", 3, "CSPingBL.getNextIndex() begin");
		CommonRequestElement reqElem = null;
		CSPingData data = null;
		int nextIndex = -1;

		Iterator iter = request.getKeys();

		while (iter.hasNext()) {
			Integer next = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(next);
			data = (CSPingData) reqElem.getData();

			nextIndex = getNextIndex("dorvovanPingCtlIndex", getIPAddress());
			data.setIndex(nextIndex);
		}

		Debug.trace("ConfigService", 3, "CSPingBL.getNextIndex() end");
	}

	/**
	 * Walks the ping control table one row per request, building one response element per row,
	 * keyed from 0 upward.
	 */
	protected void listOper() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSPingBL.listOper() start");

		if (nws == null) {
			initNetworkService();
		}

		CommonRequestElement cre = request.getCommonRequestElement(0);

		// Grab a reference to the Handle; each listed entry gets a clone of it.
		PingHandle pingHandle = (PingHandle) cre.getHandle();

		// Build the DeviceInfo for the NWSSnmpProtocol.
		ZIPAddress addr = getIPAddress();
		ZString pwd = getPrefCommString();
		NWSDeviceInfo deviceInfo = new NWSDeviceInfo(addr, pwd, pwd);

		NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);

		// The walk stops on a null next OID, on leaving a PingCtl column, or on a row whose first
		// index is 0.
		boolean stillWalking = true;
		int counter = 0;
		String nextOid = null;
		String instanceOid = null;

		String[] arglist = { "dorvovanPingCtlTargetAddress", "dorvovanPingCtlAdminStatus", };

		int count = arglist.length;
		String[] instarglist = new String[count];
		String lastOidName = null;

		while (stillWalking) {
			// A fresh protocol object each pass, so replies from earlier rows aren't read back.
			snmp = new NWSSnmpProtocol(deviceInfo);

			for (int i = 0; i < count; i++) {
				// Build snmp string.
				StringBuffer buf = new StringBuffer();
				buf.append(arglist[i]);

				if (null != instanceOid) {
					// The first pass asks for "name." and later passes ask for "name" plus the
					// last instance plus "."; e.g. ".5" gives "dorvovanPingCtlTargetAddress.5.".
					buf.append(instanceOid).append(".");
				} else {
					buf.append(".");
				}

				snmp.addToDeviceRep(buf.toString(), null);
				instarglist[i] = buf.toString();
			}

			snmp.sendToDevice(NWSProtocol.GET_NEXT);

			// nextOid will be set to the next OID in the response.
			nextOid = snmp.extractNextFromDeviceRep(instarglist[0]);

			if (null == nextOid) {
				Debug.trace("ConfigService", 3, "Found null OID.");
				stillWalking = false;
			} else {
				// Assumes the returned OID holds a "."; with none, indexOf gives -1 and substring
				// throws.
				int index = nextOid.indexOf(".");

				// Remove the attribute, keep the instance.
				instanceOid = nextOid.substring(index);

				// Left with only the name to compare.
				String nextOidName = nextOid.substring(0, index);

				if (nextOidName.indexOf("PingCtl") < 0) {
					stillWalking = false;
				}

				// lastOidName is kept from the first reply only; a later reply from another column
				// ends the walk.
				if (lastOidName != null) {
					if (!lastOidName.equals(nextOidName)) {
						stillWalking = false;
					}
				} else {
					lastOidName = nextOidName;
				}
			}

			if (stillWalking) {
				// Create a ping data, setting the Handle
				// to the passed in one.
				CSPingData ping = new CSPingData((PingHandle) pingHandle.clone());
				ping.createAllAttributes();

				// Parse the instanceOid and set index.
				// It's stored in the response as ".#"; need to get # by itself.
				StringTokenizer tok = new StringTokenizer(instanceOid.substring(1), ".");
				// For ".7.2" this takes "7", the first index part only.
				String inst = (String) tok.nextElement();

				if (Integer.parseInt(inst) == 0) {
					// Stop the walk at a row with index 0.
					stillWalking = false;
					break;
				}

				ping.setIndex(Integer.parseInt(inst));

				// Get each value from the NMS device response
				// and set the value into the proper ZmsProperty.
				String value = snmp.extractFromDeviceRep(instarglist[0]);
				ping.setTargetAddress(value);

				value = snmp.extractFromDeviceRep(instarglist[1]);
				// A non-numeric admin status throws NumberFormatException out of the walk.
				ping.setAdminStatus(Integer.parseInt(value));

				CommonResponseElement respElem = new CommonResponseElement(new OperationStatus(OperationStatus.SUCCESS,
						"COMMON_SUCCESS"), ping);

				response.addCommonResponseElement(new Integer(counter++), respElem);
			}
		}

		Debug.trace("ConfigService", 3, "CSPingBL.listOper() end");
	}

	/**
	 * Reads only targetAddress and adminStatus for the first request element.
	 */
	protected void getOper() throws ZMSException {
		if (nws == null) {
			initNetworkService();
		}

		Vector attrList = new Vector();
		attrList.addElement("targetAddress");
		attrList.addElement("adminStatus");

		// Set the attributes to get from the NMS device.
		CSEntityData data = (CSEntityData) request.getCommonRequestElement(0).getData();
		data.setNwsAttrList(attrList);

		// Make a NWS call to get the latest set of data.
		CSPingData pingData = (CSPingData) getCSEntityDataFromNws(getIPAddress(), request.getCommonRequestElement(0));

		CommonResponseElement respElem = new CommonResponseElement(new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS"),
				pingData);

		response.addCommonResponseElement(respElem);
	}

	protected void defaultAddOper() throws com.dorvovan.zms.common.basics.ZMSException {
		getParentInfo();

		// Offline adds skip the device-side index lookup and the send to the network service.
		if (!offline) {
			getNextIndex();
		}

		preAddOper();

		if (!offline) {
			nwsPreprocessAddOper();
			sendAddToNws();
		}
	}

	protected void defaultModifyOper() throws ZMSException {
		preModifyOper();

		// send requests to NetworkService
		if (!offline) {
			nwsPreprocessModifyOper();
			sendToNws();
		}
	}

	protected void defaultDeleteOper() throws com.dorvovan.zms.common.basics.ZMSException {
		preDeleteOper();

		// send requests to NetworkService
		if (!offline) {
			nwsPreprocessDeleteOper();
			sendToNws();
		}
	}

}
