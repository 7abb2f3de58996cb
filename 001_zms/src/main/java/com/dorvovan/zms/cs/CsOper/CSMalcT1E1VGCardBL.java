/*
 * Reports four port types, T1_Physical (or E1_Physical for line type 2) followed by the AAL5, AAL2
 * and DSP proxy physicals, and always asks for manual card grouping.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;

public class CSMalcT1E1VGCardBL extends CSCardBL {

  protected String[] getPortList() {
    String[] list = {"T1_Physical", "Aal5Proxy_Physical", 
                     "Aal2Proxy_Physical", "DspProxy_Physical"};
        
    CSCardData card = (CSCardData) request.getCommonRequestElement(0).getData();
    int lineType = card.getCardLineType().getCurrentValue();
        
    if(lineType == 2) {
      list[0] = "E1_Physical";
    } 
        
    return(list);
  }

  protected boolean shouldManualCardGrouping(CardHandle cardHandle) {
    return(true);
  }
}
