/*
 * Builds the property dialog for a DSL physical port, where one config profile panel chosen by
 * line type sits beside the status, configuration and alarm profile panels. getHierarchy builds
 * the panel tree and creates the HDSL2, SDSL and, when the card allows it, SHDSL profile panels,
 * but puts only the SHDSL and alarm panels into the tree. The line type comes from the server
 * response or from the configuration panel's property change events. It drives lineTypeChanged,
 * which adds the matching profile panel, removes the others and records the choice in
 * currentLineType. Profile names read from the port data are pushed into the profile panels, which
 * then issue their own get or port-list requests.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DSLPhysicalHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDSLPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDSLPortConfigAlarmProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDSLPortConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDSLPortHdsl2ConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDSLPortLineAlarmStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDSLPortOperStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDSLPortSdslConfigProfilePanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDSLPortShdslConfigProfilePanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class CZSDSLPortConfigDialog extends CZSPhysicalConfigDialog {
	/**
	 * Profile panels are built in getHierarchy. They all stay null in bulk modify or template
	 * mode, alarmProfilePanel also stays null for bonded DSL selections, and shdslProfilePanel
	 * also stays null when the card type does not allow SHDSL profiles.
	 */
	CZSDSLPortConfigAlarmProfilePanel alarmProfilePanel;
	CZSDSLPortHdsl2ConfigProfilePanel hdsl2ProfilePanel;
	CZSDSLPortSdslConfigProfilePanel sdslProfilePanel;
	CZSDSLPortShdslConfigProfilePanel shdslProfilePanel;
	/**
	 * Wraps the configuration panel. nodeSelected hides it before showing another panel.
	 */
	JScrollPane configScrollPane;

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            the context information of the dialog.
	 * @param parent
	 *            the parent frame.
	 * @param dialogType
	 *            Add, Modify or View.
	 */
	public CZSDSLPortConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		// The key names this dialog's property resources.
		super(context, parent, dialogType, "properties.dslPort");
	}

	public BaseData createFakeData() {
		BaseData d = null;
		d = new CSDSLPhysicalData();
		return d;
	}

	/**
	 * Each profile panel that exists gets the profile name and fetches that profile. All three
	 * line-type panels get the same config profile name, because only one of them is shown. The
	 * line type then picks the visible panel before the base class handles the response.
	 */
	public void processServerResponse(BaseData responseData) {
		if (responseData instanceof CSDSLPhysicalData) {
			CSDSLPhysicalData dslData = ((CSDSLPhysicalData) responseData);
			ZString alarmProfileName = dslData.getAlarmProfName();
			ZString configProfileName = dslData.getConfigProfName();

			if ((alarmProfileName != null) && (alarmProfilePanel != null)) {
				alarmProfilePanel.setProfileName(alarmProfileName.getCurrentValueAsString());
				alarmProfilePanel.makeGetRequest();
			}

			if (configProfileName != null) {
				sdslProfilePanel.setProfileName(configProfileName.getCurrentValueAsString());
				sdslProfilePanel.makeGetRequest();
				if (hdsl2ProfilePanel != null) {
					hdsl2ProfilePanel.setProfileName(configProfileName.getCurrentValueAsString());
					hdsl2ProfilePanel.makeGetRequest();
				}
				if (shdslProfilePanel != null) {
					shdslProfilePanel.setProfileName(configProfileName.getCurrentValueAsString());
					shdslProfilePanel.makeGetRequest();
				}

			}
			// For example, a response with line type 3 shows the SDSL panel and removes the HDSL2
			// and SHDSL panels.
			lineTypeChanged(dslData.getLineType().getCurrentValue());
		}
		super.processServerResponse(responseData);
	}

	/**
	 * Only the config panel matching the line type gets the name and a port-list request: 1 goes
	 * to HDSL2, 2 or 5 to SHDSL, and 3 or 6 to SDSL. Any other value leaves every config panel
	 * untouched, while the alarm panel is still updated.
	 */
	public void processPortObject(BaseData attrData, String portName) {
		if (attrData instanceof CSDSLPhysicalData) {
			CSDSLPhysicalData physicalData = (CSDSLPhysicalData) attrData;
			ZString alarmProfileName = physicalData.getAlarmProfName();
			ZString configProfileName = physicalData.getConfigProfName();

			if ((alarmProfileName != null) && (alarmProfilePanel != null)) {
				alarmProfilePanel.setProfileName(alarmProfileName.getCurrentValueAsString());
				alarmProfilePanel.makePortListRequest(physicalData);
			}

			if (configProfileName != null) {
				switch (physicalData.getLineType().getCurrentValue()) {
				case 1:
					hdsl2ProfilePanel.setProfileName(configProfileName.getCurrentValueAsString());
					hdsl2ProfilePanel.makePortListRequest(physicalData);
					break;
				case 2:
				case 5:
					if (shdslProfilePanel != null) {
						shdslProfilePanel.setProfileName(configProfileName.getCurrentValueAsString());
						shdslProfilePanel.makePortListRequest(physicalData);
					}
					break;
				case 3:
				case 6:
					sdslProfilePanel.setProfileName(configProfileName.getCurrentValueAsString());
					sdslProfilePanel.makePortListRequest(physicalData);
					break;
				}
			}
		}
		super.processPortObject(attrData, portName);
	}

	protected BaseData createDataObject() {
		return new CSDSLPhysicalData((DSLPhysicalHandle) createHandle());
	}

	/**
	 * In ADD mode this prints a message and returns null, so createDataObject wraps a null handle.
	 * Otherwise it uses the handle of the first selected object.
	 */
	protected BaseHandle createHandle() {
		DSLPhysicalHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD) {
			System.out.println("Add is not supported for physical Ports");
		} else {
			handle = (DSLPhysicalHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

	/**
	 * Starts from the base hierarchy, then adds the line alarm status panel and the scrolled
	 * configuration panel. The listener lets edits to the line type switch profile panels while
	 * the dialog is open. Bulk modify and template mode return before any profile panel is
	 * created.
	 */
	protected CZFWHierarchy getHierarchy(Map attrList) {

		CZFWHierarchy h = super.getHierarchy(attrList);

		h.addChild(CZFWHierarchy.root, new CZSDSLPortLineAlarmStatusPanel(attrList, getDialogType(), this));
		CZSDSLPortConfigurationPanel adminPanel = getDSLPortConfigurationPanel(attrList);
		configScrollPane = new JScrollPane(adminPanel);
		h.addChild(CZFWHierarchy.root, configScrollPane);
		adminPanel.addLineTypePropertyChangeListener(new LineTypeChangeListener());

		if (isBulkModify() || isTemplate()) {
			return h;
		}

		CZFWBaseObject obj = getContext().getSelection(0);

		// Bonded DSL ports get no alarm profile panel.
		if ((obj != null) && (!obj.getType().equals("BondedDsl_Physical"))) {
			alarmProfilePanel = new CZSDSLPortConfigAlarmProfilePanel(getDialogType(), this);
		}

		boolean isShdslConfigProfileApplicable = false;
		// The parent card's type decides whether SHDSL profiles apply. With no parent card the
		// flag stays false and no SHDSL panel is made.
		CZFWCard cardObj = (CZFWCard) getContext().getSelection(0).getParentInstance("Card");
		if (cardObj != null) {
			int cardDorvovanType = ((CSCardData) cardObj.getData()).getCardDorvovanType().getCurrentValue();
			if (TypeUtils.isShdslConfigProfileApplicable(cardDorvovanType)) {
				isShdslConfigProfileApplicable = true;
			}
		}

		// The HDSL2 and SDSL panels are created but not added here; lineTypeChanged adds whichever
		// one the line type needs.
		hdsl2ProfilePanel = new CZSDSLPortHdsl2ConfigProfilePanel(getDialogType(), this);
		sdslProfilePanel = new CZSDSLPortSdslConfigProfilePanel(getDialogType(), this);

		if (isShdslConfigProfileApplicable == true) {
			shdslProfilePanel = new CZSDSLPortShdslConfigProfilePanel(getDialogType(), this);
			if (shdslProfilePanel != null) {
				h.addChild(CZFWHierarchy.root, shdslProfilePanel);
			}

		}

		if (alarmProfilePanel != null) {
			h.addChild(CZFWHierarchy.root, alarmProfilePanel);
		}

		return h;
	}

	protected CZConfigPanel getStatusPanel(Map attrList) {
		return new CZSDSLPortOperStatusPanel(attrList, getDialogType(), getContext(), this);
	}

	protected CZSDSLPortConfigurationPanel getDSLPortConfigurationPanel(Map attrList) {

		return new CZSDSLPortConfigurationPanel(getDialogType(), this, attrList);
	}

	/**
	 * Returning true makes the framework use the list from getTemplateTypes.
	 */
	protected boolean supportsMutipleTemplates() {
		return true;
	}

	/**
	 * Adds profile template types to the base list. HDSL2 is left out for the device kinds tested
	 * first, and SDSL for the two kinds tested second. SHDSL and alarm templates are always added.
	 * For example, with no parent Device both flags stay false, so only the SHDSL and alarm
	 * templates are appended.
	 */
	protected ArrayList getTemplateTypes() {
		ArrayList templateTypes = super.getTemplateTypes();
		CZFWBaseObject obj = getContext().getSelection(0);
		CZFWBaseObject device = obj.getParentInstance("Device");

		boolean isHdsl2ValidForDevice = false;
		boolean isSdslValidForDevice = false;
		if (device != null) {
			isHdsl2ValidForDevice = !(CZFWModelUtils.isZEdge(device.getType()) || CZFWModelUtils.isMALC(device
					.getType()));
			isSdslValidForDevice = !(CZFWModelUtils.isRaptor50(device.getType()) || CZFWModelUtils.isRaptor100(device
					.getType()));
		}

		if (isHdsl2ValidForDevice) {
			templateTypes.add("Hdsl2ConfigProfileTemplate");
		}
		if (isSdslValidForDevice) {
			templateTypes.add("SdslConfigProfileTemplate");
		}
		templateTypes.add("ShdslConfigProfileTemplate");
		templateTypes.add("DslAlarmProfileTemplate");
		return templateTypes;
	}

	/**
	 * Opens a modify dialog with no context.
	 */
	public static void main(String args[]) {

		new CZSDSLPortConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}

	/**
	 * Ignored in bulk modify. It acts only when the type differs from currentLineType, so a second
	 * call with type 1 after a first one adds and removes nothing. Types other than 1, 2, 3, 5 and
	 * 6 are recorded but change no panels.
	 */
	private void lineTypeChanged(int newType) {
		if (isBulkModify()) {

			// Do nothing
		} else {

			if (currentLineType != newType) {
				currentLineType = newType;

				switch (newType) {

				case 1: {
					addPanelToDialog(hdsl2ProfilePanel);
					removePanelFromDialog(sdslProfilePanel);
					if (shdslProfilePanel != null) {
						removePanelFromDialog(shdslProfilePanel);
					}

					break;
				}
				case 2:
				case 5: {
					// SHDSL types drop the HDSL2 and SDSL panels and show the SHDSL panel when
					// getHierarchy built one.
					if (shdslProfilePanel != null) {
						addPanelToDialog(shdslProfilePanel);
					}
					removePanelFromDialog(hdsl2ProfilePanel);
					removePanelFromDialog(sdslProfilePanel);

					break;
				}

				case 3:
				case 6: {
					addPanelToDialog(sdslProfilePanel);
					removePanelFromDialog(hdsl2ProfilePanel);
					if (shdslProfilePanel != null) {
						removePanelFromDialog(shdslProfilePanel);
					}

					break;
				}
				}
			}
		}
	}

	/**
	 * Starts at -1, so the first line type other than -1 always causes a panel switch.
	 */
	int currentLineType = -1;

	/**
	 * The new value is parsed as a decimal string. A value that is not numeric is dropped without
	 * changing panels.
	 */
	private class LineTypeChangeListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
			int lineType = 0;

			try {
				lineType = Integer.parseInt((String) e.getNewValue());
			} catch (NumberFormatException nfe) {
				return;
			}
			lineTypeChanged(lineType);
		}
	}

	protected JScrollPane getConfigScrollPane() {
		return configScrollPane;
	}
	
    /**
     * Hides the current card and the config scroll pane, then shows the panel for the chosen node.
     */
    public void nodeSelected(TreeNode node) {
        // Make the selected configuration card invisible before showing a new one
        
        configCard.setVisible(false);
        
        if (configScrollPane != null) {
        	configScrollPane.setVisible(false);
        }
        
        DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)node;
        configCard = (CZFWBasePanel)getPanel(treeNode);
        // A node with children whose panel is empty cannot be shown. The tree selection is moved
        // back to the previously selected node, and that node's panel is used instead.
        if (treeNode.getChildCount() > 0 && configCard.isEmptyPanel()) {
            treeNode = (DefaultMutableTreeNode) treeListener.getOldNode();
            if (treeNode != null) {
	            TreeNode[] treeNodes = treeNode.getPath();
	            TreePath treePath = new TreePath(treeNodes);
	            getPanelHierarchy().getTree().setSelectionPath(treePath);
	            treeListener.setNodeSelected(treeNode);
	            configCard = (CZFWBasePanel)getPanel(treeNode);
            }
        }
        configCard.setVisible(true);
        // A card inside a JViewport sits in a scroll pane, such as configScrollPane, which was
        // hidden above. Its grandparent must be made visible again or the card stays hidden.
        if (configCard.getParent() instanceof JViewport) {
        	configCard.getParent().getParent().setVisible(true);
        }
        configPanelLabel.setText(configCard.getPanelName());
        // Validating and repainting the tree panel makes the swapped card and label appear.
        treePanel.validate();
        treePanel.repaint();
    }

}
