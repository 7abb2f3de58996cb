package com.dorvovan.zms.cs.CsOper;

/**
  *  Implements the CS BSHP Device BL interfaces
  */
public class CSBshpDeviceBL
    extends CSFmOnlyDeviceBL {
    
}
