package com.dorvovan.zms.cs.CsProv.components.atm.entity;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSVplAtmEndPointData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * VPL end point, addressed by a vpi alone. It has no vci and no children.
 */
public class VplEndPointEntity extends AtmEndPointEntity {
	private static final int VPIMIN = 0;
	private static final int VPIMAX = 255;

	/**
	 * Empty constructor
	 */
	public VplEndPointEntity() {
	}

	/**
	 * Constructor that takes tranop
	 * 
	 * @param tops
	 */
	public VplEndPointEntity(TransactionOper tops, CSVplAtmEndPointData data) {
		super(tops, data);
	}

	/**
	 * A VPL has no vci, so only the presence and range of the vpi are checked.
	 */
	protected void checkAtmIndicies() throws ValidationException {
		CSVplAtmEndPointData vpl = getVplEndPoint();
		ZInteger zvpi = vpl.getVpi();
		if (zvpi != null) {
			int vpi = zvpi.getCurrentValue();
			// check the vpi range
			checkVplRanges(vpi);
		} else {
			throw new ValidationException("CS_MISSING_VPI_VALUE");
		}
	}

	/**
	 * check to make sure index can't be modifiled if instance already created
	 */
	protected void checkInstanceNotChanged() throws ValidationException {
		CSVplAtmEndPointData vpl = getVplEndPoint();

		ZInteger index = vpl.getLogicalIfIndex();
		ZInteger vpi = vpl.getVpi();

		// if both are set and either of them changed throw error
		if ((index != null && vpi != null) && (index.hasChanged() || vpi.hasChanged()))
			throw new ValidationException("CS_NO_INDEX_MOD");
	}

	/**
	 * Verify that the vpi are within range on this device.
	 * 
	 * @param vpi
	 * @throws ValidationException
	 */
	protected void checkVplRanges(int vpi) throws ValidationException {
		// The upper bound is MAXCARDVPI, so VPIMAX is not applied here.
		if (vpi < VPIMIN || vpi > MAXCARDVPI) {
			AtmEndPointEntity.throwVpiError(vpi, VPIMIN, MAXCARDVPI);
		}
	}

	public void vclValidate() {
	}

	/*
	 * Implemented to make sure the vpi is of the correct switch type
	 */
	public void checkVpi(CSAtmVpiData vpi) throws ValidationException {
		if (vpi != null) {
			int type = vpi.getSwitchType().getCurrentValue();
			// A VPL needs a vpi of switch type 1. VCLs require type 2.
			if (1 != type) {
				throw new ValidationException("CS_WRONG_ATM_EP_TYPE");
			}
		} else {
			throw new ValidationException("CS_MISSING_ATM_VPI");
		}

	}

	public int getNumofChildren() {
		return 0;
	}

	/**
	 * @return CSVplAtmEndPointData
	 */
	private CSVplAtmEndPointData getVplEndPoint() {
		return (CSVplAtmEndPointData) data;
	}

	/**
	 * Does it have a cross-connect associated with it?
	 */
	public boolean isPartOfCrossConnect() {
		// Reloads from the DB first, so a cross connect id set elsewhere in the transaction is
		// seen. Only a positive id counts.
		super.getFromDB();// make sure the xcid is up-to-date
		ZInteger xcId = getVplEndPoint().getCrossConnId();
		return (xcId != null && xcId.getCurrentValue() >0);
	}

}
