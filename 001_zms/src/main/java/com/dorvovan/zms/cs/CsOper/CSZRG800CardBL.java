package com.dorvovan.zms.cs.CsOper;

/***********************************************************************
*
* Class_Name: CSZRG800CardBL
*
* Description:
* --------------
*
* Card business logic for a ZRG800 card type; adds no relatives.
*
**************************************************************************/

public class CSZRG800CardBL extends CSCardBL {

    /**
     * Adding a ZRG800 card creates no relative objects; the override does nothing.
     */
    protected void processAddRelatives()
    {
        return;
    }

}
