package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSAal2ElcpData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Validation;

/**
 * ATM VCL Circuit Endpoint Entity.
 */
public class Aal2Elcp extends SubProvEntity {

	/**
	 * Reference to AAL2 instance.
	 */
	private Aal2Vcl aal2 = null;

	/**
	 * Constructor.
	 */
	public Aal2Elcp() {
		super(null);
	}

	/**
	 * Constructor.
	 * 
	 * @param atmData
	 *            Data entity
	 */
	public Aal2Elcp(CSEntityData atmData) {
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
	 * Delete ELCP from the database.
	 * 
	 * @param oper
	 *            Oper
	 * 
	 * @return Child entity
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public CSEntityData deleteFromDB(CSBLOper oper) throws ZMSException,
			Exception {

		// The value returned by the superclass replaces the cached data, so later calls on this
		// object see the deleted entity's returned data.
		data = super.deleteFromDB(oper);
		return data;
	}

	/**
	 * Get ELCP Number.
	 * 
	 * @param oper
	 *            Oper
	 * 
	 * @return Port id
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public int getElcpNum(CSBLOper oper) throws ZMSException, Exception {

		// A null port id means the cached data is incomplete, so the full entity is reloaded from
		// the data store by its handle before the port id is read.
		if (((CSAal2ElcpData) data).getPortId() == null) {
			data = oper.getCSEntityFromDs(data.getEntityHandle());
		}
		// After a reload the cached data is the reloaded entity, so later calls skip the data
		// store lookup while a port id is present.
		return ((CSAal2ElcpData) data).getPortId().getCurrentValue();
	}

	/**
	 * Gets the Parent VCL.
	 * 
	 * @return Parent VCL entity
	 */
	public Aal2Vcl getParent() {

		Aal2VclAtmEndPointHandle aal2Handle = null;

		// The parent VCL is built once from the parent handle and then reused, so later changes to
		// this entity's handle do not rebuild it.
		if (aal2 == null) {
			aal2Handle = (Aal2VclAtmEndPointHandle) data.getEntityHandle()
					.getParentHandle();
			// The parent wrapper is made from the handle alone; its attributes are not loaded
			// here.
			aal2 = new Aal2Vcl(new CSAal2VclAtmEndPointData(aal2Handle));
		}

		return aal2;
	}
}
