package com.dorvovan.zms.cs.CsOper;

/**
 * Business process for MapLink
 */
public class CSMapLinkBL extends CSBLOper {

}
