/*
 * Exports the selected OMCI profile of type ME, generic or spec. The dialog opens in MOD mode with
 * close-after-modify set, so applying the export closes it. createHandle maps the selected
 * profile's handle type to the matching export handle, which reuses the profile's parent and id.
 * createDataObject then maps that export handle's type to the matching export data class.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.omci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOnuGenProfileExportHandle;
import com.dorvovan.zms.common.handles.GponOnuMeProfileExportHandle;
import com.dorvovan.zms.common.handles.GponOnuOmciProfileHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuSpecProfileExportHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileExportData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileExportData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileExportData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWApplyCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.panels.CZSExportProfilePanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class CZSExportProfileDialog extends CZSimpleConfigDialog
{

    public CZSExportProfileDialog(CZFWContext context, JDialog parent)
    {
        super(context, parent, CZFWBaseDialog.MOD, "properties.omci", new CZBaseConfigDialog.Preferences(true, false, false, true, false, false));
        // Set before setVisible, so the first applied modification already closes the dialog.
        setCloseAfterModify(true);
        setVisible(true);
    }

    protected CZFWBaseDialog.BasePreferences getPreferences()
    {
        return PREFERENCES;
    }

    protected boolean isDataValid(BaseData newData)
    {
        return true;
    }

    /**
     * Returns the same object as createDataObject, so the placeholder data is a real export data
     * instance.
     */
    public BaseData createFakeData()
    {
        return createDataObject();
    }

    /**
     * Decides by the type string of a first handle, then calls createHandle again to build the
     * handle it wraps. Any export type outside the three known ones gives null data.
     */
    protected BaseData createDataObject()
    {
        BaseHandle handle = createHandle();
        String objType = handle.getTypeAsString();
        if(objType.equals("GponOnuMeProfileExport"))
            return new CSGponOnuMeProfileExportData((GponOnuMeProfileExportHandle)createHandle());
        if(objType.equals("GponOnuGenProfileExport"))
            return new CSGponOnuGenProfileExportData((GponOnuGenProfileExportHandle)createHandle());
        if(objType.equals("GponOnuSpecProfileExport"))
            return new CSGponOnuSpecProfileExportData((GponOnuSpecProfileExportHandle)createHandle());
        else
            return null;
    }

    /**
     * ME and generic profiles have a DeviceHandle as parent, while spec profiles have a
     * GponOnuPhysicalHandle. The export handle keeps that parent and the profile's handle id. For
     * example, a generic profile with id 3 yields GponOnuGenProfileExportHandle(device, 3).
     */
    protected BaseHandle createHandle()
    {
        GponOnuOmciProfileHandle profH = (GponOnuOmciProfileHandle)getContext().getSelection(0).getData().getHandle();
        String objType = profH.getTypeAsString();
        if(objType.equals("GponOnuMeProfile"))
            return new GponOnuMeProfileExportHandle((DeviceHandle)profH.getParentHandle(), profH.getHandleId());
        if(objType.equals("GponOnuGenProfile"))
            return new GponOnuGenProfileExportHandle((DeviceHandle)profH.getParentHandle(), profH.getHandleId());
        if(objType.equals("GponOnuSpecProfile"))
            return new GponOnuSpecProfileExportHandle((GponOnuPhysicalHandle)profH.getParentHandle(), profH.getHandleId());
        else
            return null;
    }

    /**
     * Left empty, so this dialog sends no get request of its own.
     */
    public void makeGetRequest()
    {
    }

    protected String getHelpID()
    {
        return "ConfigExportProfile";
    }

    /**
     * Uses the apply/close button set with this dialog's help ID in place of the standard modify
     * buttons.
     */
    protected JPanel createButtonPanel()
    {
        buttonPanel = new CZFWButtonPanel(new CZFWApplyCloseButtonSet(this, getHelpID()));
        return buttonPanel;
    }

    protected boolean hasDataChanged()
    {
        return true;
    }

    protected CZFWBasePanel createPanel(Map attrList)
    {
        return new CZSExportProfilePanel(attrList, getDialogType(), this);
    }

    /**
     * Finds the nearest "Device" ancestor of the selection and appends its combined name and IP to
     * a fixed English prefix.
     */
    protected String getTitleString()
    {
        CZFWBaseObject selected = getContext().getSelection(0);
        CZFWBaseObject deviceObj = selected.getParentInstance("Device");
        CSDeviceData device = (CSDeviceData)deviceObj.getData();
        return (new StringBuffer()).append("Export Profile on ").append(device.getNameAndIp()).toString();
    }

    private static final CZBaseConfigDialog.Preferences PREFERENCES;

    static 
    {
        PREFERENCES = new CZBaseConfigDialog.Preferences(true, false, false, true, false, false);
    }
}
