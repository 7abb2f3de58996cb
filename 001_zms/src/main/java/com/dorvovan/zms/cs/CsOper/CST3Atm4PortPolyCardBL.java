/*
 * Uses the parent's T3 and AAL5 proxy ports and accepts only ATM configuration value 2. It turns
 * on manual card grouping for every handle, with at most two cards per group.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.handles.CardHandle;

public class CST3Atm4PortPolyCardBL extends CST3Atm4PortCardBL {
    protected boolean verifyAtmConfigAttrValue(int atmConfig) {
        boolean retVal = false;
        switch (atmConfig) {
        case 2:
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
