/*
 * Holds the settings that start a diagnostic test on a card and builds the attribute table
 * returned by makeAttrListForNws. The constructor passes the handle, test type and attributes to
 * DGSConfigData, which stores a non-null type under testType, then marks the row CREATE_AND_GO.
 */
package com.dorvovan.zms.dgs.DgsData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZByte;

import java.util.Hashtable;

/** This class contains the various parameters required to start the
 * diagnostic test for a card entity
 */

public class DGSCardConfigData extends DGSConfigData {
	public static final String DIAG_ACTION = "action";
	public static final String DIAG_REPETITION = "repetition";
	public static final String DIAG_DURATION = "duration";

	public static final byte DIAG_START = 1;

	public static final byte SELF_TEST = 1;

	public static final byte CARD_EE_PROM = 3;

	public static final byte FR_BUS = 4;

	public static final byte BACK_PLANE = 12;

	public static final byte SUPV_BUS = 2;

	public static final byte PCMCIA = 5;

	public static final byte SHELF_LAMP = 6;

	public static final byte REAL_TIME_CLOCK = 7;

	public static final byte FAN_TRAY = 8;

	public static final byte SHELF_MONITOR = 9;

	public static final byte MID_PLANE = 13;

	public static final byte IO_CARD = 10;

	public static final byte MEZZANINE_CARD = 11;

	protected DGSCardConfigData() {
	}

	public DGSCardConfigData(EntityHandle handle, ZByte type, Hashtable ht) {
		super(handle, type, ht);
		Debug
				.trace("DiagService", 2,
						"In DGSCardConfigData()");
		// Field initializers have run by now, so rowStatus exists; its value 4 is what
		// makeAttrListForNws sends.
		rowStatus.setCurrentValue(DGSCardConfigData.CREATE_AND_GO);
	}

	public Hashtable makeAttrListForNws() {
		Debug.trace("DiagService", 2,
				"In DGSCardConfigData.makeAttrListForNws");
		// Works on a shallow copy, so attrList stays unchanged and keeps any diagIndex entry,
		// unlike DGSData.makeAttrList.
		Hashtable ht = (Hashtable) attrList.clone();
		ht.put(ROW_STATUS, rowStatus);
		return ht;
	}

	/** This is a copy method for the DGSCardConfigData
	 */

	public Object clone() {
		Debug.trace("DiagService", 2,
				"In DGSCardConfigData.clone()");
		DGSCardConfigData dgsData = new DGSCardConfigData((EntityHandle) handle,
				testType, (Hashtable) attrList.clone());
		// Replaces the status set by the constructor, so copy and original share one rowStatus
		// object.
		dgsData.rowStatus = this.rowStatus;
		return dgsData;
	}

	public String getObjectName() {
		String objName = null;
		// No handle gives null; a super type S gives DGSSC.
		if (handle != null) {
			objName = new StringBuffer().append("DGS").append(
					handle.getSuperType()).append("C").toString();
		}

		return objName;
	}

	ZByte rowStatus = new ZByte("rowStatus");

	static final long serialVersionUID = 5200116143138220299L;
}
