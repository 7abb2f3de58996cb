/*
 * Sets up a script-run command for a Linux CPE pseudo-device. Action code 11 is stored on the data
 * and sent together with LocalFilePath through the inherited send path. The caller is then told to
 * poll until the device reports completion.
 */
package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;

import java.util.Vector;

public class CSDorvovanLinuxPDevExecCfgScriptBL extends CSPDevSysOperationsBL
{
    protected void setAttrValues(CSPDevSysOperationsData data)
    {
        data.setAction1(11);  
    }

    protected void setNwsAttrList(CSPDevSysOperationsData data)
         throws ZMSException
    {
    	Vector nwsList = new Vector();
    	nwsList.add("action1");
    	nwsList.add("LocalFilePath");
    	data.setNwsAttrList(nwsList);
    }

    protected boolean needToPollUntilComplete()
    {
        return true;
        
    }
    
}
