/*
 * Adds an ME (managed entity) profile to the device that is selected first in the context. The
 * JDialog constructor opens the dialog in ADD mode, sizes it and shows it. The JFrame constructor
 * passes the caller's mode through and neither packs nor shows the dialog. createHandle builds a
 * new profile handle with id 0 on the selected device, and createDataObject wraps it in ME profile
 * data. After a successful add the dialog closes.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.omci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOnuMeProfileHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.panels.CZSAddMeProfilePanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class CZSAddMeProfileDialog extends CZSimpleConfigDialog
{

    public CZSAddMeProfileDialog(CZFWContext context, JDialog parent, int dialogType)
    {
        super(context, parent, CZFWBaseDialog.ADD, "properties.omci", new CZBaseConfigDialog.Preferences(true, false, false, true, false, false));
        pack();
        // After pack fits the dialog to its content, the window is made 20 pixels wider and 40
        // pixels shorter.
        setSize(getWidth() + 20, getHeight() - 40);
        setVisible(true);
    }

    /**
     * Uses the base constructor without an explicit Preferences object, so getPreferences supplies
     * the static PREFERENCES.
     */
    public CZSAddMeProfileDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, dialogType, "properties.omci");
    }

    /**
     * Returns flags identical to the ones the JDialog constructor passes explicitly.
     */
    protected CZFWBaseDialog.BasePreferences getPreferences()
    {
        return PREFERENCES;
    }

    protected boolean isDataValid(BaseData newData)
    {
        return true;
    }

    /**
     * Resets the mode to ADD before delegating, which covers instances built with another
     * dialogType through the JFrame constructor.
     */
    protected void addWasChosen()
    {
        setDialogType(CZFWBaseDialog.ADD);
        super.addWasChosen();
    }

    public BaseData createFakeData()
    {
        return new CSGponOnuMeProfileData((GponOnuMeProfileHandle)createHandle());
    }

    protected BaseData createDataObject()
    {
        return new CSGponOnuMeProfileData((GponOnuMeProfileHandle)createHandle());
    }

    /**
     * Only a CZFWDevice selection whose handle is a DeviceHandle yields a handle, always with id
     * 0. Every other selection returns null, and the casts in the data factories then pass null
     * through.
     */
    protected BaseHandle createHandle()
    {
        DeviceHandle handle = null;
        GponOnuMeProfileHandle meHandle = null;
        BaseHandle h = null;
        if(getContext().getSelection(0) instanceof CZFWDevice)
            h = getContext().getSelection(0).getHandle();
        if(h instanceof DeviceHandle)
        {
            handle = (DeviceHandle)h;
            meHandle = new GponOnuMeProfileHandle(handle, 0);
        }
        return meHandle;
    }

    protected String getHelpID()
    {
        return "ConfigAddMeProfile";
    }

    /**
     * Uses the add buttons without the reset-to-default button, and binds them to this dialog only
     * when it is modal.
     */
    protected JPanel createButtonPanel()
    {
        buttonSet = createAddButtonSet();
        buttonSet.removeButton("CZFWStdBtn-ResetDefault");
        if(isModal())
            buttonSet.setModalDialog(this);
        buttonPanel = new CZFWButtonPanel(buttonSet);
        return buttonPanel;
    }

    protected void postAddProcess(BaseData newData)
    {
        closeWasChosen();
    }

    protected boolean hasDataChanged()
    {
        return true;
    }

    protected CZFWBasePanel createPanel(Map attrList)
    {
        meProfileAddPanel = new CZSAddMeProfilePanel(attrList, getDialogType(), this);
        return meProfileAddPanel;
    }

    /**
     * Casts the selected data straight to CSDeviceData, so a device must be the first selection.
     */
    protected String getTitleString()
    {
        String devName = ((CSDeviceData)getContext().getSelection(0).getData()).getName().getCurrentValue();
        String devIP = ((CSDeviceData)getContext().getSelection(0).getData()).getDeviceIP().getCurrentValueAsString();
        return (new StringBuffer()).append(getResourceString("AddMeProfile")).append(" on ").append(devName).append(" (").append(devIP).append(")").toString();
    }

    private static final CZBaseConfigDialog.Preferences PREFERENCES;
    private CZSAddMeProfilePanel meProfileAddPanel;
	private CZFWStandardButtonSet buttonSet;
	

    static 
    {
        PREFERENCES = new CZBaseConfigDialog.Preferences(true, false, false, true, false, false);
    }
}
