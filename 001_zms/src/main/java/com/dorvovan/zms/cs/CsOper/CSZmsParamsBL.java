package com.dorvovan.zms.cs.CsOper;

/***********************************************************************
*
* Class_Name: CSZmsParamsBL
*
* Description:
* --------------
*
* Business logic for the zms Params update; uses the defaults.
*
**************************************************************************/

public class CSZmsParamsBL extends CSBLOper {
}
