package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.acl.CZSMCastCLPackageMgmtDialog;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

/**
 * Menu action opening the multicast control list management of an SLMS device; action type 93
 * opens it for viewing only.
 */
public class CZSCAclAction extends CZFWAction
{
	public CZSCAclAction(String name, CZSService service)
	{
		this(name, null, null, service);
	}

	public CZSCAclAction(String name, Icon icon, String tooltip, CZSService service)
	{
		super(name, icon, tooltip, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false); // always start out disabled
		setActionFactoryType("ManageMCastCL");
	}

	/**
	 * Enabled for one reachable SLMS device; an unreachable one shows grayed out.
	 */
	protected void validate()
	{
		setGrayOutPopup(false);
		setEnabled(false);

		if (!getContext().isSingleItem() || !getContext().containsOnlyInstances())
			return;

		CZFWBaseObject obj = getContext().getSelection(0);
		if (obj == null || obj.getData() == null || !obj.getSuperType().equals("Device")
				|| !TypeUtils.isSLMSDevice((CSEntityData)obj.getData()))
			return;

		setEnabled(!obj.isUnreachable());
		setGrayOutPopup(obj.isUnreachable());
	}

	protected void handleAction(ActionEvent e)
	{
		// dialog type 0 manages the lists, any other type only views them
		int dialogType = (getActionType() == ZMSRequestTypes.GET) ? 2 : 0;
		new CZSMCastCLPackageMgmtDialog(getContext(), CZFWParentFrame.getFrame(), dialogType);
	}
}
