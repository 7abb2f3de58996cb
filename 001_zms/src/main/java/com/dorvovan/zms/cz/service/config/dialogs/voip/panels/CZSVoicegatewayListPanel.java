/*
 * Lists the voice gateways on a device as a five-column table of gateway address, interface, VPI,
 * VCI and host address. The button set drops the modify and view buttons, and add opens a separate
 * dialog. The interface column comes from a line group id to port map held by the device's
 * shelf/slot/port retriever. The map is requested when the panel is built; if it is not ready,
 * rows show a placeholder and a PortReceiver is registered. Its notify stores the map and rewrites
 * column 1 of the rows already listed. lgidMap and listReceived are the state shared between row
 * building and that callback, and dispose unregisters the receiver.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.cs.CsData.CSVoiceGatewayData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddModDeleteButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.CZSVoiceGatewayAddDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortList;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortRetriever;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.DefaultTableColumnModel;

public class CZSVoicegatewayListPanel extends CZListConfigPanel
{
    private static final String PANEL_NAME_KEY			= "Voicegateway_List";
    
    private static final String VG_IF       = "Interface";
    private static final String VG_ADDR		= "VGAddress";
    private static final String VG_VPI		= "Vpi";
    private static final String VG_VCI		= "Vci";
    private static final String VG_HOST		= "HostAddress";
   
    /**
     * Maps an Integer line group id to a CZSShelfSlotPortList; null until the retriever supplies
     * it.
     */
    protected Hashtable lgidMap;
    /**
     * Set once a list has been turned into rows; PortReceiver only touches the table after that.
     */
    protected boolean listReceived = false;
    protected CZSShelfSlotPortRetriever retriever;
    protected PortReceiver portReceiver;
    
    public CZSVoicegatewayListPanel(int op, CZFWContext context, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.","properties.voIP",op,"VoiceGateway",context,container);
    	initRetriever(context);        
    }

    /**
     * Update the row data in the internal table.
     */
    public void modifyRow(int row, BaseData data)
    {
        CSVoiceGatewayData vgd=(CSVoiceGatewayData)data;
        // Only the address column is refreshed; the other four columns keep their values.
        setValueAt(row, 0, vgd.getVGAddress().getCurrentValueAsString());
        
    }
    
    /**
     * Return the filter used to list the voice gateways on the device.
     */
    public BaseFilter getFilter()
    {
    	getObjectType();
        // The query name alone selects the gateways on the device; no other criteria are set on
        // the filter.
        CustomQueryFilter filter = 
              new CustomQueryFilter("CustomQuery", "VoiceGatewaysOnDevice");
        return filter;
    }
    
    /**
     * Create a Vector of table rows (each a Vector of five column values)
     * from the Vector of voice gateway data objects.
     */
    protected Vector createTableRowVector(Vector dataList)
    {
        Vector objects = new Vector(dataList.size());
        // Marks the rows as present so that a later map notification rewrites their interface
        // column.
        listReceived = true;

        for(int i=0; i<dataList.size(); i++)
        {
            CSVoiceGatewayData vgd =(CSVoiceGatewayData)dataList.get(i);
            Vector fields = new Vector(5);
            fields.add(vgd.getVGAddress().getCurrentValueAsString());
            
            if(lgidMap == null)
            {
                // Placeholder shown until PortReceiver replaces it with the port string.
                fields.addElement(getString("RetrievingPortInfo"));
            }
            else
            {  
	            Integer lgid = (Integer) vgd.getLineGroupId().getCurrentVal();	            
	            CZSShelfSlotPortList portList = (CZSShelfSlotPortList) lgidMap.get(lgid);
	            if ( null == portList)
	            {
	               // With no port entry for the id, the raw id is shown instead; for example, id 7
	               // becomes "7".
	               fields.addElement(lgid.toString());    
	            }
	            else
	            {
	                fields.addElement(portList.getShelfSlotPortString());
	            }
            }
           // The field order must match addColumnsToTable, and index 1 must stay the interface,
           // since PortReceiver writes column 1.
           fields.add(vgd.getVpi().getCurrentValueAsString());    
           fields.add(vgd.getVci().getCurrentValueAsString());  
           fields.add(vgd.getUnnumberedIp().getCurrentValueAsString());
            
            objects.add(fields);
        }
        return objects; 
    }

    /**
     * Method to get the name of the model factory.
     */
    protected String getModelFactoryType()
    {
        return "VoiceGateway";
    }
    
    /**
     * Returns the button set which should go on this list view.
     */
    protected CZFWStandardButtonSet getButtonSet()
    {
        CZFWAddModDeleteButtonSet buttonSet = new CZFWAddModDeleteButtonSet(this);
        buttonSet.removeModifyButton();
        buttonSet.removeViewButton();
        return buttonSet;
    }


	/**
	 * Adds the columns to the table.
	 */
	protected void addColumnsToTable()
	{
	    // Model indexes 0 to 4 follow the field order built in createTableRowVector.
	    table.addColumn(getDisplayString(VG_ADDR), 0);	    
	    table.addColumn(getDisplayString(VG_IF), 1);
	    table.addColumn(getDisplayString(VG_VPI), 2);
	    table.addColumn(getDisplayString(VG_VCI), 3);
	    table.addColumn(getDisplayString(VG_HOST), 4);
	}
	
    /**
	 * Registers for the port map if it is not available yet.
	 */
	protected void setColumnProperties(DefaultTableColumnModel tableColumnModel)
	{
	     // Registers for the map only when the request made in initRetriever returned none.
	     if(null == lgidMap){
	     
	       portReceiver =  new PortReceiver();
	       retriever.addNotifyListener(portReceiver);
	     }
	     
	     
	   
	}

	
	/**
	 * Addition was chosen; display the add dialog.
	 */
	protected void addWasChosen()
	{
	    CZSVoiceGatewayAddDialog dlg = new CZSVoiceGatewayAddDialog(getContext(),
				 														getContainer().getParentDialog());
	    if (dlg != null)
        {
            dlg.setDialogUpdateListener(this);
            // The dialog is shown only when modal, with this panel as its update listener.
            if (dlg.isModal()) dlg.setVisible(true);  
        }
	}
	
	private void initRetriever(CZFWContext context) 
	{
	    CZFWBaseObject obj = context.getFirst();
	    String objName = obj.getData().getHandle().getObjectName();
	    // A context object that is not a device is replaced by its parent Device instance, which
	    // is then cast to CZFWBaseDevice.
	    if(objName.indexOf("Device") < 0) 
	    {
	        obj = obj.getParentInstance("Device");
	        //obj is type CZFWBaseDevice regardless
	    } 
	    //check current context for device type. Return proper retriever
	    CZFWBaseDevice device = (CZFWBaseDevice) obj;
	    retriever = device.getShelfSlotPortRetriever();
	     
	    //get the port map on init
	    if(null == lgidMap) {
   			// The map may not be ready yet; the rest of the panel treats null as not yet
   			// available.
   			lgidMap = retriever.getLgIdMap();
   	    }
 
	}
	
	public void dispose()
	{
	    // Drops the map and removes the receiver from the retriever before the base panel is
	    // disposed.
	    lgidMap = null;
	    	    
	    if(retriever != null && portReceiver != null) retriever.removeNotifyListener(portReceiver);
	    retriever = null;
	    portReceiver = null;
	    	    
	    
	    super.dispose();
	}
	
	class PortReceiver implements CZFWNotifyListener {
	    
	    public PortReceiver() {};
	        
	    public void notify(Object map)
	    {
	        // Stored first, so rows built from now on resolve their ports directly.
	        lgidMap = (Hashtable) map;	    
	                                
	        if(listReceived)
	        {
		        // Rows whose line group id has an entry get its port string in column 1; rows
		        // without one keep their current text.
		        for(int i = 0; i < table.getRowCount(); i++)
		        {
		            // Get the LgId
		            CSVoiceGatewayData data = 
                     (CSVoiceGatewayData) CZSVoicegatewayListPanel.super.getRowData(i);
		            
		            Integer lgId = (Integer) data.getLineGroupId().getCurrentVal();
		            
		            // Get the associated port		          
		            
		            CZSShelfSlotPortList portList =   (CZSShelfSlotPortList) lgidMap.get(lgId);
		            
		            // The & does not short-circuit, so both sides are evaluated; the column count
		            // check guards the write to column 1.
		            if(portList != null & 1 < table.getColumnCount())
		            {
		                setValueAt(i,1, portList.getShelfSlotPortString());
		            }           
		        }
	        }
	   }	                       
	}
}
