/*
 * Builds the AAL2 CID performance dialog by passing the properties.atmAal2Cid resource key and the
 * dialog type to CZSBasePerfDialog. It supplies one choice container, built from createHandle and
 * this dialog's resource bundle, and returns a new ATMCidHandle from getFakeHandle. main opens it
 * in VIEW mode with a null context.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.aal2.cid;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMCidHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.aal2.cid.containers.CZSPerfAal2CidChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfAtmAal2CidDialog extends CZSBasePerfDialog 
{
	public CZSPerfAtmAal2CidDialog (CZFWContext context, JFrame parent, int dialogType)
	{
		super (context, parent, "properties.atmAal2Cid", dialogType);
	}

	protected Vector getTreeContainers()
	{
		Vector containers = new Vector (1);
		
		containers.add (new CZSPerfAal2CidChoiceContainer
			(this, createHandle (), getResBundlePath (), getResBundleName ()));		
		
		return containers;
	}

	/**
	 * The body is empty, so calling this sends no request.
	 */
	public void fakeServerRequest() 
	{
	}

	protected BaseHandle getFakeHandle ()
	{
		return new ATMCidHandle ();
	}
	
	public static void main (String[] args)
	{
		new CZSPerfAtmAal2CidDialog (null, new JFrame (), CZFWBaseDialog.VIEW);
	}
}
