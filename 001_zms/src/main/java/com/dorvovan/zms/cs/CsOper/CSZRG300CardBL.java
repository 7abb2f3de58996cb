package com.dorvovan.zms.cs.CsOper;

/***********************************************************************
*
* Class_Name: CSZRG300CardBL
*
* Description:
* --------------
*
* Card business logic for a ZRG300 card type; adds no relatives.
*
**************************************************************************/

public class CSZRG300CardBL extends CSCardBL {

    /**
     * Adding a ZRG300 card creates no relative objects; the override does nothing.
     */
    protected void processAddRelatives()
    {
        return;
    }

}
