package com.dorvovan.zms.cs.CsOper;

/*
 * DESCRIPTION: This business logic class handles the Subscriber Device MAP configuration data.
 * 
 */
public class CSSubscriberDeviceMapBL extends CSBLOper
{
}
