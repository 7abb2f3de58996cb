/*
 * Shows a tabbed list of subscriber voice connections, one tab per connection type, with a filter
 * panel above it that is rebuilt to match the selected tab. Each tab switch, or the first filter
 * setup, reads the tab's connectionType and calls updateFilterPanel. That method records the type
 * and the list panel, and creates the selection fields that applyFilter later reads. applyFilter
 * turns those fields into query elements on a CustomQueryFilter and sends it to the current list
 * panel. In parallel, a background Runnable started in createPanel fetches the device's Gr303 or
 * V52 interface group names into igHashMap, which feeds the igAttr combo box whenever it exists.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.Gr303EndPtMapHandle;
import com.dorvovan.zms.common.handles.V52EndPtMapHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSGr303EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cs.CsData.CSV52EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseFilterPanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components.CZSVoiceCardComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSSubscriberVoiceListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSSubscriberVoiceListPanelManager;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components.CZSAAL2VclSelectionField;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components.CZSDsOneSelectionField;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components.CZSIsdnLgIdSelectionField;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components.CZSPotsSelectionField;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components.CZVCLsOnDeviceSelectionField;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * List-panel dialog whose filter panel is not fixed: the fields in it depend on currConnType, and
 * they are replaced each time the selected tab changes.
 */
public class CZSSubscriberVoiceConnectionsListDialog extends CZFWBaseListPanelDialog {

	private CZFWNumericTextField vpiField;
	private CZFWNumericTextField vciField;
	private CZFWHashtable cardHash;
	private CZSVoiceCardComboBox cardComboBox;
	private CZFWComboBox physComboBox;
	private CZFWHashtable phyHash;
	/**
	 * Device taken from the context in createPanel; every endpoint selection field built in
	 * updateFilterPanel receives it, so createPanel must run before any filter panel is built.
	 */
	private CZFWBaseDevice device;

	/**
	 * Opens under a dialog parent with the MOD dialog type by delegating to the four-argument
	 * constructor, then sizes the dialog to 920 by 650.
	 */
	public CZSSubscriberVoiceConnectionsListDialog(CZFWContext context, JDialog parent, Hashtable lgidMap) {
		this(context, parent, lgidMap, CZFWBaseDialog.MOD);
		setSize(920, 650);
	}

	public CZSSubscriberVoiceConnectionsListDialog(CZFWContext context, JDialog parent, Hashtable lgidMap, int dialogType) {
		// These Preferences flags match the static prefs used by the frame-parented constructor,
		// so both kinds of parent get the same dialog options.
		super(context, parent, "properties.subscriber", dialogType,
		        new CZBaseConfigDialog.Preferences(false, true, true, false, true, true));
		setSize(920, 650);
	}

	public CZSSubscriberVoiceConnectionsListDialog(CZFWContext context, JFrame parent) {
		this(context, parent, CZFWBaseDialog.MOD);
	}

