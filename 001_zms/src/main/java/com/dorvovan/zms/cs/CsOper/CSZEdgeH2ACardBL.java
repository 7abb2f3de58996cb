package com.dorvovan.zms.cs.CsOper;

/**
 * Class Name: CSZEdgeH2ACardBL
 *
 * --------------
 *
 * Card business logic for a H2A card type; adds no relatives.
 *
 */
public class CSZEdgeH2ACardBL extends CSCardBL {

    /**
     * No relative objects are created when this card is added.
     */
    protected void processAddRelatives()
    {
        return;
    }

}
