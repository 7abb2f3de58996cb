/*
 * Config panel under the "Access" key, reading its labels from "properties.subscriber".
 * addAttributes registers one attribute: the "cpeType" data field shown through a CZSIadType
 * field, labelled with the IAD_Type string. It then calls addingComplete.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.subscriber.CZSIadType;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Access panel 
 *
 */
public class CZSAccessPanel extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY 		= 	"Access";	
	private static final String IAD_TYPE_KEY		=	"IAD_Type";	
	private static final String MAX_ALLOWED_LR_KEY	=	"Max_Allowed_Line_Rate";
	private static final String MAX_CAPABLE_LR_KEY	=	"Max_Capable_Line_Rate";
	
	public CZSAccessPanel(Map applicability, int op, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.subscriber", applicability, op, container);
	}
	
	/** 
	 * Adds attributes to the panel
	 *
	 */
	protected void addAttributes()
	{
		// CZSIadType is a CZFWEnumValueTextField, so cpeType is displayed and edited as an enum
		// value rather than as plain text.
		CZFWEnumValueTextField evtf 		= new CZSIadType();
		CZFWEnumValueTextAttribute evta		= new CZFWEnumValueTextAttribute(new ZString("cpeType"),
										evtf, getPanelName(),
										getDisplayString(IAD_TYPE_KEY), 1);
		addAttribute(evta);	

		// Called after the only addAttribute call, so the panel holds just the IAD type attribute.
		addingComplete();
	}
}
