/*
 * Physical entity for a DS1 port. It binds the port to a line group by writing the line group's
 * ifIndex and instance key plus a usage flag and saving, and unbinds it by zeroing them. It can
 * delete the LineGroupEntry row tied to the port's ifIndex. It reports whether any AAL5, AAL2 or
 * other VCL endpoints are provisioned on the port's line group.
 */
package com.dorvovan.zms.cs.CsProv.components.physical.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.entity.DefaultEntity;

public class DsOnePhyEntity extends PhyEntity {

	public DsOnePhyEntity() {
	}
	
	public DsOnePhyEntity(TransactionOper oper, CSDS1PhysicalData data)
	{
		super(oper, data);
	}
	
	public CSDS1PhysicalData getDsOnePhyData()
	{
		return (CSDS1PhysicalData) data;
	}
	
	
	/**
	 * Looks up the entry by this port's ifIndex and deletes it only if found; `DefaultEntity` is
	 * used as a generic wrapper to perform the delete.
	 */
	public void deleteLineGroupEntry()
	{
		CSLineGroupEntryData lgEntry = loadLineGroupEntry();
		if(lgEntry != null)
				{
					DefaultEntity def = new DefaultEntity(transOper, lgEntry);
					def.deleteFromDB();
				}
	}
	
	/**
	 * Sets id 0, key 0L and `isLineUsed` 2, the counterpart of the 1 written by `updateLineGroup`.
	 * `data` is replaced with what `updateToDB` returns, so later reads see the stored row.
	 */
	public void resetLineGroup()
	{
		getDsOnePhyData().setLineGroupId(0);
		getDsOnePhyData().setLineGroupKey(0L);
		getDsOnePhyData().setIsLineUsed(2);
		data = this.updateToDB();
	}
	
	/**
	 * The line group's ifIndex becomes this port's `lineGroupId`, and its `instanceKey` becomes
	 * `lineGroupKey`.
	 */
	public void updateLineGroup(CSLineGroupData lg)
	{
		getDsOnePhyData().setLineGroupId(lg.getIfIndex().getCurrentValue());
		getDsOnePhyData().setLineGroupKey(lg.getInstanceKey().getCurrentValue());
		getDsOnePhyData().setIsLineUsed(1);
		data = this.updateToDB();
	}
	
	public boolean isAtm()
	{
		// Case-insensitive search for "atm" in the object name; a match at index 0 does not count,
		// because the test is greater than 0.
		return (data.getObjectName().toLowerCase().indexOf("atm") > 0);
	}
	
	/**
	 * Queries AAL5, then AAL2, then other VCLs and stops at the first non-empty result, so it runs
	 * up to three queries; null and empty results both count as none.
	 */
	public boolean areServicesProvisioned()
	{
		BaseData[] vcls = getAal5Vcls();
		if(vcls != null && vcls.length > 0)
			return true;
		
		vcls = getAal2Vcls();
		if(vcls != null && vcls.length > 0)
			return true;
		
		vcls = getOtherVcls();
		if(vcls != null && vcls.length > 0)
			return true;
		
		return false;
	}
	
	protected BaseData[] getAal2Vcls()
	{		
		// Uses the `lineGroupId` held in `data` at call time, so the query reflects any unsaved or
		// just-saved change.
		BaseFilter filter = new BaseFilter("Aal2Vcl_AtmEndPoint");
		filter.setQueryElement("lineGroupId", data.getAttrValue("lineGroupId"));
		return listFromDB(filter);
	}
	
	protected BaseData[] getAal5Vcls()
	{
		BaseFilter filter = new BaseFilter("Aal5Vcl_AtmEndPoint");
		filter.setQueryElement("lineGroupId", data.getAttrValue("lineGroupId"));
		return listFromDB(filter);
	}
	
	protected BaseData[] getOtherVcls()
	{
		BaseFilter filter = new BaseFilter("OtherVcl_AtmEndPoint");
		filter.setQueryElement("lineGroupId", data.getAttrValue("lineGroupId"));
		return listFromDB(filter);
	}
}
