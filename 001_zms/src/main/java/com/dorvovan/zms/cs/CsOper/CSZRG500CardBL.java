package com.dorvovan.zms.cs.CsOper;

/***********************************************************************
*
* Class_Name: CSZRG500CardBL
*
* Description:
* --------------
*
* Card business logic for a ZRG500 card type; adds no relatives.
*
**************************************************************************/

public class CSZRG500CardBL extends CSCardBL
{

    /**
     * Adding a ZRG500 card creates no relative objects; the override does nothing.
     */
    protected void processAddRelatives()
    {
        return;
    }

}
