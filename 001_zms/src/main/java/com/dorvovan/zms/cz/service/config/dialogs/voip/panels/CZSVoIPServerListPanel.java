/*
 * Shows the VoIP servers of the selected device as a table. Five columns are fixed, and a protocol
 * column is added when the device passes the same version and model check as the config panel.
 * listReceived reads the device and its version and appends the protocol column before the
 * superclass fills the rows. modifyRow and createTableRowVector add a protocol cell under the same
 * check, so each row's cell count matches the columns. addRow and removeRow rebuild the device's
 * registration server list from the application index of every row and notify the
 * CZSVoIPMgmtDialog container. The Add button is turned off once the first row's protocol reaches
 * its server limit.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSVoipServerData;
import com.dorvovan.zms.cz.framework.components.table.CZFWBaseObjectTableModel;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.CZSVoIPMgmtDialog;

import java.util.List;
import java.util.Vector;

/**
 * Lists the VoIP servers configured on the selected device.
 *
 */
public class CZSVoIPServerListPanel extends CZListConfigPanel
{

    private static final long serialVersionUID = 1L;

    /**
     * Resource keys for the panel name and column headings; REG_SERVER_KEY heads the application
     * index column.
     */
    private static final String PANEL_NAME_KEY = "VoIPServer_List";

    private static final String NAME_KEY = "VoIPServerList_Name";

    private static final String ADDR_KEY = "VoIPServerList_Addr";

    private static final String SERVER_INDEX_KEY = "VoIPServerList_ServerIndex";

    private static final String ADDR_TYPE_KEY = "VoIPServerList_AddrType";

    private static final String UDP_PORT_NUMBER_KEY = "VoIPServerList_Udp";

    private static final String SERVER_ID_TYPE_KEY = "VoIPServerList_ServerIdType";

    private static final String REG_SERVER_KEY = "ApplIndex";
    
    private static final String PROTOCOL_KEY = "protocol";
    
    /**
     * device and swVersion are set only in listReceived. Until then swVersion is null, so no
     * protocol cell is produced.
     */
    private String swVersion;
    
	private CZFWBaseDevice device;

