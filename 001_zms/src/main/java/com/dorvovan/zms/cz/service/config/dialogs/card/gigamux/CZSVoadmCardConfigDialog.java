/*
 * Configuration dialog for another gigamux card type, built the same way as its sibling dialogs.
 * createHandle decides which card is meant: for ADD it assembles a VoadmCardHandle from the
 * selected card's parent group id, a shelf handle and the slot id, and for any other dialog type
 * it reuses the handle of the selected object. createDataObject and getCardType both go through
 * createHandle, createFakeData gives an empty CSVoadmCardData, and getHierarchy adds
 * CZSVoadmCardConfigurationPanel at the root.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.VoadmCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSVoadmCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSVoadmCardConfigurationPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSVoadmCardConfigDialog extends CZSGigaMuxCardConfigDialog {
	
	public CZSVoadmCardConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType);
	}

	public CZSVoadmCardConfigDialog(CZFWContext context, JDialog parent, int dialogType, String resBundleName, Object data) {
		super(context, parent, dialogType, resBundleName, data);
	}

	public CZSVoadmCardConfigDialog(CZFWContext context, JDialog parent, int dialogType, Object data) {
		// Supplies properties.gigaMux as the bundle name before delegating.
		this(context, parent, dialogType, "properties.gigaMux", data);
	}
	
	public String getCardType(){
		// No handle is cached, so this rebuilds one from the selection each time.
		return createHandle().getTypeAsString();
	}
	
	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy h = super.getHierarchy(attrList);
		// The panel receives this dialog as its container along with the same attribute map and
		// dialog type.
		h.addChild(CZFWHierarchy.root, new CZSVoadmCardConfigurationPanel(attrList, dialogType, this, getContext()));
		return h;
	}
	
	
	public BaseData createFakeData() {
		return new CSVoadmCardData();
	}
	
	protected BaseData createDataObject() {
		// The cast holds because createHandle here only ever returns a VoadmCardHandle or null.
		return new CSVoadmCardData((VoadmCardHandle)createHandle());
	}
	
	protected BaseHandle createHandle() {
		VoadmCardHandle handle = null;
		
		// type 1: new card dialog
		if (dialogType == CZFWBaseDialog.ADD)
		{		
			//set the values of the handle
			CZFWCard obj = (CZFWCard)context.getSelection(0);
			// Requires selection 0 to be a CZFWCard whose parent exists; the shelf handle is built
			// with the constant 1 as its second argument.
			int groupId = obj.getParent().getGroupId();
			ShelfHandle shHandle = new ShelfHandle(groupId,
					1,
					(DeviceHandle)obj.getParent().getHandle());
			handle = new VoadmCardHandle(shHandle,
										groupId, 
										obj.getSlotId());						
		}else
			//get the data object handle
			handle = (VoadmCardHandle)context.getSelection(0).getHandle();
		
		// For non-ADD types, a selection carrying another handle type fails at the cast before
		// this return.
		return handle;
	}
}
