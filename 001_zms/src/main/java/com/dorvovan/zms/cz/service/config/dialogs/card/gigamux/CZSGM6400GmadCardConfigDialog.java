/*
 * Specializes CZSGM6400CardConfigDialog for GM6400Gmad cards. The card-type string and the data
 * object both come from createHandle. In ADD mode createHandle assembles a handle from the
 * selected slot's parent group and slot id. Otherwise it returns the handle the selected card
 * already carries. getHierarchy inserts this card's configuration panel at the root of the
 * inherited hierarchy.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmadCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmadCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400GmadCardConfigurationPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSGM6400GmadCardConfigDialog extends CZSGM6400CardConfigDialog {
	
	public CZSGM6400GmadCardConfigDialog(CZFWContext _context, JFrame _frame, int _dialogType) {
		super(_context, _frame, _dialogType);
	}
	
	public CZSGM6400GmadCardConfigDialog(CZFWContext _context, JDialog _dialog, int _dialogType, String _resBundleName, Object _data) {
		super(_context, _dialog, _dialogType, _resBundleName, _data);
	}

	public CZSGM6400GmadCardConfigDialog(CZFWContext _context, JDialog _dialog, int _dialogType, Object _data) {
		// Uses "properties.gigaMux" as the resource bundle for callers that do not name one.
		this(_context, _dialog, _dialogType, "properties.gigaMux", _data);
	}
	
	@Override
	public String getCardType() {
		// createHandle is called afresh here, so in ADD mode each call creates a new handle before
		// reading its type.
		return createHandle().getTypeAsString();
	}
	
	@Override
	protected CZFWHierarchy getHierarchy(Map attrList){
		CZFWHierarchy h = super.getHierarchy(attrList);//add card configuration panel
		h.addChild(CZFWHierarchy.root, new CZSGM6400GmadCardConfigurationPanel(attrList, dialogType, this, getContext()));
		return h;
	}

	@Override
	public BaseData createFakeData() {
		return new CSGM6400GmadCardData();//to display default
	}

	@Override
	protected BaseData createDataObject() {
		return new CSGM6400GmadCardData((GM6400GmadCardHandle)createHandle());
	}

	@Override
	protected BaseHandle createHandle() {
		GM6400GmadCardHandle handle = null;
		// In ADD mode selection 0 must be a CZFWCard. In other modes its handle must be a
		// GM6400GmadCardHandle. Anything else fails with ClassCastException at the cast.
		if (dialogType==CZFWBaseDialog.ADD) {
			CZFWCard obj = (CZFWCard)context.getSelection(0);//card context
			int groupId = obj.getParent().getGroupId();//logical frame id
			ShelfHandle shHandle = new ShelfHandle(groupId,1,(DeviceHandle)obj.getParent().getHandle());
			// Both handles take the same group id. For group id 6 and slot 2, this gives
			// ShelfHandle(6, 1, device) and a card handle of (shelf, 6, 2).
			handle = new GM6400GmadCardHandle(shHandle, groupId, obj.getSlotId());
		}else{
			handle = (GM6400GmadCardHandle)context.getSelection(0).getHandle();
		}
		return handle;
	}
	
}
