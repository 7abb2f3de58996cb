/*
 * Table panel that lists NAT bindings of object type NatBindings, with five columns per row.
 * getFilter requests exactly the five attributes that createTableRowVector and modifyRow read.
 * addColumnsToTable labels the columns in the same order, so attribute, column index and header
 * stay aligned across all four methods. Adding or dropping a column means changing each of them
 * together.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZDynamicListPanel;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Hashtable;
import java.util.Vector;

public class CZSNatBindingsListPanel extends CZDynamicListPanel {

	/*
	 * ****************************************************************************
	 * constructor
	 * ****************************************************************************
	 */

	public CZSNatBindingsListPanel(int op, CZFWContext context, CZFWPanelContainer container) {
		
		// The object type given here is what getFilter reads back through getObjectType, and it
		// matches getModelFactoryType.
		super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.zedgeNatBindings", op, "NatBindings", context, container);
	}

	@Override
	public BaseFilter getFilter() {

		// Restricts the request to the five attributes that the table displays.
		BaseFilter filter = new BaseFilter();
		filter.setType(getObjectType());
		filter.addAttrElement("ifIndex");
		filter.addAttrElement("localAddr");
		filter.addAttrElement("localPort");
		filter.addAttrElement("publicAddr");
		filter.addAttrElement("publicPort");

		return filter;
	}
	
	@Override
	protected void modifyRow(int row, BaseData data) {
		
		// Updates an existing row in place, writing the current value of each attribute as a
		// string.
		Hashtable attrList = data.makeAttrList();
		
		ZAnyType attr = (ZAnyType) attrList.get("ifIndex"); 
		// Model columns start at 0, as in createTableRowVector and addColumnsToTable.
		setValueAt(row, 0, attr.getCurrentValueAsString()); 
		
		attr = (ZAnyType) attrList.get("localAddr");
		setValueAt(row, 1, attr.getCurrentValueAsString()); 
	
		attr = (ZAnyType) attrList.get("localPort"); 
		setValueAt(row, 2, attr.getCurrentValueAsString()); 
		
		attr = (ZAnyType) attrList.get("publicAddr");
		setValueAt(row, 3, attr.getCurrentValueAsString()); 
	
		attr = (ZAnyType) attrList.get("publicPort"); 
		setValueAt(row, 4, attr.getCurrentValueAsString()); 
		
	}

	@Override
	protected Vector createTableRowVector(Vector dataList) {

		// Each data item becomes one row of five strings. For example, a binding with ifIndex 3
		// and localPort 8080 yields a row whose first element is "3" and whose third is "8080".
		Vector<Vector<String>> children = new Vector<>();
		
		for (int i = 0; i < dataList.size(); i++) {
			
			// Every item is cast to PSData, so the list must hold only such objects.
			PSData data = (PSData) dataList.elementAt(i);
			Hashtable attrList = data.makeAttrList();
			Vector<String> child = new Vector<String>();
			
			ZAnyType attr = (ZAnyType) attrList.get("ifIndex");
			child.addElement(attr.getCurrentValueAsString());
			
			attr = (ZAnyType) attrList.get("localAddr");
			child.addElement(attr.getCurrentValueAsString());
			
			attr = (ZAnyType) attrList.get("localPort");
			child.addElement(attr.getCurrentValueAsString());

			attr = (ZAnyType) attrList.get("publicAddr");
			child.addElement(attr.getCurrentValueAsString());
			
			attr = (ZAnyType) attrList.get("publicPort");
			child.addElement(attr.getCurrentValueAsString());
			
			children.addElement(child);
		}
		return children;
	}

	@Override
	protected void addColumnsToTable() {

		// Column indexes 0 to 4 match the positions filled in createTableRowVector and modifyRow.
		table.addColumn(getString("IfIndex"), 0);
		table.addColumn(getString("Local_Address"), 1);
		table.addColumn(getString("Local_Port"), 2);
		table.addColumn(getString("Public_Address"), 3);
		table.addColumn(getString("Public_Port"), 4);
	}
	
	protected String getModelFactoryType() {
		
		// Same string as the object type passed to the constructor.
		return "NatBindings";
	}

	/**
	 * Panel name key; CZSNatBindingsPanel uses the same value.
	 */
	private static final String PANEL_NAME_KEY = "Nat_Bindings";
}
