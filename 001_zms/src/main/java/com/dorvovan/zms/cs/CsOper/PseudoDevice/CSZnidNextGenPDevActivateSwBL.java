/*
 * Activates software on the device: it keeps the inherited system-operation flow and only sets
 * action code 4.
 */
package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;

/**
 * BL operation that activates software.
 */
public class CSZnidNextGenPDevActivateSwBL extends CSPDevSysOperationsBL 
{
    protected void setAttrValues(CSPDevSysOperationsData data)
    {
        data.setAction1(4);
    }
}
