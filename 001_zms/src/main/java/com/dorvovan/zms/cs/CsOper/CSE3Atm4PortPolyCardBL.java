/*
 * Card logic that accepts only ATM configuration value 2 and rejects every other value. It
 * requires manual card grouping with at most two cards per group.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.handles.CardHandle;

public class CSE3Atm4PortPolyCardBL extends CSE3Atm4PortCardBL
{

	@Override
	protected boolean verifyAtmConfigAttrValue(int atmConfig)
	{
		if (atmConfig == 2)
		{
			return true;
		}

		return false;
	}
	
	@Override
	protected boolean shouldManualCardGrouping(CardHandle cardHandle){
		return true;
	}

	@Override
	protected int maxCardsInCardGroup(CardHandle cardHandle){
		return 2;
	}
}
