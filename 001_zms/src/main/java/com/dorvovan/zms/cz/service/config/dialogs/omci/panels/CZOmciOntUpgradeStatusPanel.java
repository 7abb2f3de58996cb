package com.dorvovan.zms.cz.service.config.dialogs.omci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntUpgradeStatusHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntUpgradeStatusData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWOmciScheduleContainer;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;

public class CZOmciOntUpgradeStatusPanel extends CZListConfigPanel implements CZSServiceResponseListener {

	// the top node
	private CSEntityData topNode;

	// panel name key
	private static final String PANEL_NAME_KEY = "OmciOntUpgradeStatus";

	// table indexes
	private static final int ONU_STATE_IDX = 0;
	/**
	 * The indexes serve both as column positions and as positions in each row vector, so the order
	 * of addElement calls in createTableRowVector must match them.
	 */
	private static final int ONU_ID_IDX = 1;
	private static final int UPGRADE_MODEL_IDX = 2;
	private static final int UPGRADE_TYPE_IDX = 3;
	private static final int WILL_BE_ACTIVATED_IDX = 4;
	private static final int WILL_BE_COMMITTED_IDX = 5;
	private static final int VALID_PARTITION_IDX = 6;
	private static final int UPGRADE_START_TIME_IDX = 7;
	
	/**
	 * Constructor
	 * 
	 * @param operation operation that caused the navigation to land here
	 * @param context CZFWContext for this object
	 * @param container CZFWPanelContainer parent dialog of this object
	 */
	public CZOmciOntUpgradeStatusPanel(int operation, CZFWContext context, CZFWPanelContainer container) {
		super(
			PANEL_NAME_KEY, 
			"com.dorvovan.zms.cz.service.config.",
			"properties.omci",
			operation,
			"OmciAction",
			context,
			container
		);
		
		// call initPanel
		initPanel((CSEntityData) context.getSelection(0).getData());
	}

