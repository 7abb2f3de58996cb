/*
 * Shows a single-panel dialog to add or edit one CPE VOIP subscriber. getHierarchy places one
 * config panel under the root. createHandle builds a new handle under the parent GPON ONU physical
 * object in ADD mode, or reuses the selected subscriber's handle otherwise. The identity panel
 * shows read-only fields for the subscriber's CLI name and its parent's name and type. Both
 * constructors pass the same shared preferences and set close-after-add.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVoipSubscriberHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipSubscriberData;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeVoipSubscriberConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class CZSDynOmciCpeVoipSubscriberConfigDialog extends CZConfigDialog {

    public CZSDynOmciCpeVoipSubscriberConfigDialog( CZFWContext context, JFrame parent, int dialogType ) {
        super( context, parent, dialogType, "properties.dynOmci", vsConfigDialogPreferences);
        // Sets the base dialog's close-after-add flag.
        setCloseAfterAdd(true);
    }

    public CZSDynOmciCpeVoipSubscriberConfigDialog( CZFWContext context, JDialog parent, int dialogType ) {
        super( context, parent, dialogType, "properties.dynOmci", vsConfigDialogPreferences);
        setCloseAfterAdd(true);
    }

    /**
     * Uses a default handle rather than createHandle, so it does not depend on the selection.
     */
    public  BaseData createFakeData() {
        CSDynOmciCpeVoipSubscriberData vsc = new CSDynOmciCpeVoipSubscriberData(
                new DynOmciCpeVoipSubscriberHandle());
        return vsc;
    }

    protected CZFWHierarchy getHierarchy(Map attr) {
        CZFWHierarchy h = new CZFWHierarchy();
        // Reads the device from the first selection. The version lookup's return value is not
        // kept.
        CZFWBaseDevice device = (CZFWBaseDevice) context.getSelection(0).getInstance("Device");
        CZFWVersion.getDeviceVersion(device);
        vscPanel = new CZSDynOmciCpeVoipSubscriberConfigPanel(getDialogType(), attr, this);

        h.addChild(CZFWHierarchy.root, vscPanel);
        return h;
    }

    protected BaseData createDataObject() {
        return new CSDynOmciCpeVoipSubscriberData((DynOmciCpeVoipSubscriberHandle) createHandle());
    }

    protected BaseHandle createHandle() {
        DynOmciCpeVoipSubscriberHandle handle;
        // In ADD mode the selection is the parent, so the handle comes from its GponOnu_Physical
        // ancestor with index 0. In any other mode the selection itself must hold a
        // DynOmciCpeVoipSubscriberHandle, or the cast fails.
        if (getDialogType() == CZFWBaseDialog.ADD ) {
            // build the new handle from the parent GponOnu physical handle
            GponOnuPhysicalHandle onuHandle =
                    (GponOnuPhysicalHandle) context.getSelection(0).getParentInstance("GponOnu_Physical").getHandle();

            handle = new DynOmciCpeVoipSubscriberHandle(onuHandle, 0);
        } else {
            handle = (DynOmciCpeVoipSubscriberHandle) context.getSelection(0).getHandle();
        }
        return handle;
    }


    protected String getHelpID() {
        return "ConfigDynOmciCpeVoipSubscriber";
    }

    protected String getDialogTitleKey()
    {
        return "DynOmciCpeVoipSubscriber";
    }



    /**
     * Drops the panel reference before the base dialog is disposed.
     */
    public void dispose() {
        vscPanel = null;
        super.dispose();
    }

    private CZSDynOmciCpeVoipSubscriberConfigPanel vscPanel;

    /**
     * Shared by both constructors, with all six flags true.
     */
    private final static CZBaseConfigDialog.Preferences vsConfigDialogPreferences = new CZBaseConfigDialog.Preferences(
            true,
            true,
            true,
            true,
            true,
            true);


    /*
     * The identity panel shows the CLI name, the parent name and the parent type.
     */
    protected void addIdentityPanelAttributes(JPanel identityPanel) {
        // All three fields are 24 columns wide and read-only. Each field's minimum size is pinned
        // to its preferred size so the layout cannot shrink it.
        CZFWAttributeLayout layout = new CZFWAttributeLayout(identityPanel);
        // Name Text Field
        nameTfOnIdentityPanel = new CZFWTextField(24);
        nameTfOnIdentityPanel.setMinimumSize(nameTfOnIdentityPanel.getPreferredSize());

        CZFWTextField parentNameTf = new CZFWTextField(24);
        parentNameTf.setMinimumSize(parentNameTf.getPreferredSize());

        CZFWTextField typeTf = new CZFWTextField(24);
        typeTf.setMinimumSize(typeTf.getPreferredSize());

        nameTfOnIdentityPanel.setEditable(false);
        parentNameTf.setEditable(false);
        typeTf.setEditable(false);

        // The parent fields stay empty when there is no context or the parent is the root. The
        // parent path is shown as a tooltip.
        if (getContext() != null && !isParentContextRoot()) {
            CZFWBaseObject parentObject = getActualParent();
            parentNameTf.setText(parentObject.getName());
            typeTf.setText(parentObject.getObjectType());
            parentNameTf.setToolTipText(parentObject.getPath());
        }
        // The name comes from the first selection's data, which must be a
        // CSDynOmciCpeVoipSubscriberData. The row is added only when showIdentityNameField allows
        // it, and it comes before the parent rows.
        if ( showIdentityNameField() ) {
            // Use the CLI name as the name here.
            CSDynOmciCpeVoipSubscriberData sbrData = (CSDynOmciCpeVoipSubscriberData)this.getContext().getSelection(0).getData();

            nameTfOnIdentityPanel.setText(sbrData.getCliName() );
            layout.addAttribute(getBaseString("Name"), nameTfOnIdentityPanel);
        }
        layout.addAttribute(getBaseString("ParentName"), parentNameTf);
        layout.addAttribute(getBaseString("ParentType"), typeTf);
    }
}
