/*
 * Popup action that clears the ADSL physical binding of a selected LEA relay port. validate()
 * enables it when the first selection is a CZFWLeaRelayPort with a nonzero adslPhyKey.
 * handleAction sends Not-Revert-Context, asks for yes/no confirmation, zeroes the key, resets the
 * name to its default and sends an overwrite modify. The completion callback then fires a modify
 * event on the selected object and sends Revert-Context.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cs.CsData.CSLeaRelayPortData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWLeaRelayPort;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;

import java.awt.event.ActionEvent;

/**
 * Implements the action of a user choosing to unbind a LEA relay port
 * from an ATUC physical.
 */
public class CZSLeaRelayPortUnBindingAction extends CZFWAction 
{
	
	public CZSLeaRelayPortUnBindingAction(String pLabel, CZSService pService) 
	{
		super(pLabel, pService);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("LeaPortUnBinding");
	}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.components.CZFWAction#getActionType()
	 */
	public byte getActionType() 
	{
		return 91;
	}	
	
	/*
	 * (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.components.CZFWAction#validate()
	 */
	protected void validate() 
	{
		
		CZFWBaseObject obj = getContext().getSelection(0);

		// A port whose adslPhyKey is already 0 has nothing to unbind, since unbinding is done by
		// writing 0.
		boolean isValid
			= obj instanceof CZFWLeaRelayPort 
				&& ((CSLeaRelayPortData)obj.getData())
					.getAdslPhyKeyKey().getCurrentValue() != 0;

		setGrayOutPopup(false);
		setEnabled(isValid);

		// Reachability does not affect setEnabled here; an unreachable port that is otherwise
		// valid stays enabled but is grayed.
		if (isValid && obj.isUnreachable()) 
		{
			setGrayOutPopup(true);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.components.CZFWAction#handleAction(java.awt.event.ActionEvent)
	 */
	protected void handleAction(ActionEvent e) 
	{
	
		// The action handler is optional, so each call to it is null-guarded.
		if (getContext().getActionHandler() != null) 
		{
			getContext().getActionHandler().handleAction("Not-Revert-Context");
		}	
		
		boolean ret = CZFWOptionDialog.showYesNo(CZSConfigService.instance().getFrame(), 
					CZSService.getString("com.dorvovan.zms.cz.service.config.", "properties.menus", "ConfirmLeaRelayPortUnbind"));

		// Declining the confirmation leaves the data unchanged and sends no modify request.
		if (ret) 
		{	
	
			CSLeaRelayPortData data = (CSLeaRelayPortData)getContext()
										.getSelection(0).getData();

			// Writing 0 to the key is the unbind; the name is then set to its default before the
			// data is sent.
			data.setAdslPhyKeyKey(0);
			data.setNameAsDefault();

			CZSModifyDelegate delegate = new CZSModifyDelegate();
			delegate.setOverwrite(true);			
			delegate.addNotificationListener(new CZFWNotifyListener() 
			{
				public void notify(Object obj) 
				{
					// Runs on any notification from the delegate, whatever the response object is.
					unbindCompleted();
				}
			});
			delegate.modify(data);		
		}
	}
	
	/**
	 * Handles cleanup after the unbind to fire off a modify event.
	 */
	private void unbindCompleted()
	{
		// The modify event fires before the handler gets Revert-Context.
		getContext().getFirst().fireModifyEvent();
		if (getContext().getActionHandler() != null) 
		{
			getContext().getActionHandler().handleAction("Revert-Context");
		}
	}
}
