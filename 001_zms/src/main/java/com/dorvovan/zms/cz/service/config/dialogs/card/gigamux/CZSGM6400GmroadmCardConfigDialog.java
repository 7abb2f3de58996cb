/*
 * Dialog that configures one GM6400 card kind on top of CZSGM6400CardConfigDialog. getHierarchy
 * puts a CZGM6400GmroadmCardConfigScrollPane under the base menu root. Handles come from
 * createHandle, which either builds a new one for the selected slot in ADD mode or takes the
 * selected object's handle. getCardType and createDataObject both rely on it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmroadmCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmroadmCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSGM6400GmroadmCardConfigDialog extends CZSGM6400CardConfigDialog {

	public CZSGM6400GmroadmCardConfigDialog(CZFWContext i_context, JFrame i_parent, int i_dialogType) 
	{
		super(i_context, i_parent, i_dialogType);
	}

	public CZSGM6400GmroadmCardConfigDialog(CZFWContext i_context, JDialog i_parentFrame, int i_dialogType, String i_menuFilePrefix, Object i_component) 
	{
		super(i_context, i_parentFrame, i_dialogType, i_menuFilePrefix, i_component);
	}
	
	public CZSGM6400GmroadmCardConfigDialog(CZFWContext i_context, JDialog i_parentFrame, int i_dialogType, Object i_component) 
	{
		// Delegates with the menu file prefix fixed to "properties.gigaMux".
		this(i_context, i_parentFrame, i_dialogType, "properties.gigaMux", i_component);
	}
	
	public String getCardType()
	{
		return createHandle().getTypeAsString();
	}

	protected CZFWHierarchy getHierarchy(Map i_attrList) 
	{
		CZFWHierarchy h = super.getHierarchy(i_attrList);
		
		// The scroll pane gets the attribute map, dialog mode, this dialog and the context, and is
		// then attached under the hierarchy root.
		CZGM6400GmroadmCardConfigScrollPane cardPanel = new CZGM6400GmroadmCardConfigScrollPane(i_attrList, dialogType, this, getContext());
		h.addChild(CZFWHierarchy.root, cardPanel);
		
		return h;
	}
	
	/** 
	 * Creates default data
	 */
	public BaseData createFakeData() 
	{
		// Default data is created without a handle, independent of any selection.
		return new CSGM6400GmroadmCardData();
	}	

	protected BaseData createDataObject() {
		return new CSGM6400GmroadmCardData((GM6400GmroadmCardHandle)createHandle());
	}
	
	protected BaseHandle createHandle() {
		
		GM6400GmroadmCardHandle handle = null;
		// dialog type 1: build the handle from the selected card's shelf and slot
		if (dialogType == CZFWBaseDialog.ADD)
		{
			CZFWCard obj = (CZFWCard)context.getSelection(0);
			int groupId = obj.getParent().getGroupId();			
			// Selection 0 must be a CZFWCard whose parent returns a DeviceHandle. The shelf handle
			// is made from its group id, the literal 1 and that handle.
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle)obj.getParent().getHandle());			
			handle = new GM6400GmroadmCardHandle(shHandle,groupId,obj.getSlotId());
		}
		else
		{
			handle = (GM6400GmroadmCardHandle)context.getSelection(0).getHandle();
		}
		return handle;
	}
}
