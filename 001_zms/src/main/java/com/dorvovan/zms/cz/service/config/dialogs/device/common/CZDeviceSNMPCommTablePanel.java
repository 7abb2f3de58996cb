/*
 * Fills a caller-supplied table with three rows of SNMP community entries and then sets up
 * editing, rendering and widths for its columns. A call to makeServerRequest goes straight to
 * fakeServerRequest, which builds a response from two nulls and passes it to update. update builds
 * each row as a Vector of three attribute cells and passes the list of rows to
 * processServerResponse. That method gives the rows to the table and then configures its columns.
 * The table reference set in the constructor is the only state the panel keeps.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableAttributeEditor;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableCellRenderer;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.TableColumnModel;

public class CZDeviceSNMPCommTablePanel extends CZFWBasePanel implements CZSServiceResponseListener
{
	/**
	 * processServerResponse writes rows into this table and looks up columns 0 to 2 in its column
	 * model, so the model must have at least three columns by then.
	 */
	private CZFWTable table;

	public CZDeviceSNMPCommTablePanel(String panelName, CZFWTable table)
	{
		super(panelName);	
		
		this.table = table;
	}
	
	/**
	 * requestType is not read, so every request type takes the same path.
	 */
	public void makeServerRequest(byte requestType)
	{
		fakeServerRequest();
	}
	
	public void fakeServerRequest()
	{
		// simulate a server response
		CZSServiceResponse response = new CZSServiceResponse(null, null);
		this.update(response);
	}
	
	public void update(CZSServiceResponse response)
	{
		// Each row holds three cells in column order: IP address attribute, community name text
		// attribute, access combo attribute. Columns 0 and 2 get the attribute editor in
		// processServerResponse, so this order must match.
		Vector rowData = new Vector();
		Vector rowData2 = new Vector();
		Vector rowData3 = new Vector();
	
		Vector tableRows = new Vector();
		
		CZFWIPTextField ip = new CZFWIPTextField();
		ip.setText("132.324.677.988");
		CZFWIPAddressAttribute ipAttr = new CZFWIPAddressAttribute(new ZString("test"), ip);
		rowData.addElement(ipAttr);
		CZFWTextField tf = new CZFWTextField(10);
		tf.setText("Community Name 1");
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString(""), tf);
		rowData.addElement(ta);
		
		// Each row gets its own Hashtable and combo box, and the key paired with each label
		// changes between rows: "Read/Write" is under key 1 in row one, key 3 in row two and key 2
		// in row three.
		Hashtable access = new Hashtable();
		access.put(new Integer(1), "Read/Write");
		access.put(new Integer(2), "Read Only");
		access.put(new Integer(3), "No Access");
		CZFWComboBox accessCombo = new CZFWComboBox(access);
		CZFWComboBoxAttribute cb1 = new CZFWComboBoxAttribute(new ZString("test"), accessCombo);
		rowData.addElement(cb1);
		
		tableRows.addElement(rowData);
		
		// New components are created instead of calling setText again on the old ones, because row
		// one still holds references to them and would change as well.
		ip = new CZFWIPTextField();
		ip.setText("111.222.333.444");
		ipAttr = new CZFWIPAddressAttribute(new ZString("test"), ip);
		rowData2.addElement(ipAttr);
		tf = new CZFWTextField(10);
		tf.setText("Community Name 2");
		ta = new CZFWTextAttribute(new ZString(""), tf);
		rowData2.addElement(ta);
		
		access = new Hashtable();
		access.put(new Integer(3), "Read/Write");
		access.put(new Integer(1), "Read Only");
		access.put(new Integer(2), "No Access");
		accessCombo = new CZFWComboBox(access);
		cb1 = new CZFWComboBoxAttribute(new ZString("test"), accessCombo);
		rowData2.addElement(cb1);
		
		tableRows.addElement(rowData2);
		
		ip = new CZFWIPTextField();
		ip.setText("222.444.555.333");
		ipAttr = new CZFWIPAddressAttribute(new ZString("test"), ip);
		rowData3.addElement(ipAttr);
		tf = new CZFWTextField(10);
		tf.setText("Community Name 3");
		ta = new CZFWTextAttribute(new ZString(""), tf);
		rowData3.addElement(ta);
		
		access = new Hashtable();
		access.put(new Integer(2), "Read/Write");
		access.put(new Integer(3), "Read Only");
		access.put(new Integer(1), "No Access");
		accessCombo = new CZFWComboBox(access);
		cb1 = new CZFWComboBoxAttribute(new ZString("test"), accessCombo);
		rowData3.addElement(cb1);
		
		tableRows.addElement(rowData3);

		processServerResponse(tableRows);
		System.out.println("Received server response in comm table panel");
	}
	
	public void processServerResponse(Vector tableRows)
	{
		// Rows are added before the columns are configured. Column 1 gets a renderer but no
		// attribute editor here, so its editing is left to whatever the table already uses. The
		// preferred widths are 110, 80 and 30.
		table.addRows(tableRows);
		
		TableColumnModel columnModel = table.getColumnModel();
		columnModel.getColumn(0).setCellEditor(new CZFWTableAttributeEditor());
		columnModel.getColumn(2).setCellEditor(new CZFWTableAttributeEditor());   
		columnModel.getColumn(0).setCellRenderer(new CZFWTableCellRenderer());
		columnModel.getColumn(1).setCellRenderer(new CZFWTableCellRenderer());    
		columnModel.getColumn(2).setCellRenderer(new CZFWTableCellRenderer()); 
		columnModel.getColumn(0).setPreferredWidth(110);
		columnModel.getColumn(1).setPreferredWidth(80);
		columnModel.getColumn(2).setPreferredWidth(30);			
	}
	
}
