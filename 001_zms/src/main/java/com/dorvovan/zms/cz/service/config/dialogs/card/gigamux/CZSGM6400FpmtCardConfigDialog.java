/*
 * Configures an FPMT card in a GM6400 shelf. It starts from the parent's hierarchy, which already
 * has one panel under the root, so the root ends with two children: the add panel or general
 * GM6400 panel first, then the CZSGM6400FpmtCardConfigurationPanel. Its data object wraps a
 * GM6400FpmtCardHandle, built new from the selected slot when adding and otherwise taken from the
 * selection.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400FpmtCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400FpmtCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400FpmtCardConfigurationPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSGM6400FpmtCardConfigDialog extends CZSGM6400CardConfigDialog{

	public CZSGM6400FpmtCardConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType);
	}

	public CZSGM6400FpmtCardConfigDialog(CZFWContext context, JDialog parent, int dialogType, String resBundleName, Object data) {
		super(context, parent, dialogType, resBundleName, data);
	}

	public CZSGM6400FpmtCardConfigDialog(CZFWContext context, JDialog parent, int dialogType, Object data) {
		this(context, parent, dialogType, "properties.gigaMux", data);
	}

	/**
	 * Calls createHandle on every call, so in ADD mode a new handle is built from the selection
	 * each time.
	 */
	public String getCardType(){
		return createHandle().getTypeAsString();
	}

	protected CZFWHierarchy getHierarchy(Map attrList){
		CZFWHierarchy h = super.getHierarchy(attrList);


		h.addChild(CZFWHierarchy.root,
				new CZSGM6400FpmtCardConfigurationPanel(attrList, dialogType, this, getContext()));
		return h;
	}

	/**
	 * Returns card data built with no handle, so it needs no selection.
	 */
	public BaseData createFakeData(){
		return new CSGM6400FpmtCardData();
	}

	protected BaseData createDataObject() {
		return new CSGM6400FpmtCardData((GM6400FpmtCardHandle) createHandle());
	}

	protected BaseHandle createHandle(){
	    GM6400FpmtCardHandle handle = null;
		// new card: build the handle from the selected slot
		if (dialogType == CZFWBaseDialog.ADD) {
			// The selection must be a CZFWCard. The shelf handle takes the parent's group ID, a
			// fixed 1 and the parent's device handle, and the card handle reuses the group ID with
			// the slot ID. For example, group 3 and slot 5 give a card handle for group 3, slot 5
			// on that shelf.
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			ShelfHandle shHandle = new ShelfHandle(groupId, 1,(DeviceHandle) obj.getParent().getHandle());
			handle = new GM6400FpmtCardHandle(shHandle, groupId, obj.getSlotId());
		}
		else {
			// Outside ADD mode, the selected object's handle must already be a
			// GM6400FpmtCardHandle or the cast throws.
			handle = (GM6400FpmtCardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}
}
