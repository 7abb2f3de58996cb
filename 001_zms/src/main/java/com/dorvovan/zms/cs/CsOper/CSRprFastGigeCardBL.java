/*
 * Card logic for a type grouped in pairs. Groups hold at most two cards, and grouping is forced
 * unless the card is in hetero uplink mode. Five physical types are created, with T1 replaced by
 * E1 for line type 18.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;

public class CSRprFastGigeCardBL extends CSCardBL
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
		String[] list = new String[]
			    	{"Ether_Physical",
						"T1_Physical",
						"RS232_Physical",
						"Aal5Proxy_Physical",
						"DspProxy_Physical",
					};

        // Reads request element 0, so the request must hold card data with a line type there.
        CSCardData card = (CSCardData)request.getCommonRequestElement(0).getData();
        int lineType = card.getCardLineType().getCurrentValue();

        // E1 line type: change from T1 to E1
        if(lineType == 18)
            list[1] = "E1_Physical";
        
        return(list);
	}
}
