/*
 * Dialog that adds a single IP-address entry to an access list; it is always opened in ADD mode.
 * The realAdd flag chooses the path. True hands the add to the superclass. False validates the
 * panel locally, names the entry after its index and IP address, and passes a clone of it to the
 * registered update listener. The entry's handle is built under the access list that is the parent
 * of the context's first selection, with the user's current group.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.accesslist;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.AccessListEntryHandle;
import com.dorvovan.zms.common.handles.AccessListHandle;
import com.dorvovan.zms.cs.CsData.CSAccessListEntryData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZDialogUpdateListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.accesslist.panels.CZSAccessEntryPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;

public class CZSAccessEntryConfigDialog extends CZSimpleConfigDialog {

    /**
     * realAdd must be a Boolean: any other type throws ClassCastException, and null throws
     * NullPointerException when unboxed.
     */
    public CZSAccessEntryConfigDialog(CZFWContext context, JDialog parent, Object realAdd) {
        super(context, parent, CZFWBaseDialog.ADD, "properties.accesslist");
        isRealAdd = ((Boolean) realAdd).booleanValue();
    }

    /**
     * Left empty; the group is already given to the handle in createHandle.
     */
    protected void setObjectGroup(BaseData obj) {}

    protected CZFWBasePanel createPanel(Map attrList) {
        entryPanel = new CZSAccessEntryPanel(1, attrList, this);
        return entryPanel;
    }

    protected BaseData createDataObject() {
        return new CSAccessListEntryData((AccessListEntryHandle) createHandle());
    }

    /**
     * Only ADD builds a handle, and any other dialog type returns null. The first selection's
     * parent handle is cast to AccessListHandle, so the selection must sit under an access list.
     */
    protected BaseHandle createHandle() {
        AccessListEntryHandle handle = null;
        if (getDialogType() == CZFWBaseDialog.ADD) {
            AccessListHandle parentHandle = (AccessListHandle) context.getSelection(0)
                    .getParent().getHandle();
            handle = new AccessListEntryHandle(parentHandle, CZUser.instance
                    .getCurrentGroup());
        } else {
            System.out.println("Can only do add");
        }
        return handle;
    }

    protected void addWasChosen() {
        if (isRealAdd) {
            super.addWasChosen();
        } else {
            // Not a real add: hand a copy of the entry back to the listener
            isValid = validateAttrs();
            if (isValid) {
                CZDialogUpdateListener listener = getDialogUpdateListener();
                if (listener != null) {
                    this.data = null;
                    CSAccessListEntryData data = (CSAccessListEntryData) getDataObject();
                    data.setName(data.getAccessListIndex().getCurrentValueAsString()
                            + ":" + data.getAccessListIPAddress().getCurrentValueAsString());
                    listener.dialogUpdated((CSAccessListEntryData) data.clone(),
                            ZMSRequestTypes.ADD);
                }
            } else {
                // Validation failed, so nothing reaches the listener and the errors are shown
                // instead.
                popupValidationErrors();
            }
        }
    }

    protected void closeWasChosen() {
        closeDialog();
    }

    public BaseData createFakeData() {
        return new CSAccessListEntryData();
    }

    private CZSAccessEntryPanel entryPanel;

    private boolean isValid = true;

    private boolean isRealAdd;

}
