/*
 * Configuration dialog for a CSV52UserPortData, assembled from identity, admin, CPath and block
 * panels under the hierarchy root. Handles follow the same rule as the link dialog. Add mode
 * creates one under the interface-group handle of the first selection's parent, and other modes
 * reuse the selected node's handle. The CPath panel is handed the identity panel itself, so the
 * two panels are tied together when the hierarchy is built.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.userPort;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.handles.V52UserPortHandle;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels.CZSAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels.CZSBlockPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels.CZSCPathPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels.CZSIdentityPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JFrame;

public class CZSV52UserPortConfigDialog extends CZConfigDialog
{

    public CZSV52UserPortConfigDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, dialogType, "properties.v52UserPort");
        // The template button is disabled for user ports right after construction.
        templateButton.setEnabled(false);
    }

    /**
     * Unlike the link dialog, this builds a new sample on every call, never checks for existing
     * data and does not install the sample with setDataObject; the handle comes from the
     * no-argument constructor.
     */
    public BaseData createFakeData()
    {
        CSV52UserPortData userPort = new CSV52UserPortData(new V52UserPortHandle());
        userPort.setAddress(5);
        userPort.setAdminStatus(1);
        userPort.setBlock(3);
        userPort.setIgName("InterfaceGroup 1");
        userPort.setIsdnDsCPathId(0);
        userPort.setIsdnFCPathId(0);
        userPort.setIsdnPCPathId(48);
        return userPort;
    }

    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        CZFWHierarchy h = new CZFWHierarchy();
        // Declared as CZFWBasePanel but cast to CZConfigPanel below, so CZSIdentityPanel must stay
        // a CZConfigPanel.
        CZFWBasePanel identityPanel = new CZSIdentityPanel(attrList, getDialogType(), getContext(), this);
        h.addChild(com.dorvovan.zms.cz.framework.utils.CZFWHierarchy.root, identityPanel);
        h.addChild(com.dorvovan.zms.cz.framework.utils.CZFWHierarchy.root, new CZSAdminPanel(attrList, getDialogType(), this));
        // The identity panel is passed in so the CPath panel works against it, which is why the
        // identity panel must be created before this line.
        h.addChild(com.dorvovan.zms.cz.framework.utils.CZFWHierarchy.root, new CZSCPathPanel(attrList, getDialogType(), getContext(), this, (CZConfigPanel)identityPanel));
        h.addChild(com.dorvovan.zms.cz.framework.utils.CZFWHierarchy.root, new CZSBlockPanel(attrList, getDialogType(), this));
        return h;
    }

    protected BaseData createDataObject()
    {
        return new CSV52UserPortData((V52UserPortHandle)createHandle());
    }

    protected BaseHandle createHandle()
    {
        V52UserPortHandle handle;
        // Add mode uses the current user group, 0 and the parent's interface-group handle; other
        // modes use the selection's own handle, which must be a V52UserPortHandle.
        if(getDialogType() == CZFWBaseDialog.ADD)
        {
            V52IgHandle interfaceGroupHandle = (V52IgHandle)context.getSelection(0).getParent().getHandle();
            handle = new V52UserPortHandle(CZUser.instance.getCurrentGroup(), 0, interfaceGroupHandle);
        } else
        {
            handle = (V52UserPortHandle)context.getSelection(0).getHandle();
        }
        return handle;
    }

    public static void main(String args[])
    {
        // Opens in add mode with a null context.
        new CZSV52UserPortConfigDialog(null, new JFrame(), CZFWBaseDialog.ADD);
    }
}
