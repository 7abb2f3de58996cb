/*
 * Lists the ports of a GM6400 card in a three-column table of port id, type and name, with a combo
 * box above it for filtering by port type. The combo box starts with "All" and gets its other
 * entries while the first batch of rows is built. Picking an entry changes the filter type and
 * requests the list again. The modify button is removed when TypeUtils says modify does not apply
 * to the card type.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZCardPortListPanel;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableColumnModel;

public class CZSGM6400CardPortListPanel extends CZCardPortListPanel
{
	private JComboBox portTypeCb;
	/**
	 * modifyApplicable is decided from the type of the context's first object; when it is false
	 * the modify button is removed.
	 */
	public CZSGM6400CardPortListPanel(int op, CZFWContext context, CZFWPanelContainer paneContainer)
	{
		super(op, context, paneContainer);
		String cardType = context.getFirst().getType();			
			if (TypeUtils.isModifyApplicableForPorts(cardType))
			{
				modifyApplicable = true;
			}
			else
			{
				modifyApplicable = false;
			}
			if (!modifyApplicable)
				removeModifyButton();
	}
	
	
	public BaseFilter getFilter()
    {
		return new BaseFilter("GM6400_Port");
    }
	
	/**
	 * Does nothing, so modifying a row has no effect in this panel.
	 */
	public void modifyRow(int index, BaseData bd)
	{
	}
	
	/**
	 * Column 0 is capped at 60 pixels, and the rows are sorted on column 1, the port type.
	 */
	protected void setColumnProperties( DefaultTableColumnModel tableColumnModel)
	{
		tableColumnModel.getColumn(0).setMaxWidth(60);
		tableColumnModel.getColumn(0).setCellRenderer(new ColorRenderer(true));	
		tableColumnModel.getColumn(1).setCellRenderer(new ColorRenderer(true));
		tableColumnModel.getColumn(2).setCellRenderer(new ColorRenderer(true));
		//Sort the data based on the port type column
		table.sort(1,false);
		
	}
	/**
	 * Builds one row per port: id, type and name. The type is the handle type string from index 6
	 * up to "Fac_Port". For example, six prefix characters followed by "ABCFac_Port" give "ABC".
	 * If "Fac_Port" is missing, substring throws StringIndexOutOfBoundsException.
	 */
	protected Vector createTableRowVector(Vector dataList)
	{
		Vector children = new Vector();
		String portType="";
		String temp = "";
		for (int i = 0; i < dataList.size(); i++)
		{			
			 CSPhysicalData portData = (CSPhysicalData)dataList.elementAt(i);
			 portType = portData.getHandle().getTypeAsString();
			 portType=portType.substring(6,portType.indexOf("Fac_Port"));
			 // A type is added only when it differs from the previous one, so only adjacent
			 // duplicates are skipped: types A, A, B add A and B, while A, B, A add A, B and A.
			 if(!temp.equalsIgnoreCase(portType))
			 {
				if(loadingPTC)
					;
				else
				{
					temp=portType;
					portTypeCb.addItem(portType);
				}
 			 } 
			 Vector child = new Vector();
			 portData.getEntityHandle();
			 String portID = portData.getIfTypePortId().getCurrentValueAsString();
			 child.addElement(portID);
			 child.addElement(portType);
			 child.addElement(portData.getName().getCurrentValueAsString());
			 children.addElement(child);
		}
		// After the first build, later lists, including filtered ones, no longer add entries to
		// the combo box.
		loadingPTC=true;
		return children;
	}
	
	/**
	 * Starts false so that the first createTableRowVector call fills portTypeCb.
	 */
	boolean loadingPTC = false;
	
	protected String getModelFactoryType()
	{
		return "physical";
	}	
	
	protected void addColumnsToTable()
	{
		table.addColumn( getString("PortId"), 0 );
		table.addColumn( getString("Type"), 1 );
		table.addColumn( getString("Name"), 2 );
	}
	
	/**
	 * portTypeCb is created here, so this must run before the first createTableRowVector call;
	 * otherwise addItem is called on null.
	 */
	protected void layoutComponents( boolean addCtr )
	{		
		setLayout(new BorderLayout());
		
		JPanel typePanel = new JPanel();
		typePanel.setLayout(new BoxLayout(typePanel,BoxLayout.X_AXIS));
		
		JLabel label = new JLabel("Select Port Type:");
		typePanel.add(label);
		typePanel.add(Box.createHorizontalStrut(4));
		portTypeCb = new JComboBox();
		
		portTypeCb.addItem("All");
		
		// The listener is attached after "All" is added, so selecting that first item does not
		// trigger a list request.
		portTypeCb.addItemListener(new PortTypeListener());
		typePanel.add(portTypeCb);
				
		typePanel.add(Box.createHorizontalGlue());
		
		add(typePanel,BorderLayout.NORTH);
		add(scrollPane,BorderLayout.CENTER);
		add(buttonPanel,BorderLayout.SOUTH);
	}
	
	
	private class PortTypeListener implements ItemListener
	{
		/**
		 * Only SELECTED events are handled, so the DESELECTED event fired for the old item does
		 * not cause a second request. "All" maps to "Physical"; any other type gets "_Physical"
		 * appended, so "ABC" becomes "ABC_Physical".
		 */
		public void itemStateChanged(ItemEvent e)
		{
			if(e.getStateChange()==ItemEvent.SELECTED)
			{
					JComboBox cb = (JComboBox)e.getSource();
					String portType =(String)cb.getSelectedItem();
					if(portType.equalsIgnoreCase("All"))
					{
						setFilterType("Physical");
						makeListRequest();
					}
					else
					{
						setFilterType(portType+"_Physical");
						makeListRequest();
					}
			}
		}
	}
	
		boolean modifyApplicable = false;
}
