package com.dorvovan.zms.cz.service.config.dialogs.omci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.omci.OmciMeIdentHandle;
import com.dorvovan.zms.common.handles.omci.OmciPortAdminHandle;
import com.dorvovan.zms.common.handles.omci.OmciPortAutoDetectHandle;
import com.dorvovan.zms.common.handles.omci.OmciPortStatusHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciPortAdminData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciPortAutoDetectData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciPortStatusData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.table.CZFWBaseObjectTableModel;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWOmciPortStatusContainer;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigStatsPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;

/**
 * This class allows a user to view a list of the ports of the selected ONT
 * and their type, id, admin state, oper state and auto detect value, and to
 * change the admin state and auto detect value of those ports.
 */
public class CZOmciPortListPanel extends CZListConfigStatsPanel implements CZSServiceResponseListener {

	//++++ Instance variables
	/** The top level entity */
	private CSEntityData topNode;
	
	//++++ Constants
	private final static String PANEL_NAME_KEY = "OmciPortStatus";		/** The name of this panel */

	/**
	 * Constructor of the panel to display a list of the ports in the selected ONT.
	 * 
	 * @param op					one of the CZBasePanel operations
	 * @param context   			context object
	 * @param container             the panel container
	 */
	public CZOmciPortListPanel(int op, CZFWContext context, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.omci",
			  op, "Physical", context, container);
		//save the top node
		initPanel((CSEntityData)context.getSelection(0).getData());
	}

	/**
	 * Constructor of the panel to display a list of the ports in the selected ONT.
	 * 
	 * @param op					one of the CZBasePanel operations
	 * @param topNodeO				the top most entity in the device that this panel will operate
	 * @param container             the panel container
	 */
	public CZOmciPortListPanel(int op, CZFWBaseObject topNodeO, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.omci",
			  op, "Physical", new CZFWContext(topNodeO), container);
		//save the top node
		initPanel((CSEntityData)topNodeO.getData());
	}

	/**
	 * Init this panel.
	 * @param topNodeO The top level entity data object
	 */
	private void initPanel(CSEntityData topNodeO) {
		// Save the starting point
		this.topNode = topNodeO;

		//Set selection mode to SINGLE SELECTION
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	/**
	 * Returns the handle of the object at the start of this panel's list.
	 * @return	The starting point handle
	 */
	protected BaseHandle getListRequestHandle() {
		// Assumes the top node is a GPON ONU physical entity; any other handle type throws
		// ClassCastException.
		GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle)topNode.getHandle();

		// Id 0 is used for both the ME identity and the port status handles to start the list
		// under this ONU.
		OmciMeIdentHandle meIdentH = new OmciMeIdentHandle(0, onuH);
		
		return new OmciPortStatusHandle(0, meIdentH);
	}

	/**
	 * Returns the filter for the subclasses.
	 *
	 * @return the filter
	 */
	public BaseFilter getFilter() {
		return new BaseFilter("OmciPortStatus");
	}

	/**
	 * Creates the button set for this panel.  The Modify button will
	 * be disabled by default.
	 *
	 * @return the button set or null if no buttons
	 */
	protected CZFWStandardButtonSet getButtonSet() {
		//create the button set and the modify and admin buttons
		CZFWStandardButtonSet set = new CZFWStandardButtonSet(this);

		set.addButton("Modify Auto-Detect", "CZFWStdBtn-Modify");
		
		set.addButton("CZFWStdBtn-AdminUp");
		set.addButton("CZFWStdBtn-AdminDown");
		
		//disable the buttons by default
		set.setEnabled("CZFWStdBtn-AdminUp", false);
		set.setEnabled("CZFWStdBtn-AdminDown", false);
		set.setEnabled("CZFWStdBtn-Modify", false);

		return set;
	}

	/**
	 * Enables and disables buttons based on the state of the table
	 * and the user's domain.
	 */
	protected void enableButtons() {
		// Buttons are only switched on here; nothing in this method turns them off when the
		// selection clears, so update resets them after each response.
		int selectedRowCount = table.getSelectedRowCount();

		//if there are selected rows
		if (selectedRowCount > 0 && this.isEnabled()) {					
			//enable the admin buttons
			buttonSet.setEnabled("CZFWStdBtn-AdminUp", true);
			buttonSet.setEnabled("CZFWStdBtn-AdminDown", true);
			//only have the modify button enabled if the autoDetect cell on the selected row is editable
			buttonSet.setEnabled("CZFWStdBtn-Modify", table.isCellEditable(table.getSelectedRow(),4));
		}
	}

	/**
	 * Called when user presses a button.
	 *
	 * @param e the click event
	 */
	public void actionPerformed(ActionEvent e) {
		String str = e.getActionCommand();

		if (str.equals("CZFWStdBtn-AdminUp")) {
			// Admin state 1 is sent for Admin Up and 2 for Admin Down.
			modifyAdminState(1);
		}
		else if (str.equals("CZFWStdBtn-AdminDown")) {
			modifyAdminState(2);
		}
		else if (str.equals("CZFWStdBtn-Modify")) {
			modifyAutoDetect();
		}
	}

	/**
	 * Allows subclass to perform processing before the modify dialog is opened.
	 */
	protected void modifyWasChosen() {
	}

	/**
	 * Modifies the Auto Detect value for the ONT
	 */
	protected void modifyAutoDetect() {
		int[] selectedRows = table.getSelectedRows();
		Vector omciAutoDetectList = new Vector(selectedRows.length);

		if (selectedRows.length == 0) {
			JOptionPane.showMessageDialog(this, "No rows are selected.  " +
										  "Please select a row, update an Auto-Detect value then " +
										  "click the 'Auto-Detect' button.");
		}
		else {
			for (int i = 0; i < selectedRows.length; i++) {
				CSOmciPortStatusData statusData =
				(CSOmciPortStatusData)getRowData(selectedRows[i]);

				OmciPortStatusHandle statusH = (OmciPortStatusHandle)statusData.getHandle();
				OmciMeIdentHandle meH = (OmciMeIdentHandle)statusH.getParentHandle();
				// Every cell in column 4 shares the one combo box set in setColumnProperties, so the
				// value is read from the selected row's cell, not from the editor.
				// The auto detect handle reuses the status row's id and ME parent, so the change
				// targets the same port the row shows.
				OmciPortAutoDetectHandle autoDetectH = new OmciPortAutoDetectHandle(statusH.getHandleId(), meH);
				CSOmciPortAutoDetectData autoDetectData = new CSOmciPortAutoDetectData(autoDetectH);
				autoDetectData.setAutoDetect(getAutoDetectValue(table.getValueAt(selectedRows[i], AUTO_DETECT_IDX).toString()));
				// The ONU interface index is copied from the status row so the request names the
				// same ONU interface.
				autoDetectData.setOnuIfIndex(statusData.getOnuIfIndex().getCurrentValue());
				
				omciAutoDetectList.add(autoDetectData);
			}

			//create a new service request
			CZSServiceRequest request = new CZSServiceRequest(omciAutoDetectList);
						
			//send the request to the config service
			CZSConfigService.instance().makeRequest(request, this, ZMSRequestTypes.MODIFY);
		}
	}
	
	/**
	 * Modifies the Admin State for the ONT
	 */
	private void modifyAdminState(int newState) {
		int[] selectedRows = table.getSelectedRows();
		Vector omciAdminList = new Vector(selectedRows.length);

		if (selectedRows.length == 0) {
			JOptionPane.showMessageDialog(this, "No rows are selected.  " +
										  "Please select a row, then click the 'Admin Up' or 'Admin Down' button.");
		}
		else {
			for (int i = 0; i < selectedRows.length; i++) {
				CSOmciPortStatusData statusData =
				(CSOmciPortStatusData)getRowData(selectedRows[i]);

				OmciPortStatusHandle statusH = (OmciPortStatusHandle)statusData.getHandle();
				OmciMeIdentHandle meH = (OmciMeIdentHandle)statusH.getParentHandle();
				// Built like the auto detect handle: same id and ME parent as the status row.
				OmciPortAdminHandle adminH = new OmciPortAdminHandle(statusH.getHandleId(), meH);
				CSOmciPortAdminData adminData = new CSOmciPortAdminData(adminH);
				adminData.setAdminState(newState);
				adminData.setOnuIfIndex(statusData.getOnuIfIndex().getCurrentValue());  
				
				omciAdminList.add(adminData);
			}

			//create a new service request
			CZSServiceRequest request = new CZSServiceRequest(omciAdminList);
						
			//send the request to the config service
			CZSConfigService.instance().makeRequest(request, this, ZMSRequestTypes.MODIFY);
		}
	}

	/**
	 * Modifies the specified row.
	 *
	 * @param row		the row to modify
	 * @param data		the row's data
	 */
	public void modifyRow(int row, BaseData data) {
		// No modify on this table
	}

	/**
	 * Sets the cell renderers and the Auto Detect cell editor.
	 *
	 * @param tableColumnModel	the column model for the table
	 */
	protected void setColumnProperties(DefaultTableColumnModel tableColumnModel) {
		//Port type, port id, admin state and oper state columns
		tableColumnModel.getColumn(0).setCellRenderer(new ColorRenderer(this, true));
		tableColumnModel.getColumn(1).setCellRenderer(new ColorRenderer(this, true));
		tableColumnModel.getColumn(2).setCellRenderer(new ColorRenderer(this, true));
		tableColumnModel.getColumn(3).setCellRenderer(new ColorRenderer(this, true));

		// Create combo box for Auto Detect column
		JComboBox cb = new JComboBox();		
		// The items are added in value order -1 through 9 so each label maps back through
		// getAutoDetectValue; -1 shows as NA, which maps back to -1.
		cb.addItem(getAutoDetectString(-1));
		cb.addItem(getAutoDetectString(0));
		cb.addItem(getAutoDetectString(1));
		cb.addItem(getAutoDetectString(2));
		cb.addItem(getAutoDetectString(3));
		cb.addItem(getAutoDetectString(4));
		cb.addItem(getAutoDetectString(5));
		cb.addItem(getAutoDetectString(6));
		cb.addItem(getAutoDetectString(7));
		cb.addItem(getAutoDetectString(8));
		cb.addItem(getAutoDetectString(9));
		cb.setBackground(Color.white);
		tableColumnModel.getColumn(4).setCellEditor(new DefaultCellEditor(cb));		
	}

	/* Sets the preferred column widths */
	private void resizeColumns() {
		//Resize columns
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		// With AUTO_RESIZE_ALL_COLUMNS these widths are starting proportions, not fixed sizes.
		table.getColumnModel().getColumn(0).setPreferredWidth(150);
		table.getColumnModel().getColumn(0).setWidth(150);
		table.getColumnModel().getColumn(1).setPreferredWidth(30);
		table.getColumnModel().getColumn(1).setWidth(30);
		table.getColumnModel().getColumn(2).setPreferredWidth(90);
		table.getColumnModel().getColumn(2).setWidth(90);
		table.getColumnModel().getColumn(3).setPreferredWidth(90);
		table.getColumnModel().getColumn(3).setWidth(90);
		table.getColumnModel().getColumn(4).setPreferredWidth(90);
		table.getColumnModel().getColumn(4).setWidth(90);
	}

	/**
	 * Creates the table row vector of column data for the specified list.
	 *
	 * @param dataList a vector of data objects
	 *
	 * @return a vector of table rows
	 */
	protected Vector createTableRowVector(Vector dataList) {
		Vector children = new Vector();

		for (int i = 0; i < dataList.size(); i++) {
			CSOmciPortStatusData statusData = (CSOmciPortStatusData)dataList.elementAt(i);
			OmciPortStatusHandle portH = (OmciPortStatusHandle)statusData.getHandle();
			OmciMeIdentHandle meIdentH = (OmciMeIdentHandle)portH.getParentHandle();
			int meIdent = meIdentH.getHandleId();
			
			// Rows whose parent ME identity is 256 or 257 are left out of the table entirely, so
			// row indexes in the view do not line up one to one with the received data list.
			if (meIdent != 256 && meIdent != 257)
			{
				Vector child = new Vector(4);
				child.addElement(meIdentH.getMeIdentityString());
				child.addElement(statusData.getHandle().getId().getCurrentValueAsString());
				child.addElement(statusData.getAdminStateStringValue().trim());
				child.addElement(statusData.getOperStateStringValue().trim());
				
				// Only ME identity 11 carries a real Auto Detect value; every other port type
				// shows NA, and isCellEditable uses the same test to allow editing.
				if (meIdent != 11)
				{
					// value is NA for port types that do not have Auto Detect 
					child.addElement(getString("NA"));
				}
				else
				{
					child.addElement(getAutoDetectString(statusData.getAutoDetect().getCurrentValue()));
				}
				
				children.addElement(child);
			}
		}
		
		return children;
	}

	/**
	 * The model factory type to use when creating models for this configuration.
	 *
	 * @return the model factory type to use when creating models for this configuration
	 */
	protected String getModelFactoryType() { return "physical"; }

	/**
	 * Creates the table data container used by the specified parent.
	 *
	 * @param parent the parent data model
	 *
	 * @return the table data container used by the specified parent
	 */
	protected CZFWContainer createContainer(CZFWBaseObject parent) {
		return new CZFWOmciPortStatusContainer(parent);
	}

	/**
	 * Adds columns to the table.
	 */
	protected void addColumnsToTable() {
		// The custom model must be set before the columns are added so that isCellEditable applies
		// to them.
		table.setModel(new OmciPortListTableModel(this));
		table.addColumn(getString("PortType"), PORT_TYPE_IDX);
		table.addColumn(getString("PortId"), PORT_IDX);
		table.addColumn(getString("AdminState"), ADMIN_STATE_IDX);
		table.addColumn(getString("OperState"), OPER_STATE_IDX);
		table.addColumn(getString("AutoDetect"), AUTO_DETECT_IDX);
		
		resizeColumns();
	}

	/**
	 * Handles the response to an ONT port configuration change.
	 *
	 * @param response The service response to update with.
	 */
	public void update(CZSServiceResponse response) {
		//if the request was modified successfully
		if (response.getResponse().getOverallStatus().getStatus() == OperationStatus.SUCCESS) {

			//make another list request to reinitialize the panel
			makeListRequest();
		}
		else {
			JOptionPane.showMessageDialog(this,
										  "An error occurred changing the ONT port configuration.\n" +
										  response.getResponse().getOverallStatus(),
										  "Error Dialog",
			JOptionPane.ERROR_MESSAGE);
		}
		
		//ensure the buttons are disabled again if they were enabled when the SAVE was pressed
		buttonSet.setEnabled("CZFWStdBtn-AdminUp", false);
		buttonSet.setEnabled("CZFWStdBtn-AdminDown", false);
		buttonSet.setEnabled("CZFWStdBtn-Modify", false);
		
	}



	/*
	 * Returns the string value for the passed auto detect int value
	 */
	private String getAutoDetectString(int value) {
		switch (value) {
			
			case 0 :
				return getString("None");
			case 1 :
				return getString("Auto");
			case 2 :
				return (getString("TenFull"));
			case 3 :
				return (getString("HundredFull"));
			case 4 :
				return (getString("ThousandFull"));
			case 5 :
				return (getString("TenFullAuto"));
			case 6 :
				return (getString("TenHalf"));
			case 7 :
				return (getString("HundredHalf"));
			case 8 :
				return (getString("ThousandHalf"));
			case 9 :
				return (getString("ThousandAuto"));
			default :
				return (getString("NA"));

		}
	} 

	/*
	 * Returns the auto detect value in number format based on the passed string
	 */
	private int getAutoDetectValue(String value) {
		
		// Matches on localized labels from getString, so the labels must stay distinct from each
		// other or two values would collapse into the first match.
		if (value.equals(getString("None")))  {
			return 0;
		}
		else if (value.equals(getString("Auto")))  {
			return 1;
		}
		else if (value.equals(getString("TenFull")))  {
			return 2;
		}
		else if (value.equals(getString("HundredFull")))  {
			return 3;
		}
		else if (value.equals(getString("ThousandFull")))  {
			return 4;
		}
		else if (value.equals(getString("TenFullAuto")))  {
			return 5;
		}
		else if (value.equals(getString("TenHalf")))  {
			return 6;
		}
		else if (value.equals(getString("HundredHalf")))  {
			return 7;
		}
		else if (value.equals(getString("ThousandHalf")))  {
			return 8;
		}
		else if (value.equals(getString("ThousandAuto")))  {
			return 9;
		}
		else {
			// Any label not in the list, including NA, becomes -1, which is then sent as the Auto
			// Detect value.
			return -1;
		}				
	} 

	/**
	 * Holds the panel reference but decides editability only from the row's entity handle.
	 */
	private static class OmciPortListTableModel extends CZFWBaseObjectTableModel {

		private final CZOmciPortListPanel panel;

		private OmciPortListTableModel(CZOmciPortListPanel panel) {
			this.panel = panel;
		}

		/**
		 * Allows editing of the Auto Detect cell of ethernet UNI ports.
		 * 
		 * @param row
		 *            the row
		 * @param col
		 *            the column
		 * 
		 * @return true if the cell is editable, otherwise false
		 */
		public boolean isCellEditable(int row, int col) {
			
			EntityData rowData = (EntityData)getRowData(row);
						
			// the Auto Detect column for ethernet uni ports is the only editable cell
			if (col == AUTO_DETECT_IDX && rowData != null && rowData.getEntityHandle() != null) {
				EntityHandle meIdentH = rowData.getEntityHandle().getParentHandle();
				
				// Matches the meIdent test in createTableRowVector; enableButtons relies on this
				// to decide whether Modify Auto-Detect is enabled for the selected row.
				if (meIdentH != null && meIdentH.getHandleId() == 11) {
					
					return(true);
				}
			}
			
			return false;
		}

	}
	
	//	++++ Class to render port status info
	public static class ColorRenderer extends JLabel implements TableCellRenderer {
		Border unselectedBorder;
		Border selectedBorder;
		boolean isBordered = true;

		public ColorRenderer(CZOmciPortListPanel panel, boolean isBordered) {
			super();
			
			this.unselectedBorder = null;
			this.selectedBorder = null;
			this.isBordered = isBordered;
			setOpaque(true);
		}

		// This method is required by the TableCellRenderer interface.
		public Component getTableCellRendererComponent(JTable table, Object value, 
													   boolean isSelected, boolean hasFocus,
													   int row, int column) {         
			// Single-character values get no tooltip.
			if(value.toString().length()>1){
				setToolTipText(value.toString());
			}else{
				setToolTipText(null);
			}
			setBackground(Color.lightGray);
			this.setText(value.toString());
			setForeground(Color.black);
			if (isBordered) {
				// Only the admin and oper state columns get a status icon; "up" and "active" match
				// ignoring case, while "testing" must match exactly.
				if (column == ADMIN_STATE_IDX || column == OPER_STATE_IDX) {
					if (value.toString().trim().equalsIgnoreCase("up") ||
						value.toString().trim().equalsIgnoreCase("active")) {
						setIcon(iconUp);
					}
					else if (value.toString().equals("testing")) {
						setIcon(iconTesting);
					}
					else {
						setIcon(iconDown);
					}
				}
				else {
					setIcon(null);
				}

				if (isSelected) {
					super.setBackground(table.getSelectionBackground());
					super.setForeground(table.getSelectionForeground());
					// Selected and unselected cells both get a 3 pixel top and bottom border so
					// row height looks the same either way.
					selectedBorder = BorderFactory.createMatteBorder(3, 0, 3, 0, table.getSelectionBackground());
					setBorder(selectedBorder);
				}
				else {
					// Put a slightly taller thin border on top and bottom 
					// to separate rows in color-coded column
					unselectedBorder = BorderFactory.createMatteBorder(3, 0, 3, 0, Color.lightGray);
					setBorder(unselectedBorder);
				}
			}
			return this;
		}
	}
   
	/**
	 * These icons are loaded once when the class loads and shared by every renderer.
	 */
	private static final ImageIcon iconUp = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "statusup.gif");
	private static final ImageIcon iconDown = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "statusdown.gif");
	private static final ImageIcon iconTesting = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "statustest.gif");

	//++++ Table model column indexes
	private static final int PORT_TYPE_IDX = 0;			/** Port type */
	private static final int PORT_IDX    = 1;			/** Port id */
	private static final int ADMIN_STATE_IDX = 2;		/** Admin status */
	private static final int OPER_STATE_IDX = 3;		/** Operational status */
	private static final int AUTO_DETECT_IDX = 4;		/** Auto Detect */
			
}
