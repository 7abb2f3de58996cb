/*
 * Dialog that configures one GM6400 card kind via CZSGM6400CardConfigDialog, pairing
 * GM6400GnMgntEhCardHandle data with a CZSGM6400GncCardConfigurationPanel. createHandle derives
 * the handle from the context's first selection. It constructs the handle from shelf and slot when
 * adding and reuses the selected handle otherwise. getCardType and createDataObject both call it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GnMgntEhCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GnMgntEhCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400GncCardConfigurationPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSGM6400GnMgntEhCardConfigDialog extends CZSGM6400CardConfigDialog {

	public CZSGM6400GnMgntEhCardConfigDialog(CZFWContext i_context, JFrame i_parent, int i_dialogType) 
	{
		super(i_context, i_parent, i_dialogType);
	}

	public CZSGM6400GnMgntEhCardConfigDialog(CZFWContext i_context, JDialog i_parentFrame, int i_dialogType, String i_menuFilePrefix, Object i_component) 
	{
		super(i_context, i_parentFrame, i_dialogType, i_menuFilePrefix, i_component);
	}
	
	public CZSGM6400GnMgntEhCardConfigDialog(CZFWContext i_context, JDialog i_parentFrame, int i_dialogType, Object i_component) 
	{
		// Fixes the menu file prefix at "properties.gigaMux" and delegates.
		this(i_context, i_parentFrame, i_dialogType, "properties.gigaMux", i_component);
	}
	
	public String getCardType()
	{
		return createHandle().getTypeAsString();
	}

	protected CZFWHierarchy getHierarchy(Map i_attrList) 
	{
		// Starts from the base hierarchy and adds the card panel under its root, passing
		// dialogType so the panel matches the dialog mode.
		CZFWHierarchy h = super.getHierarchy(i_attrList);
		
		//create menu structure
		h.addChild(CZFWHierarchy.root, new CZSGM6400GncCardConfigurationPanel(i_attrList, dialogType, this, getContext()));
		
		return h;
	}
	
	/** 
	 * Creates default data
	 */
	public BaseData createFakeData() 
	{
		// Created with the no-argument constructor and no handle, so no selection is needed.
		return new CSGM6400GnMgntEhCardData();
	}	

	protected BaseData createDataObject() {
		return new CSGM6400GnMgntEhCardData((GM6400GnMgntEhCardHandle)createHandle());
	}
	
	protected BaseHandle createHandle() {
		GM6400GnMgntEhCardHandle handle = null;
		// dialog type 1: build the handle from the selected card's shelf and slot
		if (dialogType == CZFWBaseDialog.ADD)
		{
			// ADD mode needs a selected CZFWCard. Its slot id places the new card, and its parent
			// gives the group id and device handle.
			CZFWCard obj = (CZFWCard)context.getSelection(0);
			int groupId = obj.getParent().getGroupId();			
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle)obj.getParent().getHandle());			
			handle = new GM6400GnMgntEhCardHandle(shHandle,groupId,obj.getSlotId());
		}
		else
		{
			// Throws ClassCastException if the selected object's handle belongs to another card
			// type.
			handle = (GM6400GnMgntEhCardHandle)context.getSelection(0).getHandle();
		}
		return handle;
	}

}
