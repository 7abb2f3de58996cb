package com.dorvovan.zms.cs.CsOper.gigamux;

/**
 * The business logic processor for the GigaMux port.
 */
public class CSGigaMuxPortBL extends CSGigaMuxBL
{
}
