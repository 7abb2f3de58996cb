package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSVideoSystemConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSCAddRequestMgr;

import java.util.Vector;

import javax.swing.JDialog;

/**
 * Lists the video system configurations.
 */
public class CZSVideoSystemConfigListPanel extends CZListConfigPanel
{
	/**
	 * The string "VideoSystemConfig" given to super matches getModelFactoryType.
	 */
	public CZSVideoSystemConfigListPanel(int op, CZFWContext context, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY,
			  "com.dorvovan.zms.cz.service.config.",
			  "properties.videoSystemConfig",
			  op,
			  "VideoSystemConfig",
			  context,
			  container);
	}
	
	/**
	 * Modifies a row with the data from the edited object
	 */
	public void modifyRow(int row, BaseData data)
	{
	    // The caller must pass CSVideoSystemConfigData; any other type throws ClassCastException
	    // here.
	    CSVideoSystemConfigData vsc = (CSVideoSystemConfigData)data;

	    // Column indexes 0 to 2 must follow the same order as createTableRowVector and
	    // addColumnsToTable, or edited rows would show values under the wrong headers.
	    setValueAt(row, 0, vsc.getName().getCurrentValueAsString());
	    setValueAt(row, 1, vsc.getDefaultChannelAddress().getCurrentValueAsString());
	    setValueAt(row, 2, vsc.getNoChannelAddress().getCurrentValueAsString());
	}
    
    /**
     * Handles the case when the add button is pressed. 
     * Starts a smart config session - to create the object.
     */
    protected void addWasChosen()
    {
    	// A new context holding only the base container becomes the parent selection of the object
    	// being created.
    	CZFWContext newCtxt = new CZFWContext();
    	CZFWBaseObject obj = getBaseContainer();
    	newCtxt.addSelection(obj);
    	
    	// Check to see which Container the panel is in
    	if(getContainer() == null)
    	{
    		// This is a pop-up panel
    		// Dialog should be null (this is called from a panel)
    		new CZSCAddRequestMgr(newCtxt, (JDialog)null, this); 
    	}
    	else
    	{
    		// When the panel sits inside a container, the container's dialog becomes the owner of
    		// the add request.
    		new CZSCAddRequestMgr(newCtxt, getContainer().getParentDialog(), this); 
    	}	   
    }
    
	/**
	 * Creates the vector that is used in the table which is the vector of rows. 
	 * These rows are the conversion of the obj(data) that was received.
	 */
	protected Vector createTableRowVector(Vector dataList)
	{
		// The capacity is sized to the input. An empty list gives an empty table.
		Vector objects = new Vector(dataList.size());
		// Loop through the vector of data and convert to a vector of vectors
		// of strings, each row to a vector of strings, and each cell to a string
	
		for(int i=0; i< dataList.size(); i++)
		{
		 	// Cast the Object to the type we know it is
		 	CSVideoSystemConfigData vsc = (CSVideoSystemConfigData) dataList.get(i);
		             
			// Each row holds 3 strings; the capacity of 4 leaves one spare slot.
			Vector fields = new Vector(4);
			fields.add(vsc.getName().getCurrentValueAsString());
			fields.add(vsc.getDefaultChannelAddress().getCurrentValueAsString());
			fields.add(vsc.getNoChannelAddress().getCurrentValueAsString());
			
			objects.add(fields);
		}
		
		return objects;
	}
	
	protected String getModelFactoryType()
	{
		return "VideoSystemConfig";
	}
	
	/**
	 * Adds the columns to the table.
	 */
	protected void addColumnsToTable()
	{	
		table.addColumn(getDisplayString(NAME_KEY), 0);
		table.addColumn(getDisplayString(DEFAULT_CHANNEL_KEY), 1);
		table.addColumn(getDisplayString(NO_CHANNEL_KEY), 2);
	}
	

	
    /** The panel name key */
    private static final String PANEL_NAME_KEY = "VideoSystemConfig_List";
    
    /** Name key */
    private static final String NAME_KEY = "VSCList_Name";
    
    /** Default Channel Address key */
    private static final String DEFAULT_CHANNEL_KEY = "VSCList_DefaultChannelAddress";
    
    /** No Channel key */
    private static final String NO_CHANNEL_KEY = "VSCList_NoChannelAddress";
}
