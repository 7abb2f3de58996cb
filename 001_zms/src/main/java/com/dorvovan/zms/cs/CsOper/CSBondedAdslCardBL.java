/*
 * Bonded ADSL card behaviour, inherited unchanged from CSMalcXdsl48PortCardBL with nothing
 * overridden.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSBondedAdslCardBL extends CSMalcXdsl48PortCardBL {


}
