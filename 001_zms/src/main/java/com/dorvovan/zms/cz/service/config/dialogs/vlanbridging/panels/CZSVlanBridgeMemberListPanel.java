package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgData;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgGroupData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBridgeCfgGroup;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgeCfgGroupDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgeCfgModifyDialog;

import java.util.Vector;

/**
 * Panel containing the table of bridge members (bridge cfg entries)
 * of the selected bridge group.
 *      @see com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog
 */

public class CZSVlanBridgeMemberListPanel extends CZListConfigPanel
{

    private static final String PANEL_NAME_KEY  = "BridgeMember";  //$NON-NLS-1$    
    
    //===========================================================================
    /**
     * Constructor for the CZSVlanBridgeMemberListPanel class.  
     * 
     * @param pContext			context of this configuration splitter
     * @param pContainer		calling panel
     * @param bridgeGroup		bridge group list panel
     */
    public CZSVlanBridgeMemberListPanel(int op, CZFWContext pContext, CZFWPanelContainer pContainer,CZSVlanBridgeCfgGroupListPanel bridgeGroup)
    {
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.bridgeCfg", op, 
                "BridgeCfg", pContext, pContainer, true, true, true);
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
        return "BridgeCfg";
    }
    //===========================================================================
    public void setBridgeGroupData(CSBridgeCfgGroupData bridgeGroupData)
    {
    	this.bridgeGroupData = bridgeGroupData;
    }

    //===========================================================================
    /**
     * Sets the reference to the Vlan Bridge Cfg panel.
     * 
     * @param bridgeGroup the bridge cfg group panel
     */
    public void setVlanBridgeGroupPanel(CZSVlanBridgeCfgGroupListPanel bridgeGroup)
    {
    	this.bridgeGroup = bridgeGroup;
    }
    //===========================================================================
    /**
     * Gets the bridge Group data.
     * 
     * @return The bridge group data associated with this panel
     */
    public CSBridgeCfgGroupData getBridgeGroupData()
    {
        return bridgeGroupData;
    }
    //===========================================================================
    /**
     * Adds the row to the table for the provided data. Unless a dialog of this
     * panel is open, the table is cleared first.
     * 
     * @param data 	The data to add as a row, data type dependent on the panel.
     */
    protected void addRow(BaseData data)
    {
        // The flag is cleared only while a dialog of this panel is open, so rows that arrive then
        // are appended to the current table instead of replacing it.
        if (refreshTable)
        {
            removeTableRows();
        }

        // Re-arming the flag here means only the first row after a dialog was opened is appended;
        // any later row clears the table again.
        refreshTable = true;
        super.addRow(data);
    }
    //===========================================================================
    /**
     * Process any generic notifcation
     * 
     * @param data		generic notification
     */
    protected void processGenericNotification(Object data)
    {
        if (data instanceof CZFWBridgeCfgGroup)
        {
            CZFWBridgeCfgGroup log = (CZFWBridgeCfgGroup) data;
            CSBridgeCfgGroupData logData = (CSBridgeCfgGroupData) log.getData();
            // A null group carried by the notification is ignored by refreshList, so the table
            // keeps its old rows.
            refreshList(logData);
        }
    }
    //===========================================================================
    /**
     * Refresh the list based on a new/different bridge group 
     * 
     * @param bridgeGroupData	 Bridge group data
     */
    private void refreshList(CSBridgeCfgGroupData bridgeGroupData)
    {
        if (bridgeGroupData != null)
        {
            setBridgeGroupData(bridgeGroupData);
            BaseFilter filter = super.getFilter();
            // The member list is narrowed to the selected group by its group index before the
            // request is made.
            filter.setQueryElement("groupIndex", 
            		bridgeGroupData.getGroupIndex().getCurrentValueAsString());
            makeListRequest(filter, bridgeGroupData.getEntityHandle());
        }
    }


    //===========================================================================
    /**
     * Rows are not modified in place by this panel.
     * 
     * @param row - row to be modified
     * @param data - new data to set table to  
     */
    protected void modifyRow(int row, BaseData data)
    {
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
        	CSBridgeCfgData member = (CSBridgeCfgData)dataVector.elementAt(i);

            Vector rowData = new Vector();
            // Each row is member index, cfg type text, then the cfg value and packet rule values 2
            // to 5, shown as Value 1 to Value 5.
            rowData.addElement(member.getMemberIndex().getCurrentValueAsString());
            rowData.addElement(getCfgTypeString(member.getCfgType().getCurrentValue()));
            rowData.addElement(member.getCfgValue().getCurrentValueAsString());
            rowData.addElement(member.getPacketRule2Value().getCurrentValueAsString());
            rowData.addElement(member.getPacketRule3Value().getCurrentValueAsString());
            rowData.addElement(member.getPacketRule4Value().getCurrentValueAsString());
            rowData.addElement(member.getPacketRule5Value().getCurrentValueAsString());
            
            tableRows.addElement(rowData);
        }

        return tableRows;
    }

    //===========================================================================
    /**
     * This method gets the display string for a cfg (filter) type value. 
     * 
     * @param filterTypeValue cfg type value
     * @return the cfg type string, "Unknown" for unknown values
     */
    private String getCfgTypeString(int filterTypeValue)
    {
    	// Values not listed below, including any new cfg type, display as "Unknown" rather than
    	// failing.
    	String filterType = "Unknown";
    	switch(filterTypeValue) 
    	{
    		case 97:
    			filterType = getString("InsertOption82");
    			break;
    		case 98:
    			filterType = getString("DhcpRelay");
    			break;
    		case 99:
    			filterType = getString("InsertPPPoEVendorTag");
    			break;
     		case 114:
    			filterType = getString("ForbidOui");
    			break;
    		case 100:
    			filterType = getString("RateLimitDiscard");
    			break;
    		case 103:
    			filterType = getString("ColorAwareRateLimitDiscard");
    			break;
    		case 104:
    			filterType = getString("AclAllow");
    			break;
    		case 120:
    			filterType = getString("AclDeny");
    			break;
    		case 37:
    			filterType = getString("DestinationMacSwapStatic");
    			break;
    		case 38:
    			filterType = getString("DestinationMacSwapDynamic");
    			break;
    		case 41:
    			filterType = getString("Dscp2Cos");
    			break;
    		case 42:
    			filterType = getString("PromoteFirstEncapsulationVlan");
    			break;
    		case 44:
    			filterType = getString("PromoteSecondEncapsulationVlan");
    			break;
    		case 43:
    			filterType = getString("FilterFirstEncapsulationVlan");
    			break;
    		case 45:
    			filterType = getString("FilterSecondEncapsulationVlan");
    			break;
    		default:
    			filterType = "Unknown";
    	}
    	
      return filterType;
    }
    
    
    

    //===========================================================================
    /**
     * This method adds a new set of columns to the table, but
     * is only called when setupTable is called
     *	@see setupTable()
     */
    protected void addColumnsToTable()
    {
        // Seven columns, matching the seven entries built per row in createTableRowVector; the
        // order must stay the same in both.
        table.addColumn("Member Index", 0);
        table.addColumn("Filter Type", 1);
        table.addColumn("Value 1", 2);
        table.addColumn("Value 2", 3);
        table.addColumn("Value 3", 4);
        table.addColumn("Value 4", 5);
        table.addColumn("Value 5", 6);   
        
    }

    //===========================================================================
    /**
     * Called when the Add button is chosen.  Creates an bridge member dialog.
     */
    protected void addWasChosen()
    {
        // The group panel reference is set only through setVlanBridgeGroupPanel; the constructor
        // argument is not stored, so calling this before that setter throws a
        // NullPointerException.
        if(bridgeGroup.getTable().getSelectedRow() >= 0)
        {
        	 	// Cleared before the dialog opens so rows delivered while it is open are appended
        	 	// rather than wiping the table.
        	 	refreshTable = false;
                new CZSVlanBridgeCfgGroupDialog(getContext(),
                        getSelectedRowData(), getContainer().getParentDialog(), CZFWBaseDialog.VIEW, bridgeGroupData,this);
          }
        else
        {
            CZFWOptionDialog.showSimpleError(this, "A bridge group must be selected");
        }
    }

    //===========================================================================
    /**
     * Called when the Modify button is clicked.  Creates a bridge member dialog.
     */
    protected void modifyWasChosen()
    {
        if(bridgeGroup.getTable().getSelectedRow() >= 0)
        {
        	 refreshTable = false;
             new CZSVlanBridgeCfgModifyDialog(getContext(),
                     getSelectedRowData(), getContainer().getParentDialog(),bridgeGroupData, CZFWBaseDialog.ADD,this);
            
          }
        else
        {
            CZFWOptionDialog.showSimpleError(this, "A bridge group must be selected");
        }     
    }

    //===========================================================================
    /**
     * Called when the View button is chosen.  Creates a bridge member dialog
     */
    protected void viewWasChosen()
    {
    	if(bridgeGroup.getTable().getSelectedRow() >= 0)
        {
         	refreshTable = false;
            new CZSVlanBridgeCfgModifyDialog(getContext(),
                getSelectedRowData(), getContainer().getParentDialog(),bridgeGroupData, CZFWBaseDialog.VIEW,null);
         }
        else
        {
            CZFWOptionDialog.showSimpleError(this, "A bridge group must be selected");
        }
    }

    //===========================================================================
    /**
     * This method calls the super class deleteWasChoosen.
     * Then checks the number of rows in the bridge member table.
     * If the number of rows is zero it calls the bridge group delete row
     */
    public void deleteWasChosen()
    {
        // The row count is read after the base delete, so the group is removed only when this
        // delete emptied the member list.
        super.deleteWasChosen();
    	if(table.getModel().getRowCount() <= 0)
        {
     	   bridgeGroup.deleteRow();
        }

    }
    
    //===========================================================================
    /**
     * This method validates the selected cfg type with the list of cfg type already 
     * present in the table.
     * 
     * 
     * @param cfgType selected cfg type
     * @param type dialog type (0 = modify, 1 = add)
     * @return true if the selected cfg type conflicts with an existing one
     */
    public boolean validateSelectedCfgType(int cfgType, int type){

    	String cfgTypeString;
    	String columnCfgType;
    	Vector selectedCfgTypes;
    	
    	//Get the vector that contains all elements inside the table
    	Vector tableRows = table.getDataVector(); 
    
    	// Modifying: compare the cfg types in the table with the selected cfg type
      if(type == 0){
    
    	// In modify mode the selected row is the member being modified.
    	CSBridgeCfgData data = (CSBridgeCfgData) getSelectedRowData();
    	
    	//get the cfgValue out of the table and gets the cfgValue String equivalent
    	String tableSelectedCfgType = getCfgTypeString(data.getCfgType().getCurrentValue());
    	
    	// compare the user input cfg type string with the integer cfg type in the table
    	String userSelectedCfgType = getCfgTypeString(cfgType);
    	
    	/* Both DEST MAC Static & Dynamic will not be able to configure at the same time for one bridge */

    	// If the user selects DMS then flash error message if DMS is already applied or is present in further iteration
    	if(cfgType == 37){
    		if(userSelectedCfgType.equalsIgnoreCase(tableSelectedCfgType)){ // Check if current table cfg type is dMS
    			// If the selected row already has the same swap type, or the other one, the answer
    			// is no conflict, before the table is scanned.
    			return false;
    		}else if(tableSelectedCfgType.equalsIgnoreCase(getCfgTypeString(38))){ // Check if current table cfg type is dMD
    			return false;
    		}else{   	
    			// Any row showing either swap type counts as a conflict; an empty table yields
    			// false.
    			for( int i=0; i< tableRows.size(); i++ ){    
    				selectedCfgTypes = (Vector)tableRows.elementAt(i);
    				columnCfgType = selectedCfgTypes.elementAt(1).toString();
    				if(userSelectedCfgType.equalsIgnoreCase(columnCfgType)){
    					return true;
    				}else if(getCfgTypeString(38).equalsIgnoreCase(columnCfgType)){
    					return true;
    				}
    			}
    		     return false;
    		}

        //If the user selects DMD then flash error message if DMD is already applied or is	present in further iteration
    	}else if(cfgType == 38){
    		if(userSelectedCfgType.equalsIgnoreCase(tableSelectedCfgType)){ // Check if current table cfg type is dMD
    			return false;
    		}else if(tableSelectedCfgType.equalsIgnoreCase(getCfgTypeString(37))){ // Check if current table cfg type is dMS
    			return false;
    		}else
    		{   	
    			for( int i=0; i< tableRows.size(); i++ ){    
    				selectedCfgTypes = (Vector)tableRows.elementAt(i);
    				columnCfgType = selectedCfgTypes.elementAt(1).toString();
    					if(userSelectedCfgType.equalsIgnoreCase(columnCfgType)){
    					return true;
    				}else if(getCfgTypeString(37).equalsIgnoreCase(columnCfgType)){
    					return true;
    				}
    			}
    	     return false;
    		}
    	}
   } else if(type == 1){
	   
    	// Add mode flags a conflict for 37 or 38 whenever any row already shows either swap type;
    	// other cfg types never conflict.
    	for( int i=0; i< tableRows.size(); i++ ){    
			selectedCfgTypes = (Vector)tableRows.elementAt(i);
			columnCfgType = selectedCfgTypes.elementAt(1).toString();
	
			cfgTypeString =  getCfgTypeString(cfgType); // converting selected cfgValue drop down into it's String equivalent
	
			if(cfgType == 37){
				if(cfgTypeString != null && cfgTypeString.equalsIgnoreCase(columnCfgType)){
					return true;
				}else if(getCfgTypeString(38) != null && getCfgTypeString(38).equalsIgnoreCase(columnCfgType)){
					return true;
				}	    	
			}
			else if (cfgType == 38){ //Do the same stuff here as well
				if(cfgTypeString != null && cfgTypeString.equalsIgnoreCase(columnCfgType)){
					return true;
				}else if(getCfgTypeString(37) != null && getCfgTypeString(37).equalsIgnoreCase(columnCfgType)){
					return true;
				}
		    }
	    }
	  }
     
		// Reached for every cfg type other than 37 and 38, and for dialog types other than 0 and
		// 1.
		return false;
    }

    private boolean refreshTable = true;

    //Private member variables.
    private CSBridgeCfgGroupData bridgeGroupData;
    private CZSVlanBridgeCfgGroupListPanel bridgeGroup;
}
