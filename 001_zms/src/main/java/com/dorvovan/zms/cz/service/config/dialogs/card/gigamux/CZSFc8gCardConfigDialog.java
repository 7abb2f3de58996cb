/*
 * Configures an FC8G card within the GigaMux card dialogs. It takes the hierarchy built by its
 * parent class and adds a CZSFc8gCardConfigurationPanel under the root. Its data object wraps an
 * Fc8gCardHandle. When adding, that handle is built new from the selected slot and its parent
 * shelf; in every other mode it is the selected object's own handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.Fc8gCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSFc8gCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSFc8gCardConfigurationPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSFc8gCardConfigDialog extends CZSGigaMuxCardConfigDialog{

	public CZSFc8gCardConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType);
	}

	public CZSFc8gCardConfigDialog(CZFWContext context, JDialog parent, int dialogType, String resBundleName, Object data) {
		super(context, parent, dialogType, resBundleName, data);
	}

	/**
	 * Uses "properties.gigaMux" as the resource bundle when none is given.
	 */
	public CZSFc8gCardConfigDialog(CZFWContext context, JDialog parent, int dialogType, Object data) {
		this(context, parent, dialogType, "properties.gigaMux", data);
	}

	/**
	 * Calls createHandle on every call, so in ADD mode a new handle is built from the selection
	 * each time instead of reusing one.
	 */
	public String getCardType(){
		return createHandle().getTypeAsString();
	}

	protected CZFWHierarchy getHierarchy(Map attrList){
		CZFWHierarchy h = super.getHierarchy(attrList);


		h.addChild(CZFWHierarchy.root,
				new CZSFc8gCardConfigurationPanel(attrList, dialogType, this, getContext()));
		return h;
	}

	/**
	 * Returns card data built with no handle, so it needs no selection.
	 */
	public BaseData createFakeData(){
		return new CSFc8gCardData();
	}

	protected BaseData createDataObject() {
		return new CSFc8gCardData((Fc8gCardHandle) createHandle());
	}

	protected BaseHandle createHandle(){
	    Fc8gCardHandle handle = null;
		// new card: build the handle from the selected slot
		if (dialogType == CZFWBaseDialog.ADD) {
			// The selection must be a CZFWCard. The shelf handle takes the parent's group ID, a
			// fixed 1 and the parent's device handle, and the card handle reuses the group ID with
			// the slot ID. For example, group 4 and slot 1 give a card handle for group 4, slot 1
			// on that shelf.
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			ShelfHandle shHandle = new ShelfHandle(groupId, 1,(DeviceHandle) obj.getParent().getHandle());
			handle = new Fc8gCardHandle(shHandle, groupId, obj.getSlotId());
		}
		else {
			handle = (Fc8gCardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}
}
