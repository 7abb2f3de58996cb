package com.dorvovan.zms.cz.service.diags.dialogs.common.state;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;

/**
 * Idle state; only start does anything here, and stop or poll events are ignored.
 */
public class CZSDiagReadyState extends CZSDiagState	
{
	private static CZSDiagReadyState instance = null;	
	
	/**
	 * Purpose: After the user confirms the traffic warning, call the DGS to start the diags
	 * with the configured values in the attribute list.
	 */
	public void start(CZSBaseDiagDialog context)
	{
		boolean runTest = false;

		runTest = CZFWOptionDialog.showYesNo(CZFWParentFrame.getFrame(), CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.error", "trafficWarning"), true);
		
		// Declining the traffic warning leaves the dialog in this state with no request sent.
		if (runTest)
		{
	        // Switch first so the response to request 10 is handled by the starting state.
	        changeState(context, CZSDiagStartingState.Instance());
	        context.makeServerRequest(ZMSRequestTypes.DGS_START);
		}
	}
	
	public static CZSDiagReadyState Instance()
	{
		if (instance == null)
		{
			instance = new CZSDiagReadyState();
		}
		return instance;
	}
}
