/*
 * Adapts the shared GigaMux card dialog to the Ocm card type. Unlike most sibling card dialogs,
 * this one adds two panels under the hierarchy root: a configuration panel and then a connection
 * panel. It also supplies the card's handle and data object. Both come from selection index 0 of
 * the context. When adding, a new OcmCardHandle is built from the selected slot's parent group and
 * slot id; otherwise the selection's existing handle is reused. Because createHandle runs again on
 * every getCardType or createDataObject call, the selection must be unchanged between those calls.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.OcmCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcmCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSOcmCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSOcmCardConnectionPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSOcmCardConfigDialog extends CZSGigaMuxCardConfigDialog {

	public CZSOcmCardConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType);
	}

	public CZSOcmCardConfigDialog(CZFWContext context, JDialog parent, int dialogType, String resBundleName, Object data) {
		super(context, parent, dialogType, resBundleName, data);
	}

	public CZSOcmCardConfigDialog(CZFWContext context, JDialog parent, int dialogType, Object data) {
		// Delegates with the fixed resource bundle name.
		this(context, parent, dialogType, "properties.gigaMux", data);
	}

	public String getCardType() {
		return createHandle().getTypeAsString();
	}
	
	protected CZFWHierarchy getHierarchy(Map attrList) {
		// The base hierarchy from the parent comes first, and both panels below are attached at
		// its root.
		CZFWHierarchy h = super.getHierarchy(attrList);

		h.addChild(CZFWHierarchy.root,
				new CZSOcmCardConfigurationPanel(attrList, dialogType, this, getContext()));

		// The connection panel is added after the configuration panel, and it receives the same
		// attribute map, dialog type, owner dialog and context.
		h.addChild(CZFWHierarchy.root,
				new CZSOcmCardConnectionPanel(attrList, dialogType, this, getContext()));

		return h;
	}

	public BaseData createFakeData() {
		// An empty data object with no handle, so no selection is read.
		return new CSOcmCardData();
	}

	protected BaseData createDataObject() {
		return new CSOcmCardData((OcmCardHandle) createHandle());
	}

	protected BaseHandle createHandle() {
		OcmCardHandle handle = null;

		// dialog type 1: card is being created, build the handle from the selected slot
		if (dialogType == CZFWBaseDialog.ADD) {
			// Add mode requires the selection to be a CZFWCard sitting in a slot.
			CZFWCard obj = (CZFWCard) context.getSelection(0);

			// The group id is taken from the card's parent and used for both the shelf handle and
			// the card handle.
			int groupId = obj.getParent().getGroupId();
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle) obj.getParent().getHandle());
			handle = new OcmCardHandle(shHandle, groupId, obj.getSlotId());
		} else {
			// Outside add mode the selection must hold an OcmCardHandle, or the cast fails.
			handle = (OcmCardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

}
