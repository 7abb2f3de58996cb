/*
 * Shows the CES configuration entries of a device as a table with columns for shelf-slot-port,
 * VPI, VCI, source IP and port, DS0 bundle, and destination IP and port. The constructor resolves
 * the owning device, requests the list and starts the line-group lookup, and the two results can
 * arrive in either order. Shelf-slot-port cells start as a "retrieving" placeholder.
 * updateShelfSlotPort fills them only once listReceived is true, and listReceived(List) calls it
 * again when lgIdMap is already known, so whichever result arrives second fills the column. Adding
 * opens CZSCesHostAddWizardDialog.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.hosts;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.CSCesConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigStatsPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortList;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortRetriever;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class CZSCesHostsPanel extends CZListConfigStatsPanel {
	protected Hashtable lgIdMap;

	public CZSCesHostsPanel(int op, CZFWContext context, CZFWPanelContainer container) {
		super(
				"CesHosts",
				"com.dorvovan.zms.cz.service.config.",
				"properties.ces",
				op,
				"CesConfig",
				context,
				container,
				true,
				true,
				true);
		
		CZFWBaseObject obj = context.getFirst();
		
		String objName = obj.getData().getHandle().getObjectName();
				
		// When the first context object is not itself a device, the panel uses its parent "Device"
		// instance as the device.
		if (objName.indexOf("Device") < 0) {
			obj = obj.getParentInstance("Device");
		}
		
		device = (CZFWBaseDevice) obj;
		
		// The list request and the line-group lookup start together. The map may arrive before or
		// after the list.
		makeListRequest();
		retrieveLgIdMap();
	}


	protected void addRow(BaseData data) {
		super.addRow(data);
	}


	public void removeRow(int index) {
		super.removeRow(index);
	}


	protected void modifyRow(int row, BaseData indata) {
		CSCesConfigData data = (CSCesConfigData) indata;
		showDataOnRow(data, row);
	}

	// Adds a query element on the source IP address to the inherited filter.
	public BaseFilter getFilter() {
		BaseFilter filter= super.getFilter();
		filter.setQueryElement("srcIpAddr", "0.0.0.0", "\u0011");
		return filter;
	}



	/**
	 * Marks the data of each row's context object as a CES IP.
	 */
	protected void setSpecialRowContext(CZFWBaseObject obj) {
		CSCesConfigData data = (CSCesConfigData) obj.getData();
		data.setCesIp(true);
	}

	
	protected void showDataOnRow(CSCesConfigData data, int row) {	
		// Shelf-Slot-Port
		CZSShelfSlotPortList portList = 
			(CZSShelfSlotPortList) lgIdMap.get(data.getLineGroupId().getCurrentVal());
		// Column 0 is set only when the map has an entry for the row's line group ID. Otherwise
		// the cell keeps its previous value, such as the placeholder.
		if (portList != null) {
			setValueAt(row, 0, portList.getDotDisplayString());
		}
		// VPI
		setValueAt(row, 1, data.getVpi().getCurrentValueAsString());

		// VCI
		setValueAt(row, 2, data.getVci().getCurrentValueAsString());

		// Source IP Address
		if (data.getSrcIp() != null) {	
			setValueAt(row, 3, data.getSrcIp().getCurrentValueAsString());
		}
		
		// Source IP Port
		if (data.getSrcPort() != null) {
			setValueAt(row, 4, data.getSrcPort().getCurrentValueAsString());
		}
		
		// DS0 Bundle
		setValueAt(row, 5, getDs0BundleRange(data.getDs0Bundle().getCurrentValueAsString()));
		
		// Destination IP Address
		if (data.getDstIp() != null) {
			setValueAt(row, 6, data.getDstIp().getCurrentValueAsString());
		}
			
		// Destination Address Port
		if (data.getDstPort() != null) {
			setValueAt(row, 7, data.getDstPort().getCurrentValueAsString());
		}
	}

	
	protected Vector createTableRowVector(Vector dataList) {
		Vector children = new Vector();
		// Set before the superclass's listReceived handling runs, so a map that arrives later can
		// fill the rows.
		listReceived = true;
		for (int i = 0; i < dataList.size(); i++) {
			CSCesConfigData data = (CSCesConfigData) dataList.elementAt(i);
			Vector child = new Vector();
			// Shelf-Slot-Port
			child.addElement(getString("RetrievingPortInfo")); //to be filled later
			// VPI
			child.addElement(data.getVpi().getCurrentValueAsString());

			// VCI
			child.addElement(data.getVci().getCurrentValueAsString());

			// Source IP Address
			if (data.getSrcIp() != null) {	
				child.addElement(data.getSrcIp().getCurrentValueAsString());
			}
			
			// Source IP Port
			if (data.getSrcPort() != null) {
				child.addElement(data.getSrcPort().getCurrentValueAsString());
			}
			
			// DS0 Bundle
			child.addElement(getDs0BundleRange(data.getDs0Bundle().getCurrentValueAsString()));
			
			// Destination IP Address
			if (data.getDstIp() != null) {
				child.addElement(data.getDstIp().getCurrentValueAsString());
			}
				
			// Destination Address Port
			if (data.getDstPort() != null) {
				child.addElement(data.getDstPort().getCurrentValueAsString());
			}

			children.addElement(child);
		}
		return children;
	}


	protected void addColumnsToTable() {
		table.addColumn(getString("Shelf-Slot-Port"), 0);
		table.addColumn(getString("VpiValue"), 1);
		table.addColumn(getString("VciValue"), 2);
		table.addColumn(getString("SrcIpAddr"), 3);
		table.addColumn(getString("SrcPort"), 4);
		table.addColumn(getString("Ds0Bundle"), 5);
		table.addColumn(getString("DstIpAddr"), 6);
		table.addColumn(getString("DstPort"), 7);
	}
	
	/**
	 * Starts from the full range 0-31 and removes each index whose character is '0' or which lies
	 * beyond the string's end. Any other character keeps the index. For example, "1100" keeps 0
	 * and 1 and removes 2 to 31.
	 */
	protected String getDs0BundleRange(String rawDs0) {
		String ds0Range = new String("0-31");
		for(int ii =0; ii < 32; ii++) {
			if(ii < rawDs0.length()) { 
				if(rawDs0.charAt(ii) == '0') {
					ds0Range = StringRangeParser.removeValueFromRange(ii, ds0Range);
				}
			} else {
				ds0Range = StringRangeParser.removeValueFromRange(ii, ds0Range);
			}
		}
		return ds0Range;
	}

	protected void addWasChosen() {
		new CZSCesHostAddWizardDialog(getContext(),
									  getContainer().getParentDialog(),
									  true,
									  this);
	}


	protected void listReceived(List list) {
		super.listReceived(list);
		// Covers the case where the map arrived before the list.
		if (lgIdMap != null) {
			updateShelfSlotPort(lgIdMap);
		}
	}
	
	/**
	 * Always stores the map. The rows are redrawn only if the list is already present, and
	 * otherwise the listReceived path applies the map later.
	 */
	public void updateShelfSlotPort(Hashtable lgIdMap) {
		this.lgIdMap = lgIdMap;
		if (listReceived) {
			for(int i = 0; i < table.getRowCount(); i++){
				CSCesConfigData data = (CSCesConfigData) getRowData(i);
				showDataOnRow(data, i);
			}	
		}
		else {
			return;
		}
	}
	
	protected void retrieveLgIdMap() {
		CZSShelfSlotPortRetriever retriever = device.getShelfSlotPortRetriever();
		// A map the retriever already holds is used at once. Otherwise a listener is registered
		// before retrievePhysicals is called, and a null notification is ignored.
		if (retriever.getLgIdMap() != null) {
			updateShelfSlotPort(retriever.getLgIdMap());
		}
		else {
			retriever.addNotifyListener(
				new CZFWNotifyListener() {
					public void notify(Object obj) {
						if ((obj != null)) {
							updateShelfSlotPort((Hashtable) obj);
						}
					}
				}
			);
			retriever.retrievePhysicals();
		}
	}
	
	/**
	 * Records the chosen mode, then opens the same add wizard as a plain add.
	 */
	protected void advancedAddWasChosen() {
		advancedMode = true;
		addWasChosen();
	}
	
	
	protected void wizardAddWasChosen() {
		advancedMode = false;
		addWasChosen();
	}
	
	/**
	 * This panel never offers statistics.
	 */
	public boolean areStatsApplicable() {
		return (false);
	}

	protected String getModelFactoryType() {
		return ("CesConfig"); //same as object type
	}
	
	private boolean addWasSelected = false;
	private boolean listReceived = false;
	private boolean advancedMode = true;
	protected CZFWBaseDevice device; //MO containing this panel
}
