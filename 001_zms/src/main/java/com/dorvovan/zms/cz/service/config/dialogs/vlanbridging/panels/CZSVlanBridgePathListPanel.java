package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.table.CZFWBaseObjectTableModel;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBridgeLogical;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgingMgmtDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgingPathDialog;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

//===========================================================================
/**
 * Panel containing the table of bridge paths of the selected
 * bridge logical.
 *      @see com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog
 */
public class CZSVlanBridgePathListPanel extends CZListConfigPanel
{
//===========================================================================
        private static final String PANEL_NAME_KEY  = "BridgePath";    
        //===========================================================================
        /**
         * Constructor for the CZSVlanBridgePathListPanel class.  
         * 
         * @param pContext			context of this configuration splitter
         * @param pContainer		calling panel
         */
        public CZSVlanBridgePathListPanel(int op, CZFWContext pContext, CZFWPanelContainer pContainer)
        {
            super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.bridgeLogical", op, 
                    "BridgePath", pContext, pContainer, true, true, true);
        }
//===========================================================================
        /**
         * Gets the model factory type that can be used to get the data and filter for
         * table
         * 
         * @return model factory type
         */
        protected String getModelFactoryType()
        {
            return "BridgePath";
        }
        //===========================================================================
        /**
         * Sets the bridgeLogical Data.
        
         * 
         * @param bridgeLogicalData The bridge logical data to associate with this panel
         */
        public void setBridgeLogicalData(CSBridgeLogicalData bridgeLogicalData)
        {
     	   this.bridgeLogicalData = bridgeLogicalData;
        }
        //===========================================================================
        /**
         * Gets the bridge logical data.
         * 
         * @return The bridge logical data associated with this panel
         */
        public CSBridgeLogicalData getBridgeLogicalData()
        {
            return bridgeLogicalData;
        }
        //===========================================================================
        /**
         * Refresh the list based on a new/different bridge logical value
         * 
         * @param bridgeLogicalData    The new data used to refresh the panel
         */
        public void refreshList(CSBridgeLogicalData bridgeLogicalData)
        {
            if (bridgeLogicalData != null)
            {
                setBridgeLogicalData(bridgeLogicalData);
                BaseFilter filter = super.getFilter();
                
                //populate the field in the orig query as well
                filter.getOrigQueryMap().put("bridgeIfIndex",
                        bridgeLogicalData.getIfIndex().getCurrentValueAsString());
                
                filter.setQueryElement("bridgeIfIndex", bridgeLogicalData.getIfIndex()
                        .getCurrentValueAsString(), "\t");
                // For bridge type 6 the query is reset to ifIndex 0, so paths not tied to a bridge
                // interface are requested instead.
                if(bridgeLogicalData.getBridgeType().getCurrentValue() == 6){
                	filter.setQueryElement("bridgeIfIndex", "0", "\t");
                }
                makeListRequest(filter, bridgeLogicalData.getEntityHandle());
            }
            else
            {
                removeTableRows();
            }
            
        }
        
        //===========================================================================
        /**
         * Determines whether the path data belongs to the selected bridge logical.
         */

	protected boolean dataIsOkToAdd(BaseData data)
    {
    	// With no bridge logical selected, every incoming path is rejected.
    	if (bridgeLogicalData == null) 
    		return false;
    	
    	CSBridgePathData bd = (CSBridgePathData) data;
    	
    	// A path is kept if its bridge ifIndex equals this bridge's, or if it has ifIndex 0 and
    	// both its VLAN and S-VLAN ids match this bridge's VLAN and S-tag ids.
    	if (((((CSBridgePathData)data).getBridgeIfIndex().getCurrentValue() == 0)
    			&& (((CSBridgePathData)data).getVlanId().getCurrentValue() == bridgeLogicalData.getVlanId().getCurrentValue())
    			&& (((CSBridgePathData)data).getSlanId().getCurrentValue() == bridgeLogicalData.getStagId().getCurrentValue()))
    			||(bridgeLogicalData.getIfIndex().getCurrentValue() == bd.getBridgeIfIndex().getCurrentValue()))
    	{
    		return true;
    	}
    	return false;
    }
    //===========================================================================
    /**
     * Process any generic notifcation
     * 
     * @param data		generic notification
     */
    protected void processGenericNotification(Object data)
    {
        if (data instanceof CZFWBridgeLogical)
        {
            CZFWBridgeLogical log = (CZFWBridgeLogical) data;
            CSBridgeLogicalData logData = (CSBridgeLogicalData) log.getData();
            refreshList(logData);
        }
    }
    //===========================================================================
        /**
         * This methods processes the data and sets the table row values based on
         * new data.
         * 
         * @param row - row to be modified
         * @param data - new data to set table to  
         */
        protected void modifyRow(int row, BaseData data)
        {
            CSBridgePathData pathData = (CSBridgePathData) data;
            	
        	// Column positions must match addColumnsToTable; columns 3 and 4 exist only for the
        	// matching device software versions.
        	setValueAt(row, 0, getAddrDisplayString(pathData)); 
            setValueAt(row, 1, getPathTypeString(pathData.getPathType().getCurrentValue()));
            
            if (pathData.getVlanId() != null && pathData.getVlanId().getCurrentValueAsString() != null)
            	setValueAt(row, 2, pathData.getVlanId().getCurrentValueAsString());
            else
            	setValueAt(row, 2, "-");
            
            //Address type is not displayed for sw version less than 1_10
            if(!isSwVersionLessThan_1_10())
            {
            	setValueAt(row, 3, getPathAddrTypeString(pathData.getPathAddrType()));
            }

            //S-tag Id is not displayed for sw version less than 1_14
            if(!isSwVersionLessThan_1_14())
            {
            	if (pathData.getSlanId() != null && pathData.getSlanId().getCurrentValueAsString() != null)
            		setValueAt(row, 4, pathData.getSlanId().getCurrentValueAsString());
            	else
            		setValueAt(row, 4, "-");
            	
               }
        }
        //===========================================================================
        /**
         * This method creates a vector of row vectors, where the item of each row
         * vector maps to a row in the table.  
         * 
         * @param dataVector - vector of data objects
         * @return Vector rows, each object mapping to the row in the table
         */
        protected Vector createTableRowVector(Vector dataVector)
        {
            Vector tableRows = new Vector();
            
            for (int i = 0; i < dataVector.size(); i++)
            {
                CSBridgePathData pathData = (CSBridgePathData) dataVector.elementAt(i);
                Vector rowData = new Vector();
                
                rowData.addElement(getAddrDisplayString(pathData));
                rowData.addElement(getPathTypeString(pathData.getPathType().getCurrentValue()));
                
                if (pathData.getVlanId() != null && pathData.getVlanId().getCurrentValueAsString() != null)
                	rowData.addElement(pathData.getVlanId().getCurrentValueAsString());
                else
                	rowData.addElement("-");
                
                // Row entries are appended, not placed by index, so when the address type column
                // is absent the S-tag value shifts to index 3.
                if(!isSwVersionLessThan_1_10())
                {
                	rowData.addElement(getPathAddrTypeString(pathData.getPathAddrType()));
                }
                
                if(!isSwVersionLessThan_1_14())
                {
                	if (pathData.getSlanId() != null && pathData.getSlanId().getCurrentValueAsString() != null)
                		rowData.addElement(pathData.getSlanId().getCurrentValueAsString());
                	else
                		rowData.addElement("-");
                
                   }
                
                
                tableRows.addElement(rowData);
            }
                
            return tableRows;
        }
        //===========================================================================
        /**
         * Gets the address display string from the ip address if applicable.
         * 
         * @param pathData data containing the path address
         * @return formatted path address
         */
        private String getAddrDisplayString(CSBridgePathData pathData)
        {
        	String retString = pathData.getIpOrMacAddr().getCurrentValueAsString();
        	
        	// IP path type, IP or dhcp IP address type: convert the hex value to dotted form
        	if(pathData.getPathType().getCurrentValue() == 2 || pathData.getPathAddrType() == 3 || pathData.getPathAddrType() == 5)
        	{
        		retString = ZIPAddress.convertHexToIpAddress(retString);
        	}
        	return retString;
        }
         //===========================================================================
        /**
         * Gets the pathtype Strings from the integer type.
         * 
         * @param type  path type value
         * @return The path type for the corrsponding value
         */
        private String getPathTypeString(int type)
        {
           // Any path type not listed below, including 0, is shown as "Dynamic"; types 9 and 10
           // both show "Secure".
           String typeS = "Dynamic";
           if( type == 4){
            	typeS = "Global";
            }
           else if(type == 3){
           	typeS = "VLAN";
           }
           else if(type == 1){
              typeS = "MAC"; 
           }  
           else if(type == 720901 || 
        		   type == 458757){
               typeS = "OUI";
            }  
           else if(type == 2){
              typeS = "IP";  
           }
           else if(type == 8){
               typeS = "Global Intralink";  
           }
           else if(type == 7){
              typeS = "Intralink";  
           }
           else if(type == 10){
              typeS = "Secure";  
           }
           else if(type == 9){
              typeS = "Secure";  
           }
           else if( type == 14){
         	typeS = "Floating";
            }
           else if( type == 13){
         	typeS = "MVR";
            }
           
          return typeS;
        }
        
        
        //===========================================================================
        /**
         * Gets the pathAddrTypes Strings from the integer type.
         * 
         * @param type  path type value
         * @return The pathAddrType for the corrsponding value
         */
        private String getPathAddrTypeString(int type)
        {
           // Address type values outside 0 to 5 are shown as "Unknown"; 0 means no address type is
           // present.
           String typeP = "Unknown";
           if(type == 1){
        	   typeP = "Unicast";
            }
           else if(type == 2){
        	   typeP = "Multicast";
            }
           else if(type == 3){
        	   typeP = "IP";
            }
           else if(type == 4){
        	   typeP = "dhcp MAC";
            }
           else if(type == 5){
        	   typeP = "dhcp IP";
            }
           else if(type == 0){
        	   typeP = "Not Present";
            }
           return typeP;
        }
        //===========================================================================
        /**
         * This method adds a new set of columns to the table, but
         * is only called when setupTable is called
         *      @see setupTable()
         */
        protected void addColumnsToTable()
        {         	
		     table.addColumn("IP/Mac Address", 0);
		     table.addColumn("Path Type", 1);
		     table.addColumn("VLAN Id", 2);
		     
		     if(!isSwVersionLessThan_1_10())
		     {
		     	table.addColumn("Address Type", 3);
		     }

		     if(!isSwVersionLessThan_1_14())
		     {
		    	 table.addColumn("S-tag Id", 4);
		     }		     
		 }
        
        //===========================================================================
        /**
         * Called when the Add button is chosen.  Creates a bridge path dialog
         */
        protected void addWasChosen()
        {
        	if(bridgeLogicalData != null)
            {
        		boolean bpApplicable = this.isBridgePathApplicable();
        		if(bpApplicable)
        		{
                    CZSVlanBridgingPathDialog dlg = new CZSVlanBridgingPathDialog(getContext(),getContainer().getParentDialog(),
                            bridgeLogicalData);
                    dlg.setVisible(true);
        		}
        		else
        		{
        			CZFWOptionDialog.showSimpleError(this,"Bridge paths are not Applicable for this kind of bridge");
        		}
            }
            else
            {
                CZFWOptionDialog.showSimpleError(this, "A bridge logical must be selected");
            }   
        }
        //===========================================================================
        /**
         * Determine if bridge paths are applicable with this bridge or not.
         * 
         * @return true if bridge paths can be added to this bridge
         */
        protected boolean isBridgePathApplicable()
        {
        	return true;
        }
        //===========================================================================
        /**
         * Gets an array of resouces to preload for better performance.
         *
         * @return the resource bundle paths
         */
        protected ArrayList getAdditionalResBundles()
        {
        	ArrayList list = new ArrayList(1);
        	list.add(new CZFWPair(getResBundlePath(), "properties.ipHosts"));
    		
    		return list;
        }
        //===========================================================================
        /**
         * Get the button set for this panel including a refresh button
         *
         * @return the button set that gets display at the top of this panel
         */
        protected CZFWStandardButtonSet getButtonSet()
        {
        	CZFWStandardButtonSet butSet = super.getButtonSet();
        	
        	butSet.addButton(0, "Refresh", "Refresh");
        	
        	return butSet;
        }
        //===========================================================================
        /**
         * listener method called when a button is pressed
         *
         * @param e the action event
         */
        public void actionPerformed(ActionEvent e)
        {
        	String command = e.getActionCommand();
    		super.actionPerformed(e);
    		
    		// The base handler runs first, then Refresh re-queries using the bridge logical
    		// currently held, clearing the table if none is set.
    		if (command.compareTo("Refresh") == 0)
    		{
    			refreshList(getBridgeLogicalData());
    		}
        }
        //===========================================================================
        /**
         * Notification method for when actual CM objects have been deleted
         *
         * @param obj the deleted objects
         */
        public void notify(Object obj)
        {
            CZFWBaseObjectTableModel tm = (CZFWBaseObjectTableModel)table.getModel();
            Vector allDeletedData = (Vector) obj;
            
            for (int i=0; i<allDeletedData.size(); i++)
            {
            	 BaseData deletedData = (BaseData) allDeletedData.get(i);
            	 
            	 if (deletedData instanceof CSBridgePathData)
                 {
            		 // Deleted paths with handle id "0" cannot be matched by handle, so the row is
            		 // found by comparing the IP or MAC address text.
            		 if (deletedData.getHandle().getId().getCurrentValueAsString().equals("0"))
                     {
            			 //In this case search through the table and remove the row for which ipmac address matches with
            			 //the table row ipmac address
                         int numRows = tm.getRowCount();
                         int row = 0;
                         for ( row = 0; row < numRows; row++)
                         {
                             BaseData rowData = tm.getRowData(row);
                             if (rowData instanceof CSBridgePathData)
                             {
                            	 if (((CSBridgePathData)deletedData).getIpOrMacAddr().getCurrentValueAsString().equals(
                            			 ((CSBridgePathData)rowData).getIpOrMacAddr().getCurrentValueAsString()))
                                 {
                                     break;
                                 }
                             }
                         }
                         
                         // Only the first row with a matching address is removed; if none matches
                         // the loop ends at numRows and nothing is removed.
                         if (row < numRows) this.removeRow(row);
                     }
                     else
                     {
                         // Other deletions are matched by data object; -1 means the path is not in
                         // this table.
                         int row = tm.getRowForData((BaseData) allDeletedData.get(i));
                         if (row > -1) this.removeRow(row);
                     }
                 }
            	 
             }
            
            // Buttons are refreshed once after all deletions so Modify, View and Delete follow the
            // new selection.
            enableButtons();
       	
        }
        //===========================================================================
         /**
          * This method calls the super class enableButtons and
          * then will apply more restrictions for path type 0, 9 and 10.
          */
        protected void enableButtons()
        {
           	super.enableButtons();
        	if( getSelectedRowData() != null)
        	{
        		CSBridgePathData pathData = (CSBridgePathData) getSelectedRowData(); 
        		// Path types 0, 9 and 10 cannot be modified or viewed; otherwise a path with
        		// bridge ifIndex 0 cannot be deleted from here.
        		if (pathData.getPathType().getCurrentValue() == 0 
        				|| pathData.getPathType().getCurrentValue() == 9
        				|| pathData.getPathType().getCurrentValue() == 10)
        		{
        			buttonSet.setEnabled("CZFWStdBtn-Modify", false);
        			buttonSet.setEnabled("CZFWStdBtn-View", false);
        		}
        		else if(pathData.getBridgeIfIndex().getCurrentValue() == 0) 
        			buttonSet.setEnabled("CZFWStdBtn-Delete", false);
        	}
        	
        	// Add and Refresh need a selected bridge logical; isBridgePathApplicable currently
        	// always returns true.
        	if((bridgeLogicalData != null)&&(this.isBridgePathApplicable()))
        	{
        		buttonSet.setEnabled("CZFWStdBtn-Add", true);
        		buttonSet.setEnabled("Refresh", true);
        	}
        	else
        	{
        		buttonSet.setEnabled("CZFWStdBtn-Add", false);
        		buttonSet.setEnabled("Refresh", false);
        	}       	
        }
        //===========================================================================
        /**
         * Resize all the columns in the table
         */
        protected void resizeColumns()
        {
            table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            TableColumnModel model = table.getColumnModel();
            model.getColumn(COL_PATH_ADDR).setPreferredWidth(80);
            model.getColumn(COL_PATH_ADDR).setWidth(80);
            
            model.getColumn(COL_PATH_TYPE).setPreferredWidth(80);
            // Column 2 is given only a width, with no preferred width.
            model.getColumn(COL_PATH_VLANID).setWidth(80);
           
            model.getColumn(COL_PATH_VLANID).setWidth(50);

            // Column index 3 exists only when the Address Type column was added, so it is
            // resized only on devices at 1_10 or later.
            if (!isSwVersionLessThan_1_10())
            {
                model.getColumn(COL_PATH_ADDRTYPE).setPreferredWidth(80);
                model.getColumn(COL_PATH_ADDRTYPE).setWidth(80);
            }
        }
        //===========================================================================
        /**
         * Once this method is called, any time a change is made, set the configuration doer
         * for this panels table for adds.
         * 
         * @param parent		parent container
         * @param data			configuration doer
         */
        public void addConfigChange(CZFWContainer parent, CSEntityData data)
        {
    		if(bridgeLogicalData != null){ 
    			
    			super.addConfigChange(parent, data);
                       
    			// Paths are read after the base change is applied so the derived bridge type
    			// reflects the updated table.
    			CSBridgePathData[] pathData = getBridgePaths();
    			
    			bridgeLogicalData.setBridgeType(CSBridgeLogicalData.getBridgeType(bridgeLogicalData, pathData));
    			
    			
    			// The container is cast to the management dialog, so this panel must live in one
    			// for add or delete changes to work.
    			CZSVlanBridgingMgmtDialog dia = (CZSVlanBridgingMgmtDialog)this.getContainer();
   				// The bridges list is notified so it shows the bridge type derived from the
   				// current paths.
   				dia.getBridgesListPanel().dialogUpdated(bridgeLogicalData, ZMSRequestTypes.MODIFY);   			
    		}
        }
        //===========================================================================
        /**
         * Once this method is called, any time a change is made, set the configuration doer
         * for this panels table for deletes.
         * 
         * @param parent		parent container
         * @param data			configuration doer
         */
        public void deleteConfigChange(CZFWContainer parent, CSEntityData data)
        {
    		if(bridgeLogicalData != null){ 
            
            	
    			super.deleteConfigChange(parent, data);
                
    			
    			CSBridgePathData[] pathData = getBridgePaths();
    			
    			bridgeLogicalData.setBridgeType(CSBridgeLogicalData.getBridgeType(bridgeLogicalData, pathData));
    			
    			CZSVlanBridgingMgmtDialog dia = (CZSVlanBridgingMgmtDialog)this.getContainer();
   				dia.getBridgesListPanel().dialogUpdated(bridgeLogicalData, ZMSRequestTypes.MODIFY);
   			    
    		}
        }
        //===========================================================================
        /**
         * Return an array or bridge paths data objects belonging to this bridge.
         * 
         * @return array of bridge paths
         */
        private CSBridgePathData[] getBridgePaths()
        {
            // get all the rows
            Vector allRows = ((DefaultTableModel) table.getModel()).getDataVector();
            CSBridgePathData[] bridgePaths = new CSBridgePathData[allRows.size()];
                
            for (int row = 0; row < allRows.size(); row++)
            {
                Vector rowVector = (Vector) allRows.get(row);
                // The last cell of each table row vector is taken to be the backing object holding
                // the path data.
                CZFWBaseObject baseObj = (CZFWBaseObject) rowVector.elementAt(rowVector.size() - 1);
                bridgePaths[row] = (CSBridgePathData) baseObj.getData();
            }
            
            return bridgePaths;
        }
        //===========================================================================
        /**
         * Determines if the sw version for this device is less than 1_10. 
         * @return boolean 
         */
        private boolean isSwVersionLessThan_1_10()
        {
            // Device software version comes from the first selected object's device instance; both
            // version checks depend on it.
            CZFWBaseObject dev = ((CZBaseConfigDialog) getContainer()).getContext().getSelection(0).getInstance("Device");
            return CZFWVersion.isCardSwVersion_LessThan_1_10(CZFWVersion.getDeviceVersion(dev));
        }
        //===========================================================================
        /**
         * Determines if the sw version for this device is less than 1_14. 
         * @return boolean 
         */
        private boolean isSwVersionLessThan_1_14()
        {
            CZFWBaseObject dev = ((CZBaseConfigDialog) getContainer()).getContext().getSelection(0).getInstance("Device");
            return CZFWVersion.isCardSwVersion_LessThan_1_14(CZFWVersion.getDeviceVersion(dev));
        }
        private CSBridgeLogicalData bridgeLogicalData;
        private static final int COL_PATH_ADDR = 0;
        private static final int COL_PATH_TYPE = 1;
        private static final int COL_PATH_VLANID = 2;
        private static final int COL_PATH_ADDRTYPE = 3;
}
