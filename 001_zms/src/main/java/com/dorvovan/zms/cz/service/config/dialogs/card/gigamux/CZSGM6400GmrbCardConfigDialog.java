/*
 * Card configuration dialog for one GM6400 card kind, extending CZSGM6400CardConfigDialog. Handle,
 * data and menu come from overridden factory methods. createHandle works from the context's first
 * selection, createDataObject wraps that handle in a CSGM6400GmrbCardData, and getHierarchy adds
 * the card's configuration panel beneath the root supplied by the base.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmrbCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmrbCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400GmrbCardConfigurationPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSGM6400GmrbCardConfigDialog extends CZSGM6400CardConfigDialog {

	public CZSGM6400GmrbCardConfigDialog(CZFWContext i_context, JFrame i_parent, int i_dialogType) 
	{
		super(i_context, i_parent, i_dialogType);
	}

	public CZSGM6400GmrbCardConfigDialog(CZFWContext i_context, JDialog i_parentFrame, int i_dialogType, String i_menuFilePrefix, Object i_component) 
	{
		super(i_context, i_parentFrame, i_dialogType, i_menuFilePrefix, i_component);
	}
	
	public CZSGM6400GmrbCardConfigDialog(CZFWContext i_context, JDialog i_parentFrame, int i_dialogType, Object i_component) 
	{
		this(i_context, i_parentFrame, i_dialogType, "properties.gigaMux", i_component);
	}
	
	public String getCardType()
	{
		// Builds or fetches a handle through createHandle just to read its type string.
		return createHandle().getTypeAsString();
	}

	protected CZFWHierarchy getHierarchy(Map i_attrList) 
	{
		CZFWHierarchy h = super.getHierarchy(i_attrList);
		
		//create menu structure
		h.addChild(CZFWHierarchy.root, new CZSGM6400GmrbCardConfigurationPanel(i_attrList, dialogType, this, getContext()));
		
		return h;
	}
	
	/** 
	 * Creates default data
	 */
	public BaseData createFakeData() 
	{
		return new CSGM6400GmrbCardData();
	}	

	protected BaseData createDataObject() {
		// createHandle here returns a value held in a GM6400GmrbCardHandle variable, so this cast
		// matches.
		return new CSGM6400GmrbCardData((GM6400GmrbCardHandle)createHandle());
	}
	
	protected BaseHandle createHandle() 
	{
		GM6400GmrbCardHandle handle = null;
		// dialog type 1: build the handle from the selected card's shelf and slot
		if (dialogType == CZFWBaseDialog.ADD)
		{
			// Add path: the slot comes from the selected card itself, while the group id and
			// device handle come from its parent.
			CZFWCard obj = (CZFWCard)context.getSelection(0);
			int groupId = obj.getParent().getGroupId();			
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle)obj.getParent().getHandle());			
			handle = new GM6400GmrbCardHandle(shHandle,groupId,obj.getSlotId());
		}
		else
		{
			// Edit path: the existing handle is reused unchanged, so the selection must already
			// hold a GM6400GmrbCardHandle.
			handle = (GM6400GmrbCardHandle)context.getSelection(0).getHandle();
		}
		return handle;
	}

}
