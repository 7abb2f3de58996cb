package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpePweSubscriberHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpePweSubscriberData;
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
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpePweSubscriberConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The CPE PWE Subscriber details dialog
 */
public class CZSDynOmciCpePweSubscriberConfigDialog extends CZConfigDialog {

    /**
     * The details panel.
     */
    private CZSDynOmciCpePweSubscriberConfigPanel vscPanel;

    /** 
     * @param context
     * @param parent
     * @param dialogType
     */
    public CZSDynOmciCpePweSubscriberConfigDialog(
            CZFWContext context,
            JFrame parent,
            int dialogType) {
        // Both constructors pass the same resource bundle key and the shared preferences constant,
        // so the two parent kinds (frame or dialog) give the same dialog.
        super(context,
                parent,
                dialogType,
                "properties.dynOmci",
                vsConfigDialogPreferences);
        // After a successful add the dialog closes itself instead of staying open for another
        // entry.
        setCloseAfterAdd(true);
    }
    /** 
     * @param context
     * @param parent
     * @param dialogType
     */
    public CZSDynOmciCpePweSubscriberConfigDialog(
            CZFWContext context,
            JDialog parent,
            int dialogType) {
        super(context,
                parent,
                dialogType,
                "properties.dynOmci",
                vsConfigDialogPreferences);
        setCloseAfterAdd(true);
    }

    /**
     * Create a fake data object
     * @return the fake data object
     */
    public BaseData createFakeData() {
        // Built on an empty handle with no parent, so the object carries default values and is not
        // tied to any ONU Physical.
        CSDynOmciCpePweSubscriberData vsc =
            new CSDynOmciCpePweSubscriberData(
                    new DynOmciCpePweSubscriberHandle());

        return vsc;
    }

    /**
     * Creates the dialog support based on attributes supported by device
     * Creates the various Components and associates them with their CPE PWE Subscriber
     * Attributes.
     * @param attrList list of attributes defined for the CPE PWE Subscriber of interest
     * for the selected ONT Physical
     * @return CZFWHierarchy - the dialog support that is defined
     * @see "CZFWBasePanel.getHierarchy()"
     */
    protected CZFWHierarchy getHierarchy(Map attrList) {
        CZFWHierarchy h = new CZFWHierarchy();
        // Only the first selected object is used; the cast assumes its "Device" instance is a
        // CZFWBaseDevice.
        CZFWBaseDevice device = (CZFWBaseDevice) context.getSelection(0).getInstance("Device");

        //set CPE PWE Subscriber dialog panel
        CZFWVersion.getDeviceVersion(device);
        // The panel is kept in a field so dispose can drop it; a new one replaces it on each call.
        vscPanel = new CZSDynOmciCpePweSubscriberConfigPanel(getDialogType(), attrList, this);

        // The single panel sits directly under the root, so the dialog has one page.
        h.addChild(CZFWHierarchy.root, vscPanel);

        return h;

    }

    /**
     * @return BaseData
     * @see  "CZConfigDialog.createDataObject"
     */
    protected BaseData createDataObject() {
        return new CSDynOmciCpePweSubscriberData((DynOmciCpePweSubscriberHandle) createHandle());
    }

    /**
     * Returns the CPE PWE Subscriber handle. When adding, a new handle is built under the
     * selected ONU Physical parent; otherwise the handle of the selected CPE PWE Subscriber
     * is used.
     *
     * @return the DynOmciCpePweSubscriberHandle
     * @see "CZConfigDialog.createHandle"
     */
    protected BaseHandle createHandle() {
        DynOmciCpePweSubscriberHandle handle;
        // Dialog type 1 is the add case; any other type reuses the existing handle of the
        // selection.
        if (this.getDialogType() == CZFWBaseDialog.ADD) {
            // for ADD the handle is built from the parent ONU Physical

            GponOnuPhysicalHandle onuHandle = (GponOnuPhysicalHandle)
                    context.getSelection(0).getParentInstance("GponOnu_Physical").getHandle();

            // A new subscriber is created under the ONU Physical with index 0.
            handle = new DynOmciCpePweSubscriberHandle(onuHandle, 0);

        }
        else {
            // for EDIT, VIEW, DELETE
            //	the handle is extracted from the selected object

            handle = (DynOmciCpePweSubscriberHandle)
                    context.getSelection(0).getHandle();
        }
        return handle;
    }

    /**
     * Get the help string key.
     * @return the help string key.
     * @see "CZRBaseHelp"
     */
    protected String getHelpID() {
        return "ConfigDynOmciCpePweSubscriber";
    }

    /**
     * Returns the resource key of the dialog title.
     * @see "CZConfigDialog.getDialogTitleKey"
     */
    protected String getDialogTitleKey() {
        return "DynOmciCpePweSubscriber";
    }


    public void dispose() {

        // The panel reference is cleared before the base class disposes, so this dialog does not
        // keep the panel alive.
        vscPanel = null;
        super.dispose();
    }
    
	protected void addIdentityPanelAttributes(JPanel identityPanel) {
		CZFWAttributeLayout layout = new CZFWAttributeLayout(identityPanel);
		// All three fields are read-only and 24 columns wide; the minimum size is set to the
		// preferred size so the layout cannot shrink them.
		this.nameTfOnIdentityPanel = new CZFWTextField(24);
		nameTfOnIdentityPanel.setMinimumSize(nameTfOnIdentityPanel
				.getPreferredSize());
		CZFWTextField parentNameTf = new CZFWTextField(24);
		parentNameTf.setMinimumSize(parentNameTf.getPreferredSize());

		CZFWTextField typeTf = new CZFWTextField(24);
		typeTf.setMinimumSize(typeTf.getPreferredSize());
		nameTfOnIdentityPanel.setEditable(false);
		parentNameTf.setEditable(false);
		typeTf.setEditable(false);

		// set the parent object title.
		if (this.getContext() != null && !this.isParentContextRoot()) {
			CZFWBaseObject parentObject = this.getActualParent();
			parentNameTf.setText(parentObject.getName());
			typeTf.setText(parentObject.getObjectType());
			parentNameTf.setToolTipText(parentObject.getPath());
		}

		if (this.showIdentityNameField()) {
			// The name comes from the first selected object, cast to subscriber data, and is shown
			// only when the base class asks for it.
			CSDynOmciCpePweSubscriberData sbrData = (CSDynOmciCpePweSubscriberData) this
					.getContext().getSelection(0).getData();
			nameTfOnIdentityPanel.setText(sbrData.getCliName());
			layout.addAttribute(getBaseString("Name"), nameTfOnIdentityPanel);
		}
		// Parent name and type are always added, after the optional name row.
		layout.addAttribute(getBaseString("ParentName"), parentNameTf);
		layout.addAttribute(getBaseString("ParentType"), typeTf);
	}


	/**
     * Panel configuration constant.
     */
    private static final CZBaseConfigDialog.Preferences vsConfigDialogPreferences = new CZBaseConfigDialog.Preferences(
            true,
            true,
            true,
            true,
            true,
            true
            );

}
