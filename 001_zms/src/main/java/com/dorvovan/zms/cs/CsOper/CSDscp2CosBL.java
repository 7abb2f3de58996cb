package com.dorvovan.zms.cs.CsOper;

/**
 * Business Logic class for DSCP to CoS entries.  This class adds no
 * behaviour of its own.
 */
public class CSDscp2CosBL extends CSBLOper
{
}
