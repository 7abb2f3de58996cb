package com.dorvovan.zms.cs.CsOper;

/**
 * This is the CS class for the OC3 AAL5-2 Multi-mode card.
 * <p>
 */
public class CSOC3Aal52MultiModeCardBL extends CSOC3CardBL {

	/**
	 * This method is used to verify the atmConfig attribute values.  Sub classes should override it
	 * in order to accommodate for their specific Cards needs.
	 * @param atmConfig  an atmConfig attribute value for one of the items in the request list
	 * @return true if the given atmConfig attribute value is valid, otherwise false
	 */
    protected boolean verifyAtmConfigAttrValue(int atmConfig){
        // Accepts exactly 2 through 8 inclusive; 1 and anything above 8 are rejected.
        if (atmConfig != 2 && atmConfig != 3 &&
            atmConfig != 4 && atmConfig != 5 &&
            atmConfig != 6 && atmConfig != 7 &&
            atmConfig != 8){
                return false;
        }
        return true;
    }

}
