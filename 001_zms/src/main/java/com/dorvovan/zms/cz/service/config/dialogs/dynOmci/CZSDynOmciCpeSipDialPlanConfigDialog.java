/*
 * Shows the add or edit dialog for a CPE SIP dial plan. getHierarchy builds one config panel and
 * hands the framework a scroll pane around it rather than the bare panel. In ADD mode createHandle
 * creates a dial plan handle from the Device ancestor of the first selection; in other modes it
 * uses the selection's own handle, which createDataObject then wraps. The window opens at a fixed
 * position and size, and the panel reference is dropped in dispose.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeSipDialPlanHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeSipDialPlanData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeSipDialPlanConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Configuration dialog for a dynamic OMCI CPE SIP dial plan.
 */
public class CZSDynOmciCpeSipDialPlanConfigDialog extends CZConfigDialog
{

    /**
     * Constructor.
     *
     * @param context Context
     * @param parent Parent frame
     * @param dialogType the dialog type
     */
    public CZSDynOmciCpeSipDialPlanConfigDialog(
            CZFWContext context,
            JFrame parent,
            int dialogType)
    {
        // Location and size are applied only after the superclass constructor has built the
        // dialog, and the JDialog constructor below does the same.
        super(context, parent, dialogType,
            "properties.dynOmci", vsConfigDialogPreferences);
        // The window opens with its top-left corner at (550, 300) and a size of 650 by 445 pixels,
        // whatever the parent's position.
        setLocation(550, 300);
        setSize(650, 445);
        setCloseAfterAdd(true);
    }

    /**
     * Constructor.
     *
     * @param context Context
     * @param parent Parent dialog
     * @param dialogType the dialog type
     */
    public CZSDynOmciCpeSipDialPlanConfigDialog(
            CZFWContext context,
            JDialog parent,
            int dialogType)
    {
        super(context, parent, dialogType,
            "properties.dynOmci", vsConfigDialogPreferences);
        setLocation(550, 300);
        setSize(650, 445);
        setCloseAfterAdd(true);
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#createFakeData()
     */
    public BaseData createFakeData()
    {
        // The fake data wraps a handle from the no-argument constructor, which is independent of
        // the current selection.
        CSDynOmciCpeSipDialPlanData vsc = new CSDynOmciCpeSipDialPlanData(
                new DynOmciCpeSipDialPlanHandle());
        return vsc;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#getHierarchy()
     */
    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        CZFWHierarchy h = new CZFWHierarchy();

        // The panel is kept in sipDialPlanPanel, and only the JScrollPane goes into the hierarchy,
        // so content taller than 445 pixels scrolls.
        sipDialPlanPanel = new CZSDynOmciCpeSipDialPlanConfigPanel(
                getDialogType(), attrList, this);
        JScrollPane mainConfigPane = new JScrollPane(sipDialPlanPanel);
        h.addChild(CZFWHierarchy.root, mainConfigPane);
        return h;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#createDataObject()
     */
    protected BaseData createDataObject()
    {
        // The cast matches createHandle, which yields a DynOmciCpeSipDialPlanHandle in both
        // branches.
        return new CSDynOmciCpeSipDialPlanData(
            (DynOmciCpeSipDialPlanHandle) createHandle());
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog#createHandle()
     */
    protected BaseHandle createHandle()
    {
        DynOmciCpeSipDialPlanHandle handle;
        // dialog type 1: a new dial plan is created under the device
        if(getDialogType() == CZFWBaseDialog.ADD)
        {
            // The first selection can sit anywhere below the device; getParentInstance climbs to
            // its Device, and a non-DeviceHandle there makes the cast throw.
            DeviceHandle deviceHandle = (DeviceHandle)
                    context.getSelection(0).getParentInstance("Device").getHandle();
            handle = new DynOmciCpeSipDialPlanHandle(deviceHandle);
        }
        else
        {
            // In edit or view mode the selected item must itself be a dial plan, or this cast
            // throws ClassCastException.
            handle = (DynOmciCpeSipDialPlanHandle)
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
        return "ConfigDynOmciCpeSipDialPlan";
    }

    /*
     *  (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#getDialogTitleKey()
     */
    protected String getDialogTitleKey()
    {
        return "DynOmciCpeSipDialPlan";
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#dispose()
     */
    public void dispose()
    {
        // The panel reference is cleared before the superclass dispose runs.
        sipDialPlanPanel = null;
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
    private CZSDynOmciCpeSipDialPlanConfigPanel sipDialPlanPanel; /* SIP dial plan config panel */

}
