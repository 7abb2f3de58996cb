package com.dorvovan.zms.cs.CsProv.components.atm.entity;

import com.dorvovan.zms.common.connections.NwsCommand;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LogicalInterfaceEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * @see CSOtherVclAtmEndPointData
 *
 */
public class OtherVclEntity extends VclEndPointEntity {

	public OtherVclEntity() {
		super();
	}

	public OtherVclEntity(TransactionOper oper, CSOtherVclAtmEndPointData data) {
		super(oper, data);
	}

	public int getNumofChildren() {
		return 0;
	}

	public void vclValidate() {
		return;
	}
	/**
	 * Returns whether this Vcl is part of a cross connect
	 *
	 * @return boolean true if associated else false
	 */
	public boolean isPartOfCrossConnect() {
		ZInteger xcId = getOtherVcl().getCrossConnId();
		return xcId != null && xcId.getCurrentValue() > 0;
	}

	/*
	 * checkModifyAllowed - If this VCL is part of a cross connect and 
	 * its stored admin status is up, only crossConnId, name and oamF5Ping 
	 * may be modified.  If the resulting admin status is down, adminStatus 
	 * may be modified as well.
	 */

	public void checkModifyAllowed() throws ValidationException {
		boolean result = true;
		super.getFromDB(); //Going to modify from old db value
		if (isPartOfCrossConnect()) {
			// Only the attributes changed since the DB load are counted and checked.
			Hashtable ht = getOtherVcl().makeModifiedAttrList();
			ZInteger adminStatus = getOtherVcl().getAdminStatus();
			int size = ht.size();

			// With stored admin up and not set down, at most the three allowed attributes may change.
			if (adminStatus.getOldValue() == 1 && adminStatus.getCurrentValue() != 2) {
				if (size > 3) {
					result = false;
				} else if (size > 0) {
					Enumeration e = ht.keys();
					while (e.hasMoreElements()) {
						String key = (String) e.nextElement();
						if (!isModifyAllowedAttr(key)) {
							result = false;
						}
					}
				}
			}
			else if (adminStatus.getCurrentValue() == 2) {
				if (size > 4) {
					result = false;
				} else if (size > 0) {
					Enumeration e = ht.keys();
					while (e.hasMoreElements()) {
						String key = (String) e.nextElement();
						if (!isModifyAllowedAttr(key) && !key.equals("adminStatus")) {
							result = false;
						}
					}
				}
			}
		}

		if (!result) {
			throw new ValidationException("CS_MODIFY_PVC_CROSS_CONN_DISALLOWED");
		}
	}

	public void checkCastType() throws ValidationException {
		return;
	}

	public boolean isP2P() {
		return getOtherVcl().getCastType().getCurrentValue() == 1;
	}

    public void checkConnKind() throws ValidationException {
		// Only connection kind 1 is accepted.
		if(getOtherVcl().getConnKind().getCurrentValue() != 1){
			throw new ValidationException("CS_PVC_VCLCONNKIND_ERROR");
        }
	}

	private boolean isModifyAllowedAttr(String attr) {
		return (attr.equals("crossConnId") ||
			attr.equals("name") ||
			attr.equals("oamF5Ping"));

	}

	public void updateCCId(int ccId) {
		getOtherVcl().setCrossConnId(ccId);
		// Saved to the DB at once; the device is not updated here.
		updateToDB();
	}

	public CSEntityData addToDevice() {
		
		if (data == null) {
			throw new CommandException("CS_OPER_ERROR", "no data", null);
		}
		
		CSVclAtmEndPointData vclData = (CSVclAtmEndPointData) data;
		if (!transOper.getOffline()) {
			boolean tc = false;
			// A traffic container index above zero triggers the extra modify steps below.
			if (vclData.getOltTrafficContainerIndex() != null
					&& vclData.getOltTrafficContainerIndex().getCurrentValue() > 0) {
				tc = true;
			}
			boolean admin = false;
			if (vclData.getAdminStatus().getCurrentValue() == 1) {
				admin = true;
			}
			
			/* With a traffic container, the VCL is first added admin down,
			 * then updated with the traffic container value, then brought up.
			 */
			if (admin && tc) {
				// Created admin down; the up state is restored by the later modify.
				vclData.setAdminStatus(2);
			}
			
			initNwsCmd();
			nwsCmd.setType(NwsCommand.ADD);
			vclData = (CSVclAtmEndPointData) nwsCmd.execute();
			
			try {
				
				// add nws vector with traffic container before modifying
				if (tc) {
					Vector nwsList = new Vector(1);
					nwsList.addElement("oltTrafficContainerIndex");
					vclData.setNwsAttrList(nwsList);
					// Type 3 issues a modify of only the listed attribute.
					nwsCmd.setType(NwsCommand.MODIFY);
					vclData = (CSVclAtmEndPointData) nwsCmd.execute();
				}

				if (admin && tc) {
					// reset the admin status to up, add nws vector with admin
					// status before  modifying
					Vector nwsList = new Vector(1);
					nwsList.addElement("adminStatus");
					vclData.setAdminStatus(1);
					vclData.setNwsAttrList(nwsList);
					nwsCmd.setType(NwsCommand.MODIFY);
					vclData = (CSVclAtmEndPointData) nwsCmd.execute();
				}
			} catch (RuntimeException re) {
				// Resets the command type to add before rethrowing.
				nwsCmd.setType(NwsCommand.ADD);
				throw re;
			}
		}
		return vclData;
	}
	
	private CSOtherVclAtmEndPointData getOtherVcl() {
		return (CSOtherVclAtmEndPointData)data;
	}
	
	/**
	 * @return true if the end point is free to be used within the
	 * package, false otherwise */
	public boolean isFree() {
		boolean retValue = false;
		
		// On an Aal5 proxy the endpoint is free when no logical interface uses its line group, VPI
		// and VCI; otherwise when it is in no cross connect.
		if (isOnAal5Proxy()) {
			retValue=!LogicalInterfaceEntity.isLogicalExist(
					transOper,
					getDevHandle(),
					getVclEndPoint().getLineGroupId().getCurrentValue(),
					getVclEndPoint().getVpi().getCurrentValue(), 
					getVclEndPoint().getVci().getCurrentValue());

		} else {
			retValue = !isPartOfCrossConnect();
		}

		return retValue;
	}

	private boolean isOnAal5Proxy() {
		int ifTypeExt = ((AtmLogicalEntity)getParent()).getAssociatedPhysical().getIfTypeExtension().getCurrentValue();
		// Interface type extension 2 marks an Aal5 proxy.
		return (ifTypeExt == 2);
	}
	
	public boolean isAal5Capable() {
		return isOnAal5Proxy();
	}
}