	/**
	 * Initialize this panel
	 */
	private void initPanel(CSEntityData topNode) {
		this.topNode = topNode;
		// Single selection limits the Delete button to one upgrade status row at a time.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	/**
	 * Get a handle for ont upgrade status objects
	 * 
	 * @return handle for ont upgrade status data objects
	 */
	protected BaseHandle getListRequestHandle() {
		
		// downcast for ease
		EntityHandle topNodeH = (EntityHandle) topNode.getHandle();
		
		// create and return the handle
		return new OmciOntUpgradeStatusHandle(topNodeH);
	}
	
	/**
	 * Get a filter for ont upgrade status objects
	 * 
	 * @return filter for ont upgrade status objects
	 */
	public BaseFilter getFilter() {
		return new BaseFilter("OmciOntUpgradeStatus");
	}
	
	/**
	 * Create the button set for this panel
	 * 
	 * @return CZFWStandardButtonSet for this object
	 */
	protected CZFWStandardButtonSet getButtonSet() {
		
		//create the button set and tell it to fire events to this panel
		CZFWStandardButtonSet set = new CZFWStandardButtonSet(this);
		
		// Delete is the only button. Rows cannot be modified, because modifyRow does nothing.
		set.addButton("CZFWStdBtn-Delete");
		
		// return the button set
		return set;
	}
	
	/**
	 * Don't allow modification of status table
	 */
	public void modifyRow(int row, BaseData dataObject) {}
	
	/**
	 * Override so the columns are resized after the list arrives
	 * 
	 * @param list list of data objects
	 */
	protected void listReceived(List list) {
		// call parent
		super.listReceived(list);

		// resize columns
		this.resizeColumns();
	}
	
	/**
	 * Resize columns
	 */
	private void resizeColumns() {
		// Both the preferred and the current width are set, so the sizes apply straight away and
		// not only on the next layout pass. Changing a width means changing both calls.
		table.getColumnModel().getColumn(ONU_STATE_IDX).setPreferredWidth(125);
		table.getColumnModel().getColumn(ONU_STATE_IDX).setWidth(125);
		table.getColumnModel().getColumn(ONU_ID_IDX).setPreferredWidth(200);
		table.getColumnModel().getColumn(ONU_ID_IDX).setWidth(200);
		table.getColumnModel().getColumn(UPGRADE_MODEL_IDX).setPreferredWidth(125);
		table.getColumnModel().getColumn(UPGRADE_MODEL_IDX).setWidth(125);
		table.getColumnModel().getColumn(UPGRADE_TYPE_IDX).setPreferredWidth(100);
		table.getColumnModel().getColumn(UPGRADE_TYPE_IDX).setWidth(100);
		table.getColumnModel().getColumn(WILL_BE_ACTIVATED_IDX).setPreferredWidth(60);
		table.getColumnModel().getColumn(WILL_BE_ACTIVATED_IDX).setWidth(60);
		table.getColumnModel().getColumn(WILL_BE_COMMITTED_IDX).setPreferredWidth(60);
		table.getColumnModel().getColumn(WILL_BE_COMMITTED_IDX).setWidth(60);
		table.getColumnModel().getColumn(VALID_PARTITION_IDX).setPreferredWidth(60);
		table.getColumnModel().getColumn(VALID_PARTITION_IDX).setWidth(60);
		table.getColumnModel().getColumn(UPGRADE_START_TIME_IDX).setPreferredWidth(120);
		table.getColumnModel().getColumn(UPGRADE_START_TIME_IDX).setWidth(120);
	}

	/**
	 * Create the row vectors for the table
	 * 
	 * @param dataList list of CSOmciOntUpgradeStatusData objects
	 * @return vector containing one vector of values per row
	 */
	protected Vector createTableRowVector(Vector dataList) {
		
		Vector children = new Vector();
		for (int i = 0; i < dataList.size(); i++) {
			
			CSOmciOntUpgradeStatusData data = (CSOmciOntUpgradeStatusData) dataList.elementAt(i);
			
			// now create and fill a vector for each child
			Vector child = new Vector(8);
			// Elements are added in index order, from ONU_STATE_IDX through
			// UPGRADE_START_TIME_IDX. Eight elements fill the eight columns.
			child.addElement(this.getDownloadStatusString(data.getOnuState().getCurrentValueAsString()));
			// The ONU column shows the name of the physical data, not a numeric id.
			child.addElement(data.getPhysicalData().getName().getCurrentValue());
			child.addElement(data.getUpgradeModel().getCurrentValue());
			child.addElement(this.getUpgradeTypeString(data.getUpgradeType().getCurrentValueAsString()));
			child.addElement(this.getTruthValueString(data.getWillBeActivated().getCurrentValueAsString()));
			child.addElement(this.getTruthValueString(data.getWillBeCommitted().getCurrentValueAsString()));
			child.addElement(data.getValidPartition().getCurrentValueAsString());
			child.addElement(data.getUpgradeStartTime().getCurrentValue());
			
			// add the child
			children.addElement(child);
		}

		return children;
	}

	/**
	 * Get the topology type string
	 * 
	 * @return topology type string
	 */
	protected String getModelFactoryType() {
		return "physical";
	}
	
	/**
	 * Create the model container for this panel
	 */
	protected CZFWContainer createContainer(CZFWBaseObject parent) {
		// The panel uses the schedule container for upgrade status rows. Keep this in line with
		// the data type the list returns.
		return new CZFWOmciScheduleContainer(parent);
	}
	
	/**
	 * Add columns to our table
	 */
	protected void addColumnsToTable() {
		table.addColumn(getString("onuState"), ONU_STATE_IDX);
		table.addColumn(getString("onuId"), ONU_ID_IDX);
		table.addColumn(getString("upgradeModel"), UPGRADE_MODEL_IDX);
		table.addColumn(getString("upgradeType"), UPGRADE_TYPE_IDX);
		table.addColumn(getString("willBeActivated"), WILL_BE_ACTIVATED_IDX);
		table.addColumn(getString("willBeCommitted"), WILL_BE_COMMITTED_IDX);
		table.addColumn(getString("partition"), VALID_PARTITION_IDX);
		table.addColumn(getString("lastUpgradeTime"), UPGRADE_START_TIME_IDX);
		
		// Columns are sized once when they are added. listReceived sizes them again after each
		// list, since the table may reset widths when new rows arrive.
		this.resizeColumns();
	}
	
	/**
	 * Refresh the list on success, otherwise show an error
	 * 
	 * @param response response from the CS
	 */
	public void update(CZSServiceResponse response) {

		// did our request succeed?
		if (response.getResponse().getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
			
			// redo the list request
			this.makeListRequest();
		}
		else {
			
			// The dialog text appends the overall status object after the fixed message, so its
			// string form is what the user sees.
			JOptionPane.showMessageDialog(
				this, 
				new StringBuffer()
					.append("An error occurred updating the ONT upgrade status table.\n")
					.append(response.getResponse().getOverallStatus())
					.toString(),
				"Error Dialog",
				JOptionPane.ERROR_MESSAGE
			);
		}
	}

	/**
	 * Get the download status string for this status
	 * 
	 * @param value value in the table
	 * @return userFriendly table value
	 */
	private String getDownloadStatusString(String value) {
		int status = 0;
		// A value that is not an integer, including null, leaves status at 0 and so shows as
		// "none". An unknown integer falls to the default and is shown unchanged.
		try {status = Integer.parseInt(value);}
		catch(Exception e) {}
		
		// The codes 0 to 8 map to resource keys. Any new code added here also needs a matching
		// entry in the properties bundle.
		switch (status) {
			case 0: return this.getString("none");
			case 1: return this.getString("queued");
			case 2: return this.getString("noUpgrade");
			case 3: return this.getString("downloading");
			case 4: return this.getString("complete");
			case 5: return this.getString("error");
			case 6: return this.getString("aborted");
			case 7: return this.getString("fileError");
			case 8: return this.getString("downloaded");
			default: return value;
		}
	}
	
	/**
	 * Get the upgrade type string for this status
	 * 
	 * @param value value in the table
	 * @return userFriendly table value
	 */
	private String getUpgradeTypeString(String value) {
		int status = 0;
		// A value that is not an integer shows as "none", the same as 0. An unknown integer is
		// returned raw.
		try {status = Integer.parseInt(value);}
		catch(Exception e) {}
		
		switch (status) {
			case 0: return this.getString("none");
			case 1: return this.getString("manual");
			case 2: return this.getString("auto");
			case 3: return this.getString("bulk");
			default: return value;
		}
	}
	
	/**
	 * Get the truth value string for this status
	 * 
	 * @param value value in the table
	 * @return userFriendly table value
	 */
	private String getTruthValueString(String value) {
		int status = 0;
		// Here 1 means true and 2 means false, while 0 and unparsable values show as "none" rather
		// than false.
		try {status = Integer.parseInt(value);}
		catch(Exception e) {}
		
		switch (status) {
			case 0: return this.getString("none");
			case 1: return this.getString("true");
			case 2: return this.getString("false");
			default: return value;
		}
	}
}
