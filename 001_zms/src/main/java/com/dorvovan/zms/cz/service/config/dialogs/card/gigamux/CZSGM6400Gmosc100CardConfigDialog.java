/*
 * Edits one GM6400 card type through the shared CZSGM6400CardConfigDialog base. createHandle is
 * the single source of the card handle. In ADD mode it builds one from the selected card's shelf
 * and slot; otherwise it reuses the selection's handle. getCardType and createDataObject each call
 * it anew, and getHierarchy hangs this card's configuration panel under the base menu root.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmosc100CardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmosc100CardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmosc100CardConfigurationPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSGM6400Gmosc100CardConfigDialog extends CZSGM6400CardConfigDialog {

	public CZSGM6400Gmosc100CardConfigDialog(CZFWContext i_context, JFrame i_parent, int i_dialogType) 
	{
		super(i_context, i_parent, i_dialogType);
	}

	public CZSGM6400Gmosc100CardConfigDialog(CZFWContext i_context, JDialog i_parentFrame, int i_dialogType, String i_menuFilePrefix, Object i_component) 
	{
		super(i_context, i_parentFrame, i_dialogType, i_menuFilePrefix, i_component);
	}
	
	public CZSGM6400Gmosc100CardConfigDialog(CZFWContext i_context, JDialog i_parentFrame, int i_dialogType, Object i_component) 
	{
		// Fills in the menu file prefix "properties.gigaMux" and delegates to the five-argument
		// constructor.
		this(i_context, i_parentFrame, i_dialogType, "properties.gigaMux", i_component);
	}
	
	public String getCardType()
	{
		// No handle is cached, so each call re-reads the current selection through createHandle.
		return createHandle().getTypeAsString();
	}

	protected CZFWHierarchy getHierarchy(Map i_attrList) 
	{
		CZFWHierarchy h = super.getHierarchy(i_attrList);
		
		//create menu structure
		h.addChild(CZFWHierarchy.root, new CZSGM6400Gmosc100CardConfigurationPanel(i_attrList, dialogType, this, getContext()));
		
		return h;
	}
	
	/** 
	 * Creates default data
	 */
	public BaseData createFakeData() 
	{
		return new CSGM6400Gmosc100CardData();
	}	

	protected BaseData createDataObject() {
		return new CSGM6400Gmosc100CardData((GM6400Gmosc100CardHandle)createHandle());
	}
	
	protected BaseHandle createHandle() 
	{	
		GM6400Gmosc100CardHandle handle = null;
		// dialog type 1: build the handle from the selected card's shelf and slot
		if (dialogType == CZFWBaseDialog.ADD)
		{
			// Needs at least one selection. In ADD mode it must be a CZFWCard whose parent gives
			// the group id and device handle.
			CZFWCard obj = (CZFWCard)context.getSelection(0);
			int groupId = obj.getParent().getGroupId();			
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle)obj.getParent().getHandle());			
			handle = new GM6400Gmosc100CardHandle(shHandle,groupId,obj.getSlotId());
		}
		else
		{
			// A selection holding another card type makes this cast throw ClassCastException.
			handle = (GM6400Gmosc100CardHandle)context.getSelection(0).getHandle();
		}
		return handle;
	}	

}
