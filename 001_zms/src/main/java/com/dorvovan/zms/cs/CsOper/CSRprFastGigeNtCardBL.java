/*
 * Card logic with groups of at most two cards, forced grouping unless in hetero uplink mode, and
 * four physical types with no T1 or E1 port.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;

public class CSRprFastGigeNtCardBL extends CSCardBL
{
	protected int maxCardsInCardGroup(CardHandle cardHandle) 
    {
        return(2);
    }

	protected boolean shouldForceIntoCardGroup( CSCardData card) throws ZMSException 
	{
		return( !isHeteroUplinkMode(card));
	}
     /**
	 * Return a list of the desired physical names.
	 */
	
	protected String[] getPortList()
	{
		// The list is fixed; unlike its siblings, this card reads no line type from the request.
		String[] list = new String[]
			    	{"Ether_Physical",
						"RS232_Physical",
						"Aal5Proxy_Physical",
						"DspProxy_Physical",
					};

        return(list);
	}
}
