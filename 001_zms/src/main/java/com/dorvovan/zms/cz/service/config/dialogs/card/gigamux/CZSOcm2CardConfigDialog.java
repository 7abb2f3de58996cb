/*
 * Supplies the Ocm2 card's pieces to the shared GigaMux card dialog: its configuration panel, its
 * handle and its data object. Every handle comes from the first selected object in the context.
 * When a card is being added, the handle is built from the selected slot; otherwise the handle the
 * selection already holds is reused. getCardType and createDataObject each call createHandle
 * again, so the selection must still be in place when they run.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.Ocm2CardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm2CardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSOcm2CardConfigurationPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSOcm2CardConfigDialog extends CZSGigaMuxCardConfigDialog {

	public CZSOcm2CardConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType);
	}

	public CZSOcm2CardConfigDialog(CZFWContext context, JDialog parent, int dialogType, String resBundleName, Object data) {
		super(context, parent, dialogType, resBundleName, data);
	}

	public CZSOcm2CardConfigDialog(CZFWContext context, JDialog parent, int dialogType, Object data) {
		// Supplies the fixed resource bundle name and hands off to the five-argument constructor.
		this(context, parent, dialogType, "properties.gigaMux", data);
	}

	public String getCardType() {
		return createHandle().getTypeAsString();
	}
	
	protected CZFWHierarchy getHierarchy(Map attrList) {
		// The parent's hierarchy is built first; the Ocm2 panel is then added under its root.
		CZFWHierarchy h = super.getHierarchy(attrList);

		h.addChild(CZFWHierarchy.root,
				new CZSOcm2CardConfigurationPanel(attrList, dialogType, this, getContext()));

		return h;
	}

	public BaseData createFakeData() {
		// Unlike createDataObject, this builds no handle, so it reads nothing from the selection.
		return new CSOcm2CardData();
	}

	protected BaseData createDataObject() {
		return new CSOcm2CardData((Ocm2CardHandle) createHandle());
	}

	protected BaseHandle createHandle() {
		Ocm2CardHandle handle = null;

		// dialog type 1: card is being created, build the handle from the selected slot
		if (dialogType == CZFWBaseDialog.ADD) {
			CZFWCard obj = (CZFWCard) context.getSelection(0);

			// The parent's group id is used twice, for the shelf handle and again for the card
			// handle; the slot id comes from the selected card.
			int groupId = obj.getParent().getGroupId();
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle) obj.getParent().getHandle());
			handle = new Ocm2CardHandle(shHandle, groupId, obj.getSlotId());
		} else {
			// In any other dialog type the selection must already carry an Ocm2CardHandle, or the
			// cast throws ClassCastException.
			handle = (Ocm2CardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

}
