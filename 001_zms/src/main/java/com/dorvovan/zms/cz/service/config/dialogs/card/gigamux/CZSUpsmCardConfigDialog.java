/*
 * Configuration dialog for one kind of gigamux card, supplying the card-specific parts to the base
 * dialog. createHandle picks the card: in ADD mode it builds a new handle from the selected card's
 * parent shelf and slot, and otherwise it takes the handle already on the selection.
 * createDataObject wraps that handle in a CSUpsmCardData, createFakeData returns an empty one, and
 * getHierarchy adds the card's configuration panel under the root. Every caller of createHandle
 * reads selection index 0 at call time.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.UpsmCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSUpsmCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSUpsmCardConfigurationPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSUpsmCardConfigDialog extends CZSGigaMuxCardConfigDialog {
	
	public CZSUpsmCardConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType);
	}

	public CZSUpsmCardConfigDialog(CZFWContext context, JDialog parent, int dialogType, String resBundleName, Object data) {
		super(context, parent, dialogType, resBundleName, data);
	}

	public CZSUpsmCardConfigDialog(CZFWContext context, JDialog parent, int dialogType, Object data) {
		// Uses the properties.gigaMux resource bundle and hands off to the five-argument
		// constructor.
		this(context, parent, dialogType, "properties.gigaMux", data);	
	}
	
	public String getCardType(){
		// Builds a fresh handle on each call, so the type follows the current dialogType and
		// selection.
		return createHandle().getTypeAsString();
	}
	
	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy h = super.getHierarchy(attrList);
		// Appended after the base hierarchy is built, so the panel sits beside the root's existing
		// children.
		h.addChild(CZFWHierarchy.root, new CZSUpsmCardConfigurationPanel(attrList, dialogType, this, getContext()));
		return h;
	}
	

	public BaseData createFakeData() {
		return new CSUpsmCardData();
	}
	
	protected BaseData createDataObject() {
		return new CSUpsmCardData((UpsmCardHandle)createHandle());
	}		
	
	protected BaseHandle createHandle() {
		UpsmCardHandle handle = null;
		
		// type 1: new card dialog
		if (dialogType == CZFWBaseDialog.ADD)
		{		
			//set the values of the handle
			CZFWCard obj = (CZFWCard)context.getSelection(0);
			// In ADD mode, selection 0 must be a CZFWCard with a parent, or the cast or getParent
			// fails.
			int groupId = obj.getParent().getGroupId();
			ShelfHandle shHandle = new ShelfHandle(groupId,
					1,
					(DeviceHandle)obj.getParent().getHandle());
			// The new card handle reuses the parent's group id together with the selected card's
			// slot id.
			handle = new UpsmCardHandle(shHandle,
										groupId, 
										obj.getSlotId());						
		}else
			//get the data object handle
			handle = (UpsmCardHandle)context.getSelection(0).getHandle();
		
		// On the other branch a selection holding a different handle type throws
		// ClassCastException before reaching here.
		return handle;
	}
}
