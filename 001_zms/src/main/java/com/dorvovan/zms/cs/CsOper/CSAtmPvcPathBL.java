package com.dorvovan.zms.cs.CsOper;

/**
 * CSAtmPvcPathBL - This class has some specifics about some actions handled
 *                  on AtmPvcPath objects that will differ from other data types.
 */

public class CSAtmPvcPathBL extends CSBLOper {

}
