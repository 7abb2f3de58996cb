package com.dorvovan.zms.cs.CsOper;

/**
 * Purpose: This class handles operations specific to the Video Interface entity
 * <p>
 */

public class CSVideoInterfaceBL extends CSBLOper {

}
