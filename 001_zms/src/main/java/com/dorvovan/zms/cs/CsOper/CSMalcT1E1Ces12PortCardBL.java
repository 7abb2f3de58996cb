/*
 * Reports one ATM port type from the card's line type: E1ATM_Physical for type 2, otherwise
 * T1ATM_Physical.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.cs.CsData.CSCardData;

public class CSMalcT1E1Ces12PortCardBL extends CSCardBL {

  protected String[] getPortList() {
    String[] list = new String[1];
        
    list[0] = "T1ATM_Physical";
        
    // The card is read from the request's first element each time the list is built.
    CSCardData card = (CSCardData) request.getCommonRequestElement(0).getData();
    int lineType = card.getCardLineType().getCurrentValue();
        
    if (lineType == 2){
      list[0] = "E1ATM_Physical";
    } 
        
    return(list);
  }
}
