/*
 * Configures one GM6400 card kind through the CZSGM6400CardConfigDialog framework. Everything
 * card-specific hinges on createHandle, which reads the first selection from the shared context.
 * When adding, it constructs a fresh handle for the chosen shelf slot; otherwise it casts the
 * selection's handle. getHierarchy extends the base menu with this card's configuration panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmsmx2g5CardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmsmx2g5CardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmsmx2g5CardConfigurationPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSGM6400Gmsmx2g5CardConfigDialog extends CZSGM6400CardConfigDialog {

	public CZSGM6400Gmsmx2g5CardConfigDialog(CZFWContext i_context, JFrame i_parent, int i_dialogType) 
	{
		super(i_context, i_parent, i_dialogType);
	}

	public CZSGM6400Gmsmx2g5CardConfigDialog(CZFWContext i_context, JDialog i_parentFrame, int i_dialogType, String i_menuFilePrefix, Object i_component) 
	{
		super(i_context, i_parentFrame, i_dialogType, i_menuFilePrefix, i_component);
	}
	
	public CZSGM6400Gmsmx2g5CardConfigDialog(CZFWContext i_context, JDialog i_parentFrame, int i_dialogType, Object i_component) 
	{
		// Convenience constructor supplying the "properties.gigaMux" menu file prefix.
		this(i_context, i_parentFrame, i_dialogType, "properties.gigaMux", i_component);
	}
	
	public String getCardType()
	{
		// Each call goes through createHandle, so in ADD mode a new handle object is built just to
		// read its type.
		return createHandle().getTypeAsString();
	}

	protected CZFWHierarchy getHierarchy(Map i_attrList) 
	{
		CZFWHierarchy h = super.getHierarchy(i_attrList);
		
		//create menu structure
		h.addChild(CZFWHierarchy.root, new CZSGM6400Gmsmx2g5CardConfigurationPanel(i_attrList, dialogType, this, getContext()));
		
		return h;
	}
	
	/** 
	 * Creates default data
	 */
	public BaseData createFakeData() 
	{
		return new CSGM6400Gmsmx2g5CardData();
	}	

	protected BaseData createDataObject() {
		// Wraps a handle from createHandle, so the data follows the current selection, unlike
		// createFakeData.
		return new CSGM6400Gmsmx2g5CardData((GM6400Gmsmx2g5CardHandle)createHandle());
	}
	
	protected BaseHandle createHandle() 
	{	
		GM6400Gmsmx2g5CardHandle handle = null;
		// dialog type 1: build the handle from the selected card's shelf and slot
		if (dialogType == CZFWBaseDialog.ADD)
		{
			CZFWCard obj = (CZFWCard)context.getSelection(0);
			int groupId = obj.getParent().getGroupId();			
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle)obj.getParent().getHandle());			
			// The new handle's slot is the selected card's slot id. The group id is the parent's
			// and is used for both the shelf and the card.
			handle = new GM6400Gmsmx2g5CardHandle(shHandle,groupId,obj.getSlotId());
		}
		else
		{
			// Casting throws ClassCastException if the selected object carries a handle of a
			// different card type.
			handle = (GM6400Gmsmx2g5CardHandle)context.getSelection(0).getHandle();
		}
		return handle;
	}	

}
