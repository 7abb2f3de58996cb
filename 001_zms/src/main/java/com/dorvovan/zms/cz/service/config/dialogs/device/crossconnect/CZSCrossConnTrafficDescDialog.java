/*
 * Changes the traffic descriptor of every selected cross connect through a single update command.
 * createDataObject builds command data on a handle for the first selection's parent device and
 * group, then attaches clones of the data of all selected cross connects. These clones are
 * gathered once and cached in crossConnections. The dialog opens as ADD, switches to MOD when
 * modify is chosen, drops the reset button and asks a yes/no question before modifying.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.XConnTdUpdateCmdHandle;
import com.dorvovan.zms.cs.CsData.CSXConnTdUpdateCmdData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSCrossConnTDPanel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class CZSCrossConnTrafficDescDialog extends CZSimpleConfigDialog
{
    public CZSCrossConnTrafficDescDialog(CZFWContext context, JDialog parent)
    {
        // Opens with type ADD, and modifyWasChosen switches the type to MOD later.
        super(context, parent, CZFWBaseDialog.ADD,
            "properties.atmVcCrossConn",
            new CZBaseConfigDialog.Preferences(false, false, false, false,
                false, false));
        // Packs to the preferred size, then widens by 20 and heightens by 10.
        pack();
        setSize(getWidth() + 20, getHeight() + 10);
    }

    protected void modifyWasChosen()
    {
        // The type is set before the base handler runs, so that handler already sees MOD.
        setDialogType(CZFWBaseDialog.MOD);
        super.modifyWasChosen();
    }


    protected String getTitleString()
    {
        return getResourceString("ModifyCrossConnTD");
    }

    protected JPanel createButtonPanel()
    {
        CZFWStandardButtonSet buttonSet = createModifyButtonSet();
        // The reset button is removed from the modify set.
        buttonSet.removeButton("CZFWStdBtn-Reset");
        
        if (isModal())
            buttonSet.setModalDialog(this);
        buttonPanel = new CZFWButtonPanel(buttonSet);
        return buttonPanel;
    }

    /**
     * Delegates to createDataObject, so calling it also fills the crossConnections cache.
     */
    public BaseData createFakeData()
    {
        return createDataObject();
    }

    /**
     * Returns true whatever the fields currently hold.
     */
    protected boolean hasDataChanged()
    {
        return true;
    }

    protected CZFWBasePanel createPanel(Map attrList)
    {
        return new CZSCrossConnTDPanel(attrList, getDialogType(), getContext(),
            this);
    }

    protected BaseHandle createHandle()
    {
        // The first selection's parent handle must be a DeviceHandle, and its current group id is
        // used for the command handle.
        DeviceHandle deviceHandle = (DeviceHandle)context.getSelection(0).getParentHandle();
        return new XConnTdUpdateCmdHandle(deviceHandle, 
            deviceHandle.getGroupId().getCurrentValue());
    }

    /**
     * Runs once: after the first call the cached Vector is reused, even if the context's
     * selections change later. Every selection must be a CZFWInstance, or the cast fails.
     */
    private void createConnections()
    {
        if (crossConnections != null)
            return;
        List selectedCRSs = context.getSelections();
        crossConnections = new Vector();
        Iterator iter = selectedCRSs.iterator();
        while (iter.hasNext())
        {
            Object aInstance = iter.next();
            // Cloning gives the command its own copies rather than the instances' data objects.
            BaseData crsData = (BaseData)(((CZFWInstance)aInstance).getData()).clone();

            crossConnections.addElement(crsData);
        }
    }


    /**
     * Each call makes new command data but attaches the same cached Vector.
     */
    protected BaseData createDataObject()
    {
        CSXConnTdUpdateCmdData data =new CSXConnTdUpdateCmdData(
            (XConnTdUpdateCmdHandle)createHandle());
        createConnections();
        data.setComponents(crossConnections);
        return data;
    }

    protected boolean showModifyWarnings()
    {
        // Modifying goes on only if the user answers yes to the traffic interruption prompt.
        return CZFWOptionDialog.showYesNo(this, getResourceString("InterruptTraffic"));
    }

    
    protected String getHelpID()
    {
        return "ConfigModCrossConnTD";
    }

    private Vector crossConnections = null;
}
