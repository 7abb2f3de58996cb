/*
 * Card logic that accepts only ATM configuration values 2, 3, 4, 6, 7 and 8, rejecting all others
 * such as 5, and requires manual card grouping with at most two cards per group.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.handles.CardHandle;

public class CSE3Aal5Atm4PortCardBL extends CSE3Atm4PortCardBL
{

	@Override
	protected boolean verifyAtmConfigAttrValue(int atmConfig)
	{
		if ((atmConfig != 2) && (atmConfig != 3)
				&& (atmConfig != 4) && (atmConfig != 6)
				&& (atmConfig != 7) && (atmConfig != 8))
		{
			return false;
		}

		return true;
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
