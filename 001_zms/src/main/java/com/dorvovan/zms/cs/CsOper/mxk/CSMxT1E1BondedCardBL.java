package com.dorvovan.zms.cs.CsOper.mxk;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsOper.CSCardBL;

public class CSMxT1E1BondedCardBL extends CSCardBL {

	    /** sets physical object string array for the card's physical objects */
    protected String[] getPortList () {
        String[] list = { "T1_Physical" };
        // The line type is read from the data of the first request element, so that element must
        // be a CSCardData.
        CSCardData card = (CSCardData) request.getCommonRequestElement(0).getData();
        int lineType = card.getCardLineType().getCurrentValue();
        
        // line type 2 is E1
        if (lineType == 2) {
            list[0] = "E1_Physical";
        }
        
        return list;
    }
    
    /**
     * Cards of this type are always grouped manually.
     */
    protected boolean shouldManualCardGrouping (CardHandle cardHandle) {
        // Returning true without checking the handle makes grouping manual for every card of this
        // class.
        return true;
    }

}
