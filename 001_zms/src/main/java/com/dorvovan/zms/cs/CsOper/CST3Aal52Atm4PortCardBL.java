/*
 * Keeps the parent's T3 unchannelized and AAL5 proxy ports and accepts ATM configuration values 2
 * through 8.
 */
package com.dorvovan.zms.cs.CsOper;

public class CST3Aal52Atm4PortCardBL extends CST3Atm4PortCardBL{    

    protected boolean verifyAtmConfigAttrValue(int atmConfig) {
        boolean retVal = false;
        // For example, 8 returns true and 9 returns false.
        switch (atmConfig) {
            case 2:
            case 3:
            case 4:
            case 5:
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
}
