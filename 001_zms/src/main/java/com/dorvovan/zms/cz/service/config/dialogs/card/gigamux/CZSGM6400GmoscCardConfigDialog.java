/*
 * Configuration dialog for one GM6400 card kind, built on CZSGM6400CardConfigDialog. createHandle
 * resolves the card handle from the context's first selection, creating it from shelf and slot
 * when adding and reusing the stored handle otherwise. That handle feeds getCardType and
 * createDataObject, while getHierarchy adds the card's panel to the base menu tree.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmoscCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmoscCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400GmoscCardConfigurationPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSGM6400GmoscCardConfigDialog extends CZSGM6400CardConfigDialog {

	public CZSGM6400GmoscCardConfigDialog(CZFWContext i_context, JFrame i_parent, int i_dialogType) 
	{
		super(i_context, i_parent, i_dialogType);
	}

	public CZSGM6400GmoscCardConfigDialog(CZFWContext i_context, JDialog i_parentFrame, int i_dialogType, String i_menuFilePrefix, Object i_component) 
	{
		super(i_context, i_parentFrame, i_dialogType, i_menuFilePrefix, i_component);
	}
	
	public CZSGM6400GmoscCardConfigDialog(CZFWContext i_context, JDialog i_parentFrame, int i_dialogType, Object i_component) 
	{
		// Same as the five-argument form, with the menu file prefix fixed to "properties.gigaMux".
		this(i_context, i_parentFrame, i_dialogType, "properties.gigaMux", i_component);
	}
	
	public String getCardType()
	{
		return createHandle().getTypeAsString();
	}

	protected CZFWHierarchy getHierarchy(Map i_attrList) 
	{
		// The base hierarchy is built first and the card panel is attached under its root. The
		// panel receives dialogType, so it is built for the same mode as the dialog.
		CZFWHierarchy h = super.getHierarchy(i_attrList);
		
		//create menu structure
		h.addChild(CZFWHierarchy.root, new CZSGM6400GmoscCardConfigurationPanel(i_attrList, dialogType, this, getContext()));
		
		return h;
	}
	
	/** 
	 * Creates default data
	 */
	public BaseData createFakeData() 
	{
		// Uses the no-argument constructor, so unlike createDataObject it needs no selection or
		// handle.
		return new CSGM6400GmoscCardData();
	}	

	protected BaseData createDataObject() {
		return new CSGM6400GmoscCardData((GM6400GmoscCardHandle)createHandle());
	}
	
	protected BaseHandle createHandle() 
	{	
		GM6400GmoscCardHandle handle = null;
		// dialog type 1: build the handle from the selected card's shelf and slot
		if (dialogType == CZFWBaseDialog.ADD)
		{
			CZFWCard obj = (CZFWCard)context.getSelection(0);
			int groupId = obj.getParent().getGroupId();			
			// The shelf handle combines the parent's group id, the literal 1 and the parent's
			// handle, which must be a DeviceHandle or the cast fails.
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle)obj.getParent().getHandle());			
			handle = new GM6400GmoscCardHandle(shHandle,groupId,obj.getSlotId());
		}
		else
		{
			handle = (GM6400GmoscCardHandle)context.getSelection(0).getHandle();
		}
		return handle;
	}	

}
