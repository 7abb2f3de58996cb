/*
 * Narrows the port management dialog to a single voice gateway list. Everything else is inherited,
 * and only createPanel is replaced. For a MALC device it builds one list panel, adds it to
 * listPanels and lists it at once. For any other device the panel and listPanels stay empty, so
 * the inherited filter and row methods touch nothing.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.unassigned.CZSUnassignedGatewayListPanel;

import java.awt.BorderLayout;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;

public class CZSVGSubscriberPortMgmtDialog extends CZSSubscriberPortMgmtDialog
{
	public CZSVGSubscriberPortMgmtDialog(CZFWContext context, JFrame parent, int dialogType)
	{
		super(context, parent, dialogType);
	}
	
	public CZSVGSubscriberPortMgmtDialog(CZFWContext context,JFrame parent)
	{
		this(context,parent,CZFWBaseDialog.MOD);
	}

	//	Called to create the panel that contains the list. The derived class
	//	has the opportunity to add its own components.
	protected CZFWBasePanel createPanel(Map attrList)
	{
		BaseHandle handle = getContext().getFirst().getHandle();
		
		String panelName = getResourceString("VoiceGateway");
		CZFWBasePanel panel = new CZFWBasePanel(panelName);
		panel.setLayout(new BorderLayout());
		
		// Filled here rather than by the parent's createPanel, so the inherited row sync and
		// applyFilter see only this one list.
		listPanels = new Vector();
		
		if (CZFWModelUtils.isMALC(handle))
		{
			CZSUnassignedGatewayListPanel p = new CZSUnassignedGatewayListPanel(getDialogType(),getContext(),this,8);
			panel.add(p );
			listPanels.add(p);
			p.makeListRequest();
		}
		return(panel);
	}
}
