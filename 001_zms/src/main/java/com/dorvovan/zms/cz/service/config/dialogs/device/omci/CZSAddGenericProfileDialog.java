/*
 * Adds a generic GPON ONU profile under a device, working from whatever is selected first in the
 * context. The dialog always opens in ADD mode and shows itself from the constructor. The
 * framework builds the edit panel through createPanel. createHandle turns the selection into a new
 * profile handle, and createDataObject and createFakeData wrap that handle in profile data. When
 * an add succeeds, postAddProcess closes the dialog.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.omci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOnuGenProfileHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.CZFWGponOnuMeProfile;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.panels.CZSAddGenericProfilePanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class CZSAddGenericProfileDialog extends CZSimpleConfigDialog
{

    private CZSAddGenericProfilePanel genProfileAddPanel;
    private CZFWStandardButtonSet buttonSet;
    
	/**
	 * The dialogType argument is not used; the super call fixes the mode to ADD. pack must run
	 * before setVisible so the window is sized to the built panel.
	 */
	public CZSAddGenericProfileDialog(CZFWContext context, JDialog parent, int dialogType)
	{
		 super(context, parent, CZFWBaseDialog.ADD,"properties.omci", new CZBaseConfigDialog.Preferences(true, false, false, false, false, false));
        this.context = context;
        pack();
        setVisible(true);
	}
	
    protected boolean isDataValid(BaseData newData)
    {
        return true;
    }
    
    /**
     * Forces ADD mode again before the base add runs, so the request is an add even if the mode
     * was changed since construction.
     */
    protected void addWasChosen()
    {
        setDialogType(CZFWBaseDialog.ADD);
        super.addWasChosen();
    }
    
    /**
     * Builds a fresh data object from a new handle each time, the same as createDataObject.
     */
    public BaseData createFakeData()
    {
        return new CSGponOnuGenProfileData((GponOnuGenProfileHandle) createHandle());
    }

    protected BaseData createDataObject()
    {
        return new CSGponOnuGenProfileData((GponOnuGenProfileHandle) createHandle());
    }

    /**
     * A device selection supplies its own handle, and an ME profile selection supplies its
     * parent's handle. Only when that handle is a DeviceHandle is a new generic profile handle
     * built, with id 0. Any other selection, or a non-device parent, returns null.
     */
    protected BaseHandle createHandle()
    {
        DeviceHandle handle = null;
        GponOnuGenProfileHandle genHandle = null;
        BaseHandle h = null;
        

        if(getContext().getSelection(0) instanceof CZFWDevice)
        {
		
			h = getContext().getSelection(0).getHandle();
        
        }else if (getContext().getSelection(0) instanceof CZFWGponOnuMeProfile)
        {
        	h = getContext().getSelection(0).getParentHandle();
        }

        if(h instanceof DeviceHandle)
        {
            handle = (DeviceHandle) h;
            genHandle = new GponOnuGenProfileHandle(handle, 0);
        }
        return genHandle;
    }

    protected String getHelpID()
    {
        return "ConfigAddGenProfile";
    }
    
    /**
     * Starts from the standard add buttons, drops the reset-to-default button, and links the set
     * to this dialog only when the dialog is modal.
     */
    protected JPanel createButtonPanel()
    {
        buttonSet = createAddButtonSet();
        buttonSet.removeButton("CZFWStdBtn-ResetDefault");

        if(isModal())
        {
            buttonSet.setModalDialog(this);
        }

        buttonPanel = new CZFWButtonPanel(buttonSet);
        return buttonPanel;
    }
    
    protected void postAddProcess(BaseData newData)
    {
        closeWasChosen();
    }
    
    /**
     * Reports a change every time, so an add is never skipped as unchanged.
     */
    protected boolean hasDataChanged()
    {
        return true;
    }

    protected CZFWBasePanel createPanel(Map attrList)
    {
        genProfileAddPanel = new CZSAddGenericProfilePanel(attrList, getDialogType(), this, context);
        return genProfileAddPanel;
    }

    /**
     * The result depends on the selected data. For a device it reads "<AddGenericTitle> on <name>
     * (<ip>)". For any other data it is cast to ME profile data and reads "<AddGenericTitle> on ME
     * Profile <name>".
     */
    protected String getTitleString()
    {
        BaseData data = getContext().getSelection(0).getData();
        if(data instanceof CSDeviceData)
        {
        String devName = ((CSDeviceData)data).getName().getCurrentValue();
        String devIP = ((CSDeviceData)getContext().getSelection(0).getData()).getDeviceIP().getCurrentValueAsString();
        return new StringBuffer().append(getResourceString("AddGenericTitle")).append(" on ").append(devName).append(" (").append(devIP).append(")").toString();
        }
        else
        {
            String meName = ((CSGponOnuMeProfileData)data).getName().getCurrentValue();
            return new StringBuffer().append(getResourceString("AddGenericTitle")).append(" on ME Profile ").append(meName).toString();
        }
    }
}
