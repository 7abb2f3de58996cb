package com.dorvovan.zms.cz.service.config.dialogs.omci.panels;

import com.dorvovan.zms.common.async.SchedulableTask;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.omci.OmciBulkActionHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWOmciScheduleContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWDataObjectSorter;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.omci.CZSOmciScheduleSorter;

import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * This class is used to view a list of scheduled tasks related to OMCI
 * (such as ONT upgrades).  It then allows the selected tasks to be
 * deleted.
 */
public class CZOmciScheduleListPanel extends CZListConfigPanel implements CZSServiceResponseListener {

	//++++ Instance variables
	/** The starting point entity */
	private CSEntityData topNode;

	//++++ Constants
	private final static String PANEL_NAME_KEY = "ManageOmciSchedules";	/** The name of this panel */

	/**
	 * Constructor for panel containing a list of OMCI scheduled tasks.
	 * 
	 * @param op     				one of the CZ base panel operation types
	 * @param context
	 *            default context object
	 * @param container             the panel container
	 */
	public CZOmciScheduleListPanel(int op, CZFWContext context, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.omci", op, "OmciAction", context, container);
		// This panel always starts from a new root entity, not from the selected context, so the
		// list covers schedules across the whole root.
		initPanel(new CSRootData());
	}

	/**
	 * Init this panel.
	 * 
	 * @param topNodeO
	 *            The top level entity data object
	 */
	private void initPanel(CSEntityData topNodeO) {
		// Save the starting point
		this.topNode = topNodeO;

		//Set selection mode to MULTIPLE SELECTION
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}

	/**
	 * Returns the handle of the object at the start of this panel's list.
	 * 
	 * @return The starting point handle
	 */
	protected BaseHandle getListRequestHandle() {
		EntityHandle topNodeH = (EntityHandle)topNode.getHandle(); 
		// The list is requested under a bulk action handle named OmciOntUpgrade, so only tasks of
		// that kind are listed.
		return new OmciBulkActionHandle("OmciOntUpgrade", topNodeH);
	}

	/**
	 * Returns the filter for the subclasses.
	 * 
	 * @return the filter
	 */
	public BaseFilter getFilter() {
		return new BaseFilter("OmciAction");
	}

	/**
	 * Creates the button set for this panel with a Delete button.
	 * 
	 * @return the button set or null if no buttons
	 */
	protected CZFWStandardButtonSet getButtonSet() {
		//create the button set and the delete button
		CZFWStandardButtonSet set = new CZFWStandardButtonSet(this);
		set.addButton("CZFWStdBtn-Delete");
		
		return set;
	}

	/**
	 * Modifies the specified row.
	 * 
	 * @param row
	 *            the row to modify
	 * @param data
	 *            the row's data
	 */
	public void modifyRow(int row, BaseData data) {
		// No modify on this table
	}

	// Resizes the columns after the list has been received
	protected void listReceived(List dataList) {
		// Columns are resized again after each list arrives, since loading new data can reset the
		// widths set in addColumnsToTable.
		super.listReceived(dataList);
		resizeColumns();
	}

	//Resize columns
	private void resizeColumns() {
		//Resize columns
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		
		//Set column 0 (time) to 150 width
		table.getColumnModel().getColumn(0).setPreferredWidth(150);
		table.getColumnModel().getColumn(0).setWidth(150);
		//Set column 1 (type) to 100 width
		table.getColumnModel().getColumn(1).setPreferredWidth(100);
		table.getColumnModel().getColumn(1).setWidth(100);
		//Set column 2 (description) to 450 width
		table.getColumnModel().getColumn(2).setPreferredWidth(450);
		table.getColumnModel().getColumn(2).setWidth(450);
	}
	
	/**
	 * Creates the table row vector of column data for the specified list.
	 * 
	 * @param dataList
	 *            a vector of data objects
	 * 
	 * @return a vector of table rows
	 */
	protected Vector createTableRowVector(Vector dataList) {
		Vector children = new Vector();

		for (int i = 0; i < dataList.size(); i++) {
			CSOmciData task = (CSOmciData)dataList.elementAt(i);
			// Each row holds three values in order time, type and description, matching
			// SCH_TIME_IDX, SCH_TYPE_IDX and SCH_DESCR_IDX.
			Vector child = new Vector(3);
			child.addElement(task.getScheduledTimeString());
			child.addElement(SchedulableTask.getScheduleTypeString(task.getScheduleType()));
			child.addElement(task.getTaskDescription());
			children.addElement(child);
		}

		return children;
	}

	/**
	 * The model factory type to use when creating models for this configuration.
	 * 
	 * @return the model factory type to use when creating models for this configuration
	 */
	protected String getModelFactoryType() {
		return "physical";
	}

	/**
	 * Creates the table data container used by the specified parent.
	 * 
	 * @param parent
	 *            the parent data model
	 * 
	 * @return the table data container used by the specified parent
	 */
	protected CZFWContainer createContainer(CZFWBaseObject parent) {
		return new CZFWOmciScheduleContainer(parent);
	}

	/**
	 * Adds columns to the table.
	 */
	protected void addColumnsToTable() {
		table.addColumn(getString("SchTime"), SCH_TIME_IDX);
		table.addColumn(getString("SchType"), SCH_TYPE_IDX);
		table.addColumn(getString("SchDescr"), SCH_DESCR_IDX);
		
		resizeColumns();
	}

	/**
	 * Returns the data sorter.
	 * 
	 * @return the data sorter
	 */
	protected CZFWDataObjectSorter getDataSorter() {
		// Rows are ordered by CZSOmciScheduleSorter rather than by the order the list arrives in.
		return new CZSOmciScheduleSorter();
	}

    /**
	 * Handles the response to an ONT schedule table change.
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
										  "An error occurred updating the ONT schedule table.\n" +
										  response.getResponse().getOverallStatus(),
										  "Error Dialog",
			JOptionPane.ERROR_MESSAGE);
		}
	}
	

	//++++ Table constants
	private static final int SCH_TIME_IDX = 0;				/** Time */
	private static final int SCH_TYPE_IDX = 1;		/** Type */
	private static final int SCH_DESCR_IDX = 2;			/** Description */
			
}
