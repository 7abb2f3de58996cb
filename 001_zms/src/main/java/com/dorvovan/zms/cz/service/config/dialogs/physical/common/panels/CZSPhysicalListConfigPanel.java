package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 *	The list panel of physical objects.
 */
public class CZSPhysicalListConfigPanel extends CZListConfigPanel {


	//------------------------------------------------------------------------
	// Constants
	//------------------------------------------------------------------------
	
	private static final String PANEL_NAME = "Physical";
	
	
	//------------------------------------------------------------------------
	// Constructor
	//------------------------------------------------------------------------


	/**
	 *	Constructor.
	 *
	 *	@param	op		Operation being performed.
	 *
	 *	@param	context	Operation context (selected object).
	 *
	 *	@param	container	Panel container.
	 */
	public CZSPhysicalListConfigPanel(int op, CZFWContext context, CZFWPanelContainer container) {
		// The same name is passed both as panel name and as the later name argument.
		super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.physical", op, PANEL_NAME, context, container);
	}


	//------------------------------------------------------------------------
	// Overriding Methods of CZListConfigPanel
	//------------------------------------------------------------------------

	/**
	 *	Updates the label of the specified row from the given data
	 *	as "type - port id".
	 */
	protected void modifyRow(int row, BaseData data) {
       	
        // Assumes every row's data is a CSPhysicalData; any other type throws ClassCastException.
        CSPhysicalData phyData = (CSPhysicalData) data;
   		// Column 0 gets "type - port id", which is not the label format createTableRowVector uses,
   		// so a modified row can look different from the initial rows.
   		setValueAt(row, 0, phyData.getHandle().getType().getCurrentValueAsString() + " - " +
   		phyData.getIfTypePortId().getCurrentValueAsString());	
		
	}
	
	
	/**
	 *	Builds the table rows for the specified data list. Each element of the
	 *	returned <code>Vector</code> is a <code>Vector</code> holding a single
	 *	<code>String</code>, the label of the corresponding row.
	 *
	 *	<P>
	 *	On GSHDSL 4-wire 24-port cards only ports up to 12 are listed. On GPON
	 *	cards the label is built from type, port id and name, and duplicate
	 *	labels are skipped.
	 *
	 *	@param	dataList	A list of <code>CSPhysicalData</code> objects.
	 *
	 *	@return	A <code>Vector</code> of single-column rows.
	 */
	protected Vector createTableRowVector(Vector dataList) {
		Vector children = new Vector();
		Vector phyTypes = new Vector();
		// The card type is taken from the first selected object in the context.
		String cardType = getContext().getSelection(0).getType();
   		for (int i = 0; i < dataList.size(); i++) {
   			CSPhysicalData phyData = (CSPhysicalData) dataList.elementAt(i);
   			// On this card, ports above 12 are skipped; for example, port 13 produces no row.
   			if(cardType.equals("Gshdsl4Wire24Port_Card") && phyData.getIfTypePortId().getCurrentValue() > 12)
   				continue;				
    		
    		String phyType =null;
    		// GPON labels look like "<type> <port> : <name>"; the first row with a given label
    		// wins and later duplicates are dropped.
    		if(cardType.equals("Mx4NewGpon_Card") || cardType.equals("Mx8Gpon_Card")){
        		
        		phyType =  getDisplayStringForPhysicalType(phyData.getTypeAsString()) + " " + 
	   			phyData.getIfTypePortId().getCurrentValue() +" : " + 
	   			phyData.getName().getCurrentValueAsString();
        		
        		if(phyTypes.contains(phyType))
        			continue;
        		else
        			phyTypes.add(phyType);
	   		}else{
	   			// Other cards use getLabel, which does not skip duplicates.
	   			phyType = getLabel(phyData);	   		
	   		}
   			Vector child = new Vector();
	   		child.addElement(phyType);
	   		children.addElement(child);
	   		
	   	}
		
		return children;
	}


	/**
	 * Method to get the label for the provided data.
	 * 
	 * @param data The data to retrieve the label for.
	 * 
	 * @return string containing the label;
	 */
	public String getLabel(CSPhysicalData data)
    {
    	// Resolves the localized word used for a port before branching on the type.
    	String physicalIfType = data.getTypeAsString();
		String portString = CZRResBundle.getString("properties.framework",
				"Physical");
		
		String portNumber = data.getIfTypePortId().getCurrentValueAsString();
		
		// This is an RPR so lets set a different string for this...
		if (physicalIfType.equals("Ether_Physical"))
		{
			// Only an Ethernet physical whose ifType is 225 gets the RPR label; other Ethernet
			// ports fall through to the generic format.
			if (data.getIfType().getCurrentValue() == 225)
			{
				return "RPR - " + portString + " " + portNumber;
			}

		}
		else if (physicalIfType.equals("GponOnu_Physical"))
		{
			//onu physicals can have the same port#, so append the handle id 
			portNumber = portNumber + "-" + ((PhysicalHandle)data.getHandle()).getHandleId();
		}
		
		
		return getDisplayStringForPhysicalType(physicalIfType) + " - " + portString + " " + portNumber;
		
    }

	/**
	 * Method to get the friendly string for the physical type.
	 * 
	 * @param physicalIfType - The physical type to retrieve the friendly string for.
	 * 
	 * @return The friendly string.
	 */
	private String getDisplayStringForPhysicalType(String physicalIfType)
    {
    	// The physical type string serves directly as the key into the framework bundle.
    	return CZRResBundle.getString("properties.framework",physicalIfType);
    }
	
	
	//------------------------------------------------------------------------
   	// Overriding Methods of CZListConfigPanel
   	//------------------------------------------------------------------------


	/**
	 *	Adds the columns to the table.
	 */
	protected void addColumnsToTable() {
		// A single column whose index 0 matches the column written in modifyRow.
		table.addColumn("Physical", 0);
	}
	
	
	/**
	 *	Creates a new container.
	 *
	 *	@param	parent	Parent of each object in the container to be created.
	 *
	 *	@return	The new container.
	 */
	protected CZFWContainer createContainer(CZFWBaseObject parent) {
		return new CZFWPhysicalContainer(parent);
	}
	
	protected String getModelFactoryType()
	{
		return "physical";
	}
	
	}
