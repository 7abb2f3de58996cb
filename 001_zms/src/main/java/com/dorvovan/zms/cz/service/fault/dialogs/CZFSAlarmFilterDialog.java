package com.dorvovan.zms.cz.service.fault.dialogs;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AlarmFilterHandle;
import com.dorvovan.zms.cs.CsData.CSAlarmFilterData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.fault.dialogs.panels.CZFSAlarmFilterPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * Configuration dialog for a single alarm filter, built from one CZFSAlarmFilterPanel and the
 * static PREFERENCES.
 */
public class CZFSAlarmFilterDialog extends CZSimpleConfigDialog {
    private CZFSAlarmFilterPanel tfdPanel;

    public CZFSAlarmFilterDialog(CZFWContext context, JFrame parent, int dialogType) {
        // PREFERENCES is a static field, so it is initialized when the class loads, before this
        // super call runs, even though it is declared further down.
        super(
            context,
            parent,
            dialogType,
            "properties.alarmreceiptdialog",
            "com.dorvovan.zms.cz.service.fault.",
            PREFERENCES);

    }

    /**
     * Constructs a fake alarm filter data object with an empty handle.
     */
    public BaseData createFakeData() {
        return new CSAlarmFilterData(new AlarmFilterHandle());
    }

    /**
     * Dialog uses this method to create the concrete object that will be
     * configured by the panel objects.
     */
    protected BaseData createDataObject() {
        // Wraps the handle from createHandle, so the same selection rules apply here.
        return new CSAlarmFilterData((AlarmFilterHandle) createHandle());

    }

    protected BaseHandle createHandle() {
        // Requires at least one selection in the context, and the first selection's handle must be
        // an AlarmFilterHandle or the cast throws ClassCastException.
        return (AlarmFilterHandle) context.getSelection(0).getHandle();
    }

    /**
     * CZSimpleConfigDialog uses this method to create the panels that will be displayed in the
     * dialog.
     */
    protected CZFWBasePanel createPanel(Map attrList) {
        // Builds the panel from getTheAttrList() rather than the attrList argument, and keeps it
        // in tfdPanel.
        tfdPanel = new CZFSAlarmFilterPanel(getTheAttrList(), getDialogType(), this);
        return tfdPanel;
    }

    /**
     * Main function.
     */
    public static void main(String args[]) {
        new CZFSAlarmFilterDialog(null, new JFrame(), CZFWBaseDialog.MOD);
    }

    //--------------------------------------------------------------------------
    // STATIC INITIALIZATION

    /**
     * Preferences for this dialog.
     */
    private static final CZBaseConfigDialog.Preferences PREFERENCES = new CZBaseConfigDialog.Preferences(
        false, true, false, true, false, true);

}
