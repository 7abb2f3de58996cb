package com.dorvovan.zms.cs.CsOper;

/**
 * Business Logic class which operates on dslAlarmProfileData objects.
 * There are no config service functions available for this object.
 */
public class CSDslAlarmProfileBL extends CSBLOper
{
    
}
