/*
 * A list panel of multicast map entries with four columns: IP address (the entry name),
 * shelf-slot-port, VPI and VCI. Shelf-slot-port is looked up by each entry's lgId in a map
 * supplied by the device's CZSShelfSlotPortRetriever. The constructor takes that map at once if
 * the retriever already holds it, and otherwise registers a listener and starts retrievePhysicals.
 * The list and the map can arrive in either order. Rows built before the map show a placeholder,
 * updateShelfSlotPort rewrites column 1 of every row once the map is known, and listReceived
 * reapplies a known map after new rows.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSMulticastMapData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddDeleteButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortList;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortRetriever;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class CZDeviceMcastMapConfigPanel extends CZListConfigPanel
{
	private static final String PANEL_NAME = "McastMapConfig";
	/**
	 * Null until the retriever supplies it. Keys are lgId current values and values are
	 * CZSShelfSlotPortList.
	 */
	private Hashtable lgIdMap;
	
	public CZDeviceMcastMapConfigPanel( int op, CZFWContext context, CZFWPanelContainer container )
	{
		super( PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.mcastmap", op, "MulticastMap", context, container );
		// Runs after the superclass constructor, so any rows built during it see lgIdMap as null
		// and get the placeholder.
		retrieveLgIdMap();
	}
	
	protected void retrieveLgIdMap()
	{
		CZFWBaseObject obj = getContext().getFirst(); 
		String objName = obj.getData().getHandle().getObjectName();
		
		// We actually want the device object
		if( objName.indexOf( "Device" ) < 0 )
		{
			obj = obj.getParentInstance( "Device" );
		}
		
		CZFWBaseDevice device = ( CZFWBaseDevice )obj;
		CZSShelfSlotPortRetriever retriever = device.getShelfSlotPortRetriever();
		// A map the retriever already holds is applied right away, and no listener is registered
		// in that case.
		if( retriever.getLgIdMap() != null )
		{
			updateShelfSlotPort( retriever.getLgIdMap() );
			return;
		}
		retriever.addNotifyListener( new CZFWNotifyListener()
		{
			public void notify( Object obj )
			{
				// A null notification is ignored, so the placeholder text stays in column 1.
				if( obj != null )
				{
					updateShelfSlotPort( ( Hashtable )obj );
				}
			}
		});
		retriever.retrievePhysicals();
	}

	public void updateShelfSlotPort( Hashtable lgIdMap )
	{
		this.lgIdMap = lgIdMap;
		// Only column 1 is rewritten. A row whose lgId has no entry keeps whatever it showed
		// before.
		for( int i = 0; i < table.getRowCount(); i++ )
		{
  			CSMulticastMapData data = ( CSMulticastMapData )getRowData( i );
  			showDataOnRow( data, i );
		}
	}

  	private void showDataOnRow( CSMulticastMapData data, int rowIndex )
  	{
		// No null check on lgIdMap. Both callers reach this only after lgIdMap has been assigned.
		CZSShelfSlotPortList portList = ( CZSShelfSlotPortList )lgIdMap.get( data.getLgId().getCurrentVal() );
		if( portList != null )
		{
			table.setValueAt( portList.getDotDisplayString(), rowIndex, 1 );
		}
  	}
	
	/**
	 * These column indices match createTableRowVector, where column 1 is shelf-slot-port
	 * and the VPI and VCI are in columns 2 and 3.
	 */
	protected void modifyRow( int row, BaseData data )
	{
		CSMulticastMapData mcastMapData = ( CSMulticastMapData )data;
			
		// The shelf-slot-port column is not refreshed on modify. It changes only through
		// updateShelfSlotPort.
		setValueAt( row, 0, mcastMapData.getName().getCurrentValueAsString() );
		setValueAt( row, 2, mcastMapData.getVpi().getCurrentValueAsString() );
		setValueAt( row, 3, mcastMapData.getVci().getCurrentValueAsString() );
	}

	protected Vector createTableRowVector( Vector dataList )
	{
		Vector children = new Vector();
	    
		for( int i = 0 ; i < dataList.size(); i++ )
		{
			CSMulticastMapData data = ( CSMulticastMapData )dataList.elementAt( i );
	      				
			Vector child = new Vector();
			// The element order here must match addColumnsToTable and the column indices used in
			// modifyRow and showDataOnRow.
			child.addElement( data.getName().getCurrentValue() );
			
			CZSShelfSlotPortList portList = null;
			if( lgIdMap != null )
			{
				portList = ( CZSShelfSlotPortList )lgIdMap.get( data.getLgId().getCurrentVal() );
			}
			if( portList != null )
			{	
				child.addElement( portList.getDotDisplayString() );
			}
			else
			{
				// Shown when the map has not arrived yet or lacks this entry's lgId.
				child.addElement( "Retrieving port info..." );
			}
			child.addElement( data.getVpi().getCurrentValueAsString() );
			child.addElement( data.getVci().getCurrentValueAsString() );
			children.addElement( child );
		}
		
		return children;
	}

	protected void addColumnsToTable() 
	{
		table.addColumn( "IP Address", 0 );
    	table.addColumn( "Shelf-Slot-Port", 1 );
    	table.addColumn( "Vpi", 2 );
    	table.addColumn( "Vci", 3 );
	}
	
	protected void listReceived( List list )
	{
		// Once the superclass has processed the new list, the known map is applied again to every
		// row.
		super.listReceived( list );
		if( lgIdMap != null )
		{
			updateShelfSlotPort( lgIdMap );
		}
	}
	
	protected String getModelFactoryType()
	{
		return "MulticastMap";
	}
	
	protected CZFWStandardButtonSet getButtonSet()
	{
		return new CZFWAddDeleteButtonSet( this );
	}
}
