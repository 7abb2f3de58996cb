package com.dorvovan.zms.cs.CsOper;

/***********************************************************************
*
* Class_Name: CSZRG700CardBL
*
* Description:
* --------------
*
* Card business logic for a ZRG700 card type; adds no relatives.
*
**************************************************************************/

public class CSZRG700CardBL extends CSCardBL {

    /**
     * Adding a ZRG700 card creates no relative objects; the override does nothing.
     */
    protected void processAddRelatives()
    {
        return;
    }

}
