/*
 * Builds a dialog that either adds a map link between two devices handed in by the caller or
 * modifies the link currently selected in the context. The dialog type decides the handle: ADD
 * gets a new MapLinkHandle, any other type reuses the handle of the first selection. The same
 * check decides which standard buttons are offered and the title. When the link is saved,
 * setSpecialAttributeValues sets link type 2 and, if both devices are present, derives the link's
 * endpoint ids from their entity handles through MapLinkUtils. postAddProcess then closes the
 * dialog.
 */
package com.dorvovan.zms.cz.service.config.dialogs.maplink;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.MapLinkHandle;
import com.dorvovan.zms.common.utils.MapLinkUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMapLinkData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.maplink.panels.CZSMapLinkWizardConfigPanel;

import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This dialog is used to add map links between two selected devices
 */

public class CZSAddLinkFromDeviceDialog extends CZSimpleConfigDialog {
    private CZSMapLinkWizardConfigPanel addLinkPanel;

    private CZFWStandardButtonSet buttonSet;

    private CZFWBaseObject firstDevice;

    private CZFWBaseObject secondDevice;

    public CZSAddLinkFromDeviceDialog(CZFWContext context, JFrame parent, int operType, CZFWBaseObject firstDev, CZFWBaseObject secondDev) {
        super(context, parent, operType, "properties.mapLink", new CZBaseConfigDialog.Preferences(true, false, false, false, false, false));
        // The devices are assigned only after the superclass constructor returns, so any call made
        // during that constructor sees both as null; the null check in setSpecialAttributeValues
        // tolerates that.
        firstDevice = firstDev;
        secondDevice = secondDev;

        // Packing comes last, so sizing happens once the device fields are set.
        pack();
    }

    protected String getTitleString() {
        if (dialogType == CZFWBaseDialog.MOD) {
            return getResourceString("ModifyLink");
        }
        return getResourceString("AddLink");
    }

    public BaseData createFakeData() {
        // The data wraps whatever createHandle returns, so in modify mode it carries the selected
        // link's handle rather than a new one.
        CSMapLinkData data = new CSMapLinkData((MapLinkHandle) createHandle());
        data.createAllAttributes();
        return data;
    }

    protected BaseData createDataObject() {
        return createFakeData();
    }

    protected BaseHandle createHandle() {
        MapLinkHandle handle = null;
        if (dialogType == CZFWBaseDialog.ADD) {
            handle = new MapLinkHandle();
        } else {
            // Requires a selection at index 0 whose handle is a MapLinkHandle; otherwise the cast
            // throws ClassCastException.
            handle = (MapLinkHandle) context.getSelection(0).getHandle();
        }
        return handle;
    }

    protected String getHelpID() {
        return "ConfigAddMapLink";
    }

    protected JPanel createButtonPanel() {
        //Config out the standard button panel
        if (dialogType == CZFWBaseDialog.MOD) {
            buttonSet = createModifyButtonSet();
            // Only modify mode drops the Reset button, while both modes drop ResetDefault below.
            buttonSet.removeButton("CZFWStdBtn-Reset");
        } else {
            buttonSet = createAddButtonSet();
        }
        buttonSet.removeButton("CZFWStdBtn-ResetDefault");
        // The modal dialog is registered with the button set only when the dialog is modal.
        if (isModal()) {
            buttonSet.setModalDialog(this);
        }

        buttonPanel = new CZFWButtonPanel(buttonSet);
        return buttonPanel;
    }

    protected void postAddProcess(BaseData newData) {
        closeWasChosen(); //close the dialog once the link has been added
    }

    protected boolean hasDataChanged() {
        // Always reports a change, so the dialog never treats the data as unchanged.
        return true;
    }

    protected CZFWBasePanel createPanel(Map attrList) {
        addLinkPanel = new CZSMapLinkWizardConfigPanel(attrList, getDialogType(), context, this);
        return addLinkPanel;
    }

    public void setSpecialAttributeValues(BaseData dataObject) {
        CSMapLinkData data = (CSMapLinkData) dataObject;
        // Every link saved here gets link type 2, the same value CZSMapLinkWizardDialog sets.
        data.setLinkType(2);

        // If either device is null, the endpoint ids are left untouched and only the link type is
        // set.
        if (firstDevice != null && secondDevice != null)
            MapLinkUtils.setMapLinkIds((((CSEntityData) firstDevice.getData())).getEntityHandle(), ((CSEntityData) secondDevice.getData()).getEntityHandle(), data);

    }

}