    /**
     * "VoipServer" is the same model type that getModelFactoryType returns.
     */
    public CZSVoIPServerListPanel(int op, CZFWContext context,
            CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.",
                "properties.voIP", op, "VoipServer", context, container);
    }

    /**
     * Rewrites one row's cells in the same column order as createTableRowVector. The protocol cell
     * goes into column index 5 only when the version check passes.
     */
    public void modifyRow(int row, BaseData data)
    {
    	CSVoipServerData vsc = (CSVoipServerData)data;
        int colNum = 0;
        
        setValueAt(row, colNum++, vsc.getApplIndex().getCurrentValueAsString());       
        setValueAt(row, colNum++, vsc.getAddr().getCurrentValueAsString());
        setValueAt(row, colNum++, getAddrTypeString(((CSVoipServerData)data).getAddrType().getCurrentValue()));
        setValueAt(row, colNum++, vsc.getUdpPortNumber().getCurrentValueAsString());
        setValueAt(row, colNum++, getServerIdTypeString(((CSVoipServerData)data).getServerIdType().getCurrentValue()));
        if(swVersion!=null &&(!CZFWVersion.isCardSwVersion_LessThan_1_11_2_210(swVersion)||CZFWModelUtils.isPacketCapableZRG(device))){
        	setValueAt(row, colNum++, getProtocolTypeString(((CSVoipServerData)data).getProtocol().getCurrentValue()));
        }
    }

    /**
     * Builds one cell vector per server. The capacity of 6 covers the five fixed columns plus the
     * optional protocol cell.
     */
    protected Vector createTableRowVector(Vector dataList)
    {
        Vector objects = new Vector(dataList.size());
        for (int i = 0; i < dataList.size(); i++)
        {
        	CSVoipServerData vsc = (CSVoipServerData) dataList.get(i);
            Vector fields = new Vector(6);
            fields.add(vsc.getApplIndex().getCurrentValueAsString());           
            fields.add(vsc.getAddr().getCurrentValueAsString());
            fields.add(getAddrTypeString(vsc.getAddrType().getCurrentValue()));
            fields.add(vsc.getUdpPortNumber().getCurrentValueAsString());
            fields.add(getServerIdTypeString(vsc.getServerIdType().getCurrentValue()));
            if(swVersion!=null &&(!CZFWVersion.isCardSwVersion_LessThan_1_11_2_210(swVersion)||CZFWModelUtils.isPacketCapableZRG(device))){
            	fields.add(getProtocolTypeString(vsc.getProtocol().getCurrentValue()));
        }
            objects.add(fields);
        }
        return objects;
    }

    protected String getModelFactoryType()
    {
        return "VoipServer";
    }

    /**
     * Only the five fixed columns are added here. The protocol column depends on the device
     * version, which is read later in listReceived.
     */
    protected void addColumnsToTable()
    {
        int colNum = 0;
        table.addColumn(getDisplayString(REG_SERVER_KEY), colNum++);        
        table.addColumn(getDisplayString(ADDR_KEY), colNum++);
        table.addColumn(getDisplayString(ADDR_TYPE_KEY), colNum++);
        table.addColumn(getDisplayString(UDP_PORT_NUMBER_KEY), colNum++);
        table.addColumn(getDisplayString(SERVER_ID_TYPE_KEY), colNum++);
        
    }

    /**
     * Decodes 1 as ipv4 and 16 as dns; any other code is shown as its number, for example 4
     * becomes "4".
     */
    protected String getAddrTypeString(int aType)
    {


        String addrType = "";
        if (aType == 1)
        {
            addrType = getString("ipv4");
        }
        else if (aType == 16)
        {
            addrType = getString("dns");
        }
        else
        {
            addrType = aType + "";
        }
        return addrType;
    }

    /**
     * Uses the same 1 to 35 numbering as the config panel's server id combo. Any other code shows
     * the literal "Unknown Type", which is not looked up through getString.
     */
    protected String getServerIdTypeString(int aType)
    {

        String serverType = "";
        switch (aType)
        {
            case 1:
                serverType = getString("Longboard");
                break;
            case 2:
                serverType = getString("Asterisk");
                break;
            case 3:
                serverType = getString("Sipexpressrouter");
                break;
            case 4:
                serverType = getString("Metaswitch");
                break;
            case 5:
                serverType = getString("Sylantro");
                break;
            case 6:
                serverType = getString("Broadsoft");
                break;
            case 7:
                serverType = getString("Ubiquity");
                break;
            case 8:
                serverType = getString("Generalbandwidth");
                break;
            case 9:
                serverType = getString("Tekelec_T6000");
                break;
            case 10:
                serverType = getString("Generic");
                break;
            case 11:
                serverType = getString("Sonus");
                break;
            case 12:
                serverType = getString("Siemens");
                break;
            case 13:
                serverType = getString("Tekelec_T9000");
                break;
            case 14:
                serverType = getString("Lucent_Telica");
                break;
            case 15:
                serverType = getString("Nortel_CS2000");
                break;
            case 16:
                serverType = getString("Nuera");
                break;
            case 17:
                serverType = getString("Lucent_iMerge");
                break;
            case 18:
                serverType = getString("CopperCom");
                break;
            case 19:
                serverType = getString("NewCross");
                break;
            case 20:
                serverType = getString("Cisco");
                break;
            case 21:
                serverType = getString("Cirpack_utp");
                break;
            case 22:
                serverType = getString("Italtel_issw");
                break;
            case 23:
                serverType = getString("Cisco_pgw");
                break;
            case 24:
                serverType = getString("Microtrol_msk10");
                break;
            case 25:
                serverType = getString("Nortel_dms10");
                break;
            case 26:
                serverType = getString("Verso_clarent_c5cm");
                break;
            case 27:
                serverType = getString("Cedarpoint_safari");
                break;
            case 28:
                serverType = getString("Huawei_softx3000");
                break;
            case 29:
                serverType = getString("Nortel_CS1500");
                break;
            case 30:
                serverType = getString("Taqua_t7000");
                break;
            case 31:
                serverType = getString("Utstarcom_mswitch");
                break;
            case 32:
                serverType = getString("Broadsoft_broadworks");
                break;
            case 33:
                serverType = getString("Broadsoft_m6");
                break;
            case 34:
                serverType = getString("Genband_g9");
                break;
            case 35:
                serverType = getString("Netcentrex");
                break;
            default:
                serverType = "Unknown Type";
                break;
        }
        return serverType;
    }
    
	/**
	 * Codes 1, 2 and 3 map to SIP, MGCP and MEGACO; any other code gives an empty cell.
	 */
	protected String getProtocolTypeString(int pType)
	{
		String protocolType= "";
		if(pType == 1)
			protocolType = getString("SIP");
		else if (pType == 2)
			protocolType= getString("MGCP");
		else if (pType == 3)
			protocolType= getString("MEGACO");
		return protocolType;
	}

       protected void listReceived(List list)
     {
    	   // The device and version are read here, before any row is built, so the column check
    	   // and the cell check agree.
    	   device= (CZFWBaseDevice) getContext().getSelection(0).getInstance("Device");
    	   swVersion =	CZFWVersion.getDeviceVersion(device);
    	   if(swVersion!=null &&(!CZFWVersion.isCardSwVersion_LessThan_1_11_2_210(swVersion)||CZFWModelUtils.isPacketCapableZRG(device))){    						
    			// The protocol column is appended at the current column count, after the five
    			// fixed columns, before super.listReceived fills the rows.
    			table.addColumn(getDisplayString(PROTOCOL_KEY), table.getColumnCount());     				
    			    			    					
    	    }
    	   super.listReceived(list); 
         // Runs after the rows are loaded, because disableAddButton inspects the first row's
         // protocol.
         disableAddButton();
       
    }
       
       protected void addRow(BaseData data) {
           
           super.addRow(data);
           if(swVersion!=null &&!CZFWVersion.isCardSwVersion_LessThan_1_11_2_210(swVersion)){    
           		if(table.getRowCount()==1){	
           			CSVoipServerData vsData=(CSVoipServerData)((CZFWBaseObjectTableModel)  table.getModel()).getRowData(0);
           			Vector vec= new Vector(1);
           			vec.add(vsData);
           			((CZSVoIPMgmtDialog)getContainer()).notify(vec);
           		}									    			    					
   	    }		
           Vector vec= new Vector(table.getRowCount());	
           for(int i=0;i<table.getRowCount();i++){
        		 CSVoipServerData vsData=(CSVoipServerData)((CZFWBaseObjectTableModel)  table.getModel()).getRowData(i); 
        		 vec.add(vsData.getApplIndex().getCurrentVal());
        	 }     
           device.setRegistrationServerList(vec);
           
       }

       /**
        * Rebuilds the registration server list from the rows that remain after removal. When none
        * remain, the system protocol is reset to -1 and the list is emptied. Unlike addRow, the
        * vector sent to the dialog holds application index values, and it is empty when the table
        * is empty.
        */
       public void removeRow(int index) {
          super.removeRow(index);
          Vector vec= new Vector(table.getRowCount());
          if(table.getRowCount()!=0){
        	  for(int i=0;i<table.getRowCount();i++) {
        		  CSVoipServerData vsData=(CSVoipServerData)((CZFWBaseObjectTableModel)  table.getModel()).getRowData(i); 
        		  vec.add(vsData.getApplIndex().getCurrentVal());
        	  }              
              device.setRegistrationServerList(vec);
          } else { //List is empty.
        	  device.setVoIPSystemProtocol(-1);
        	  device.setRegistrationServerList(new Vector());
          }
         
          ((CZSVoIPMgmtDialog)getContainer()).notify(vec);
        }
    // Disable the Add button once the server limit for the configured protocol is reached
	protected void enableButtons()
	{
		// disableAddButton runs after the superclass sets the buttons, so its decision about Add
		// is applied last.
		super.enableButtons();
		disableAddButton();
	}
	
	/**
	 * Only the first row's protocol is checked. Because && binds tighter than ||, Add is disabled
	 * when there are at least two rows and the protocol is MGCP (2), or at least one row and the
	 * protocol is MEGACO (3). One MGCP server leaves Add enabled, two disable it, and SIP never
	 * disables it.
	 */
	private void disableAddButton()
	{
		CSVoipServerData data = ((CSVoipServerData)((CZFWBaseObjectTableModel)table.getModel()).getRowData(0));
		if(table.getModel().getRowCount() >= 2 && data.getProtocol().getCurrentValue() == 2 || 
				table.getModel().getRowCount() >= 1 && data.getProtocol().getCurrentValue() == 3)
		{
			buttonSet.setEnabled("CZFWStdBtn-Add", false);
		}
	}
	/**
	 * Determines whether the first listed VoIP server is configured for MEGACO.
	 * 
	 * @return boolean - true means MEGACO configured .  false means MEGACO not configured.
	 */
     public final boolean isMegacoConfigured()
	    {

		CSVoipServerData data = ((CSVoipServerData)((CZFWBaseObjectTableModel)table.getModel()).getRowData(0));
		// Returns false when the first row's data or its protocol is null, or when the protocol
		// code is anything other than 3.
		if(data != null && data.getProtocol() != null && data.getProtocol().getCurrentValue() == 3 )
	    	{
	    	    return true;
	    	}

	    	return false;
	    }
}
