package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSPotsFxsConfigData;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Iterator;
import java.util.Vector;

public class CSPotsFxsConfigBL extends CSBLOper {

	/**
	 * Adds are always refused, with the status recorded on the response.
	 */
	protected void validateAddRequest() throws com.dorvovan.zms.common.basics.ZMSException {
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_ADD_DISALLOWED");
		response.setOverallStatus(os);
		throw new ZMSException(os);
	}

	/**
	 * Deletes are always refused in the same way.
	 */
	protected void validateDeleteRequest() throws com.dorvovan.zms.common.basics.ZMSException {
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DELETE_DISALLOWED");
		response.setOverallStatus(os);
		throw new ZMSException(os);
	}

	/**
	 * Only the first request element's ring timer decides the path; if it is unchanged this is a
	 * plain modify.
	 */
	protected void defaultModifyOper() throws ZMSException {

		CSPotsFxsConfigData fxsData = (CSPotsFxsConfigData) request.getCommonRequestElement(0).getData();

		if (!fxsData.getRingTimer().hasChanged()) {
			super.defaultModifyOper();
			return;
		}

		// Cleanup the Phone Ring Table deleting any "0" entries:
		// 1) Walk the table counting the rows
		// 2) Delete any rows with a zero Ring Timer value
		int activeRows = cleanupRingTable();

		// if after deleting any zero rows we don't
		// have room for another set of values, throw an error.
		if (activeRows < 4) {
			nwsPreprocessModifyOper();
			sendToNws();
		} else {
			throw new ValidationException("CS_PHONE_RING_TOO_MANY_ERROR");
		}
	}

	/**
	 * Walks the dorvovanVoiceRingTimer column, sets the row status of each row whose value is "0" to
	 * 6, and returns how many rows are left; it gives 0 when the table is empty.
	 */
	private int cleanupRingTable() throws ZMSException {

		int rowsNotDeleted = 0;

		// Build the DeviceInfo for the NWSSnmpProtocol.
		NWSDeviceInfo deviceInfo = new NWSDeviceInfo(getIPAddress(), getPrefCommString(), getPrefCommString());

		NWSSnmpProtocol snmp = null;

		// Walk the ring timer column of the ring table.
		String ringTimerOid = "dorvovanVoiceRingTimer";
		String nextOid = ringTimerOid;

		boolean stillWalking = true;
		String instanceOid = null;
		String[] arglist = { ringTimerOid, };

		int count = arglist.length;
		String[] instarglist = new String[count];
		String lastOidName = null;

		while (stillWalking) {
			snmp = new NWSSnmpProtocol(deviceInfo);

			for (int i = 0; i < count; i++) {
				// Build snmp string.
				StringBuffer buf = new StringBuffer();
				buf.append(arglist[i]);

				if (null != instanceOid) {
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

				int index = nextOid.indexOf(".");

				// Remove the attribute, keep the instance.
				instanceOid = nextOid.substring(index);

				// Left with only the name to compare.
				String nextOidName = nextOid.substring(0, index);

				// Stops once the walk leaves the first column name it found.
				if (lastOidName != null) {
					if (!lastOidName.equals(nextOidName)) {
						stillWalking = false;
					}
				} else {
					// If the first reply is already past the ring timer column, the table has no
					// rows.
					if (nextOidName.startsWith(ringTimerOid)) {
						lastOidName = nextOidName;
					} else {
						Debug.trace("ConfigService", 3, "No RingTable rows to delete");
						stillWalking = false;
					}
				}
			}

			if (stillWalking) {
				// If the ring timer value is zero, delete the row
				// else, increment the active row count.
				String ringTimerValue = snmp.extractFromDeviceRep(instarglist[0]);

				if (ringTimerValue.equals("0")) {
					// Deletes go out as separate requests so the walk object isn't changed.
					NWSSnmpProtocol delSnmp = new NWSSnmpProtocol(deviceInfo);
					delSnmp.addToDeviceRep("dorvovanVoiceRingRowStatus" + instanceOid, String.valueOf(6));
					delSnmp.sendToDevice(NWSProtocol.SET);
				} else {
					rowsNotDeleted++;
				}
			}
		}

		return rowsNotDeleted;
	}

	/**
	 * Drops ringTimer, ringCadence and rowStatus from each element's sync list when its ring timer
	 * is unchanged, so no ring row is written; any failure becomes CS_NWS_MODIFY_FAILURE.
	 */
	protected void nwsPreprocessModifyOper() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSPotsFxsConfigBL.nwsPreprocessModifyOper() begin");
		super.nwsPreprocessModifyOper();

		CommonRequestElement reqElem = null;
		CSPotsFxsConfigData fxsData = null;
		Vector nwsAttrList = null;

		try {
			Iterator iter = request.getKeys();
			while (iter.hasNext()) {
				Integer next = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(next);
				fxsData = (CSPotsFxsConfigData) reqElem.getData();
				nwsAttrList = fxsData.getNwsAttrList();

				// if ringTimer has not changed remove vector entry for ringTimer ringCadence rowStatus
				if (nwsAttrList != null && !fxsData.getRingTimer().hasChanged()) {
					nwsAttrList.remove("ringTimer");
					nwsAttrList.remove("ringCadence");
					nwsAttrList.remove("rowStatus");
				}

			}
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_NWS_MODIFY_FAILURE", e.toString());
			throw new ZMSException(response.getOverallStatus());
		}

		Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessModifyOper() end");
	}

}
