package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.cs.CsData.CSAtmVpCrossConnData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

/**
 * VP cross connect list with name, index and admin status, filtered by card when a card is
 * selected.
 */
public class CZSSimpleVpCrossConnListPanel extends CZSVpCrossConnListPanel
{

/**
 * Public and not final, so other code can change this column index.
 */
public static int ADMINSTATUSCOL = 2; // Admin status column

/**
 * @param op
 * @param context
 * @param container
 */
public CZSSimpleVpCrossConnListPanel( int op, CZFWContext context, CZFWPanelContainer container)
{
	super( op, context, container);
}

protected CZFWContainer createContainer(CZFWBaseObject parent)
{

	CZFWBaseDevice device = null;
	if (parent instanceof CZFWBaseDevice) 
	{
		device = (CZFWBaseDevice) parent;
	}
	else
	{
		// Any non-device parent is treated as a card, which switches addConfigChange to line group
		// filtering.
		cardParent = true;
		device = (CZFWBaseDevice)parent.getParentInstance("Device");
	}
    
    CZFWModelFactory factory = new CZFWModelFactory();
    CZFWContainer devCont = (CZFWContainer)factory.createContainer(
	    getModelFactoryType(), device);
    
	return devCont;
}

/**
 * Create vector of row data for table from configuration data
 * 
 * @param dataList list of configuration data
 * 
 * @return vector containing rows data
 */
protected Vector createTableRowVector( Vector dataList) 
{

	Vector children = new Vector();
	Vector child;
	CSAtmVpCrossConnData data;
	
	// Set on the first list load, before any rows are built.
	listReceived = true;
	
	for ( int i = 0; i < dataList.size(); i++)
	{
		data = (CSAtmVpCrossConnData) dataList.elementAt( i);
		child = new Vector();
		child.addElement( data.getName().getCurrentValue());
		child.addElement( data.getIndex().getCurrentValueAsString());
		child.addElement( getAdminStatusString( data.getAdminStatus().getCurrentValue()));
		children.addElement( child);
	} 
	return children;
}

public BaseFilter getFilter()
{
	if(getContext().getSelection(0) instanceof CZFWCard)
	{
		return new CustomQueryFilter(getFilterType(), "ATMVpCrossConnsOnCard");
	}
	return super.getFilter();
}

/*
 * Name, Index, Admin Status
 */
protected void addColumnsToTable()
{
	table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
	table.addColumn(getString("Name"), CZSVpCrossConnListPanel.NAMECOL);
	table.addColumn(getString("Index"), CZSVpCrossConnListPanel.INDEXCOL);
	table.addColumn(getString("AdminStatus"), ADMINSTATUSCOL);
	// Called here as well as by the base class, so widths follow the columns just added.
	resizeColumns();  // Resize the columns
}

protected void modifyRow(int row, BaseData data)
{
	CSAtmVpCrossConnData	xcdata = (CSAtmVpCrossConnData)data;
	
	setValueAt(row, CZSVpCrossConnListPanel.NAMECOL, xcdata.getName().getCurrentValue());
	setValueAt(row, ADMINSTATUSCOL, getAdminStatusString( xcdata.getAdminStatus().getCurrentValue()));
}

/**
 * Resizes the table columns.
 */
protected void resizeColumns()
{
	// Read the preferred column widths from the properties file
	String hiColWidth = getString("HighLocColumnWidth");
	String loColWidth = getString("LowLocColumnWidth");
	// Defaults used when the width strings don't parse; these values are then unused below, since
	// name and index are fixed at 35.
	int highColWidth = 75;
	int lowColWidth = 35;

	try
	{
		highColWidth = Integer.parseInt(hiColWidth);
	}
	catch (NumberFormatException e)
	{
		// use defaults
	}
	try
	{
		lowColWidth = Integer.parseInt(loColWidth);
	}
	catch (NumberFormatException e)
	{
		// use defaults
	}
	
	table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
	TableColumnModel model = table.getColumnModel();
	model.getColumn(CZSVpCrossConnListPanel.NAMECOL).setPreferredWidth(35);
	model.getColumn(CZSVpCrossConnListPanel.INDEXCOL).setPreferredWidth(35);
	model.getColumn(ADMINSTATUSCOL).sizeWidthToFit();
}

/**
 * Sets the lgid hash table used for determining valid rows for this list.
 */
public void updateLgIdColumns(Hashtable map)
{
	lgidMap = map;
}	

public void addConfigChange(CZFWContainer parent, CSEntityData data)
{

	// Under a device every new cross connect is listed; under a card only those whose high or low
	// line group ID matches a physical on that card.
	if(!cardParent)
	{
		addRow(data);
	}
	else
	{
		CSAtmVpCrossConnData		vcl = (CSAtmVpCrossConnData)data;
		
		// Hi Lg Id
		// If we dont already contain card children lg ids, get some
		if(null == childLgidList)
		{
			// Built once and cached; a null descendant list leaves it null, and nothing can match.
			updateChildLgidList();
		}
		if(null == childLgidList)
		{
			return;
		}
		
		// The high ID is tried first; the low ID is only checked when it misses, so a row is added
		// at most once.
		Integer lgid = (Integer)vcl.getHiLgid().getCurrentVal();
		if(childLgidList.containsKey(lgid))
		{
			addRow(data);
		}
		else
		{
			// If the hi lg id doesn't match a card child,
			// check the low lg id
			lgid = (Integer)vcl.getLowLgid().getCurrentVal();
			if(childLgidList.containsKey(lgid))
			{
				addRow(data);
			}
		}
	}
}

public void dispose()
{
	// Cleared so a reused panel rebuilds the card's line group IDs.
	childLgidList = null;
	super.dispose();
}

private void updateChildLgidList()
{
	CZFWBaseObject card = getContext().getFirst();

	Vector list = card.getDescendants();
	if(null != list)
	{
		int count = list.size();

		// A load factor of 1.0 with capacity equal to the descendant count avoids a rehash, since
		// no more than that many IDs are stored.
		childLgidList = new Hashtable(count, 1.0f);
		 
		for(int i = 0; i < count; i++)
		{
			Object obj = list.elementAt(i);
			if(obj instanceof CZFWPhysical)
			{
				CZFWPhysical czphy = (CZFWPhysical)obj;
				CSPhysicalData phy = (CSPhysicalData)czphy.getData();
				Integer lgid = (Integer)phy.getLineGroupId().getCurrentVal();
		        // Key and value are both the ID; only membership is used, and duplicate IDs
		        // collapse to one entry.
		        childLgidList.put(lgid, lgid);
			}
		}
		return;
	}
}


private boolean 	cardParent;  // Determines whether our parent is a card or the device
private Hashtable	childLgidList;
}
