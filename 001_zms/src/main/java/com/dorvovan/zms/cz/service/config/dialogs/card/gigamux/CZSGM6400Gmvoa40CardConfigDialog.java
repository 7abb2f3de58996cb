/*
 * Configuration dialog for one GM6400 card kind, specialising CZSGM6400CardConfigDialog. Its
 * factory overrides share one source, createHandle, which looks at the context's first selection.
 * In ADD mode a card handle is assembled from the parent shelf and slot; otherwise the selection's
 * handle is cast and returned. The configuration panel is added beneath the base menu root.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmvoa40CardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmvoa40CardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmvoa40CardConfigurationPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSGM6400Gmvoa40CardConfigDialog extends CZSGM6400CardConfigDialog {

	public CZSGM6400Gmvoa40CardConfigDialog(CZFWContext i_context, JFrame i_parent, int i_dialogType) 
	{
		super(i_context, i_parent, i_dialogType);
	}

	public CZSGM6400Gmvoa40CardConfigDialog(CZFWContext i_context, JDialog i_parentFrame, int i_dialogType, String i_menuFilePrefix, Object i_component) 
	{
		super(i_context, i_parentFrame, i_dialogType, i_menuFilePrefix, i_component);
	}
	
	public CZSGM6400Gmvoa40CardConfigDialog(CZFWContext i_context, JDialog i_parentFrame, int i_dialogType, Object i_component) 
	{
		// Defaults the menu file prefix to "properties.gigaMux".
		this(i_context, i_parentFrame, i_dialogType, "properties.gigaMux", i_component);
	}
	
	public String getCardType()
	{
		// Delegates to createHandle on each call, so the returned type reflects the current
		// selection.
		return createHandle().getTypeAsString();
	}

	protected CZFWHierarchy getHierarchy(Map i_attrList) 
	{
		CZFWHierarchy h = super.getHierarchy(i_attrList);
		
		//create menu structure
		h.addChild(CZFWHierarchy.root, new CZSGM6400Gmvoa40CardConfigurationPanel(i_attrList, dialogType, this, getContext()));
		
		return h;
	}
	
	/** 
	 * Creates default data
	 */
	public BaseData createFakeData() 
	{
		return new CSGM6400Gmvoa40CardData();
	}	

	protected BaseData createDataObject() {
		// createHandle here returns a value held in a GM6400Gmvoa40CardHandle variable, so this
		// cast matches.
		return new CSGM6400Gmvoa40CardData((GM6400Gmvoa40CardHandle)createHandle());
	}
	
	protected BaseHandle createHandle() {
		GM6400Gmvoa40CardHandle handle = null;
		// dialog type 1: build the handle from the selected card's shelf and slot
		if (dialogType == CZFWBaseDialog.ADD)
		{
			CZFWCard obj = (CZFWCard)context.getSelection(0);
			int groupId = obj.getParent().getGroupId();			
			// The shelf handle uses the parent's group id, the literal 1 and the parent's handle,
			// which must be a DeviceHandle.
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle)obj.getParent().getHandle());			
			handle = new GM6400Gmvoa40CardHandle(shHandle,groupId,obj.getSlotId());
		}
		else
		{
			// In non-ADD modes the selection's existing handle is reused, so it must already be a
			// GM6400Gmvoa40CardHandle.
			handle = (GM6400Gmvoa40CardHandle)context.getSelection(0).getHandle();
		}
		return handle;
	}

}
