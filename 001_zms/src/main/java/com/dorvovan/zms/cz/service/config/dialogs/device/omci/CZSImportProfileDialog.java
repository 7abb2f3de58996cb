/*
 * Runs a modify dialog that imports a profile for the OMCI profile currently selected in the
 * context. createHandle reads the selected profile's type and builds the matching import handle,
 * reusing the profile's parent handle and handle id. createDataObject wraps a fresh handle of that
 * kind in the matching import data object. isDataValid and hasDataChanged both return true, so
 * Apply submits even with no edits. After a modify, postModifyProcess copies the returned text
 * onto the selected profile's data, then defers to the superclass.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.omci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOnuGenProfileImportHandle;
import com.dorvovan.zms.common.handles.GponOnuMeProfileImportHandle;
import com.dorvovan.zms.common.handles.GponOnuOmciProfileHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuSpecProfileImportHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileImportData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileImportData;
import com.dorvovan.zms.cs.CsData.CSGponOnuOmciProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileImportData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWApplyCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.panels.CZSImportProfilePanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class CZSImportProfileDialog extends CZSimpleConfigDialog
{

    public CZSImportProfileDialog(CZFWContext context, JDialog parent)
    {
        // The flags given here match the static PREFERENCES returned by getPreferences, so both
        // paths see the same settings.
        super(context, parent, CZFWBaseDialog.MOD, "properties.omci", new CZBaseConfigDialog.Preferences(true, false, false, true,
                false, false));
        // The dialog closes itself once a modify succeeds, so Apply ends the import.
        setCloseAfterModify(true);
        // The dialog is shown from inside the constructor, after all setup, so creating it is
        // enough to display it.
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

    public BaseData createFakeData()
    {
        // Fake data is simply a fresh import data object built from the current selection.
        return createDataObject();
    }

    protected BaseData createDataObject()
    {
        // The handle is built here only to read its type string. Each branch then calls
        // createHandle again, so the selection is read a second time. A type outside the three
        // known import kinds gives null.
        BaseHandle handle = createHandle();
        String objType = handle.getTypeAsString();
        if (objType.equals("GponOnuMeProfileImport"))
            return new CSGponOnuMeProfileImportData((GponOnuMeProfileImportHandle) createHandle());
        if (objType.equals("GponOnuGenProfileImport"))
            return new CSGponOnuGenProfileImportData((GponOnuGenProfileImportHandle) createHandle());
        if (objType.equals("GponOnuSpecProfileImport"))
            return new CSGponOnuSpecProfileImportData((GponOnuSpecProfileImportHandle) createHandle());
        else
            return null;
    }

    protected BaseHandle createHandle()
    {
        // the import handle type follows the type of the selected profile
        GponOnuOmciProfileHandle profileHandle = (GponOnuOmciProfileHandle) getContext().getSelection(
                0).getData().getHandle();
        String objType = profileHandle.getTypeAsString();
        // Me and Gen profiles are cast to a DeviceHandle parent, while Spec profiles are cast to a
        // GponOnuPhysicalHandle parent. A parent of another class makes the cast throw
        // ClassCastException.
        if (objType.equals("GponOnuMeProfile"))
            return new GponOnuMeProfileImportHandle((DeviceHandle) profileHandle.getParentHandle(),
                    profileHandle.getHandleId());
        if (objType.equals("GponOnuGenProfile"))
            return new GponOnuGenProfileImportHandle((DeviceHandle) profileHandle.getParentHandle(),
                    profileHandle.getHandleId());
        if (objType.equals("GponOnuSpecProfile"))
            return new GponOnuSpecProfileImportHandle((GponOnuPhysicalHandle) profileHandle
                    .getParentHandle(), profileHandle.getHandleId());
        else
            return null;
    }

    /**
     * Left empty, so no values are requested before the dialog is displayed.
     */
    public void makeGetRequest()
    {}

    protected String getHelpID()
    {
        return "ConfigImportProfile";
    }

    protected JPanel createButtonPanel()
    {
        // Stores the panel in the inherited buttonPanel field. The Apply/Close set is bound to
        // this dialog and to its help ID.
        buttonPanel = new CZFWButtonPanel(new CZFWApplyCloseButtonSet(this, getHelpID()));
        return buttonPanel;
    }

    protected boolean hasDataChanged()
    {
        // Reporting a change unconditionally keeps Apply from being skipped when the user has
        // edited nothing.
        return true;
    }

    protected void postModifyProcess(BaseData newData)
    {
        // newData is cast to CSGponOnuOmciProfileData, so the object from createDataObject must be
        // of that type. The selected object's data is updated in place, so it shows the new text
        // without a refetch.
        CSGponOnuOmciProfileData origData = (CSGponOnuOmciProfileData) getContext().getSelection(
                0).getData();
        CSGponOnuOmciProfileData changedData = (CSGponOnuOmciProfileData) newData;
        origData.setText(changedData.getText().getCurrentValue());
        // The text is copied before the superclass runs its own post-modify handling.
        super.postModifyProcess(newData);
    }

    protected CZFWBasePanel createPanel(Map attrList)
    {
        return new CZSImportProfilePanel(attrList, getDialogType(), this);
    }

    protected String getTitleString()
    {

        CZFWBaseObject selected = getContext().getSelection(0);
        CZFWBaseObject deviceObj = selected.getParentInstance("Device");
        CSDeviceData device = (CSDeviceData) deviceObj.getData();
        StringBuffer title = (new StringBuffer()).append("Import Profile On ").append(
                    device.getNameAndIp());
        return title.toString();
    }

    /**
     * Static so it exists before any instance and can be returned from getPreferences.
     */
    private static final com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog.Preferences PREFERENCES = new com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog.Preferences(
            true, false, false, true, false, false);

}
