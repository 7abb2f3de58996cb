/*
 * Reports one port type, E1_Physical when the card's line type is 2 and T1_Physical otherwise, and
 * always asks for manual card grouping.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;

public class CSMalcT1E1BondedCardBL extends CSCardBL {

  protected String[] getPortList() {
    String[] list = new String[1];
        
    list[0] = "T1_Physical";
        
    // The card is the data of the current request's first element.
    CSCardData card = (CSCardData) request.getCommonRequestElement(0).getData();
    int lineType = card.getCardLineType().getCurrentValue();
        
    if (lineType == 2){
      list[0] = "E1_Physical";
    } 
        
    return(list);
  }

  protected boolean shouldManualCardGrouping(CardHandle cardHandle) {
    return(true);
  }
}
