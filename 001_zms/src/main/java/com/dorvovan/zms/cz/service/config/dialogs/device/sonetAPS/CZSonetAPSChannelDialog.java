/*
 * Builds the configuration dialog for one SONET APS channel. Both constructors hand CZConfigDialog
 * a fixed resource key and DEF_PREFERENCES. getHierarchy lays out the panels, and createDataObject
 * wraps the handle that createHandle reads from the context's first selection. createFakeData
 * returns an empty data object with no handle behind it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ApsChannelConfigHandle;
import com.dorvovan.zms.cs.CsData.CSApsChannelConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.panels.CZSonetAPSChannelPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.panels.CZSonetAPSChannelSignalStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.panels.CZSonetAPSChannelStatusPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSonetAPSChannelDialog extends CZConfigDialog {

    /**
     * The two constructors differ only in the type of owner window. DEF_PREFERENCES is static, so
     * it is already set when this super call reads it.
     */
    public CZSonetAPSChannelDialog(CZFWContext context, JDialog parent,
            int dialogType) {
        super(context, parent, dialogType, "properties.sonetAPSChannel",
                DEF_PREFERENCES);
    }

    public CZSonetAPSChannelDialog(CZFWContext context, JFrame parent,
            int dialogType) {
        super(context, parent, dialogType, "properties.sonetAPSChannel",
                DEF_PREFERENCES);
    }

    public BaseData createFakeData() {
        return new CSApsChannelConfigData();
    }

    /**
     * Builds a new tree on each call. The channel panel and the status panel hang off the root,
     * and the signal status panel hangs under the status panel. Every panel gets the same dialog
     * type, attribute map and this dialog.
     */
    protected CZFWHierarchy getHierarchy(Map attrList) {
        CZFWHierarchy hierarchy = new CZFWHierarchy();

        hierarchy.addChild(CZFWHierarchy.root,
                           new CZSonetAPSChannelPanel(getDialogType(), attrList,
                this));

        // Held in a local because it is also the parent node of the signal status panel added
        // below.
        CZSonetAPSChannelStatusPanel status = new CZSonetAPSChannelStatusPanel(
                getDialogType(), attrList, this);
        hierarchy.addChild(CZFWHierarchy.root, status);

        hierarchy.addChild(status,
                           new CZSonetAPSChannelSignalStatusPanel(
                getDialogType(), attrList, this));

        return hierarchy;
    }

    protected BaseData createDataObject() {
        // The data object is tied to the live selection's handle, whereas createFakeData builds
        // one with none.
        return new CSApsChannelConfigData(
                (ApsChannelConfigHandle) createHandle());
    }

    protected BaseHandle createHandle() {
        // The context's first selection must carry an ApsChannelConfigHandle, or this cast throws
        // ClassCastException.
        ApsChannelConfigHandle handle = (ApsChannelConfigHandle) getContext()
                .getSelection(0).getHandle();
        return handle;
    }

    /**
     * These six flags are shared by every instance and passed unchanged to the superclass; the
     * group dialog uses the same values.
     */
    protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES = new CZBaseConfigDialog.Preferences(
            true, true, true, false, true, true);

}
