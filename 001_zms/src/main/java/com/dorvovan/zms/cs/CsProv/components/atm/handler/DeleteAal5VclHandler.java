package com.dorvovan.zms.cs.CsProv.components.atm.handler;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsOper.CSAal5VclAtmEndPointBL;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.Aal5VclEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * This class is responsible for  Deleting a Virtual Connection (Line/Trunk).
 */
public final class DeleteAal5VclHandler extends Aal5VclHandler implements Aal5Handler {

	public DeleteAal5VclHandler() {
	}

	public DeleteAal5VclHandler(TransactionOper oper, CSAal5VclAtmEndPointData vcl) {
		init(oper, vcl);
	}

	public void init(TransactionOper oper, CSEntityData vcl) throws CommandException {
		this.oper = oper;
		expHandler = new DefaultExpHandler(this.oper);
		curData = vcl;
		entity = new Aal5VclEntity(this.oper, (CSAal5VclAtmEndPointData) vcl);
	}

	/**
	 * Deletes the vcl from the device and the db, then adjusts the traffic reserve of its line group.
	 */
	public void doExecute() throws CommandException, DbAccessException, NwsAccessException {
		// Device first, then db: if the device delete throws, the db row is left in place.
		entity.deleteFromDevice();
		entity.deleteFromDB();
		/**
		 * Code for adjusting the LineGroup traffic reserve after the vcl has been deleted from db.
		 * For delete we have to check if something exists (some normal vcl) on the same line group or not.
		 * If this is the last committed vcl on Phy then we can adjust the traffic reserved on this Phy.
		 * Otherwise we'll leave it as it is.
		 */
		try {
			CSAal5VclAtmEndPointData atmEndPointData = (CSAal5VclAtmEndPointData) entity.getData();
			// Two levels up from the vcl is the device, one level up is the ATM logical interface;
			// the casts depend on that entity hierarchy.
			CSDeviceData deviceData = (CSDeviceData) entity.getParent().getParent().getData();
			CSATMLogicalData logicalData = (CSATMLogicalData) entity.getParent().getData();
			CSAal5VclAtmEndPointBL atmEndPointBL = new CSAal5VclAtmEndPointBL();
			atmEndPointBL.setSession(entity.getTransOper().getSession());
			atmEndPointBL.initDataService();
			// The line group is read from the vcl data already returned by the db delete, so its
			// id is still available here.
			int lineGroupId = atmEndPointData.getLineGroupId().getCurrentValue();
			CSPhysicalData phyData = atmEndPointBL.getPhysicalByLgId(deviceData, lineGroupId);
			int vclCount = atmEndPointBL.getVclCountOnPhysical(logicalData, lineGroupId);
			// The count is taken after the delete; a count of 0 or 1 is treated as no other vcl
			// left on the same line group, so only then is the physical reserve adjusted.
			if (vclCount <= 1) {
				atmEndPointBL.adjustReserveState(phyData, 1);
			}
		} catch (ZMSException e) {
			System.out.println("Details are : " + e.getDetails());
		}

	}
	
	public void validate() throws ValidationException {
	}

}
