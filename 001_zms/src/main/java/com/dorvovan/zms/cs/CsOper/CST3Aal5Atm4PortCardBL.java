/*
 * Accepts ATM configuration values 2, 3, 4, 6, 7 and 8. It turns on manual card grouping for every
 * handle and allows at most two cards per group.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.handles.CardHandle;

public class CST3Aal5Atm4PortCardBL extends CST3Atm4PortCardBL{
    protected boolean verifyAtmConfigAttrValue(int atmConfig) {
        boolean retVal = false;
        switch (atmConfig) {
            case 2:                
            case 3:
            case 4: 
            // Value 5 is absent, so it goes to default and is rejected.
            case 6:
            case 7:
            case 8:  
                retVal = true;
                break;
            default:
                retVal = false;

        }

        return retVal;
    }
    
    protected boolean shouldManualCardGrouping(CardHandle handle) {
        return true;
    }
    protected int maxCardsInCardGroup(CardHandle handle) {
        return 2;
    }
}
