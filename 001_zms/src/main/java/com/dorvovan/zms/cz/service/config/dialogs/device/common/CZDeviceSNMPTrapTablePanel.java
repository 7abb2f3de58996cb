/*
 * Fills a caller-supplied table with four rows of SNMP trap entries and then sets up editing,
 * rendering and widths for its columns. A call to makeServerRequest goes straight to
 * fakeServerRequest, which builds a response from two nulls and hands it to update. update builds
 * each row as a Vector of an IP address attribute, a severity combo attribute and an enable combo
 * attribute. It then passes the rows to processServerResponse, which adds them to the table and
 * configures all three columns. The table set in the constructor is the only state the panel
 * keeps.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableAttributeEditor;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableCellRenderer;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.TableColumnModel;

public class CZDeviceSNMPTrapTablePanel extends CZFWBasePanel implements CZSServiceResponseListener
{
	/**
	 * processServerResponse uses columns 0 to 2 of this table's column model, so the model must
	 * have at least three columns before it runs.
	 */
	private CZFWTable table;

	public CZDeviceSNMPTrapTablePanel(String panelName, CZFWTable table)
	{
		super(panelName);	
		
		this.table = table;
	}
	
	/**
	 * requestType is ignored; any value leads to the same path.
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
		// One Vector per row; all four are added to tableRows in order, so the first row shown is
		// rowData.
		Vector rowData = new Vector();
		Vector rowData2 = new Vector();
		Vector rowData3 = new Vector();
		Vector rowData4 = new Vector();
	
		Vector tableRows = new Vector();
		
		CZFWIPTextField ip = new CZFWIPTextField();
		ip.setText("110.201.301.401");
		CZFWIPAddressAttribute ipAttr = new CZFWIPAddressAttribute(new ZString("test"), ip);
		
		// The severity keys rotate from row to row. "Informational" is under key 1 in row one, 4
		// in row two, 3 in row three and 2 in row four, and the other labels shift with it.
		Hashtable severity = new Hashtable();
		severity.put(new Integer(1), "Informational");
		severity.put(new Integer(2), "Minor");
		severity.put(new Integer(3), "Major");
		severity.put(new Integer(4), "Critical");
		CZFWComboBox severityCombo = new CZFWComboBox(severity);
		CZFWComboBoxAttribute cb1 = new CZFWComboBoxAttribute(new ZString("test"), severityCombo);
		
		// The enable map puts "Enable" under key 1 in rows one and four and under key 2 in rows
		// two and three.
		Hashtable enable = new Hashtable();
		enable.put(new Integer(1), "Enable");
		enable.put(new Integer(2), "Disable");
		CZFWComboBox enableCombo = new CZFWComboBox(enable);
		CZFWComboBoxAttribute cb2 = new CZFWComboBoxAttribute(new ZString("test"), enableCombo);
		
		// The order of these addElement calls decides the column each cell lands in: IP in 0,
		// severity in 1, enable in 2. It must match the editors set in processServerResponse.
		rowData.addElement(ipAttr);
		rowData.addElement(cb1);
		rowData.addElement(cb2);		
		
		tableRows.addElement(rowData);
		
		// Each row needs its own new components; reusing and re-texting the previous field would
		// also change row one, which still refers to it.
		ip = new CZFWIPTextField();
		ip.setText("132.311.411.911");
		ipAttr = new CZFWIPAddressAttribute(new ZString("test"), ip);

		severity = new Hashtable();
		severity.put(new Integer(4), "Informational");
		severity.put(new Integer(1), "Minor");
		severity.put(new Integer(2), "Major");
		severity.put(new Integer(3), "Critical");
		severityCombo = new CZFWComboBox(severity);
		cb1 = new CZFWComboBoxAttribute(new ZString("test"), severityCombo);

		enable = new Hashtable();
		enable.put(new Integer(2), "Enable");
		enable.put(new Integer(1), "Disable");
		// enableCombo2 and cb22 are separate variables, but like cb2 in the other rows they hold
		// new objects for this row only.
		CZFWComboBox enableCombo2 = new CZFWComboBox(enable);
		CZFWComboBoxAttribute cb22 = new CZFWComboBoxAttribute(new ZString("test"), enableCombo2);
		
		rowData2.addElement(ipAttr);
		rowData2.addElement(cb1);
		rowData2.addElement(cb22);		

		tableRows.addElement(rowData2);	
	
		ip = new CZFWIPTextField();
		ip.setText("321.300.670.990");
		ipAttr = new CZFWIPAddressAttribute(new ZString("test"), ip);

		severity = new Hashtable();
		severity.put(new Integer(3), "Informational");
		severity.put(new Integer(4), "Minor");
		severity.put(new Integer(1), "Major");
		severity.put(new Integer(2), "Critical");
		severityCombo = new CZFWComboBox(severity);
		cb1 = new CZFWComboBoxAttribute(new ZString("test"), severityCombo);

		enable = new Hashtable();
		enable.put(new Integer(2), "Enable");
		enable.put(new Integer(1), "Disable");
		CZFWComboBox enableCombo3 = new CZFWComboBox(enable);
		cb2 = new CZFWComboBoxAttribute(new ZString("test"), enableCombo3);
		
		rowData3.addElement(ipAttr);
		rowData3.addElement(cb1);
		rowData3.addElement(cb2);		

		tableRows.addElement(rowData3);	
		
				
		ip = new CZFWIPTextField();
		ip.setText("100.200.300.444");
		ipAttr = new CZFWIPAddressAttribute(new ZString("test"), ip);

		severity = new Hashtable();
		severity.put(new Integer(2), "Informational");
		severity.put(new Integer(3), "Minor");
		severity.put(new Integer(4), "Major");
		severity.put(new Integer(1), "Critical");
		severityCombo = new CZFWComboBox(severity);
		cb1 = new CZFWComboBoxAttribute(new ZString("test"), severityCombo);

		enable = new Hashtable();
		enable.put(new Integer(1), "Enable");
		enable.put(new Integer(2), "Disable");
		CZFWComboBox enableCombo4 = new CZFWComboBox(enable);
		cb2 = new CZFWComboBoxAttribute(new ZString("test"), enableCombo4);
		
		rowData4.addElement(ipAttr);
		rowData4.addElement(cb1);
		rowData4.addElement(cb2);		

		tableRows.addElement(rowData4);	
		
		processServerResponse(tableRows);
		System.out.println("Received server response in trap table panel");
	}
	
	public void processServerResponse(Vector tableRows)
	{
		// All three columns get the attribute editor and renderer, so every cell in the row can be
		// edited. The preferred widths are 120, 50 and 50.
		table.addRows(tableRows);
		
		TableColumnModel columnModel = table.getColumnModel();
		columnModel.getColumn(0).setCellEditor(new CZFWTableAttributeEditor());
		columnModel.getColumn(1).setCellEditor(new CZFWTableAttributeEditor());   
		columnModel.getColumn(2).setCellEditor(new CZFWTableAttributeEditor());   
		columnModel.getColumn(0).setCellRenderer(new CZFWTableCellRenderer());
		columnModel.getColumn(1).setCellRenderer(new CZFWTableCellRenderer());    
		columnModel.getColumn(2).setCellRenderer(new CZFWTableCellRenderer()); 
		columnModel.getColumn(0).setPreferredWidth(120);
		columnModel.getColumn(1).setPreferredWidth(50);
		columnModel.getColumn(2).setPreferredWidth(50);			
	}
}
