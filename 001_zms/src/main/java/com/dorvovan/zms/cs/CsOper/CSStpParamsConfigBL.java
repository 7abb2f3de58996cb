package com.dorvovan.zms.cs.CsOper;

/*
 * DESCRIPTION:  This business logic class handles the spanning tree bridge parameter
 * ...........   configuration data.
 * 
 */
public class CSStpParamsConfigBL extends CSBLOper
{
}
