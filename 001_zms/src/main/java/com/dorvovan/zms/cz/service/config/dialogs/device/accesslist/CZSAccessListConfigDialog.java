/*
 * Dialog for creating or editing an access list on a device, built from an identity panel carrying
 * the list index and a CZSAccessPanel listing the list's entries. In ADD mode it is a composite
 * dialog: when the request is prepared, the entry panel appends its pending added or deleted
 * entries to the composite payload. The handle comes from the context's first selection, either as
 * a new list under that selection's parent device or as the selected list itself. Closing the
 * dialog asks the owning CZAccessListPanel to reload its list.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.accesslist;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.AccessListHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSAccessListData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.accesslist.panels.CZAccessListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.accesslist.panels.CZSAccessIdentityPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.accesslist.panels.CZSAccessPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.Dimension;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSAccessListConfigDialog extends CZConfigDialog {

    /* **************** CONSTRUCTORS ******************** */

    public CZSAccessListConfigDialog(CZFWContext context, JFrame parent,
            int dialogType, Object accessListPanel) {
        super(context, parent, dialogType, "properties.accesslist",
                DEF_PREFERENCES);

        // For dialog type 1, a fresh data object with all attributes is installed right away, and
        // the dialog is set to close after an add.
        if (dialogType == 1) {
            BaseData dataObj = createDataObject();
            dataObj.createAllAttributes();
            setDataObject(dataObj);
            setCloseAfterAdd(true);
        }

        requestManager = getRequestManager();
        requestClient = this;
        // The caller passes the list panel as an Object; it must be a CZAccessListPanel or null
        // for the cast to succeed.
        this.accessListPanel = (CZAccessListPanel) accessListPanel;

    }

    /**
     * Same setup as the JFrame constructor, for a dialog owned by another dialog.
     */
    public CZSAccessListConfigDialog(CZFWContext context, JDialog parent,
            int dialogType, Object accessListPanel) {
        super(context, parent, dialogType, "properties.accesslist",
                DEF_PREFERENCES);

        if (dialogType == 1) {
            BaseData dataObj = createDataObject();
            dataObj.createAllAttributes();
            setDataObject(dataObj);
            setCloseAfterAdd(true);
        }

        requestManager = getRequestManager();
        requestClient = this;
        this.accessListPanel = (CZAccessListPanel) accessListPanel;
    }

    public BaseData createFakeData() {
        return new CSAccessListData(new AccessListHandle());
    }

    public BaseData getDataObj() {
        return data;
    }

    /**
     * Reloads the owning list panel with a LIST request before the dialog closes, so a new or
     * changed list shows up there.
     */
    public void closeTheDialog() {
        accessListPanel.makeServerRequest(ZMSRequestTypes.LIST);
        super.closeTheDialog();
    }

    protected boolean isCompositeDialog() {
        if (getDialogType() == CZFWBaseDialog.ADD)
            return true;
        return false;
    }

    /**
     * Only ADD dialogs pass the request type on, and the entry panel then adds its tracked entries
     * to the composite list.
     */
    protected void prepareCompositeData(byte requestType) {
        if (getDialogType() == CZFWBaseDialog.ADD) {
            accessListEntryPanel.prepareCompositeData(getCompositeDataObjects(),
                    requestType);
        }
    }

    /**
     * The identity panel and the entry list are both added directly under the root, with the
     * identity panel first.
     */
    protected CZFWHierarchy getHierarchy(Map attrList) {
        CZFWHierarchy hierarchy = new CZFWHierarchy();
        hierarchy.addChild(CZFWHierarchy.root, new CZSAccessIdentityPanel(
                attrList, getDialogType(), this));
        hierarchy.addChild(CZFWHierarchy.root, createPanel(attrList));
        return hierarchy;
    }

    /**
     * The panel is kept in a field because prepareCompositeData and dispose use it.
     */
    protected CZFWBasePanel createPanel(Map attrList) {
        accessListEntryPanel = new CZSAccessPanel(getDialogType(),
                getContext(), this);
        accessListEntryPanel.setPreferredSize(new Dimension(320, 200));
        return accessListEntryPanel;
    }

    protected BaseData createDataObject() {
        return new CSAccessListData((AccessListHandle) createHandle());
    }

    /**
     * ADD builds a new list handle under the device that is the parent of the first selection; any
     * other dialog type reuses the selected list's own handle.
     */
    protected BaseHandle createHandle() {
        AccessListHandle handle;
        if (getDialogType() == CZFWBaseDialog.ADD) {
            DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0)
                    .getParent().getHandle();
            handle = new AccessListHandle(deviceHandle, CZUser.instance
                    .getCurrentGroup());
        } else {
            handle = (AccessListHandle) context.getSelection(0).getHandle();
        }
        return handle;
    }

    /**
     * Drops the references this dialog holds before the superclass disposes it.
     */
    public void dispose() {
        accessListEntryPanel = null;
        requestClient = null;
        requestManager = null;
        configService = null;
        super.dispose();
    }

    public static void main(String[] args) {
        CZSAccessListConfigDialog d = new CZSAccessListConfigDialog(null,
                new JDialog(), CZFWBaseDialog.ADD, null);
        d.setVisible(true);
    }

    protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES = new CZBaseConfigDialog.Preferences(true, false,
            false, false, true, true);

    private CZSAccessPanel accessListEntryPanel;

    private CZSConfigService configService;

    private CZFWRequestManager requestManager;

    private Object requestClient;

    private CZAccessListPanel accessListPanel;

}
