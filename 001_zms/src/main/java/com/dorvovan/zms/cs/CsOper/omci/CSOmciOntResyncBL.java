/*
 * Overrides getCmdOperation so the inherited GPON command handling always gets the fixed code 2,
 * whatever handle is passed in.
 */
package com.dorvovan.zms.cs.CsOper.omci;

import com.dorvovan.zms.common.handles.omci.OmciGponCmdHandle;

public class CSOmciOntResyncBL extends CSOmciGponCmdBL {

    @Override
    protected int getCmdOperation(OmciGponCmdHandle onuCmdH) {
        return 2;
    }

}
