/*
 * Bonded ADSL POTS card behaviour, inherited unchanged from CSAdslPots96PortCardBL with nothing
 * overridden.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSBondedAdslPotsCardBL extends CSAdslPots96PortCardBL {


}
