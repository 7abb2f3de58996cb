/*
 * Declares a subclass of CSBLOper with no members, inheriting everything unchanged.
 */
package com.dorvovan.zms.cs.CsOper.dynOmci;

import com.dorvovan.zms.cs.CsOper.CSBLOper;

public class CSDynOmciCpeVoipMediaBL extends CSBLOper
{
   
}
