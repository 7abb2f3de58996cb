/*
 * Builds a bonding group's ifAlias from its port id when cross-card bonding is supported, and
 * otherwise uses the parent's alias.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.cs.CsData.CSPhysicalData;

/**
 * Handler for ifAlias attribute of bonding group
 *
 */
public class CSEFMBondGroupPhysicalBL extends CSBondGroupPhysicalBL
{
	

	protected String createPhysicalIfAlias(CSPhysicalData phyData){
		if(!isCrossCardBondingSupported()){
			return super.createPhysicalIfAlias(phyData);
		}
		int groupId = phyData.getIfTypePortId().getCurrentValue();
		// Id 7 gives bond-007, and id 150 gives bond-0150.
		if(groupId < 100){
			return "bond-00"+ groupId;
		}
		return "bond-0"+ groupId;
	}
	
	
}
