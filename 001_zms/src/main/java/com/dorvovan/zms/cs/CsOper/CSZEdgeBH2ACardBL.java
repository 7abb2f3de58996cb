package com.dorvovan.zms.cs.CsOper;

/**
 * Class Name: CSZEdgeBH2ACardBL
 *
 * --------------
 *
 * Card business logic for a BladeH2A card type; adds no relatives.
 *
 */
public class CSZEdgeBH2ACardBL extends CSCardBL 
{
    /**
     * No relative objects are created when this card is added.
     */
    protected void processAddRelatives()
    {
        return;
    }
	
}
