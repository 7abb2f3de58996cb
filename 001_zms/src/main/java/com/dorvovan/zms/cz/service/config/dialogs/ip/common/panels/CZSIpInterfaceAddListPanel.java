/*
 * Lists IP logical interfaces for the add-interface dialog and overlays on each row the VPI/VCI of
 * the far-end ATM endpoint bound to it. The superclass fetches rows through getFilter and
 * dataIsOkToAdd. createTableRowVector marks the list as received, and each addRow starts a
 * separate far-end query whose reply is merged into farendDataMap. updateFarendDataCols repaints
 * every row from that map, but only once listReceived is set.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.utils.IpUtils;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.ip.CZSIpInterfaceAddDialog;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.ds.DsData.DSData;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;

public class CZSIpInterfaceAddListPanel extends CZSAbstractIpLogicalListPanel
{ 
    
	public CZSIpInterfaceAddListPanel(int op, CZFWContext context, CZFWPanelContainer panel)
	{
		super("IpLogical", op, context, panel);
	}
	
	/**
	 * After the row is added, its far-end VCL data is fetched so the row's VPI/VCI columns can be
	 * updated when the reply arrives.
	 */
	protected void addRow(BaseData data)
	{
		super.addRow(data);
	    
		CSIpLogicalData ipLogicalData = (CSIpLogicalData)data;
		retrieveFarEndDataMap(ipLogicalData.getHandle());
	}
	
	public BaseFilter getFilter()
	{
		// Adds query elements to the superclass filter. Rows that pass it are still checked by
		// dataIsOkToAdd.
		BaseFilter filter = super.getFilter();
		
        filter.setQueryElement("ipAddrDynamic",
        		 Integer.toString(4),
        						   "\u0011");

        filter.setQueryElement("lowerIfIndex",
                "0",  // 0 is our indicator that it is NOT overether
                "\u0011");

        filter.setQueryElement("ipAddrDynamic",
        		String.valueOf(5),
                "\u0011");
          		
		return filter;
	}
	/**
	 * Tests to make sure a data object satisfies test criteria that is not already 
	 * enforced in the filter.  Used for things that are currently not filterable.
	 * 
	 * @param data
	 * @return true if data is ok to be added to the list
	 */
	protected boolean dataIsOkToAdd(BaseData data)
	{
		boolean valid = false;
		
		CSIpLogicalData logical = (CSIpLogicalData)data;
		// Both unnumbered and floating interfaces are rejected, so only numbered, non-floating
		// ones become rows.
		if(!IpUtils.isUnnumbered(logical) && !IpUtils.isFloating(logical))
			valid = true;
		
		return valid;
	}
	
	protected void modifyRow(int row, BaseData data)
	{
		// Refreshes address, name, SSP, VLAN and S-tag. VPI and VCI are left alone because
		// showFarendDataOnRow may have put far-end values there.
		CSIpLogicalData logicalData = (CSIpLogicalData)data;

		setValueAt(row, IP_ADDRESS_COLUMN_IDX, logicalData.getAddr().getCurrentValueAsString());
		setValueAt(row, 1, logicalData.getName().getCurrentValueAsString());
		setValueAt(row, SSP_COLUMN_IDX, logicalData.getSSPString());
		setValueAt(row, VLAN_COLUMN_IDX, logicalData.getVlanId().getCurrentValueAsString());
		setValueAt(row, SLAN_COLUMN_IDX, logicalData.getStagId().getCurrentValueAsString());
	}
	
	protected Vector createTableRowVector(Vector dataList)
	{
		Vector children = new Vector();
        // Set before rows are built, so far-end replies that arrive from now on repaint the table
        // instead of only being stored.
        listReceived = true;
		for(int i=0; i < dataList.size(); i++)
		{
		    CSIpLogicalData logicalData = (CSIpLogicalData)dataList.elementAt(i);

		    Vector child = new Vector();
            
		    // Element order must match the column index constants: address 0, name 1, SSP 2, VPI
		    // 3, VCI 4, VLAN 5, S-tag 6. VPI and VCI start out as the interface's own values.
		    child.addElement(logicalData.getAddr().getCurrentValueAsString());
		    child.addElement(logicalData.getName().getCurrentValueAsString());
		    child.addElement(logicalData.getSSPString());
		    child.addElement(logicalData.getVpi().getCurrentValueAsString());
		    child.addElement(logicalData.getVci().getCurrentValueAsString());
		    child.addElement(logicalData.getVlanId().getCurrentValueAsString());
		    child.addElement(logicalData.getStagId().getCurrentValueAsString());
		
		    children.addElement(child);
		}
		
		return children;
	}
	
	
	protected void addWasChosen()
    {
        CZSIpInterfaceAddDialog dlg = new CZSIpInterfaceAddDialog(getContext(), getContainer().getParentDialog());
        dlg.setVisible(true);

    }
    

	protected void addColumnsToTable()
	{
		table.addColumn(getString("IpAddress"), IP_ADDRESS_COLUMN_IDX);
		table.addColumn(getString("Name"), NAME_COLUMN_IDX);
		table.addColumn(getString("Shelf-Slot-Port"), SSP_COLUMN_IDX);
		table.addColumn(getString("VpiValue"), VPI_COLUMN_IDX);
		table.addColumn(getString("VciValue"),VCI_COLUMN_IDX);
		table.addColumn(getString("VlanId"), VLAN_COLUMN_IDX);
		table.addColumn(getString("StagId"), SLAN_COLUMN_IDX);
		
		resizeColumns();
	}
	
	/**
	 * Lets the table resize all columns and asks for 225 pixels for the name column; the other
	 * widths follow from the table's width.
	 */
	private void resizeColumns()
	{
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		table.getColumnModel().getColumn(NAME_COLUMN_IDX).setPreferredWidth(225);
		table.getColumnModel().getColumn(NAME_COLUMN_IDX).setWidth(225);
	}
    
    /**
     * Column widths are set again after the superclass has processed each newly received list.
     */
    protected void listReceived(List list)
    {
        super.listReceived(list);
        resizeColumns();
    }
	
	/**
	 * Writes the far-end VPI and VCI, but keeps the interface's own shelf-slot-port in the SSP
	 * column.
	 */
	private synchronized void setRemoteVpiVci(int row, CSVclAtmEndPointData vcl, CSIpLogicalData ip)
	{
		table.setValueAt(vcl.getVpi().getCurrentValueAsString(), row, VPI_COLUMN_IDX);
		table.setValueAt(vcl.getVci().getCurrentValueAsString(), row, VCI_COLUMN_IDX);
		table.setValueAt(ip.getSSPString(), row, SSP_COLUMN_IDX);
	}
	
	/**
	 * Queries far-end VCL endpoints for the given IP logical handle. The reply reaches the
	 * listener below rather than being returned.
	 */
	protected void retrieveFarEndDataMap(BaseHandle handle)
	{
		CustomQueryFilter filter 
		= new CustomQueryFilter("OtherVcl_AtmEndPoint", "FarEndVclsForIP");

		CZSListDelegate remoteListDelegate = new CZSListDelegate(handle, filter);
		
		// Tells the listDelegate to notify on an error condition.
		remoteListDelegate.setNotifyOnError(true);
		
		remoteListDelegate.addNotificationListener(new CZFWNotifyListener()
		{
			public void notify(Object obj)
			{
				// A null or empty reply is ignored. Only the first DSData in the vector is read,
				// and its attribute list becomes the lookup table.
				if (obj != null)
				{	
					Vector vec = (Vector) obj;
					if (vec.size() <= 0)
						return;
					DSData dataObj = (DSData)vec.elementAt(0);
					Hashtable ht = 	dataObj.makeAttrList();				
					// Replies merge into the existing map, and a later reply replaces entries with
					// equal keys. An empty reply still triggers a repaint with the old map.
					if (farendDataMap != null)
					{
						if(ht.size() > 0)
							farendDataMap.putAll(ht);
						updateFarendDataCols(farendDataMap);
					}
					else
					{
						// On the first reply, this table itself becomes farendDataMap through
						// updateFarendDataCols.
						updateFarendDataCols(ht);
					}
				}				
			}
		});
		
		remoteListDelegate.list();		
	}	
	
	/**
	 * Stores the map even before the list arrives, but repaints rows only after
	 * createTableRowVector has run. Each row's data must be a CSIpLogicalData.
	 */
	public void updateFarendDataCols(Hashtable dataMap)
	{
		farendDataMap = dataMap;
		if(listReceived)
		{	
			for(int i=0; i< table.getRowCount(); i++)
			{
				// This call should be ok because this method should be called
				// after the table is set up so this data should be in the cache.
				CSIpLogicalData logicalData = (CSIpLogicalData)getRowData(i);
				showFarendDataOnRow(logicalData, i);
			}	
		}
	}
	
	/**
	 * Over-ether interfaces are left untouched. Others are looked up by logical id, VPI and VCI
	 * joined with underscores; for example, id 7, VPI 0 and VCI 35 give the key "7_0_35". With no
	 * entry, the interface's own SSP, VPI and VCI are shown. Any entry found must be a
	 * CSVclAtmEndPointData. The map must not be null, which holds when this is called from
	 * updateFarendDataCols.
	 */
	protected void showFarendDataOnRow(CSIpLogicalData ipLogicalData, int rowIndex)
	{
		if(IpUtils.isOverEther(ipLogicalData))
			return;
		
		StringBuffer key = new StringBuffer(ipLogicalData.getLgId().getCurrentValueAsString());
		key.append("_");
		key.append(ipLogicalData.getVpi().getCurrentValueAsString());
		key.append("_");
		key.append(ipLogicalData.getVci().getCurrentValueAsString());
			
		Object val = farendDataMap.get(key.toString());
			
		if(val == null) // this vcl is unbound
		{
			table.setValueAt(ipLogicalData.getSSPString(), rowIndex, SSP_COLUMN_IDX);
			table.setValueAt(ipLogicalData.getVpi().getCurrentValueAsString(), rowIndex, VPI_COLUMN_IDX);
			table.setValueAt(ipLogicalData.getVci().getCurrentValueAsString(), rowIndex, VCI_COLUMN_IDX);
		}
		else
		{
			CSVclAtmEndPointData vclData = (CSVclAtmEndPointData)val;
			setRemoteVpiVci(rowIndex, vclData, ipLogicalData);
		}
	}
	
	private static final int IP_ADDRESS_COLUMN_IDX = 0;
	private static final int NAME_COLUMN_IDX = IP_ADDRESS_COLUMN_IDX + 1;
	public static final int SSP_COLUMN_IDX = NAME_COLUMN_IDX + 1;
	private static final int VPI_COLUMN_IDX = SSP_COLUMN_IDX + 1 ;
	private static final int VCI_COLUMN_IDX = VPI_COLUMN_IDX + 1;
	private static final int VLAN_COLUMN_IDX = VCI_COLUMN_IDX + 1;
	private static final int SLAN_COLUMN_IDX = VLAN_COLUMN_IDX + 1;
	
	private boolean listReceived = false;
	
	private Hashtable farendDataMap;

}
