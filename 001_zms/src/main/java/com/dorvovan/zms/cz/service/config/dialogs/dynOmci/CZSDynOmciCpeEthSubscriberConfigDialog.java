/*
 * Configuration dialog for a single CPE ETH subscriber, with one config panel in its hierarchy and
 * an identity panel that shows the subscriber name and its parent. When the dialog type is ADD,
 * createHandle builds a new handle under the ONU physical that is the first selection's parent,
 * with 0 as the second argument. For other dialog types it reuses the selected object's own
 * handle. The dialog closes after a successful add.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeEthSubscriberHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeEthSubscriberData;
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
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeEthSubscriberConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class CZSDynOmciCpeEthSubscriberConfigDialog extends CZConfigDialog{
	
	/**
	 * The panel is created in getHierarchy and released in dispose.
	 */
	private CZSDynOmciCpeEthSubscriberConfigPanel vscPanel;

	public CZSDynOmciCpeEthSubscriberConfigDialog(CZFWContext context, JFrame parent, int type) {
		// vsConfigDialogPreferences is static final, so it is initialized during class loading,
		// before either constructor passes it to super, even though it is declared at the end of
		// the class.
		super(context, parent, type, "properties.dynOmci", vsConfigDialogPreferences);
		setCloseAfterAdd(true);
	}
	
	public CZSDynOmciCpeEthSubscriberConfigDialog(CZFWContext context, JDialog parent, int type) {
		super(context, parent, type, "properties.dynOmci", vsConfigDialogPreferences);
		setCloseAfterAdd(true);
	}

	/**
	 * The fake handle is built with no arguments, so fake data does not depend on the selection,
	 * unlike createDataObject.
	 */
	public BaseData createFakeData(){
		return new CSDynOmciCpeEthSubscriberData(new DynOmciCpeEthSubscriberHandle());
	}

	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy h = new CZFWHierarchy();
		CZFWBaseDevice device = (CZFWBaseDevice) context.getSelection(0).getInstance("Device");
		CZFWVersion.getDeviceVersion(device);
		// The panel gets the dialog type, the shared attrList and this dialog, and is the only
		// child of the root.
		vscPanel = new CZSDynOmciCpeEthSubscriberConfigPanel(getDialogType(), attrList, this);
		h.addChild(CZFWHierarchy.root, vscPanel);
		return h;
	}

	protected BaseData createDataObject() {
		return new CSDynOmciCpeEthSubscriberData((DynOmciCpeEthSubscriberHandle) createHandle());
	}
	
	protected BaseHandle createHandle() {
		DynOmciCpeEthSubscriberHandle handle;
		
		// Dialog type 1 is add: build a new handle under the selected ONU
		if (getDialogType() == CZFWBaseDialog.ADD){
			// The cast assumes the first selection has a GponOnu_Physical parent instance whose
			// handle is a GponOnuPhysicalHandle.
			GponOnuPhysicalHandle onuHandle = (GponOnuPhysicalHandle) context.getSelection(0).getParentInstance("GponOnu_Physical").getHandle();

			handle = new DynOmciCpeEthSubscriberHandle(onuHandle, 0);
		}else{			
			// For any type other than ADD, the first selection must itself hold a subscriber
			// handle, or the cast throws ClassCastException.
			handle = (DynOmciCpeEthSubscriberHandle) context.getSelection(0).getHandle();
		}

		return handle;
	}

	protected String getHelpID() {
		return "ConfigDynOmciCpeEthSubscriber";
	}

	@Override
	protected String getDialogTitleKey() {
		return "DynOmciCpeEthSubscriber";
	}

	@Override
	public void dispose() {
		// The panel reference is cleared before the base dialog is disposed.
		vscPanel = null;
		super.dispose();
	}

	@Override
	protected void addIdentityPanelAttributes(JPanel identityPanel) {
		CZFWAttributeLayout layout = new CZFWAttributeLayout(identityPanel);

		// All three fields are 24 columns wide and read-only, with the minimum size pinned to the
		// preferred size so the layout cannot shrink them.
		nameTfOnIdentityPanel = new CZFWTextField(24);
		nameTfOnIdentityPanel.setMinimumSize(nameTfOnIdentityPanel.getPreferredSize());
		CZFWTextField parentNameTf = new CZFWTextField(24);
		parentNameTf.setMinimumSize(parentNameTf.getPreferredSize());
		CZFWTextField typeTf = new CZFWTextField(24);
		typeTf.setMinimumSize(typeTf.getPreferredSize());

		nameTfOnIdentityPanel.setEditable(false);        
		parentNameTf.setEditable(false);
		typeTf.setEditable(false);

		// The parent name and type stay empty when there is no context or the parent context is
		// the root. The tooltip shows the parent's path.
		if (getContext()!= null && !isParentContextRoot()){
			CZFWBaseObject parentObject = getActualParent();
			parentNameTf.setText(parentObject.getName());
			typeTf.setText(parentObject.getObjectType());
			parentNameTf.setToolTipText(parentObject.getPath());
		}

		// Rows are added as Name, ParentName, ParentType. The Name row appears only when
		// showIdentityNameField is true, and it then requires the first selection's data to be
		// subscriber data.
		if (showIdentityNameField()){
			CSDynOmciCpeEthSubscriberData sbrData = (CSDynOmciCpeEthSubscriberData) getContext().getSelection(0).getData();
			nameTfOnIdentityPanel.setText(sbrData.getCliName());
			layout.addAttribute(getBaseString("Name"), nameTfOnIdentityPanel);
		}
		layout.addAttribute(getBaseString("ParentName"),parentNameTf);
		layout.addAttribute(getBaseString("ParentType"),typeTf);
	}
	
	/**
	 * All six flags are true. What each one means is decided by CZBaseConfigDialog.Preferences.
	 */
	private final static CZBaseConfigDialog.Preferences vsConfigDialogPreferences =
    new CZBaseConfigDialog.Preferences(true, true, true, true, true, true);

}
