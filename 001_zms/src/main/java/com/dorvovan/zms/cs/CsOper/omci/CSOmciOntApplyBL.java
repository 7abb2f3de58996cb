package com.dorvovan.zms.cs.CsOper.omci;

import com.dorvovan.zms.common.handles.omci.OmciGponCmdHandle;

/**
 * BL for the ONT apply command.
 */
public class CSOmciOntApplyBL extends CSOmciGponCmdBL
{
    /**
     * Every ONT apply command reports operation code 1.
     */
    protected int getCmdOperation(OmciGponCmdHandle onuCmdH)
    {
        return 1;
    }
}
