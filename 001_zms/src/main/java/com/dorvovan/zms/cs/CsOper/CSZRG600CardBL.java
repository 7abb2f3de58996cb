package com.dorvovan.zms.cs.CsOper;

/***********************************************************************
*
* Class_Name: CSZRG600CardBL
*
* Description:
* --------------
*
* Card business logic for a ZRG600 card type; adds no relatives.
*
**************************************************************************/

public class CSZRG600CardBL extends CSCardBL {

    /**
     * Adding a ZRG600 card creates no relative objects; the override does nothing.
     */
    protected void processAddRelatives()
    {
        return;
    }

}
