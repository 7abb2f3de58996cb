/*
 * Shows the configuration dialog for a single dynamic OMCI CPE connection, with one scrollable
 * config panel as its only child and closing after an add. createHandle and createDataObject bind
 * the dialog to a new handle under the parent device in ADD mode, or to the selected connection's
 * own handle otherwise. The identity panel shows the connection name, parent name and parent type
 * as read-only fields.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeConnectionHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeConnectionData;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeConnectionConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CZSDynOmciCpeConnectionConfigDialog extends CZConfigDialog
{
    /**
     * Set in getHierarchy and cleared in dispose.
     */
    private CZSDynOmciCpeConnectionConfigPanel vscPanel;

    public CZSDynOmciCpeConnectionConfigDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, dialogType, "properties.dynOmci", vsConfigDialogPreferences);
        setCloseAfterAdd(true);
    }

    public CZSDynOmciCpeConnectionConfigDialog(CZFWContext context, JDialog parent, int dialogType)
    {
        super(context, parent, dialogType, "properties.dynOmci", vsConfigDialogPreferences);
        setCloseAfterAdd(true);
    }

    public BaseData createFakeData()
    {
        // Uses a default-built handle, not the one from createHandle.
        return new CSDynOmciCpeConnectionData(new DynOmciCpeConnectionHandle());
    }

    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        CZFWHierarchy h = new CZFWHierarchy();
        vscPanel = new CZSDynOmciCpeConnectionConfigPanel(getDialogType(), attrList, this);

        // The hierarchy's only child is the scroll pane, not the panel itself.
        JScrollPane scrlPane = new JScrollPane(vscPanel);
        h.addChild(CZFWHierarchy.root, scrlPane);
        return h;
    }

    protected BaseData createDataObject()
    {
        return new CSDynOmciCpeConnectionData((DynOmciCpeConnectionHandle)createHandle());
    }

    protected BaseHandle createHandle()
    {
        DynOmciCpeConnectionHandle handle;

        // dialog type 1 is add: build a new handle under the parent device
        if (getDialogType() == CZFWBaseDialog.ADD)
        {
            // Takes the parent Device instance of the selection, and its handle must be a
            // DeviceHandle or the cast throws.
            DeviceHandle devHandle = (DeviceHandle) context.getSelection(0).getParentInstance("Device").getHandle();
            handle = new DynOmciCpeConnectionHandle(devHandle);
        }
        else
        {
            // In any mode other than ADD, the selected object's handle must be a
            // DynOmciCpeConnectionHandle.
            handle = (DynOmciCpeConnectionHandle) context.getSelection(0).getHandle();
        }

        return handle;
    }

    protected String getHelpID()
    {
        return "ConfigDynOmciCpeConnection";
    }

    protected String getDialogTitleKey()
    {
        return "DynOmciCpeConnection";
    }

    public void dispose()
    {
        // The field is cleared before the base dialog is disposed.
        vscPanel = null;
        super.dispose();
    }


    protected void addIdentityPanelAttributes(JPanel identityPanel) {
        CZFWAttributeLayout layout = new CZFWAttributeLayout(identityPanel);

        // Minimum size set to the preferred size keeps the 24-column fields from shrinking in the
        // layout.
        nameTfOnIdentityPanel = new CZFWTextField(24);
        nameTfOnIdentityPanel.setMinimumSize(nameTfOnIdentityPanel.getPreferredSize());

        CZFWTextField parentNameTf = new CZFWTextField(24);
        parentNameTf.setMinimumSize(parentNameTf.getPreferredSize());
        
        CZFWTextField typeTf = new CZFWTextField(24);
        typeTf.setMinimumSize(typeTf.getPreferredSize());

        nameTfOnIdentityPanel.setEditable(false);
        parentNameTf.setEditable(false);
        typeTf.setEditable(false);

        // With no context, or with the root as parent, both parent fields stay empty.
        if (getContext() != null && !isParentContextRoot()) {
            CZFWBaseObject parentObject = getActualParent();
            parentNameTf.setText(parentObject.getName());
            typeTf.setText(parentObject.getObjectType());
            parentNameTf.setToolTipText(parentObject.getPath());
        }

        if (showIdentityNameField()) {
            // The name field is added only when showIdentityNameField is true, and it requires
            // selection 0 to hold CPE connection data.
            CSDynOmciCpeConnectionData connData = (CSDynOmciCpeConnectionData)getContext().getSelection(0).getData();
            nameTfOnIdentityPanel.setText(connData.getCliName());
            layout.addAttribute(getBaseString("Name"), nameTfOnIdentityPanel);
        }

        // The rows are Name when shown, then ParentName, then ParentType.
        layout.addAttribute(getBaseString("ParentName"), parentNameTf);
        layout.addAttribute(getBaseString("ParentType"), typeTf);
    }

    /**
     * Same as the wizard's preferences except that the fourth flag is false.
     */
    private static final CZBaseConfigDialog.Preferences vsConfigDialogPreferences = new CZBaseConfigDialog.Preferences(true, true, true, false, true, true);
}
