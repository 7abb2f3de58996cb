package com.dorvovan.zms.cz.service.config.dialogs.omci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.omci.OmciEntityIdHandle;
import com.dorvovan.zms.common.handles.omci.OmciMeIdentHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntConditionHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntConditionData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWOmciOntConditionContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

import javax.swing.ListSelectionModel;

public class CZOmciOntCurrentConditionListPanel extends CZListConfigPanel {

	// the top node
	private CSEntityData topNode;

	// panel name key
	private static final String PANEL_NAME_KEY = "OmciOntCurrentConditions";

	// table indexes
	private static final int CLASS_IDX = 0;
	/**
	 * The indexes are positions in each row vector built by createTableRowVector, so both must
	 * change together.
	 */
	private static final int ENTITY_IDX = 1;
	private static final int LOGICAL_PORT_IDX = 2;
	private static final int DESCRIPTION_IDX = 3;
	
	/**
	 * Constructor
	 * 
	 * @param operation operation that caused the navigation to land here
	 * @param context CZFWContext for this object
	 * @param container CZFWPanelContainer parent dialog of this object
	 */
	public CZOmciOntCurrentConditionListPanel(int operation, CZFWContext context, CZFWPanelContainer container) {
		// The context's first selection must hold CSEntityData, because initPanel casts it to that
		// type.
		super(
			PANEL_NAME_KEY, 
			"com.dorvovan.zms.cz.service.config.",
			"properties.omci",
			operation,
			"Physical",
			context,
			container
		);
		
		// call initPanel
		initPanel((CSEntityData) context.getSelection(0).getData());
	}

	/**
	 * Constructor
	 * 
	 * @param operation operation that caused the navigation to land here
	 * @param topNode CZFWBaseObject the panel is opened for
	 * @param container CZFWPanelContainer parent dialog of this object
	 */
	public CZOmciOntCurrentConditionListPanel(int operation, CZFWBaseObject topNode, CZFWPanelContainer container) {
		super(
			PANEL_NAME_KEY, 
			"com.dorvovan.zms.cz.service.config.",
			"properties.omci",
			operation,
			"Physical",
			new CZFWContext(topNode),
			container
		);
		
		// call initPanel
		initPanel((CSEntityData) topNode.getData());
	}
	
	/**
	 * Initialize this panel
	 */
	private void initPanel(CSEntityData topNode) {
		this.topNode = topNode;
		
		// Multiple interval selection lets several condition rows be selected at once.
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		
		// this panel does not have a view button
		removeViewButton();
	}

	/**
	 * Get a handle for ont condition objects
	 * 
	 * @return handle for ont condition data objects
	 */
	protected BaseHandle getListRequestHandle() {
		
		// The selected node's handle must be a GponOnuPhysicalHandle, or this cast throws
		// ClassCastException.
		GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle) topNode.getHandle();
		// The request handle is built as a chain of ONU, ME ident, entity id, then condition, each
		// with id 0. The chain's shape matters: createTableRowVector reads each row's entity id
		// from the condition handle's parent.
		OmciMeIdentHandle meIdentH = new OmciMeIdentHandle(0, onuH);
		OmciEntityIdHandle entityH = new OmciEntityIdHandle(0, meIdentH);
		return new OmciOntConditionHandle(0, entityH);
	}
	
	/**
	 * Get a filter for ont condition (alarm details) objects
	 * 
	 * @return filter for ont condition (alarm details) objects
	 */
	public BaseFilter getFilter() {
		// The filter name is the same string as the one passed to the handle-based list request
		// for condition objects.
		return new BaseFilter("OmciOntCondition");
	}
	
	/**
	 * Don't allow modification of condition table
	 */
	public void modifyRow(int row, BaseData dataObject) {}
	
	/**
	 * Add columns to our table
	 */
	protected void addColumnsToTable() {
		table.addColumn(getString("Class"), CLASS_IDX);
		table.addColumn(getString("Entity"), ENTITY_IDX);
		table.addColumn(getString("LogicalPort"), LOGICAL_PORT_IDX);
		table.addColumn(getString("Description"), DESCRIPTION_IDX);
	}
	
	/**
	 * Create the row vectors for the table
	 * 
	 * @param dataList list of CSOmciOntConditionData objects
	 * @return vector containing one vector of values per row
	 */
	protected Vector createTableRowVector(Vector dataList) {
		
		Vector children = new Vector();
		for (int i = 0; i < dataList.size(); i++) {
			
			CSOmciOntConditionData data = (CSOmciOntConditionData) dataList.elementAt(i);
			
			// downcast handle for easier data access
			OmciOntConditionHandle alarmIdH = (OmciOntConditionHandle) data.getHandle();
			// Each returned condition handle's parent is expected to be an OmciEntityIdHandle,
			// matching the chain built in getListRequestHandle.
			OmciEntityIdHandle ontEntityH = (OmciEntityIdHandle) alarmIdH.getParentHandle();
			
			// now create and fill a vector for each child
			Vector child = new Vector(4);
			// The element order here must match the column indexes: class, entity, logical port,
			// description.
			child.addElement(data.getClassDescription());
			child.addElement(ontEntityH.getId().getCurrentValueAsString());
			child.addElement(data.getLogicalPortId().getCurrentValueAsString());
			child.addElement(data.getAlarmDescription().getCurrentValue());
			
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
		// The container type must match the condition data this panel lists.
		return new CZFWOmciOntConditionContainer(parent);
	}
}
