package com.dorvovan.zms.cs.CsOper;

/**
 * Base operations for Raptor devices.
 */
public class CSRaptorDeviceBL extends CSMALCDeviceBL
{

	/**
	 * Package-private and set only by subclass constructors, so it stays null for subclasses
	 * without one.
	 */
	String deviceSubType;

}
