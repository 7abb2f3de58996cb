/*
 * Views or modifies a generic GPON ONU profile. createHandle resolves the selection to a profile
 * handle on its device and also records the selection kind in the static MOD. createPanel then
 * passes MOD to the config panel, which is wrapped in a scroll pane by getHierarchy. Because MOD
 * is static, it holds the value from the latest createHandle call in any instance. When a modify
 * succeeds, the dialog closes.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.omci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOnuGenProfileHandle;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.CZFWGponOnuGenProfile;
import com.dorvovan.zms.cz.framework.model.CZFWGponOnuMeProfile;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.panels.CZSGponOnuGenProfileConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CZSGponOnuGenProfileConfigDialog extends CZSimpleConfigDialog
{

    public CZSGponOnuGenProfileConfigDialog(CZFWContext context, JDialog parent, int dialogType, String listName)
    {
        super(context, parent, dialogType, "properties.omci", new CZBaseConfigDialog.Preferences(true, true, false, false, false, false));
        pack();
        // Overrides the packed height with a fixed 500 pixels and adds 120 pixels of width.
        setSize(getWidth() + 120, 500);
        this.context = context;
        this.dialogType = dialogType;
    }

    protected int getDialogHeight()
    {
        return 400;
    }

    protected boolean isDataValid(BaseData newData)
    {
        return true;
    }

    protected void postModifyProcess(BaseData newData)
    {
        closeWasChosen();
    }

    /**
     * CZFWBaseDialog.MOD is qualified here because the unqualified MOD in this class names its own
     * static int field.
     */
    protected void modifyWasChosen()
    {
        setDialogType(CZFWBaseDialog.MOD);
        super.modifyWasChosen();
    }

    protected String getTitleString()
    {
        return getResourceString("ModifyGenericProfile");
    }

    public void setSpecialAttributeValues(BaseData dataObject)
    {
    }

    public BaseData createFakeData()
    {
        return new CSGponOnuGenProfileData((GponOnuGenProfileHandle)createHandle());
    }

    protected BaseData createDataObject()
    {
        return new CSGponOnuGenProfileData((GponOnuGenProfileHandle)createHandle());
    }

    /**
     * A device selection uses id 0 and sets MOD to ADD_ADD (1). ME profile and generic profile
     * selections use the parent "Device" handle and set MOD to MODIFY_MODIFY (3). A generic
     * profile also supplies its own id. For example, a generic profile with id 5 yields
     * GponOnuGenProfileHandle(device, 5) and MOD 3. Other selections leave MOD unchanged and
     * return null.
     */
    protected BaseHandle createHandle()
    {
        DeviceHandle handle = null;
        GponOnuGenProfileHandle genHandle = null;
        BaseHandle h = null;
        CZFWBaseObject baseObject = getContext().getSelection(0);
        int genHandleId = 0;
        if(baseObject instanceof CZFWDevice)
        {
            h = baseObject.getHandle();
            MOD = ADD_ADD;
        } else
        if(baseObject instanceof CZFWGponOnuMeProfile)
        {
            h = baseObject.getParentInstance("Device").getHandle();
            MOD = MODIFY_MODIFY;
        } else
        if(baseObject instanceof CZFWGponOnuGenProfile)
        {
            h = baseObject.getParentInstance("Device").getHandle();
            genHandleId = baseObject.getData().getHandle().getHandleId();
            MOD = MODIFY_MODIFY;
        }
        if(h instanceof DeviceHandle)
        {
            handle = (DeviceHandle)h;
            genHandle = new GponOnuGenProfileHandle(handle, genHandleId);
        }
        return genHandle;
    }

    protected String getHelpID()
    {
        return "ModifyGenProfile";
    }

    /**
     * In view mode the modify button is removed. The reset button is removed in every mode.
     */
    protected JPanel createButtonPanel()
    {
        buttonSet = createModifyButtonSet();
        if(isView())
            buttonSet.removeButton("CZFWStdBtn-DlgModify");
        buttonSet.removeButton("CZFWStdBtn-Reset");
        if(isModal())
            buttonSet.setModalDialog(this);
        buttonPanel = new CZFWButtonPanel(buttonSet);
        return buttonPanel;
    }

    protected boolean hasDataChanged()
    {
        return true;
    }

    protected CZFWBasePanel createPanel(Map attrList)
    {
        // Reads MOD, so the panel reflects whichever selection kind createHandle recorded last.
        genConfigPanel = new CZSGponOnuGenProfileConfigPanel(attrList, getDialogType(), this, MOD);
        return genConfigPanel;
    }

    /**
     * Scrolling is needed because the dialog height is fixed while the panel can be taller.
     */
    public CZFWHierarchy getHierarchy(Map attrList)
    {
        CZFWHierarchy h = new CZFWHierarchy();
        JScrollPane scrollPane = new JScrollPane(createPanel(attrList));
        h.addChild(CZFWHierarchy.root, scrollPane);
        return h;
    }

    protected boolean showModifyWarnings()
    {
        return true;
    }

    /**
     * A null request ends the call with nothing sent. Otherwise the request is sent with the
     * caller's listener and type, then this dialog is registered with the request manager as
     * having an outstanding request.
     */
    protected void makeServerRequest(byte requestType, CZSServiceResponseListener listener)
    {
        CZFWLog.level2Trace("CZFWBaseDialog - makeServerRequest(...)");
        CZSServiceRequest request = getServerRequest(requestType);
        if(request == null)
        {
            return;
        } else
        {
            getService().makeRequest(request, listener, requestType);
            getRequestManager().sentRequest(this);
            return;
        }
    }

    /**
     * These are the values MOD can take. Only ADD_ADD and MODIFY_MODIFY are assigned by
     * createHandle.
     */
    public static int ADD_ADD = 1;
    public static int MODIFY_ADD = 2;
    public static int MODIFY_MODIFY = 3;
    public static int ADD_MODIFY = 4;
    private CZSGponOnuGenProfileConfigPanel genConfigPanel;
    private CZFWStandardButtonSet buttonSet;
    /**
     * Shared by all instances and left at 0 until createHandle first runs.
     */
    public static int MOD;

}
