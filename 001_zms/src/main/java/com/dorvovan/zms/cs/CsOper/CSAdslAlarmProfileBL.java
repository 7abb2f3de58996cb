package com.dorvovan.zms.cs.CsOper;

/**
 * This class provides the logic layer for the Adsl Alarm Profile data. 
 */
public class CSAdslAlarmProfileBL extends CSBLOper
{
	
	/**
	 * Create an CSAdslAlarmProfileBL instance
	 */
	public CSAdslAlarmProfileBL () {
		super();
	}
}