	/**
	 * Frame-parented variant; it is 980 wide instead of 920 and reads the static prefs, which are
	 * initialized when the class loads, before any constructor runs.
	 */
	public CZSSubscriberVoiceConnectionsListDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, "properties.subscriber", dialogType, prefs);
		setSize(980, 650);
	}

	/**
	 * {@inheritDoc}
	 */
	protected int getDialogHeight() {
		// Reports the component's current height, so the value follows setSize (650 from the
		// constructors) or any later resize.
		return getHeight();
	}

	/**
	 * No list config panel is supplied; the connection lists live in the panel manager that
	 * createPanel returns.
	 */
	protected CZListConfigPanel getListConfigPanel() {
		return null;
	}

	protected CZFWBasePanel createPanel(Map attrList) {
		// Reads the Device instance of the first context entry; the cast assumes that instance is
		// a CZFWBaseDevice.
		device = (CZFWBaseDevice) getContext().getFirst().getInstance("Device");
		panelManager = new CZSSubscriberVoiceListPanelManager(getDialogType(), getContext(), this);
		// The interface group fetch runs on its own thread, so igHashMap may still be null when
		// the first filter panel is built; updateFilterPanel checks for null, and the process
		// methods push the names into the combo once they arrive.
		IgFetchThread igThread = new IgFetchThread(device.getVoiceType());
		new Thread(igThread).start();

		// Registered after the panel manager exists, because the listener reads the manager's tab
		// pane; from then on every tab change rebuilds the filter panel.
		tabListener = new TabChangeListener();
		panelManager.getTabPane().addChangeListener(tabListener);

		return panelManager;
	}

	protected CZFWBaseObject getActualParent() {
		// Parent of the first selected object, not of the device read in createPanel.
		return getContext().getSelection(0).getParentInstance();
	}

	protected String getTitleString() {
		return getResourceString("ConfigSubscriberVoiceConnections");
	}

	protected String getHelpID() {
		return "ManageSubscriberVoiceConnections";
	}

	/**
	 * Builds the list request from the user's filter values plus endpoint keys chosen by
	 * currConnType. Types with one endpoint send it as lineGroupId, while types 4, 5 and 16 carry
	 * two endpoints and use prefixed keys (POTS_LG_ID, ISDN_LG_ID, DS1_LG_ID, AAL2_LG_ID) so that
	 * the second does not replace the first. For example, type 4 with a port and an AAL2 VCL
	 * selected sends POTS_LG_ID, AAL2_LG_ID, vpi and vci.
	 */
	public void applyFilter(BaseFilter userFilter) {

		CustomQueryFilter updatedFilter = new CustomQueryFilter("CustomQuery", "VoiceConnectionsOnConnId");
		// Copies every user-entered value first; the endpoint keys below are added on top of them.
		updatedFilter.getQueryMap().putAll(userFilter.getQueryMap());

		// Connection types with no case here, such as 3, 10 and 15, send only the values
		// already in the user filter.
		switch (currConnType) {
		case 1:
			// A cleared field adds nothing, so an empty endpoint selection leaves the query
			// unrestricted on lineGroupId, vpi and vci.
			if (!vclField.isClear()) {
				// The selected data must be a CSAal2VclAtmEndPointData; its line group id, vpi and
				// vci are sent as strings.
				CSAal2VclAtmEndPointData aal2Data = (CSAal2VclAtmEndPointData) vclField.getSelectedData();
				updatedFilter.setQueryElement("lineGroupId", aal2Data.getLineGroupId().getCurrentValueAsString());
				updatedFilter.setQueryElement("vpi", aal2Data.getVpi().getCurrentValueAsString());
				updatedFilter.setQueryElement("vci", aal2Data.getVci().getCurrentValueAsString());
			}
			break;
		// Same keys as type 1; only the vclField built for type 2 in updateFilterPanel differs.
		case 2:
			if (!vclField.isClear()) {
				CSAal2VclAtmEndPointData aal2Data = (CSAal2VclAtmEndPointData) vclField.getSelectedData();
				updatedFilter.setQueryElement("lineGroupId", aal2Data.getLineGroupId().getCurrentValueAsString());
				updatedFilter.setQueryElement("vpi", aal2Data.getVpi().getCurrentValueAsString());
				updatedFilter.setQueryElement("vci", aal2Data.getVci().getCurrentValueAsString());
			}
			break;
		case 4:
			// The port field's text is sent as the line group id without being converted.
			if (!potsSelectionField.isClear()) {
				updatedFilter.setQueryElement("POTS_LG_ID", potsSelectionField.getText());
			}
			if (!vclField.isClear()) {
				CSAal2VclAtmEndPointData aal2Data = (CSAal2VclAtmEndPointData) vclField.getSelectedData();
				updatedFilter.setQueryElement("AAL2_LG_ID", aal2Data.getLineGroupId().getCurrentValueAsString());
				updatedFilter.setQueryElement("vpi", aal2Data.getVpi().getCurrentValueAsString());
				updatedFilter.setQueryElement("vci", aal2Data.getVci().getCurrentValueAsString());
			}
			break;
		case 5:
			// ISDN port plus AAL2 endpoint, with the same prefixed-key scheme as type 4.
			if (!isdnSelectionField.isClear()) {
				updatedFilter.setQueryElement("ISDN_LG_ID", isdnSelectionField.getText());
			}
			if (!vclField.isClear()) {
				CSAal2VclAtmEndPointData aal2Data = (CSAal2VclAtmEndPointData) vclField.getSelectedData();
				updatedFilter.setQueryElement("AAL2_LG_ID", aal2Data.getLineGroupId().getCurrentValueAsString());
				updatedFilter.setQueryElement("vpi", aal2Data.getVpi().getCurrentValueAsString());
				updatedFilter.setQueryElement("vci", aal2Data.getVci().getCurrentValueAsString());
			}
			break;
		case 6:
			if (!potsSelectionField.isClear()) {
				updatedFilter.setQueryElement("lineGroupId", potsSelectionField.getText());
			}
			break;
		case 7:
			if (!potsSelectionField.isClear()) {
				updatedFilter.setQueryElement("lineGroupId", potsSelectionField.getText());
			}
			break;
		case 11:
			if (!pvc.isClear()) {
				// The PVC field returns a CZFWBaseObject whose data is a CSVclAtmEndPointData,
				// unlike the vclField path, which returns the endpoint data directly.
				CSVclAtmEndPointData aal2Data = (CSVclAtmEndPointData) ((CZFWBaseObject) pvc.getSelectedObject()).getData();
				updatedFilter.setQueryElement("lineGroupId", aal2Data.getLineGroupId().getCurrentValueAsString());
				updatedFilter.setQueryElement("vpi", aal2Data.getVpi().getCurrentValueAsString());
				updatedFilter.setQueryElement("vci", aal2Data.getVci().getCurrentValueAsString());
			}
			break;
		case 12:
			if (!isdnSelectionField.isClear()) {
				updatedFilter.setQueryElement("lineGroupId", isdnSelectionField.getText());
			}
			break;
		case 13:
			if (!potsSelectionField.isClear()) {
				updatedFilter.setQueryElement("lineGroupId", potsSelectionField.getText());
			}
			break;
		case 14:
			if (!potsSelectionField.isClear()) {
				updatedFilter.setQueryElement("lineGroupId", potsSelectionField.getText());
			}
			break;
		case 16:
			// Port and DS1 endpoints are sent under separate keys so that both can narrow the
			// query.
			if (!potsSelectionField.isClear()) {
				updatedFilter.setQueryElement("POTS_LG_ID", potsSelectionField.getText());
			}
			if (!ds1SelectionField.isClear()) {
				updatedFilter.setQueryElement("DS1_LG_ID", ds1SelectionField.getText());
			}
			break;
		case 19:
			if (!potsSelectionField.isClear()) {
				updatedFilter.setQueryElement("lineGroupId", potsSelectionField.getText());
			}
			break;
		case 20:
			if (!isdnSelectionField.isClear()) {
				updatedFilter.setQueryElement("ISDN_LG_ID", isdnSelectionField.getText());
			}
			break;
		default:
			break;
		}

		// currListPanel and the fields read above come from the last updateFilterPanel call, so
		// the request goes to the tab whose filter panel is showing.
		currListPanel.makeListRequest(updatedFilter, context.getSelection(0).getHandle());
	}

	/**
	 * Sets up the filter for the tab selected when the dialog starts; with no tab selected the
	 * panel is cleared and hidden.
	 */
	protected void initializeFilterPanel(CZFWBaseFilterPanel panel) {
		JTabbedPane tabPane = panelManager.getTabPane();
		CZSSubscriberVoiceListPanel selectedPanel = (CZSSubscriberVoiceListPanel) tabPane.getSelectedComponent();

		if (selectedPanel != null) {
			BaseFilter panelFilter = selectedPanel.getFilter();

			HashMap qmap = panelFilter.getOrigQueryMap();
			// The connection type is stored as a string in the panel filter's original query map.
			// A missing key makes trim throw NullPointerException, and non-numeric text makes
			// parseInt throw NumberFormatException.
			String connTypeString = (String) qmap.get("connectionType");
			int connType = Integer.parseInt(connTypeString.trim());
			updateFilterPanel(connType, selectedPanel);
		} else {
			initializeEmptyFilterPanel(panel);
		}
	}

	/**
	 * Clears and hides the panel. The default case in updateFilterPanel calls this and then shows
	 * the panel again, so there it remains visible but empty.
	 */
	protected void initializeEmptyFilterPanel(CZFWBaseFilterPanel panel) {
		panel.removeAll();
		panel.setVisible(false);
	}

	/**
	 * Rebuilds the whole filter panel for one connection type. It always adds name, description
	 * and admin status, then moves to a new column for the fields of that type. The field members
	 * it assigns are the ones applyFilter reads for the same type.
	 */
	public void updateFilterPanel(int connType, CZSSubscriberVoiceListPanel selectedPanel) {
		currConnType = connType;
		currListPanel = selectedPanel;

		CZFWLog.level3Trace("Updating filter panel for connection type " + currConnType);
		CZFWBaseFilterPanel panel = getFilterPanel();
		Vector attrs = panel.getFilterAttribute();
		CZFWTextAttribute ta;
		CZFWTextField ntf;

		// Both the attribute vector and the components are emptied so that no attribute from the
		// previous tab's filter remains in the new one.
		attrs.removeAllElements();
		panel.removeAll();

		CZFWAttributeLayout layout = new CZFWAttributeLayout(panel);

		ntf = new CZFWTextField(10, 25);
		ta = new CZFWTextAttribute(new ZString("name"), ntf, "", getResourceString("Name"));

		layout.addAttribute(new CZFWLabel(getResourceString("Name"), false), ntf);
		panel.addFilterAttribute(ta);

		ntf = new CZFWTextField(10, 25);
		ta = new CZFWTextAttribute(new ZString("connectionDesc"), ntf, "", getResourceString("Description"));

		layout.addAttribute(new CZFWLabel(getResourceString("Description"), false), ntf);
		panel.addFilterAttribute(ta);

		Hashtable ht = new Hashtable();
		// Key -1 maps to a blank entry, so admin status can be left unfiltered; 1 and 2 map to the
		// Enabled and Disabled labels.
		ht.put(new Integer(-1), "");
		ht.put(new Integer(1), getResourceString("Enabled"));
		ht.put(new Integer(2), getResourceString("Disabled"));

		CZFWComboBox cb = new CZFWComboBox(ht);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("adminStatus"), cb, "",
		        getResourceString("Admin_Status"));

		// Starts on the blank -1 entry, so a fresh panel does not filter by admin status.
		cb.setValueAsSelected("-1");

		layout.addAttribute(new CZFWLabel(getResourceString("Admin_Status"), false), cb);
		panel.addFilterAttribute(cba);

		// Everything after this point goes into the next column, to the right of the common
		// fields.
		layout.nextColumn();
		CZFWTreeSelectionTextAttribute tta = null;
		switch (currConnType) {
		case 1:
			vclField = new CZSAAL2VclSelectionField(getParentDialog(), device, 1,
			        new VCLEndPtListener(), 16);
			// Both the value field and the display field are made editable, so the user can type
			// an endpoint as well as pick one.
			vclField.getTextField().setEditable(true);
			vclField.getDisplayTextField().setEditable(true);

			layout.addAttribute(new CZFWLabel(getDisplayString("AAL_2_Endpoint"), false), vclField, 3);

			// A new igAttr is created on each rebuild, and the fetch callbacks update whichever
			// instance is current. If the fetch has already finished, its names are applied here
			// at once.
			igAttr = new CZFWComboBoxAttribute(new ZString("igName"), new CZFWComboBox(), "",
			        getDisplayString("InterfaceGroup"));
			layout.addAttribute(new CZFWLabel(getDisplayString("InterfaceGroup"), false), igAttr.getEditableComponent());
			if (igHashMap != null) {
				igAttr.setMap(igHashMap);
			}
			( (CZFWComboBox) igAttr.getEditableComponent()).setValueAsSelected("");
			panel.addFilterAttribute(igAttr);

			ntf = new CZFWNumericTextField(4);
			ta = new CZFWTextAttribute(new ZString("igCrv"), ntf, "", getResourceString("Crv_Index"));

			layout.addAttribute(new CZFWLabel(getResourceString("Crv_Index"), false), ntf);
			panel.addFilterAttribute(ta);

			layout.addComponent(panel.getFilterButton(), 5, 2);
			break;
		case 2:
			vclField = new CZSAAL2VclSelectionField(getParentDialog(), device, 1,
			        new VCLEndPtListener(), 10);

			vclField.getTextField().setEditable(true);
			vclField.getDisplayTextField().setEditable(true);

			layout.addAttribute(new CZFWLabel(getDisplayString("AAL_2_Endpoint"), false), vclField, 3);

			igAttr = new CZFWComboBoxAttribute(new ZString("igName"), new CZFWComboBox(), "",
			        getDisplayString("InterfaceGroup"));
			layout.addAttribute(new CZFWLabel(getDisplayString("InterfaceGroup"), false), igAttr.getEditableComponent());
			if (igHashMap != null) {
				igAttr.setMap(igHashMap);
			}
			( (CZFWComboBox) igAttr.getEditableComponent()).setValueAsSelected("");
			panel.addFilterAttribute(igAttr);

			ntf = new CZFWNumericTextField(4);
			ta = new CZFWTextAttribute(new ZString("userPortId"), ntf, "", getResourceString("User_Port"));

			layout.addAttribute(new CZFWLabel(getResourceString("User_Port"), false), ntf);
			panel.addFilterAttribute(ta);

			layout.addComponent(panel.getFilterButton(), 5, 2);
			break;
		case 3:
			ntf = new CZFWTextField(10, 25);
			ta = new CZFWTextAttribute(new ZString("directoryNumber"), ntf, "", getResourceString("Directory_Number"));

			layout.addAttribute(new CZFWLabel(getResourceString("Directory_Number"), false), ntf);
			panel.addFilterAttribute(ta);

			ntf = new CZFWTextField(10, 25);
			ta = new CZFWTextAttribute(new ZString("userId"), ntf, "", getResourceString("User_Name"));

			layout.addAttribute(new CZFWLabel(getResourceString("User_Name"), false), ntf);
			panel.addFilterAttribute(ta);

			igAttr = new CZFWComboBoxAttribute(new ZString("igName"), new CZFWComboBox(), "",
			        getDisplayString("InterfaceGroup"));
			layout.addAttribute(new CZFWLabel(getDisplayString("InterfaceGroup"), false), igAttr.getEditableComponent());
			if (igHashMap != null) {
				igAttr.setMap(igHashMap);
			}
			( (CZFWComboBox) igAttr.getEditableComponent()).setValueAsSelected("");
			panel.addFilterAttribute(igAttr);

			layout.nextColumn();

			ntf = new CZFWNumericTextField(4);
			ta = new CZFWTextAttribute(new ZString("igCrv"), ntf, "", getResourceString("Crv_Index"));

			layout.addAttribute(new CZFWLabel(getResourceString("Crv_Index"), false), ntf);
			panel.addFilterAttribute(ta);

			layout.addComponent(panel.getFilterButton(), 4, 2);
			break;
		case 4:
			potsSelectionField = new CZSPotsSelectionField(getParentDialog(), device);
			// The port tree only accepts nodes whose supertype is Physical.
			potsSelectionField.setFilter(new PhysicalFilter());
			potsSelectionField.setRootVisible(false);
			potsSelectionField.getTextField().setEditable(true);
			potsSelectionField.getDisplayTextField().setEditable(true);

			tta = new CZFWTreeSelectionTextAttribute(new ZInteger("lineGroupId"), potsSelectionField, "",
			        getDisplayString("Port_Endpoint"));
			layout.addAttribute(new CZFWLabel(getDisplayString("Port_Endpoint"), false), potsSelectionField);

			// Type 4 builds a second field, for the AAL2 endpoint; applyFilter sends it as
			// AAL2_LG_ID beside POTS_LG_ID.
			vclField = new CZSAAL2VclSelectionField(getParentDialog(), device, 1,
			        new VCLEndPtListener(), 10);
			vclField.getTextField().setEditable(true);
			vclField.getDisplayTextField().setEditable(true);
			layout.addAttribute(new CZFWLabel(getDisplayString("AAL_2_Endpoint"), false), vclField);

			layout.addComponent(panel.getFilterButton(), 1);
			break;
		case 5:
			// ISDN port selector for type 5; applyFilter sends its text as ISDN_LG_ID.
			isdnSelectionField = new CZSIsdnLgIdSelectionField(getParentDialog(), device);
			isdnSelectionField.setRootVisible(false);
			isdnSelectionField.getTextField().setEditable(true);
			isdnSelectionField.getDisplayTextField().setEditable(true);

			tta = new CZFWTreeSelectionTextAttribute(new ZInteger("lineGroupId"), isdnSelectionField, "",
			        getDisplayString("Port_Endpoint"));
			layout.addAttribute(new CZFWLabel(getDisplayString("Port_Endpoint"), false), isdnSelectionField);

			vclField = new CZSAAL2VclSelectionField(getParentDialog(), device, 1,
			        new VCLEndPtListener(), 13);
			vclField.getTextField().setEditable(true);
			vclField.getDisplayTextField().setEditable(true);
			layout.addAttribute(new CZFWLabel(getDisplayString("AAL_2_Endpoint"), false), vclField);

			layout.addComponent(panel.getFilterButton(), 1);
			break;
		case 6:
			potsSelectionField = new CZSPotsSelectionField(getParentDialog(), device);
			potsSelectionField.setFilter(new PhysicalFilter());
			potsSelectionField.setRootVisible(false);
			potsSelectionField.getTextField().setEditable(true);
			potsSelectionField.getDisplayTextField().setEditable(true);

			tta = new CZFWTreeSelectionTextAttribute(new ZInteger("lineGroupId"), potsSelectionField, "",
			        getDisplayString("Port_Endpoint"));
			layout.addAttribute(new CZFWLabel(getDisplayString("Port_Endpoint"), false), potsSelectionField, 2);

			igAttr = new CZFWComboBoxAttribute(new ZString("igName"), new CZFWComboBox(), "",
			        getDisplayString("InterfaceGroup"));
			layout.addAttribute(new CZFWLabel(getDisplayString("InterfaceGroup"), false), igAttr.getEditableComponent());
			if (igHashMap != null) {
				igAttr.setMap(igHashMap);
			}
			( (CZFWComboBox) igAttr.getEditableComponent()).setValueAsSelected("");
			panel.addFilterAttribute(igAttr);

			ntf = new CZFWNumericTextField(4);
			ta = new CZFWTextAttribute(new ZString("igCrv"), ntf, "", getResourceString("Crv_Index"));

			layout.addAttribute(new CZFWLabel(getResourceString("Crv_Index"), false), ntf);
			panel.addFilterAttribute(ta);
			layout.addComponent(panel.getFilterButton(), 4, 2);
			break;
		case 7:
			potsSelectionField = new CZSPotsSelectionField(getParentDialog(), device);
			potsSelectionField.setFilter(new PhysicalFilter());
			potsSelectionField.setRootVisible(false);
			potsSelectionField.getTextField().setEditable(true);
			potsSelectionField.getDisplayTextField().setEditable(true);

			tta = new CZFWTreeSelectionTextAttribute(new ZInteger("lineGroupId"), potsSelectionField, "",
			        getDisplayString("Port_Endpoint"));
			layout.addAttribute(new CZFWLabel(getDisplayString("Port_Endpoint"), false), potsSelectionField, 3);

			igAttr = new CZFWComboBoxAttribute(new ZString("igName"), new CZFWComboBox(), "",
			        getDisplayString("InterfaceGroup"));
			layout.addAttribute(new CZFWLabel(getDisplayString("InterfaceGroup"), false), igAttr.getEditableComponent());
			if (igHashMap != null) {
				igAttr.setMap(igHashMap);
			}
			( (CZFWComboBox) igAttr.getEditableComponent()).setValueAsSelected("");
			panel.addFilterAttribute(igAttr);

			ntf = new CZFWNumericTextField(4);
			ta = new CZFWTextAttribute(new ZString("userPortId"), ntf, "", getResourceString("User_Port"));

			layout.addAttribute(new CZFWLabel(getResourceString("User_Port"), false), ntf);
			panel.addFilterAttribute(ta);

			layout.addComponent(panel.getFilterButton(), 5, 2);
			break;
		case 10:
			ntf = new CZFWTextField(10, 25);
			ta = new CZFWTextAttribute(new ZString("directoryNumber"), ntf, "", getResourceString("Directory_Number"));

			layout.addAttribute(new CZFWLabel(getResourceString("Directory_Number"), false), ntf);
			panel.addFilterAttribute(ta);

			ntf = new CZFWTextField(10, 25);
			ta = new CZFWTextAttribute(new ZString("userId"), ntf, "", getResourceString("User_Name"));

			layout.addAttribute(new CZFWLabel(getResourceString("User_Name"), false), ntf);
			panel.addFilterAttribute(ta);

			igAttr = new CZFWComboBoxAttribute(new ZString("igName"), new CZFWComboBox(), "",
			        getDisplayString("InterfaceGroup"));
			layout.addAttribute(new CZFWLabel(getDisplayString("InterfaceGroup"), false), igAttr.getEditableComponent());
			if (igHashMap != null) {
				igAttr.setMap(igHashMap);
			}
			( (CZFWComboBox) igAttr.getEditableComponent()).setValueAsSelected("");
			panel.addFilterAttribute(igAttr);

			layout.nextColumn();

			ntf = new CZFWNumericTextField(4);
			ta = new CZFWTextAttribute(new ZString("userPortId"), ntf, "", getResourceString("User_Port"));

			layout.addAttribute(new CZFWLabel(getResourceString("User_Port"), false), ntf);
			panel.addFilterAttribute(ta);
			layout.addComponent(panel.getFilterButton(), 4, 2);
			break;
		case 11:
			// Only offer PVCs whose AAL2 application id is 12 or 14
			BaseFilter filter = new BaseFilter("Aal2Vcl_AtmEndPoint");
			// Narrows the PVC picker by AAL type as well as by the application ids below.
			filter.setQueryElement("vccAalType", "6");

			filter.setQueryElement("atmVccAal2AppId", "12", "\t");
			filter.setQueryElement("atmVccAal2AppId", "14", "\t");

			// Only type 11 uses the PVC field; applyFilter reads pvc for this type instead of
			// vclField.
			pvc = new CZVCLsOnDeviceSelectionField(getParentDialog(), device, filter, new VCLEndPtListener());
			pvc.getTextField().setEditable(true);
			pvc.getDisplayTextField().setEditable(true);

			layout.addAttribute(new CZFWLabel(getDisplayString("AAL_2_Endpoint"), false), pvc, 3);

			igAttr = new CZFWComboBoxAttribute(new ZString("igName"), new CZFWComboBox(), "",
			        getDisplayString("InterfaceGroup"));
			layout.addAttribute(new CZFWLabel(getDisplayString("InterfaceGroup"), false), igAttr.getEditableComponent());

			if (igHashMap != null) {
				igAttr.setMap(igHashMap);
			}
			( (CZFWComboBox) igAttr.getEditableComponent()).setValueAsSelected("");
			panel.addFilterAttribute(igAttr);

			ntf = new CZFWNumericTextField(4);
			ta = new CZFWTextAttribute(new ZString("userPortId"), ntf, "", getResourceString("User_Port"));

			layout.addAttribute(new CZFWLabel(getResourceString("User_Port"), false), ntf);
			panel.addFilterAttribute(ta);

			layout.addComponent(panel.getFilterButton(), 5, 2);
			break;
		case 12:
			// ISDN port plus interface group and user port; applyFilter sends the port as
			// lineGroupId.
			isdnSelectionField = new CZSIsdnLgIdSelectionField(getParentDialog(), device);
			isdnSelectionField.setRootVisible(false);
			isdnSelectionField.getTextField().setEditable(true);
			isdnSelectionField.getDisplayTextField().setEditable(true);

			tta = new CZFWTreeSelectionTextAttribute(new ZInteger("lineGroupId"), isdnSelectionField, "",
			        getDisplayString("Port_Endpoint"));
			layout.addAttribute(new CZFWLabel(getDisplayString("Port_Endpoint"), false), isdnSelectionField, 3);

			igAttr = new CZFWComboBoxAttribute(new ZString("igName"), new CZFWComboBox(), "",
			        getDisplayString("InterfaceGroup"));
			layout.addAttribute(new CZFWLabel(getDisplayString("InterfaceGroup"), false), igAttr.getEditableComponent());

			if (igHashMap != null) {
				igAttr.setMap(igHashMap);
			}
			( (CZFWComboBox) igAttr.getEditableComponent()).setValueAsSelected("");
			panel.addFilterAttribute(igAttr);

			ntf = new CZFWNumericTextField(4);
			ta = new CZFWTextAttribute(new ZString("userPortId"), ntf, "", getResourceString("User_Port"));

			layout.addAttribute(new CZFWLabel(getResourceString("User_Port"), false), ntf);
			panel.addFilterAttribute(ta);

			layout.addComponent(panel.getFilterButton(), 5, 2);
			break;
		case 13:
			potsSelectionField = new CZSPotsSelectionField(getParentDialog(), device);
			potsSelectionField.setFilter(new PhysicalFilter());
			potsSelectionField.setRootVisible(false);
			potsSelectionField.getTextField().setEditable(true);
			potsSelectionField.getDisplayTextField().setEditable(true);

			tta = new CZFWTreeSelectionTextAttribute(new ZInteger("lineGroupId"), potsSelectionField, "",
			        getDisplayString("Port_Endpoint"));
			layout.addAttribute(new CZFWLabel(getDisplayString("Port_Endpoint"), false), potsSelectionField, 2);

			igAttr = new CZFWComboBoxAttribute(new ZString("igName"), new CZFWComboBox(), "",
			        getDisplayString("InterfaceGroup"));
			layout.addAttribute(new CZFWLabel(getDisplayString("InterfaceGroup"), false), igAttr.getEditableComponent());

			if (igHashMap != null) {
				igAttr.setMap(igHashMap);
			}
			( (CZFWComboBox) igAttr.getEditableComponent()).setValueAsSelected("");
			panel.addFilterAttribute(igAttr);

			ntf = new CZFWNumericTextField(4);
			ta = new CZFWTextAttribute(new ZString("igCrv"), ntf, "", getResourceString("Crv_Index"));

			layout.addAttribute(new CZFWLabel(getResourceString("Crv_Index"), false), ntf);
			panel.addFilterAttribute(ta);
			layout.addComponent(panel.getFilterButton(), 4, 2);
			break;
		case 14:
		// Types 14 and 19 share this layout, and applyFilter also handles them the same way,
		// sending the port as lineGroupId.
		case 19:
			potsSelectionField = new CZSPotsSelectionField(getParentDialog(), device);
			potsSelectionField.setFilter(new PhysicalFilter());
			potsSelectionField.setRootVisible(false);
			potsSelectionField.getTextField().setEditable(true);
			potsSelectionField.getDisplayTextField().setEditable(true);

			tta = new CZFWTreeSelectionTextAttribute(new ZInteger("lineGroupId"), potsSelectionField, "",
			        getDisplayString("Port_Endpoint"));
			layout.addAttribute(new CZFWLabel(getDisplayString("Port_Endpoint"), false), potsSelectionField, 2);

			ntf = new CZFWTextField(10, 25);
			ta = new CZFWTextAttribute(new ZString("directoryNumber"), ntf, "", getResourceString("Directory_Number"));

			layout.addAttribute(new CZFWLabel(getResourceString("Directory_Number"), false), ntf);
			panel.addFilterAttribute(ta);

			layout.addComponent(panel.getFilterButton(), 4, 2);

			ntf = new CZFWTextField(10, 25);
			ta = new CZFWTextAttribute(new ZString("userId"), ntf, "", getResourceString("User_Name"));

			layout.addAttribute(new CZFWLabel(getResourceString("User_Name"), false), ntf);
			panel.addFilterAttribute(ta);
			break;
		case 15:
			// Type 15 has no endpoint selector, so applyFilter adds no keys for it and the filter
			// carries only the values typed here.
			ntf = new CZFWTextField(10, 25);
			ta = new CZFWTextAttribute(new ZString("directoryNumber"), ntf, "", getResourceString("Directory_Number"));

			layout.addAttribute(new CZFWLabel(getResourceString("Directory_Number"), false), ntf);
			panel.addFilterAttribute(ta);

			ntf = new CZFWTextField(10, 25);
			ta = new CZFWTextAttribute(new ZString("userId"), ntf, "", getResourceString("User_Name"));

			layout.addAttribute(new CZFWLabel(getResourceString("User_Name"), false), ntf);
			panel.addFilterAttribute(ta);

			ntf = new CZFWNumericTextField(4);
			ta = new CZFWTextAttribute(new ZString("sigIndex"), ntf, "", getDisplayString("IsdnSigIndex"));

			layout.addAttribute(new CZFWLabel(getDisplayString("IsdnSigIndex"), false), ntf);
			panel.addFilterAttribute(ta);
			layout.addComponent(panel.getFilterButton(), 4, 2);
			break;
		case 16:
			potsSelectionField = new CZSPotsSelectionField(getParentDialog(), device);
			potsSelectionField.setFilter(new PhysicalFilter());
			potsSelectionField.setRootVisible(false);
			potsSelectionField.getTextField().setEditable(true);
			potsSelectionField.getDisplayTextField().setEditable(true);

			tta = new CZFWTreeSelectionTextAttribute(new ZInteger("lineGroupId"), potsSelectionField, "",
			        getDisplayString("Port_Endpoint"));
			layout.addAttribute(new CZFWLabel(getDisplayString("Port_Endpoint"), false), potsSelectionField, 2);

			// Type 16 has two tree selectors; applyFilter sends this DS1 field as DS1_LG_ID next
			// to the port's POTS_LG_ID.
			ds1SelectionField = new CZSDsOneSelectionField(getParentDialog(), device);
			ds1SelectionField.setRootVisible(false);
			ds1SelectionField.getTextField().setEditable(true);
			ds1SelectionField.getDisplayTextField().setEditable(true);

			tta = new CZFWTreeSelectionTextAttribute(new ZInteger("lineGroupId"), ds1SelectionField, "",
			        getDisplayString("DS1_Endpoint"));
			layout.addAttribute(new CZFWLabel(getDisplayString("DS1_Endpoint"), false), ds1SelectionField);

			ntf = new CZFWNumericTextField(4);
			ta = new CZFWTextAttribute(new ZString("channelId"), ntf, "", getDisplayString("ChannelId"));

			layout.addAttribute(new CZFWLabel(getDisplayString("ChannelId"), false), ntf);
			panel.addFilterAttribute(ta);
			layout.addComponent(panel.getFilterButton(), 4, 2);
			break;
		case 20:
			isdnSelectionField = new CZSIsdnLgIdSelectionField(getParentDialog(), device);
			isdnSelectionField.setRootVisible(false);
			isdnSelectionField.getTextField().setEditable(true);
			isdnSelectionField.getDisplayTextField().setEditable(true);

			tta = new CZFWTreeSelectionTextAttribute(new ZInteger("lineGroupId"), isdnSelectionField, "",
			        getDisplayString("Port_Endpoint"));
			layout.addAttribute(new CZFWLabel(getDisplayString("Port_Endpoint"), false), isdnSelectionField, 3);

			ntf = new CZFWTextField(10, 25);
			ta = new CZFWTextAttribute(new ZString("directoryNumber"), ntf, "", getResourceString("Directory_Number"));

			layout.addAttribute(new CZFWLabel(getResourceString("Directory_Number"), false), ntf);
			panel.addFilterAttribute(ta);

			layout.addComponent(panel.getFilterButton(), 4, 2);

			ntf = new CZFWTextField(10, 25);
			ta = new CZFWTextAttribute(new ZString("userId"), ntf, "", getResourceString("User_Name"));

			layout.addAttribute(new CZFWLabel(getResourceString("User_Name"), false), ntf);
			panel.addFilterAttribute(ta);
			break;
		default: {
			// Unknown types get an empty panel; the setVisible call after the switch still shows
			// it.
			initializeEmptyFilterPanel(panel);
			break;
		}
		}
		// Shows the panel again, which is needed because initializeEmptyFilterPanel may have
		// hidden it on an earlier call.
		panel.setVisible(true);
		panel.repaint();
	}

	/**
	 * Parses the selected tab's connectionType the same way initializeFilterPanel does and
	 * rebuilds the filter; a change that leaves no tab selected is ignored.
	 */
	private class TabChangeListener implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			JTabbedPane source = (JTabbedPane) e.getSource();
			CZSSubscriberVoiceListPanel selectedPanel = (CZSSubscriberVoiceListPanel) source.getSelectedComponent();

			if (selectedPanel != null) {
				BaseFilter panelFilter = selectedPanel.getFilter();

				HashMap qmap = panelFilter.getOrigQueryMap();
				String connTypeString = (String) qmap.get("connectionType");
				int connType = Integer.parseInt(connTypeString.trim());
				updateFilterPanel(connType, selectedPanel);
			}
		}
	}

	/**
	 * Runs the base dispose first, then drops or disposes the panel manager, the filter fields and
	 * the cached interface group names.
	 */
	public void dispose() {
		super.dispose();

		if (tabListener != null) {
			tabListener = null;
		}

		if (panelManager != null) {
			// The panel manager is disposed before its reference is cleared, so its tabs are
			// released together with the dialog.
			panelManager.dispose();
			panelManager = null;
		}
		potsSelectionField = null;
		currListPanel = null;
		vclField = null;
		pvc = null;

		if (igAttr != null) {
			igAttr.dispose();
		}
		isdnSelectionField = null;
		ds1SelectionField = null;
		igHashMap = null;
	}

	/**
	 * Restricts the tree selection to physical entities.
	 */
	private class PhysicalFilter extends CZTTreeSelectionFilter {
		/**
		 * Only types under the Physical supertype can be chosen in a tree that uses this filter.
		 */
		PhysicalFilter() {
			addValidSuperType("Physical");
		}
	}

	/**
	 * Passed to every VCL and PVC selection field; its notify does nothing, so selection
	 * notifications from those fields are ignored.
	 */
	private class VCLEndPtListener implements CZFWNotifyListener {

		public void notify(Object obj) {
		}

	}

	private void getV52EndPointMap() {
		// The map handle pairs the device handle of the first selection with the group of that
		// selection's own handle.
		V52EndPtMapHandle handle = new V52EndPtMapHandle((DeviceHandle) context.getSelection(0).getInstance("Device")
				.getHandle(), context.getSelection(0).getHandle().getGroup());
		CZSGetDelegate delegate = new CZSGetDelegate(handle);
		// A null result is ignored, so igHashMap stays as it was and the combo keeps its current
		// entries.
		delegate.addNotificationListener(new CZFWNotifyListener() {
			public void notify(Object obj) {
				if (obj == null)
					return;

				processV52EndPtMap((CSV52EndPtMapData) obj);
			}
		});
		// Starts the request; the listener above receives the map data.
		delegate.get();
	}

	/**
	 * Builds the map of interface group names offered by the filter.
	 */
	private void processV52EndPtMap(CSV52EndPtMapData map) {
		// Each interface group name is used as both key and value, so repeated names collapse into
		// one entry. A blank "" entry is always added so the combo can be left unset.
		Vector igList = map.listV52Ig();
		// The map is created once and reused, so names from later fetches are added to the
		// existing entries.
		if (igHashMap == null)
			igHashMap = new HashMap();
		igHashMap.put("", "");
		if (igList.size() > 0) {
			for (int i = 0; i < igList.size(); i++) {
				CSV52IgData igData = (CSV52IgData) igList.get(i);
				igHashMap.put(igData.getName().getCurrentValue(), igData.getName().getCurrentValue());

			}
		}

		// Not every filter panel has an interface group attribute
		if (igAttr != null) {
			// The combo is changed through invokeLater so that Swing components are only touched
			// on the event thread, whatever thread delivered the map.
			SwingUtilities.invokeLater(new Runnable() {

				public void run() {
					// Leaves the combo alone if the attribute has no component.
					if (igAttr.getEditableComponent() == null)
						return;
					( (CZFWComboBox) igAttr.getEditableComponent()).setVisible(false);
					igAttr.setMap(igHashMap);
					( (CZFWComboBox) igAttr.getEditableComponent()).setValueAsSelected("");
					( (CZFWComboBox) igAttr.getEditableComponent()).setVisible(true);
					( (CZFWComboBox) igAttr.getEditableComponent()).repaint();
				}

			});
		}
	}

	protected void makeGr303MapRequest() {
		// Same request pattern as getV52EndPointMap, using the Gr303 map handle.
		Gr303EndPtMapHandle handle = new Gr303EndPtMapHandle((DeviceHandle) getContext().getSelection(0).getInstance(
				"Device").getHandle(), getContext().getSelection(0).getHandle().getGroup());
		CZSGetDelegate delegate = new CZSGetDelegate(handle);
		delegate.addNotificationListener(new CZFWNotifyListener() {

			public void notify(Object obj) {
				if (obj == null)
					return;

				// A non-null result must be CSGr303EndPtMapData for this cast to succeed.
				CSGr303EndPtMapData map = (CSGr303EndPtMapData) obj;

				processGr303EndPtMap(map);
			}

		});
		delegate.get();
	}

	/**
	 * Builds the map of interface group names offered by the filter.
	 */
	private void processGr303EndPtMap(CSGr303EndPtMapData map) {

		// Builds igHashMap the same way as processV52EndPtMap, from the Gr303 interface group
		// list.
		Vector igList = map.listGr303Ig();
		if (igHashMap == null)
			igHashMap = new HashMap();
		igHashMap.put("", "");
		if (igList.size() > 0) {
			for (int i = 0; i < igList.size(); i++) {
				CSGr303IgData igData = (CSGr303IgData) igList.get(i);
				igHashMap.put(igData.getName().getCurrentValue(), igData.getName().getCurrentValue());
			}
		}

		if (igAttr != null) {
			// Updates the current combo on the Swing event thread, hiding it while the map is
			// swapped.
			SwingUtilities.invokeLater(new Runnable() {

				public void run() {
					( (CZFWComboBox) igAttr.getEditableComponent()).setVisible(false);
					igAttr.setMap(igHashMap);
					( (CZFWComboBox) igAttr.getEditableComponent()).setValueAsSelected("");
					( (CZFWComboBox) igAttr.getEditableComponent()).setVisible(true);
					( (CZFWComboBox) igAttr.getEditableComponent()).repaint();
				}

			});
		}
	}

	// Requests the device's interface groups in the background
	private class IgFetchThread implements Runnable {
		int voiceType;

		IgFetchThread(int voiceType) {
			this.voiceType = voiceType;
		}

		public void run() {
			if (CZFWModelUtils.DeviceVoiceType.isGr303Device(voiceType)) {
				makeGr303MapRequest();
			} else if (CZFWModelUtils.DeviceVoiceType.isV52Device(voiceType)) {
				getV52EndPointMap();
			}
		}
	}

	/**
	 * Returns the list panel from the last updateFilterPanel call; it is null before the first
	 * call and after dispose.
	 */
	public CZSSubscriberVoiceListPanel getCurrentListPanel() {
		return currListPanel;
	}

	/**
	 * Shared by every frame-parented dialog; the dialog-parented constructor builds an equal
	 * Preferences object.
	 */
	protected static final CZBaseConfigDialog.Preferences prefs = new CZBaseConfigDialog.Preferences(false, true, true,
	        false, true, true);
	private CZSSubscriberVoiceListPanelManager panelManager;
	/**
	 * Stays 0 until updateFilterPanel runs; 0 reaches the default case in applyFilter, which then
	 * adds no endpoint keys.
	 */
	private int currConnType;
	private TabChangeListener tabListener;
	/**
	 * Endpoint fields keep their last values across tab changes; applyFilter reads only the ones
	 * that the current type's case assigned.
	 */
	private CZSPotsSelectionField potsSelectionField;
	private CZSSubscriberVoiceListPanel currListPanel;
	private CZSAAL2VclSelectionField vclField;
	private CZVCLsOnDeviceSelectionField pvc;
	/**
	 * Interface group attribute of the current filter panel; it is replaced on each rebuild whose
	 * type shows an interface group.
	 */
	private CZFWComboBoxAttribute igAttr;
	private CZSIsdnLgIdSelectionField isdnSelectionField;
	private CZSDsOneSelectionField ds1SelectionField;
	/**
	 * Interface group names, written by the fetch callbacks and read by updateFilterPanel and the
	 * invokeLater tasks.
	 */
	private HashMap igHashMap;

}
