/*
 * Handles ATM VCL end points, whose traffic container index is set separately from row creation.
 * When the index is above zero, adminStatus is kept out of built lists and the add is followed by
 * two modifies. Delete first takes an endpoint with adminStatus 1 down to 2.
 */
package com.dorvovan.zms.nws.commands.snmp;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.connections.NwsCommand;
import com.dorvovan.zms.common.connections.NwsConnection;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;

import java.util.Hashtable;
import java.util.Vector;

/**
 * SNMP adapter for ATM VCL end points.
 */

public class SnmpAtmVclAdapter extends SnmpAdapter {

	public SnmpAtmVclAdapter() {
		super();
	}

	/**
	 * 
	 * Constructor
	 * 
	 */
	public SnmpAtmVclAdapter(NwsConnection conn, CSEntityData data) {
		super(conn, data);
	}

	protected void createNwsAttrListForAdd() {
		super.createNwsAttrListForAdd();

		Vector attrList = data.getNwsAttrList();
		// These three are never in the creating set; when the index is above zero, the container
		// index follows in addToDevice.
		attrList.remove("oamF5Ping");
		attrList.remove("faultDetectionType");
		attrList.remove("oltTrafficContainerIndex");
	}

	protected Vector createNwsAttrList(byte reqType, Hashtable attrs) {
		Vector attrList = super.createNwsAttrList(reqType, attrs);
		// Needs data to be a CSVclAtmEndPointData; for example, index 3 removes adminStatus and
		// index 0 leaves it in.
		int tc = ((CSVclAtmEndPointData) data).getOltTrafficContainerIndex().getCurrentValue();
		if (tc > 0) {
			attrList.remove("adminStatus");
		}

		return attrList;
	}

	protected CSEntityData addToDevice() {
		super.addToDevice();
		CSVclAtmEndPointData vclData = (CSVclAtmEndPointData) data;
		int tc = vclData.getOltTrafficContainerIndex().getCurrentValue();
		if (tc > 0) {
			// send the traffic container index to device separately.
			Vector nwsList = new Vector();
			// Order matters: the container index goes first, then adminStatus, each as its own
			// modify, after the base add has already queued this command for rollback.
			nwsList.add("oltTrafficContainerIndex");
			vclData.setNwsAttrList(nwsList);
			sendToDevice(NwsCommand.MODIFY);

			// after add the container, need set admin status here.
			nwsList = new Vector();
			nwsList.add("adminStatus");
			vclData.setNwsAttrList(nwsList);
			sendToDevice(NwsCommand.MODIFY);
		}
		return data;
	}

	/**
	 * delete the object from network service.
	 * 
	 * @return - the input CSData object.
	 */
	protected final CSEntityData deleteFromDevice() {
		try {
			CSVclAtmEndPointData vcl = (CSVclAtmEndPointData) data;
			// A failure in this modify or in the delete is swallowed only if the row check finds
			// the object gone.
			if (vcl.getAdminStatus().getCurrentValue() == 1) {
				vcl.setAdminStatus(2);

				Vector nwsList = new Vector();
				nwsList.add("adminStatus");
				vcl.setNwsAttrList(nwsList);
				sendToDevice(NwsCommand.MODIFY);
			}

			sendToDevice(NwsCommand.DELETE);
		} catch (CommandException exp) {
			if (isExistingInDevice()) {
				throw exp;
			}
			// else
			Debug.trace("NetworkService", 1, "object has been gone");
			Debug.katch("NetworkService", exp);
		}
		return data;
	}

} // class
