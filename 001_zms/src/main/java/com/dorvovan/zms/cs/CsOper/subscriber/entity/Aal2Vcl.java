package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Validation;

/**
 * ATM VCL Endpoint class.
 */
public class Aal2Vcl extends SubProvEntity {

	/**
	 * Number of Cids.
	 */
	private int numCids = -1;

	/**
	 * Number of Elcps.
	 */
	private int numElcps = -1;

	/**
	 * Constructor.
	 */
	public Aal2Vcl() {
		super(null);
	}

	/**
	 * Constructor.
	 * 
	 * @param atmData
	 *            Data entity
	 */
	public Aal2Vcl(CSAal2VclAtmEndPointData atmData) {
		super(atmData);
	}

	/**
	 * Add Operation.
	 * 
	 * @param act
	 *            Action
	 * 
	 * @return Common response
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public CSEntityData add(Action act) throws ZMSException, Exception {
		return null;
	}

	/**
	 * Delete Entity.
	 * 
	 * @param act
	 *            Action
	 * 
	 * @return Common response
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public CSEntityData delete(Action act) throws ZMSException, Exception {
		return null;
	}

	/**
	 * Modify Entity.
	 * 
	 * @param act
	 *            Action
	 * 
	 * @return Common response
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public CSEntityData modify(Action act) throws ZMSException, Exception {
		return null;
	}

	/**
	 * Add Validate.
	 * 
	 * @param oper
	 *            Oper
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public void addValidate(CSBLOper oper) throws ZMSException, Exception {
		return;
	}

	/**
	 * Delete Validate.
	 * 
	 * @param oper
	 *            Oper
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public void deleteValidate(CSBLOper oper) throws ZMSException, Exception {
		return;
	}

	/**
	 * Modify Validate.
	 * 
	 * @param oper
	 *            Oper
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public void modifyValidate(CSBLOper oper) throws ZMSException, Exception {
		return;
	}

	/**
	 * Add Validate.
	 * 
	 * @param act
	 *            Action
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public void addValidate(Validation act) throws ZMSException, Exception {
		return;
	}

	/**
	 * Delete Validate.
	 * 
	 * @param act
	 *            Action
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public void deleteValidate(Validation act) throws ZMSException, Exception {
		return;
	}

	/**
	 * Modify Validate.
	 * 
	 * @param act
	 *            Action
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public void modifyValidate(Validation act) throws ZMSException, Exception {
		return;
	}

	/**
	 * Delete the endpoint from device only not from database.
	 * 
	 * @param oper
	 *            Oper
	 * 
	 * @return Data entity
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public CSEntityData deleteFromDevice(CSBLOper oper) throws ZMSException,
			Exception {

		initForNwsAction(oper);

		// Shutdown the VCL.
		CSAal2VclAtmEndPointData vcl = (CSAal2VclAtmEndPointData) data;

		// An admin status of 1 leads to setting it to 2 and updating the device before the delete
		// request is sent; any other status skips that update.
		if (vcl.getAdminStatus().getCurrentValue() == 1) {

			vcl.setAdminStatus(2);
			updateToDevice(oper);
		}

		data.setNwsAttrList(createNwsAttrList(ZMSRequestTypes.DELETE));

		return oper.sendToNws(data);
	}

	/**
	 * Sets the VCL data.
	 * 
	 * @param entity
	 *            Data entity to set
	 */
	public void setEntity(CSAal2VclAtmEndPointData entity) {

		// Replacing the data makes both cached counts stale, so they are reset to -1 to force a
		// recount on next use.
		data = entity;
		numCids = -1;
		numElcps = -1;
	}

	/**
	 * Get the number of cids in this VCL.
	 * 
	 * @param oper
	 *            Oper
	 * 
	 * @return Number of Cids in this VCL
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public int getNumCids(CSBLOper oper) throws ZMSException, Exception {

		// -1 marks the count as not yet loaded; once loaded, the count is only changed by
		// removeCid or reset.
		if (numCids == -1) {

			numCids = oper
					.getCount(data, new BaseFilter("ATMCid"));
		}

		return numCids;
	}

	/**
	 * Get the number of ELCPs in this VCL.
	 * 
	 * @param oper
	 *            Oper
	 * 
	 * @return Number of ELCPs in this VCL
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public int getNumElcps(CSBLOper oper) throws ZMSException, Exception {

		// -1 marks the count as not yet loaded; once loaded, the count is only changed by
		// removeElcp or reset.
		if (numElcps == -1) {

			numElcps = oper.getCount(data, new BaseFilter("Aal2Elcp"));
		}

		return numElcps;
	}

	/**
	 * Removes the Cid from this VCL.
	 * 
	 * @param oper
	 *            Oper
	 * @param cid
	 *            ATM cid
	 * 
	 * @return Number of Cids in this VCL
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public int removeCid(CSBLOper oper, AtmCid cid) throws ZMSException,
			Exception {

		Aal2VclAtmEndPointHandle aal2Handle = null;

		aal2Handle = (Aal2VclAtmEndPointHandle) cid.getEntity()
				.getEntityHandle().getParentHandle();

		// Switches to the cid's parent VCL when it differs from the cached one, and makes sure
		// both counts are loaded before one is decremented.
		reset(oper, aal2Handle);

		// Cid number 1 lowers the count by one and cid number 2 by three, so a count of 4 becomes
		// 3 or 1; other numbers leave it unchanged. The count is not kept from going negative.
		switch (cid.getCidNum(oper)) {

			case 1:

				--numCids;
				break;
			case 2:
				numCids = numCids - 3;
				break;
			default:
				break;
		}

		return numCids;
	}

	/**
	 * Removes the ELCP from this VCL.
	 * 
	 * @param oper
	 *            Oper
	 * @param elcp
	 *            Elcp
	 * 
	 * @return Number of Elcps in this VCL
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public int removeElcp(CSBLOper oper, Aal2Elcp elcp) throws ZMSException,
			Exception {

		Aal2VclAtmEndPointHandle aal2Handle = null;

		aal2Handle = (Aal2VclAtmEndPointHandle) elcp.getEntity()
				.getEntityHandle().getParentHandle();

		// Switches to the ELCP's parent VCL when it differs from the cached one, so the decrement
		// applies to that VCL's loaded count.
		reset(oper, aal2Handle);
		--numElcps;

		return numElcps;
	}

	/**
	 * Resets the VCL.
	 * 
	 * @param oper
	 *            Oper
	 * @param aal2Handle
	 *            AAl2 handle
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	private void reset(CSBLOper oper, Aal2VclAtmEndPointHandle aal2Handle)
			throws ZMSException, Exception {

		// Data is reloaded and both counts discarded only when there is no cached VCL or the
		// handle differs; otherwise the cached counts, including earlier decrements, are kept.
		if (data == null || !data.getEntityHandle().equals(aal2Handle)) {

			data = (CSAal2VclAtmEndPointData) oper.getEntityFromDs(aal2Handle);

			numCids = -1;
			numElcps = -1;
		}

		// Both counts are loaded here so callers can decrement them directly after reset.
		getNumCids(oper);
		getNumElcps(oper);
	}
}
