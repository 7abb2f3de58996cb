package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.other;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.OtherVclAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.CZSAtmPvcConfigDialog;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

/**
 * This is the PVC Configuration dialog for all OtherVcl ATM PVCs. It
 * determines the number and type of panels.
 * 
 */
public class CZSOtherAtmPvcConfigDialog extends CZSAtmPvcConfigDialog
{

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param parent
	 * @param dialogType
	 */
	public CZSOtherAtmPvcConfigDialog(CZFWContext context, JFrame parent, int dialogType)
	{
		super(context, parent, dialogType, "properties.atmOtherVclEndPoint");
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.CZSAtmPvcConfigDialog#createFakeData()
	 */
	public BaseData createFakeData()
	{
		// Unlike createDataObject, the fake data uses a fresh handle, so it never reads the
		// context selection.
		CSOtherVclAtmEndPointData pvc = new CSOtherVclAtmEndPointData(new OtherVclAtmEndPointHandle());
		setAttributes(pvc);
		
		return pvc;
	}
	

	/**
	 *
	 * @see com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.CZSAtmPvcConfigDialog#createDataObject()
	 */
	protected BaseData createDataObject()
	{
		// The handle depends on the dialog type, so the data object is created for either a new
		// endpoint or the selected one.
		return new CSOtherVclAtmEndPointData((OtherVclAtmEndPointHandle) createHandle());
	}
	

	/**
	 * Creates a handle object for this dialog
	 * 
	 * @return BaseHandle
	 */
	protected BaseHandle createHandle()
	{
		OtherVclAtmEndPointHandle handle = null;
		// Dialog type 1 creates a new endpoint under the selected ATM logical port, in the user's
		// current group, with index 0. Any other type edits the selected endpoint.
		if (getDialogType() == CZFWBaseDialog.ADD)
		{
			// Requires the first selection to hold an ATMLogicalHandle, otherwise the cast throws
			// ClassCastException.
			handle = new OtherVclAtmEndPointHandle((ATMLogicalHandle) context.getSelection(0)
				.getHandle(), CZUser.instance.getCurrentGroup(), 0);
		}
		// modify
		else
		{
			// Requires the first selection to already be an OtherVcl endpoint handle.
			handle = (OtherVclAtmEndPointHandle) context.getSelection(0).getHandle();
		}
		
		return (handle);
	}
	
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.CZSAtmPvcConfigDialog#getNumberOfPanels()
	 */
	protected int getNumberOfPanels()
	{
		// One panel more than the base dialog, for the Other-specific attributes.
		return super.getNumberOfPanels() + 1;
	}
		
	
	/**
	 * For Testing only
	 * 
	 * @param args
	 */
	public static void main(String[] args)
	{
		// With a null context, any code path that reads the selection would throw.
		new CZSOtherAtmPvcConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}

}
