package com.dorvovan.zms.cs.CsOper;

/**
 * Operations for CSEtherXtendGshdslCardData.
 */
public class CSEtherXtendGshdslCardBL extends CSCardBL
{
	/**
	 * Overrides the CSCardBL behaviour so that adding this card creates no related entities.
	 */
	protected void processAddRelatives() {
    	// No relatives are added for this card.
    }  //end processAddRelatives
}
