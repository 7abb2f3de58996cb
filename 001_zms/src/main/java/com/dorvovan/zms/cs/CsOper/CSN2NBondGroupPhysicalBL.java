package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.cs.CsData.CSPhysicalData;

public class CSN2NBondGroupPhysicalBL extends CSBondGroupPhysicalBL
{
	protected String createPhysicalIfAlias( CSPhysicalData phyData)
	{
		// Without cross card bonding the parent's alias format is kept.
		if( !isCrossCardBondingSupported()) {
			// no cross card bonding, return same alias pattern as in CSBondGroupPhysicalBL
			return super.createPhysicalIfAlias( phyData);
		}
		
		int groupId = phyData.getIfTypePortId().getCurrentValue();
		// The port id is zero-padded: 5 gives "bond-0005", 42 gives "bond-0042", 100 gives
		// "bond-0100".
		if( groupId < 10) {
			// bond group below 10, prefix with 000
			return "bond-000" + groupId;
		}
		else if( groupId < 100) {
			// bond group below 100, prefix with 00
			return "bond-00" + groupId;
		}
		else {
			// bond group of 100 or more, prefix with 0
			return "bond-0" + groupId;
		}
	}
}
