/*
 * Selection field for ATM end points that reuses the cross-connect end point selection field, with
 * both constructors passing their arguments straight through. The only change is the container
 * type string handed back to the base class.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.components;

import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.components.CZSCrossConnAtmEndPointSelectionField;

import javax.swing.JDialog;

public class CZSPVCSelectionField extends CZSCrossConnAtmEndPointSelectionField
{
	public CZSPVCSelectionField(JDialog parent, int attrLength,
			int attrMaxLength, int descripLength, int descripMaxLength,
			CZFWBaseObject obj, String title, CZFWNotifyListener listener)
	{
		super(parent, attrLength, attrMaxLength, descripLength,
				descripMaxLength, obj, title, listener);
	}

	public CZSPVCSelectionField(JDialog parent, int attrLength,
			int attrMaxLength, int descripLength, int descripMaxLength,
			CZFWBaseObject obj, String title)
	{
		super(parent, attrLength, attrMaxLength, descripLength,
				descripMaxLength, obj, title);
	}

	/**
	 * Returns "vcl" as the end point container type for the base selection field.
	 */
	protected String getAtmEndPointContainerType()
	{
		return "vcl";
	}
	
}
