/*
 * Ends the stop sequence: any answer to the stop request, successful or not, returns the dialog to
 * the ready state.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.common.state;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;
import com.dorvovan.zms.dgs.DgsData.DGSCardUpdateData;

public class CZSDiagStoppingState extends CZSDiagState
{
	private static CZSDiagStoppingState instance = null;
	
	public BaseData getDataObject(CZSBaseDiagDialog context)
	{
	    // Replaces the base DGSCardConfigData with a DGSCardUpdateData built from the created
	    // handle and the configuration attributes, without the test type.
	    return new DGSCardUpdateData((EntityHandle) context.getCreatedHandle(), context.getTestConfigurationAttributes());
	}

    public synchronized void processServerResponse(CZSBaseDiagDialog context, CZSServiceResponse response, boolean success)
    {
        changeState(context, CZSDiagReadyState.Instance());
    }

    /**
     * Singleton method to store this state as a singleton
     */
	public static CZSDiagStoppingState Instance()
    {
        if (instance == null)
        {
            instance = new CZSDiagStoppingState();
        }
        return instance;
    }
}
