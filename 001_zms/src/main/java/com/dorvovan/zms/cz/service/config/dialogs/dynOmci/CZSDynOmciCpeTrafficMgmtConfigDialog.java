/*
 * Shows the add or edit dialog for CPE traffic management settings on a device. getHierarchy
 * builds one config panel and places it in a scroll pane, which becomes the hierarchy's only
 * child. In ADD mode createHandle builds a traffic management handle under the Device ancestor of
 * the first selection; in other modes it uses the selected item's own handle. createDataObject
 * wraps that handle in the data class. The dialog opens at a fixed place and size and releases its
 * panel reference in dispose.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeTrafficMgmtHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeTrafficMgmtData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeTrafficMgmtConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Configuration dialog for dynamic OMCI CPE traffic management.
 */
public class CZSDynOmciCpeTrafficMgmtConfigDialog extends CZConfigDialog
{

    /**
     * Constructor.
     *
     * @param context Context
     * @param parent Parent frame
     * @param dialogType the dialog type
     */
    public CZSDynOmciCpeTrafficMgmtConfigDialog(
            CZFWContext context,
            JFrame parent,
            int dialogType)
    {
        // Position and size are set only once the superclass constructor has run, and both
        // constructors repeat the same steps.
        super(context, parent, dialogType,
            "properties.dynOmci", vsConfigDialogPreferences);
        // The window opens at (550, 300) with a size of 700 by 600 pixels, larger than the SIP
        // dial plan dialog's 650 by 445.
        setLocation(550, 300);
        setSize(700, 600);
        setCloseAfterAdd(true);
    }

    /**
     * Constructor.
     *
     * @param context Context
     * @param parent Parent dialog
     * @param dialogType the dialog type
     */
    public CZSDynOmciCpeTrafficMgmtConfigDialog(
            CZFWContext context,
            JDialog parent,
            int dialogType)
    {
        super(context, parent, dialogType,
            "properties.dynOmci", vsConfigDialogPreferences);
        setLocation(550, 300);
        setSize(700, 600);
        setCloseAfterAdd(true);
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#createFakeData()
     */
    public BaseData createFakeData()
    {
        // The fake data uses a handle with no parent, so it does not depend on what is selected.
        CSDynOmciCpeTrafficMgmtData vsc = new CSDynOmciCpeTrafficMgmtData(
                new DynOmciCpeTrafficMgmtHandle());
        return vsc;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#getHierarchy()
     */
    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        CZFWHierarchy h = new CZFWHierarchy();

        // tmPanel keeps the panel for dispose, while the hierarchy receives the scroll pane that
        // wraps it.
        tmPanel = new CZSDynOmciCpeTrafficMgmtConfigPanel(
                getDialogType(), attrList, this);
        JScrollPane mainConfigPane = new JScrollPane(tmPanel);
        h.addChild(CZFWHierarchy.root, mainConfigPane);

        return h;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#createDataObject()
     */
    protected BaseData createDataObject()
    {
        // The cast matches createHandle, which returns a DynOmciCpeTrafficMgmtHandle in both
        // branches.
        return new CSDynOmciCpeTrafficMgmtData(
            (DynOmciCpeTrafficMgmtHandle) createHandle());
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#createHandle()
     */
    protected BaseHandle createHandle()
    {
        DynOmciCpeTrafficMgmtHandle handle;
        // dialog type 1: a new entry is created under the device
        if(getDialogType() == CZFWBaseDialog.ADD)
        {
            // getParentInstance climbs from the first selection to its Device, and that device
            // handle becomes the new entry's parent.
            DeviceHandle deviceHandle = (DeviceHandle)
                    context.getSelection(0).getParentInstance("Device").getHandle();
            handle = new DynOmciCpeTrafficMgmtHandle(deviceHandle);
        }
        else
        {
            // In other modes the selection itself must be a traffic management entry, or this cast
            // throws ClassCastException.
            handle = (DynOmciCpeTrafficMgmtHandle)
                    context.getSelection(0).getHandle();
        }
        return handle;
    }

    /**
     * Returns the help identifier of this dialog.
     *
     * @return help identifier
     */
    protected String getHelpID()
    {
        return "ConfigDynOmciCpeTrafficMgmt";
    }

    /*
     *  (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#getDialogTitleKey()
     */
    protected String getDialogTitleKey()
    {
        return "DynOmciCpeTrafficMgmt";
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#dispose()
     */
    public void dispose()
    {
        // The field is nulled first, then the superclass dispose runs.
        tmPanel = null;
        super.dispose();
    }

    /** Dialog preferences */
    private static final CZBaseConfigDialog.Preferences vsConfigDialogPreferences
                = new CZBaseConfigDialog.Preferences(true, true,
                                                 true, true,
                                                 true, true);

    /**
     * Assigned in getHierarchy and set back to null in dispose.
     */
    private CZSDynOmciCpeTrafficMgmtConfigPanel tmPanel; /* traffic management config panel */

}
