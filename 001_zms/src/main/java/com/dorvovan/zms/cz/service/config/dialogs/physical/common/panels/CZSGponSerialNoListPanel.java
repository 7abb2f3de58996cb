/*
 * Shows the GPON serial numbers that a server response lists as unassigned in a Swing table. The
 * user binds each one to an ONU and edits its IP address, OMCI file and, on devices without
 * dynamic GEM ports, three upstream speed and class-of-service pairs; the edits are then packaged
 * as a modify request. processServerResponse fills the table once and only afterwards registers
 * the panel as model listener, so tableChanged reacts to user edits by copying the chosen ONU's
 * current settings into the row. validateAttrs checks the rows, and getServiceRequestElement
 * writes row values back into the ONU and alloc-id profile objects held in assignData. Whether the
 * six speed/class columns exist is decided from the device type and running software version and
 * cached per panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.AssignOntHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAssignOntData;
import com.dorvovan.zms.cs.CsData.CSGponAllocIdProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

@SuppressWarnings("serial")
public class CZSGponSerialNoListPanel extends CZFWBasePanel implements TableModelListener {

	// this indexes must match the order the columns are added to table
	private static final int VENDOR_ID_IDX = 0;
	private static final int VENDOR_SN_IDX = 1;
	private static final int ONU_IDX = 2;
	private static final int IP_IDX = 3;
	private static final int OMCI_FILE_IDX = 4;
	/**
	 * Columns 5 to 10 form three speed/class pairs and are created only when the device lacks
	 * dynamic GEM port support, so these indices are valid only in that case.
	 */
	private static final int UPSPEED_IDX_1 = 5;
	private static final int COS_IDX_1 = 6;
	private static final int UPSPEED_IDX_2 = 7;
	private static final int COS_IDX_2 = 8;
	private static final int UPSPEED_IDX_3 = 9;
	private static final int COS_IDX_3 = 10;
	
	private static final String PANEL_NAME_KEY = "GponSerialNoList";

	/**
	 * Replaced in the constructor by the bundle text; a row whose ONU cell equals this string
	 * counts as unassigned everywhere in the panel.
	 */
	private String selectOnuString = "Select ONU";
	/**
	 * Set after the first response is loaded, so later responses cannot add the same serial
	 * numbers a second time.
	 */
	private boolean tableInitialized = false;
	/**
	 * The loaded response; ONU and alloc profile objects are looked up in it by name and handle
	 * id, and getServiceRequestElement changes those objects in place.
	 */
	private CSAssignOntData assignData;
	/**
	 * Null until first asked, then holds the cached answer so the device lookup happens once per
	 * panel.
	 */
	private Boolean deviceSupportsDynamicGponPorts = null;
	
	
	private final CZFWContext context;

	/** The table with onu(s) and serial number(s) */
	private JTable table;

	/**
	 * Default constructor for the class
	 * 
	 * @param context CZFWContext the panel works in
	 * @param container CZFWPanelContainer this panel is placed on
	 */
	public CZSGponSerialNoListPanel(CZFWContext context, CZFWPanelContainer container) {
		this(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.gponOltPhysical",
				0, "AssignOnt", context, container);
	}

	/**
	 * Constructor called by main constructor and direct sub-class constructors.
	 * 
	 * @param panelNameKey String key used to identify the panel
	 * @param resourcePathPrefix String path to resource bundle used by resource bundle loader
	 * @param resourcePathBase String name of the resource bundle used by resource bundle loader
	 * @param maskOp int setting to configure this panel for modes of operation (CREATE, MODIFY, etc.)
	 * @param objectType String indicating object type e.g. DS0, T1, etc. Can be set to null in most cases.
	 * @param context CZFWContext the panel works in
	 * @param container CZFWComponentContainer this panel is placed on
	 */
	public CZSGponSerialNoListPanel(String panelNameKey, String resourcePathPrefix, String resourcePathBase,
			int maskOp, String objectType, CZFWContext context, CZFWComponentContainer container) {

		// Must be assigned before setupTable, because createColumns asks
		// doesDeviceSupportsDynamicGponPorts, which reads this context.
		this.context = context;

		setResBundlePath(resourcePathPrefix);
		setResBundleName(resourcePathBase);
		setPanelName(getDisplayString(panelNameKey));

		// Read only after the bundle path and name are set, so it comes from the same bundle as
		// the column headers.
		selectOnuString = getString("SelectOnu");

		setupTable();
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.getViewport().add(table);

		setLayout(new BorderLayout());
		add(scrollPane, BorderLayout.CENTER);
	}

	/**
	 * Ignores every call after the first; the response must be a CSAssignOntData or the cast
	 * fails.
	 */
	public void processServerResponse(BaseData requestData) {
		if (tableInitialized) {
			return;
		}

		assignData = (CSAssignOntData) requestData;
		addRowsToTable(assignData);
		// Registered only after the rows are added, so the initial addRow calls do not reach
		// tableChanged.
		table.getModel().addTableModelListener(this);
		tableInitialized = true;
	}

	/**
	 * Installs the cell editors, then adds one row per unassigned serial number with the ONU cell
	 * set to the select string and the editable cells empty.
	 */
	protected void addRowsToTable(CSAssignOntData listRspData) {
		TableCellEditor onuEditor = getOnuCellEditor(listRspData);
		table.getColumnModel().getColumn(ONU_IDX).setCellEditor(onuEditor);

		// A click count of one lets a single click start editing the cell.
		DefaultCellEditor textEditor = new DefaultCellEditor(new JTextField());
		textEditor.setClickCountToStart(1);
		table.getColumnModel().getColumn(IP_IDX).setCellEditor(textEditor);
		
		textEditor = new DefaultCellEditor(new CZFWTextField(15, 35));
		textEditor.setClickCountToStart(1);
		table.getColumnModel().getColumn(OMCI_FILE_IDX).setCellEditor(textEditor);			
		

		
		// The speed and class columns exist only in this case, so their editors are installed only
		// here; each column gets its own editor instance.
		if (!doesDeviceSupportsDynamicGponPorts()) {
			TableCellEditor upSpeedEditor = getUpSpeedCellEditor(listRspData);
			table.getColumnModel().getColumn(UPSPEED_IDX_1).setCellEditor(upSpeedEditor);
			TableCellEditor cosEditor = getCosCellEditor(listRspData);
			table.getColumnModel().getColumn(COS_IDX_1).setCellEditor(cosEditor);
			
			upSpeedEditor = getUpSpeedCellEditor(listRspData);
			table.getColumnModel().getColumn(UPSPEED_IDX_2).setCellEditor(upSpeedEditor);
			cosEditor = getCosCellEditor(listRspData);
			table.getColumnModel().getColumn(COS_IDX_2).setCellEditor(cosEditor);
			
			upSpeedEditor = getUpSpeedCellEditor(listRspData);
			table.getColumnModel().getColumn(UPSPEED_IDX_3).setCellEditor(upSpeedEditor);
			cosEditor = getCosCellEditor(listRspData);
			table.getColumnModel().getColumn(COS_IDX_3).setCellEditor(cosEditor);
		}
		
		// Each entry is a full serial string whose first four characters are the vendor id and
		// whose remainder is the vendor-specific part.
		List unassignedSNList = listRspData.getUnassignedSNList();
		for (int j = 0; j < unassignedSNList.size(); j++) {
			Object[] rowData = new Object[11];
			String ontFullSN = (String) unassignedSNList.get(j);
			rowData[0] = ontFullSN.substring(0, 4);

			// With the FSAN setting the remainder is parsed as a decimal number and shown in hex,
			// for example a remainder of "255" is shown as "ff"; a remainder that is not a decimal
			// long throws NumberFormatException.
			if (CZRResBundle.getUseOnuFsanSN()) {
				long value = Long.parseLong(ontFullSN.substring(4));
				rowData[1] = Long.toHexString(value);
			} else
				rowData[1] = ontFullSN.substring(4);

			// A fresh combo box selects its first item, the select string, so every new row starts
			// unassigned.
			rowData[2] = onuEditor.getCellEditorValue();
			rowData[3] = "";
			rowData[4] = "";
			// With dynamic ports the model has only five columns; DefaultTableModel sizes each row
			// to the column count, so the unused trailing slots are dropped.
			if (!doesDeviceSupportsDynamicGponPorts()) {
			rowData[5] = "";
			rowData[6] = "";
			rowData[7] = "";
			rowData[8] = "";
			rowData[9] = "";
			rowData[10] = "";
			}
			((DefaultTableModel) table.getModel()).addRow(rowData);
		}
	}

	/**
	 * Item 0 is the select string, followed by each ONU name in list order; tableChanged and
	 * getServiceRequestElement use these names to look the ONU up again.
	 */
	private TableCellEditor getOnuCellEditor(CSAssignOntData assignData) {
		List onuList = assignData.getOnuList();
		Vector onuNames = new Vector(onuList.size());
		onuNames.add(selectOnuString);

		for (Iterator it = onuList.iterator(); it.hasNext();) {
			CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData) it.next();
			onuNames.add(onu.getName().getCurrentValue());
		}

		JComboBox onuCB = new JComboBox(onuNames);
		return new DefaultCellEditor(onuCB);
	}

	/**
	 * Offers 5119 choices, 512 Kbps up to 2620928 Kbps in steps of 512, each as "<number> Kbps";
	 * getServiceRequestElement recovers the number by cutting at the first space.
	 */
	private TableCellEditor getUpSpeedCellEditor(CSAssignOntData assignData) {
		Vector upSpeedList = new Vector(25);
		for (int kbps = 512; kbps < 2621440; kbps += 512)
			upSpeedList.add(new StringBuffer().append(kbps).append(" Kbps").toString());

		JComboBox cb = new JComboBox(upSpeedList);
		return new DefaultCellEditor(cb);
	}

	/**
	 * The two class-of-service choices for the COS columns.
	 */
	private TableCellEditor getCosCellEditor(CSAssignOntData assignData) {
		Vector cosList = new Vector(3);
		cosList.add("UBR");
		cosList.add("CBR");

		JComboBox cb = new JComboBox(cosList);
		return new DefaultCellEditor(cb);
	}

	/**
	 * Reacts only when the ONU column changes: choosing the select string blanks the row's other
	 * editable cells, choosing an ONU fills them from that ONU's current data.
	 */
	public void tableChanged(TableModelEvent e) {
		int row = e.getFirstRow();
		int column = e.getColumn();
		TableModel model = (TableModel) e.getSource();

		// Row inserts and whole-row updates report TableModelEvent.ALL_COLUMNS, which is negative,
		// so they return here.
		if (column < 0 || column > model.getColumnCount()) {
			return;
		}

		String columnName = model.getColumnName(column);
		Object changedValue = model.getValueAt(row, column);

		// The ONU column is recognised by its header text, which must match the text createColumns
		// used.
		if (columnName.equals(getString("OnuPort"))) {
			if (((String) changedValue).equals(selectOnuString)) {
				model.setValueAt("", row, IP_IDX);
				model.setValueAt("", row, OMCI_FILE_IDX);
				if (!doesDeviceSupportsDynamicGponPorts()) {
				model.setValueAt("", row, UPSPEED_IDX_1);
				model.setValueAt("", row, COS_IDX_1);
				model.setValueAt("", row, UPSPEED_IDX_2);
				model.setValueAt("", row, COS_IDX_2);
				model.setValueAt("", row, UPSPEED_IDX_3);
				model.setValueAt("", row, COS_IDX_3);
			}
			} else {
				// The setValueAt calls below fire further events for other columns; their headers
				// differ from the ONU header, so those events do nothing.
				CSGponOnuPhysicalData onuData = assignData.getOnuData((String) changedValue);
				model.setValueAt(onuData.getOntIpAddress().getCurrentValueAsString(), row, IP_IDX);
				model.setValueAt(onuData.getOmciConfigFile().getCurrentValueAsString(), row, OMCI_FILE_IDX);

				if (!doesDeviceSupportsDynamicGponPorts()) {
					// The array holds up to three profiles, index 0 to 2 for pairs 1 to 3; a null
					// entry leaves that pair's cells unchanged.
					CSGponAllocIdProfileData[] allocProfiles = assignData.getAllocData(onuData.getHandle().getHandleId());
					
					// traffic class 1 is CBR, anything else is shown as UBR
					if (allocProfiles[0] != null) {
					// A guaranteed bandwidth of "1024" is shown as "1024 Kbps", the same form the
					// speed combo box uses.
					String upSpeed = allocProfiles[0].getGuaranteedBw().getCurrentValueAsString();
					model.setValueAt(new StringBuffer().append(upSpeed).append(" Kbps").toString(), row,
							UPSPEED_IDX_1);
	
					int cos = allocProfiles[0].getTrafficClass().getCurrentValue();
					if (cos == 1) {
						model.setValueAt(getString("Cbr"), row, COS_IDX_1);
					} else {
						model.setValueAt(getString("Ubr"), row, COS_IDX_1);
					}
					}
					if (allocProfiles[1] != null) {
					String upSpeed = allocProfiles[1].getGuaranteedBw().getCurrentValueAsString();
					model.setValueAt(new StringBuffer().append(upSpeed).append(" Kbps").toString(), row,
							UPSPEED_IDX_2);
	
					int cos = allocProfiles[1].getTrafficClass().getCurrentValue();
					if (cos == 1) {
						model.setValueAt(getString("Cbr"), row, COS_IDX_2);
					} else {
						model.setValueAt(getString("Ubr"), row, COS_IDX_2);
					}
					}
					if (allocProfiles[2] != null) {
					String upSpeed = allocProfiles[2].getGuaranteedBw().getCurrentValueAsString();
					model.setValueAt(new StringBuffer().append(upSpeed).append(" Kbps").toString(), row,
							UPSPEED_IDX_3);
	
					int cos = allocProfiles[2].getTrafficClass().getCurrentValue();
					if (cos == 1) {
						model.setValueAt(getString("Cbr"), row, COS_IDX_3);
					} else {
						model.setValueAt(getString("Ubr"), row, COS_IDX_3);
					}
				}
			}
			}
		}
	}

	/**
	 * Only MODIFY requests get an element; the result carries just the rows that have an ONU
	 * chosen.
	 */
	public CZSServiceRequestElement getServiceRequestElement(byte requestType) {
		if (requestType != ZMSRequestTypes.MODIFY) {
			return null;
		}

		List modifiedOnus = new ArrayList(10);
		Map modifiedAllocs = new HashMap(10);
		
		// New container with the same handle, filled only with the ONUs and alloc profiles edited
		// here.
		CSAssignOntData modifiedData = new CSAssignOntData((AssignOntHandle) (assignData.getHandle()));

		TableModel model = table.getModel();

		for (int row = 0; row < model.getRowCount(); row++) {
			String onuName = (String) model.getValueAt(row, ONU_IDX);

			if (!onuName.equals(selectOnuString)) {
				CSGponOnuPhysicalData onuData = assignData.getOnuData(onuName);

				// These setters change the ONU object inside assignData, so the loaded data itself
				// reflects the edits afterwards.
				onuData.setOntIpAddress((String)model.getValueAt(row, IP_IDX));
				onuData.setOmciConfigFile((String)model.getValueAt(row, OMCI_FILE_IDX));
				onuData.setSerialNoVendorId((String)model.getValueAt(row, VENDOR_ID_IDX));

				// Uses the hex setter when the FSAN setting is on, matching how addRowsToTable
				// filled the column.
				if (CZRResBundle.getUseOnuFsanSN())
					onuData.setSerialNoVendorSpecificHex((String)model.getValueAt(row, VENDOR_SN_IDX));
				else
					onuData.setSerialNoVendorSpecific((String)model.getValueAt(row, VENDOR_SN_IDX));

				if (!doesDeviceSupportsDynamicGponPorts()) {
					CSGponAllocIdProfileData[] allocProfiles = assignData.getAllocData(onuData.getHandle().getHandleId());

					// traffic class 1 is CBR, 2 is UBR
					if (allocProfiles[0] != null) {
					try {
						String value = (String) model.getValueAt(row, UPSPEED_IDX_1);
						// For "1024 Kbps" the text before the first space is "1024", stored as
						// 1024; an empty cell gives indexOf of -1, so substring throws, the catch
						// traces it and the bandwidth stays as before.
						String upSpeed = value.substring(0, value.indexOf(' '));
						allocProfiles[0].setGuaranteedBw(Integer.parseInt(upSpeed));
					} catch (Exception e) {
						Debug.trace("ConfigService", 1,
								new StringBuffer().append(e).append(
										" occurred while trying to set guaranteed bandwidth to ").append(
										model.getValueAt(row, UPSPEED_IDX_1)).toString());
					}

					// Any text other than the CBR label, including an empty cell, sets traffic
					// class 2.
					String value = (String) model.getValueAt(row, COS_IDX_1);
					if (value.equals(getString("Cbr")))
						allocProfiles[0].setTrafficClass(1);
					else
						allocProfiles[0].setTrafficClass(2);
					
					
						// Keyed by the alloc profile's handle id; a later profile with the same id
						// replaces the earlier entry.
						Integer allocKey = new Integer(allocProfiles[0].getHandle().getHandleId());
						modifiedAllocs.put(allocKey, allocProfiles[0]);
				}
					if (allocProfiles[1] != null) {
					try {
						String value = (String) model.getValueAt(row, UPSPEED_IDX_2);
						String upSpeed = value.substring(0, value.indexOf(' '));
						allocProfiles[1].setGuaranteedBw(Integer.parseInt(upSpeed));
					} catch (Exception e) {
						Debug.trace("ConfigService", 1,
								new StringBuffer().append(e).append(
										" occurred while trying to set guaranteed bandwidth to ").append(
										model.getValueAt(row, UPSPEED_IDX_2)).toString());
					}

					String value = (String) model.getValueAt(row, COS_IDX_2);
					if (value.equals(getString("Cbr")))
						allocProfiles[1].setTrafficClass(1);
					else
						allocProfiles[1].setTrafficClass(2);
					
					Integer allocKey = new Integer(allocProfiles[1].getHandle().getHandleId());
					modifiedAllocs.put(allocKey, allocProfiles[1]);
				}
					if (allocProfiles[2] != null) {
					try {
						String value = (String) model.getValueAt(row, UPSPEED_IDX_3);
						String upSpeed = value.substring(0, value.indexOf(' '));
						allocProfiles[2].setGuaranteedBw(Integer.parseInt(upSpeed));
					} catch (Exception e) {
						Debug.trace("ConfigService", 1,
								new StringBuffer().append(e).append(
										" occurred while trying to set guaranteed bandwidth to ").append(
										model.getValueAt(row, UPSPEED_IDX_3)).toString());
					}

					String value = (String) model.getValueAt(row, COS_IDX_3);
					if (value.equals(getString("Cbr")))
						allocProfiles[2].setTrafficClass(1);
					else
						allocProfiles[2].setTrafficClass(2);
					
					Integer allocKey = new Integer(allocProfiles[2].getHandle().getHandleId());
					modifiedAllocs.put(allocKey, allocProfiles[2]);
				}
			}

				// Added once per assigned row, after its alloc profiles are handled.
				modifiedOnus.add(onuData);
			}
		}

		modifiedData.setOnuList(modifiedOnus);
		modifiedData.setAllocIdMap(modifiedAllocs);
		return new CZSServiceRequestElement(modifiedData);
	}

	/**
	 * The model must exist before createColumns, which adds the columns to it.
	 */
	protected void setupTable() {
		table = new JTable(new GponSerialNoListTableModel(this));
		table.setCellSelectionEnabled(true);
		table.setPreferredScrollableViewportSize(new Dimension(650, 200));
		createColumns();
	}

	/**
	 * Columns are added in the order the index constants expect; changing one order without the
	 * other moves data into the wrong cells.
	 */
	private void createColumns() {
		((DefaultTableModel) table.getModel()).addColumn(getString("VendorId"));
		((DefaultTableModel) table.getModel()).addColumn(getString("SerialNo"));
		((DefaultTableModel) table.getModel()).addColumn(getString("OnuPort"));
		((DefaultTableModel) table.getModel()).addColumn(getString("zNidIP"));
		((DefaultTableModel) table.getModel()).addColumn(getString("omciFilename"));
				
		if (!doesDeviceSupportsDynamicGponPorts()) {
			((DefaultTableModel) table.getModel()).addColumn(getString("upSpeed_1"));
			((DefaultTableModel) table.getModel()).addColumn(getString("COS_1"));
			((DefaultTableModel) table.getModel()).addColumn(getString("upSpeed_2"));
			((DefaultTableModel) table.getModel()).addColumn(getString("COS_2"));
			((DefaultTableModel) table.getModel()).addColumn(getString("upSpeed_3"));
			((DefaultTableModel) table.getModel()).addColumn(getString("COS_3"));
		}

		table.getColumnModel().getColumn(VENDOR_ID_IDX).setPreferredWidth(75);
		table.getColumnModel().getColumn(VENDOR_SN_IDX).setPreferredWidth(125);
		table.getColumnModel().getColumn(ONU_IDX).setPreferredWidth(150);
		table.getColumnModel().getColumn(IP_IDX).setPreferredWidth(120);
		table.getColumnModel().getColumn(OMCI_FILE_IDX).setPreferredWidth(175); 		
		
		if (!doesDeviceSupportsDynamicGponPorts()) {
			table.getColumnModel().getColumn(UPSPEED_IDX_1).setPreferredWidth(100);
			table.getColumnModel().getColumn(COS_IDX_1).setPreferredWidth(80);
			table.getColumnModel().getColumn(UPSPEED_IDX_2).setPreferredWidth(100);
			table.getColumnModel().getColumn(COS_IDX_2).setPreferredWidth(80);
			table.getColumnModel().getColumn(UPSPEED_IDX_3).setPreferredWidth(100);
			table.getColumnModel().getColumn(COS_IDX_3).setPreferredWidth(80);
		}
	}

	/**
	 * Stops any edit in the IP and OMCI columns first, so text typed but not committed reaches the
	 * model before it is checked.
	 */
	public boolean validateAttrs() {
		table.getColumnModel().getColumn(IP_IDX).getCellEditor().stopCellEditing();
		table.getColumnModel().getColumn(OMCI_FILE_IDX).getCellEditor().stopCellEditing();		

		List selectedOnus = new ArrayList(20);
		TableModel model = table.getModel();

		for (int row = 0; row < model.getRowCount(); row++) {
			String onuName = (String) model.getValueAt(row, ONU_IDX);

			// The select string is never added to the list, so any number of unassigned rows pass,
			// but one ONU on two rows fails.
			if (selectedOnus.contains(onuName)) {
				CZFWOptionDialog.showError(null, "The same ONU may not be selected for multiple serial numbers");
				return false;
			} else if (!onuName.equals(selectOnuString)) {
				selectedOnus.add(onuName);
				try {
					String ip = (String) model.getValueAt(row, IP_IDX);
					// An empty IP is accepted; otherwise it needs four dot-separated parts, each
					// parsed as an int and not above 255.
					if (!ip.equals("")) {
						StringTokenizer st = new StringTokenizer(ip, ".");
						if (st.countTokens() != 4) {
							CZFWOptionDialog.showError(null, new StringBuffer().append("The IP address is not valid for ONU ").append(
									onuName).toString());
							return false;
						}

						while (st.hasMoreTokens()) {
							int number = Integer.parseInt(st.nextToken());
							if (number > 255) {
								CZFWOptionDialog.showError(null, new StringBuffer().append(
										"The IP address is not valid for ONU ").append(onuName).toString());
								return false;
							}
						}
					}
				} catch (Exception e) {

					CZFWOptionDialog.showError(null, new StringBuffer().append("The IP address is not valid for ONU ").append(onuName).toString());
					return false;
				}
			}
		}

		return true;
	}

	private boolean doesDeviceSupportsDynamicGponPorts() {
        if (deviceSupportsDynamicGponPorts == null) {
            // The device is the "Device" parent of the context's first object; the answer depends
            // on its type and running software version.
            CZFWDevice device = (CZFWDevice)context.getFirst().getParentInstance("Device");
            deviceSupportsDynamicGponPorts = new Boolean(TypeUtils.isGponDynamicGemPortsSupported(device.getType(), device.getSwRunningVersion()));
        }
        return deviceSupportsDynamicGponPorts.booleanValue();
    }
	
	
	/**
	 * Serial number columns are read-only, the ONU column is always editable, and later columns
	 * are editable only once an ONU is chosen.
	 */
	static class GponSerialNoListTableModel extends DefaultTableModel {
		private final CZSGponSerialNoListPanel panel;

		GponSerialNoListTableModel(CZSGponSerialNoListPanel panel) {
			this.panel = panel;
		}

		public boolean isCellEditable(int row, int col) {
			if (col <= 1) {
				return false;
			} else if (col > 2) {
				// Reads through the panel's table, which is assigned once setupTable has built
				// this model.
				String onuName = (String) panel.table.getModel().getValueAt(row, ONU_IDX);

				if (onuName.equals(panel.selectOnuString)) {
					return false;
				}
			}

			return true;
		}
	}
}
