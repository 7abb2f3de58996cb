/*
 * Adds nothing to the inherited base operations.
 */
package com.dorvovan.zms.cs.CsOper.dynOmci;

import com.dorvovan.zms.cs.CsOper.CSBLOper;

public class CSDynOmciCpeIpServerBL extends CSBLOper {

}
