package com.dorvovan.zms.cs.CsOper;

/**
 * BL implementation for dealing with BondGroup's AlarmConfig
 */
public class CSBondGroupAlarmConfigBL extends CSBLOper {

}
