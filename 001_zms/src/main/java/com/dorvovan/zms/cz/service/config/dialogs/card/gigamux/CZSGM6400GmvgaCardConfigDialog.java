/*
 * Dialog for configuring one GM6400 card kind, inheriting most behavior from
 * CZSGM6400CardConfigDialog. createHandle produces a card handle from the context's first
 * selection, built from shelf and slot in ADD mode and reused in other modes. getCardType reads
 * its type and createDataObject wraps it. getHierarchy appends this card's panel to the base menu
 * tree.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmvgaCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmvgaCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400GmvgaCardConfigurationPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSGM6400GmvgaCardConfigDialog extends CZSGM6400CardConfigDialog {

	public CZSGM6400GmvgaCardConfigDialog(CZFWContext i_context, JFrame i_parent, int i_dialogType) 
	{
		super(i_context, i_parent, i_dialogType);
	}

	public CZSGM6400GmvgaCardConfigDialog(CZFWContext i_context, JDialog i_parentFrame, int i_dialogType, String i_menuFilePrefix, Object i_component) 
	{
		super(i_context, i_parentFrame, i_dialogType, i_menuFilePrefix, i_component);
	}
	
	public CZSGM6400GmvgaCardConfigDialog(CZFWContext i_context, JDialog i_parentFrame, int i_dialogType, Object i_component) 
	{
		// Passes "properties.gigaMux" as the menu file prefix to the five-argument constructor.
		this(i_context, i_parentFrame, i_dialogType, "properties.gigaMux", i_component);
	}
	
	public String getCardType()
	{
		return createHandle().getTypeAsString();
	}

	protected CZFWHierarchy getHierarchy(Map i_attrList) 
	{
		// Base nodes come first. The card panel is added under the root afterwards and receives
		// the same dialogType.
		CZFWHierarchy h = super.getHierarchy(i_attrList);
		
		//create menu structure
		h.addChild(CZFWHierarchy.root, new CZSGM6400GmvgaCardConfigurationPanel(i_attrList, dialogType, this, getContext()));
		
		return h;
	}
	
	/** 
	 * Creates default data
	 */
	public BaseData createFakeData() 
	{
		// Needs no handle, so it works without a selected card.
		return new CSGM6400GmvgaCardData();
	}	

	protected BaseData createDataObject() {
		return new CSGM6400GmvgaCardData((GM6400GmvgaCardHandle)createHandle());
	}
	
	protected BaseHandle createHandle() {
		GM6400GmvgaCardHandle handle = null;
		// dialog type 1: build the handle from the selected card's shelf and slot
		if (dialogType == CZFWBaseDialog.ADD)
		{
			// Requires a non-empty selection whose first element is a CZFWCard. Its parent
			// supplies the group id and device handle.
			CZFWCard obj = (CZFWCard)context.getSelection(0);
			int groupId = obj.getParent().getGroupId();			
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle)obj.getParent().getHandle());			
			handle = new GM6400GmvgaCardHandle(shHandle,groupId,obj.getSlotId());
		}
		else
		{
			// The stored handle must be a GM6400GmvgaCardHandle or this cast throws
			// ClassCastException.
			handle = (GM6400GmvgaCardHandle)context.getSelection(0).getHandle();
		}
		return handle;
	}

}
