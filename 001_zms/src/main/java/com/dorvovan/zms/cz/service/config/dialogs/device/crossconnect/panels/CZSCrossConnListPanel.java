/*
 * Shows a device's ATM VC cross-connects in a Swing table and launches add, modify,
 * traffic-descriptor and wizard dialogs for them. Rows are built from cross-connect data, and each
 * side's LGID is turned into port type and shelf/slot/port text through a map taken from the
 * device's shelf/slot/port retriever. If that map is not ready yet, PortReceiver fills those cells
 * in when it arrives, and dispose unregisters it. The panel name key picks the mode (all, VC or
 * CES), which sets the column layout, with two extra DS0 bundle columns in CES mode, and decides
 * which data the panel accepts. Add requests first list the cards asynchronously and open the
 * wizard only if a suitable card exists.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWWizardAddModDeleteButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.server.CZFWRequestContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.CZSCrossConnConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.CZSCrossConnListDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.CZSCrossConnTrafficDescDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.CZSWizardCrossConnectDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortList;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortRetriever;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumnModel;

/**
 * Displays the list of atm cross connections on the
 * shelf.
 *
 */
public class CZSCrossConnListPanel extends CZListConfigPanel
{
    /**
     * Column indices, assigned by addColumnsToTable according to the mode. createTableRowVector,
     * modifyRow, resizeColumns and PortReceiver all rely on them matching the order in which row
     * elements are appended.
     */
    public int NAMECOL;
    public int INDEXCOL;
    public int HIVPICOL;
    public int HIVCICOL;
    public int HIGHTYPE;
    public int HIGHSLOTPORTCOL;
    public int HIGHDS0BUNDLECOL;
    public int LOWVPICOL;
    public int LOWVCICOL;
    public int LOWTYPE;
    public int LOWSLOTPORTCOL;
    public int LOWDS0BUNDLECOL; 
    public int ADMINSTATUSCOL;
    
    /**
     * Panel name keys that isListMode compares against. A null key is treated as PANEL_NAME_ALL.
     */
    public static final String PANEL_NAME_ALL = "AllVcCrossConnects";
    public static final String PANEL_NAME_VC  = "VcCrossConnects";
    public static final String PANEL_NAME_CES = "CESVcCrossConnects";
    
    protected static final String NAME            = "Name";
    protected static final String INDEX   = "Index";
    protected static final String HIGHVCI                = "HighVCI";
    protected static final String HIGHVPI                = "HighVPI";
    protected static final String HIGHINDEX = "HighIndex";
    protected static final String LOWVCI                 = "LowVCI";
    protected static final String LOWVPI                 = "LowVPI";
    protected static final String LOWINDEX    = "LowIndex";  
    protected static final String LOWSLOTPORT      = "LowSlotPort";
    protected static final String HIGHSLOTPORT     = "HighSlotPort";
    protected static final String HIGHPORTTYPE     = "HighPortType";
    protected static final String LOWPORTTYPE      = "LowPortType";
    protected static final String UNKNOWN        = "Unknown";
    protected static final String RETRIEVING_INFO= "RetrievingInfo";
    protected static final String LOLOCATIONCOLWIDTH    = "LowLocColumnWidth";
    protected static final String HILOCATIONCOLWIDTH   = "HighLocColumnWidth";
    protected static final String ADMINSTATUS           = "AdminStatus";
    protected static final String LOWDS0BUNDLE    = "LineDs0Bundle";
    protected static final String HIGHDS0BUNDLE    = "TrunkDs0Bundle";
    protected static final String LGID             = "LGID";
    
	/**
	 * Last request type passed to dialogUpdated, stored before the superclass handles the update.
	 */
	protected byte requestType;
    /**
     * Maps an LGID Integer to a CZSShelfSlotPortList. While it is null, rows show placeholder text
     * for port type and location.
     */
    protected Hashtable lgidMap;
    /**
     * Set once createTableRowVector has run, so PortReceiver knows there are rows to patch when
     * the map arrives.
     */
    protected boolean listReceived;
    protected int numRequests;
    protected CZSShelfSlotPortRetriever retriever;
    protected PortReceiver portReceiver;
    private BaseHandle parentHandle;
    
	/**
	 * Constructor
	 */
	public CZSCrossConnListPanel(String panelNameKey, int op, CZFWContext context, 
							     CZFWComponentContainer container)
	{
		// The superclass builds the table, so its column model already holds the columns here, and
		// their total width sets the panel's preferred width.
		super(panelNameKey, "com.dorvovan.zms.cz.service.config.", 
			  "properties.atmVcCrossConn", op, "ATMVcCrossConn", 
			  context, container, true, true, true);
        
        int tableWidth = table.getColumnModel().getTotalColumnWidth();
        
        // keep the original width and add some extra pixels to account for the scroll bar
		setPreferredSize(new Dimension(tableWidth + 25, getPreferredSize().height));
		listReceived = false;
        
        // Must run after super so that retriever and lgidMap exist before rows and column
        // properties use them.
        initRetriever(context);
	}

	
	/**
	 * Handles the trunk-card list. An empty result shows an error but still goes on to list the
	 * line-capable cards; only a non-empty result sets hasTrunkCards. It uses parentHandle, which
	 * determineIfValidCards sets.
	 */
	private class TrunkCardsListener implements CZFWNotifyListener
    {
        public void notify(Object response)
        {
        	Vector cardDataList = (Vector) response;
        	if (cardDataList == null || cardDataList.size() == 0)
        	{
        		CZFWOptionDialog.showSimpleError(getContainer().getParentDialog(),
        					 					 getString("NoTrunkCards"));
        	}
        	else
        	{
        		hasTrunkCards = true;
        	}
        	
        	// The custom "LineXCCapable" card query; in CES mode it is narrowed further by a card
        	// type element.
        	BaseFilter filter = new CustomQueryFilter("Card", "LineXCCapable");
        	if (isListMode(PANEL_NAME_CES))
        	{
        		((CustomQueryFilter) filter).setQueryElement("cardDorvovanType","MalcT1E1Ces12Port_Card");
        		
        	}
        	
        	CZSListDelegate listDelegate = new CZSListDelegate(parentHandle,filter);
        	listDelegate.setNotifyOnError(true);
        	listDelegate.setRequestContainer((CZFWRequestContainer)getContainer().getParentDialog());
        	listDelegate.setFilter (filter);
        	listDelegate.addNotificationListener(new LineCardsListener());
        	listDelegate.list();
        	
        	return;
        }
    }
	
	/**
	 * Opens the wizard only when line cards were found and the trunk step has already set
	 * hasTrunkCards; otherwise it shows an error or does nothing.
	 */
	private class LineCardsListener implements CZFWNotifyListener
    {
        public void notify(Object response)
        {
        	Vector cardDataList = (Vector) response;
        	if (cardDataList == null || cardDataList.size() == 0)
        	{
        		CZFWOptionDialog.showSimpleError(getContainer().getParentDialog(),
        					 					 getString("NoLineCards"));
        	}
        	else
        	{
        		if (hasTrunkCards)
        			invokeWizard();
        	}
        	
        	return;
        }
    }
	
	/**
	 * Handles the card list requested by determineIfValidCards. A null or empty list shows the
	 * error and stops. Otherwise it scans the cards in order and stops at the first one
	 * isValidCard accepts; only then is the wizard opened, and with no match the same error is
	 * shown.
	 */
	private class CardsListener implements CZFWNotifyListener
    {
        public void notify(Object response)
        {
        	Vector cardDataList = (Vector) response;
        	
        	if (cardDataList == null || cardDataList.size() == 0)
        	{
        		CZFWOptionDialog.showSimpleError(
        					   getContainer().getParentDialog(),
        					   getString("NoAtmCards"));
        		return;
        	}
        	
        	// make sure one of them is valid:
        	CSCardData cardData;
        	boolean found = false;
        	int numCards = cardDataList.size();
        	for (int i=0; i<numCards; i++)
        	{
        		cardData = (CSCardData)(cardDataList.elementAt(i));
        		found = isValidCard(cardData);
        		if (found)
        			break;
        	}
        	
        	if (found)
        		invokeWizard();
        	else
    			CZFWOptionDialog.showSimpleError(
    						getContainer().getParentDialog(),
    						getString("NoAtmCards"));
        	return;
        }        
    }
    
	
	/**
	 * A card is accepted only when TypeUtils reports it as cross-connect capable, its inserted
	 * value is 1 and its provision state is 2. A card whose redundant value is 1 must also have an
	 * active state other than 2; any other redundant value needs no further check.
	 */
	private boolean isValidCard(CSCardData cardData)
	{
		boolean valid = false;
		
    	if (TypeUtils.isCrossConnectCapableCard(cardData))
        {
            int inserted     = cardData.getCardInserted      ().getCurrentValue();
            int provState    = cardData.getCardProvisionState().getCurrentValue();
            int activeState  = cardData.getIsActive          ().getCurrentValue();
            int redundantState  = cardData.getIsRedundant          ().getCurrentValue();
            
            if ((1 == inserted    )&&
                (2 == provState   )   )
            {
            	if (1 == redundantState)
            	{
            		if (2 != activeState)
            		{
            			valid = true;
            		}
            	}
            	else
            	{
            		valid = true;
            	}
            }    	
        }
    	return valid;
	}
	
	/**
	 * Mode 1 is passed for the CES panel and 0 otherwise. The wizard is owned by the parent dialog
	 * when there is one, else by the config service frame. advancedMode comes from the last
	 * advanced or wizard add choice.
	 */
	private void invokeWizard()
	{
	    int mode = 0;
	    if (isListMode(PANEL_NAME_CES))
	        mode = 1;
	    
	    if (getContainer().getParentDialog() != null)
	    {
	        new CZSWizardCrossConnectDialog(
	                getAddContext(),
	                getContainer().getParentDialog(),
	                advancedMode,mode);
	    }
	    else
	    {
	        new CZSWizardCrossConnectDialog(
	                getAddContext(), 
	                CZSConfigService.instance().getFrame(),
	                advancedMode,mode); 
	    }
	}
	
	/**
	 * Starts the asynchronous add check: parentHandle is taken from the first object of the add
	 * context, all cards under it are listed, and the result goes to CardsListener.
	 */
	private void determineIfValidCards()
	{
		// list all the cards on this shelf
		parentHandle = getAddContext().getFirst().getHandle();
		BaseFilter filter = new BaseFilter("Card");
		CZSListDelegate listDelegate = new CZSListDelegate(parentHandle,
        												   filter);
		
		listDelegate.addNotificationListener(new CardsListener());
		listDelegate.setNotifyOnError(true);
		listDelegate.setRequestContainer((CZFWRequestContainer)getContainer().getParentDialog());
		
		listDelegate.list();
	}
	
	/**
	 * Adds the traffic-descriptor modify button at position 2. When panelOpType is 4, both wizard
	 * and advanced add buttons are removed, so no add path reaches determineIfValidCards.
	 */
	protected CZFWStandardButtonSet getButtonSet()
    {
        CZFWStandardButtonSet btnSet =
                               new CZFWWizardAddModDeleteButtonSet(this);
        
        btnSet.addButton(2, "CZFWStdBtn-ModifyTD");

        // if in folder mode, user can not launch the wizard
        if (panelOpType == 4)
        {
            btnSet.removeButton("CZFWStdBtn-WizardAdd");
            btnSet.removeButton("CZFWStdBtn-AdvancedAdd");
        }
        return btnSet;
    }
    
	public void actionPerformed(ActionEvent event)
    {
        JButton source = (JButton) event.getSource();
        String actionCommand = event.getActionCommand();
        // Only the traffic-descriptor command is handled here; every other command goes to the
        // superclass handler.
        if (actionCommand.compareTo("CZFWStdBtn-ModifyTD") == 0)
        {
            modifyTDWasChosen();
        }
        else
            super.actionPerformed(event);
        
    }
	
	/**
	 * Every selected object must pass both the update-permission check and the group-id check; the
	 * first failure shows a message and aborts. After that a row must be selected, and the dialog
	 * receives the whole selection context, not just that row.
	 */
	protected void modifyTDWasChosen()
    {
        // check for permissions
        CZFWContext ctx;
        CZFWBaseObject obj;
        int numX;
       
        ctx = getSelectedRowContext();
        numX = ctx.getItemCount();
        for (int i = 0; i < numX; i++)
        {
            obj = ctx.getSelection(i);
            if ((!CZUser.instance.canUpdateObject(obj.getPermissionKey())) || (!CZUser.instance.validateGroupId(obj.getGroupId())))
            {                
            	CZFWOptionDialog.showInfo(getContainer().getParentComponent(), CZRResBundle.getString(
                        "com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog", "Modify_No_Permission"));
            	return;
            }
        }
        
        int rowSel = table.getSelectedRow();
        if (rowSel >= 0)
        {      
            
            CZSCrossConnTrafficDescDialog dlg = 
                new CZSCrossConnTrafficDescDialog(ctx,getContainer().getParentDialog());
            
            dlg.setVisible(true);
            
            
        }
        else 
            CZFWOptionDialog.showInfo(getContainer().getParentComponent(), CZRResBundle.getString(
	                "com.dorvovan.zms.cz.service.config.", "properties.atmVcCrossConn", "No_CRS_Selected"));
            
        
    } 
    
    /**
     * Creates the container for this list dialog.
     */
    protected CZFWContainer createContainer(CZFWBaseObject parent)
    {
        // The container is always built for a device. When the parent is not a device itself, the
        // nearest "Device" ancestor is used and cardParent records that the panel was opened below
        // device level.
        CZFWBaseDevice   device = null;
        
        if (parent instanceof CZFWBaseDevice)
        {
            device = (CZFWBaseDevice) parent;
        }
        else
        {
        	cardParent = true;
            device = (CZFWBaseDevice)(parent.getParentInstance("Device"));
        }
        
        CZFWModelFactory factory        = new CZFWModelFactory();
        CZFWContainer    devCont        = (CZFWContainer) factory.createContainer(
                	   getModelFactoryType(), device);
        
        return devCont;
    }
    
    
    /**
     * Both add buttons end up here. The wizard opens only later, from a listener, once the card
     * list has come back.
     */
    protected void addWasChosen()
    {

    	determineIfValidCards();
    }
    
    protected void advancedAddWasChosen()
    {
    	advancedMode = true;
        addWasChosen();
    }
    
    protected void wizardAddWasChosen()
    {
    	advancedMode = false;
        addWasChosen();
    }
    
    /**
     * Chooses the query from the supertype of the first context object: "Card" lists
     * cross-connects on that card, "Physical" lists those on that port, and any other level uses
     * the superclass filter.
     */
    public BaseFilter getFilter()
    {
        // Check to see if the list has not been drilled down to the shelf level
        String context = getContext().getFirst().getSuperType();
        BaseFilter filter;
        
        if (context.equals("Card"))
        {
            filter = new CustomQueryFilter(getFilterType(), 
                                           "ATMVcCrossConnsOnCard");
        } 
        else if (context.equals("Physical"))
        {
            filter = new CustomQueryFilter(getFilterType(), 
                                           "ATMVcCrossConnsOnPort");
        }
        else
        {
            filter = super.getFilter();
        }
        
        return  filter;
    }
    
    /**
     * Walks up to the "Device" ancestor unless the handle's object name already contains "Device".
     * An lgidMap already present is kept; otherwise it is copied from the retriever and may still
     * be null.
     */
    private void initRetriever(CZFWContext context)
    {
	    CZFWBaseObject obj = context.getFirst();
	    String objName =  obj.getData().getHandle().getObjectName(); 
	    if (objName.indexOf("Device") < 0)
	    {
	        obj = obj.getParentInstance("Device");
	    }
	    
	    CZFWBaseDevice device = (CZFWBaseDevice) obj;
	    retriever = device.getShelfSlotPortRetriever();
	    
	    if (null == lgidMap)
	        lgidMap = retriever.getLgIdMap(); 
    }
    
    protected String getModelFactoryType()
    {
        return "AtmPvcCrossConnect";
    }
    
    /**
	 * A dialog has been updated; update the row representing the updated object.
	 * @param data CSATMVcCrossConnData object to update the row
	 */
	public void dialogUpdated(BaseData data, byte requestType)
	{
	    this.requestType = requestType;
	    super.dialogUpdated(data, requestType);
	}
	
    /**
     * Right-aligns a number in four characters by padding and keeping the last four. For example,
     * 5 becomes "   5"; a five-digit value such as 12345 keeps only "2345".
     */
    private String getPadded(int i)
    {
        String temp = new String("    " + i);
        return temp.substring(temp.length()-4, temp.length());
    }
    
    /**
     * With no panel name key, only PANEL_NAME_ALL matches; otherwise the key must equal the mode
     * exactly.
     */
    private boolean isListMode(String mode)
    {
        if (getPanelNameKey() == null)
        {
            if (mode.equals(PANEL_NAME_ALL))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        
        if (getPanelNameKey() != null)
        {
            if(getPanelNameKey().equals(mode))
            {
                return true;
            }
        }
        
        return false;
    }
    
	/**
	 * Builds one Vector per accepted cross-connect, in the column order set up by
	 * addColumnsToTable. Data rejected by the dialog's filter panel is skipped.
	 */
	protected Vector createTableRowVector(Vector dataList)
	{
		Vector children = new Vector();
        listReceived = true;

		for (int i = 0; i < dataList.size(); i++)
		{
			CSATMVcCrossConnData  data      =
				(CSATMVcCrossConnData) dataList.elementAt(i);
			boolean valid = true;
			
			// When the container is not a CZSCrossConnListDialog, the cast fails and the row is
			// kept, since valid stays true.
			try
			{
			   CZSCrossConnListDialog dlg = 
			            (CZSCrossConnListDialog)this.getContainer();
	           valid = dlg.getFilterPanel().validateAgainstFilter(data);
			    
			}
			catch (ClassCastException e)
			{
			   //do nothing
			}
			   
			if (valid)
			{   
			
    			Vector child = new Vector();
    
    			child.addElement(data.getName().getCurrentValue());
                child.addElement(data.getIndex().getCurrentValueAsString());
                child.addElement(getPadded(data.getHiVpi().getCurrentValue()));
    			child.addElement(getPadded(data.getHiVci().getCurrentValue()));
                // Without the map, both port cells show the retrieving text. An LGID missing from
                // the map shows an empty type and the raw LGID number as the location.
                if (lgidMap == null)
                {
                    child.addElement(getString("RetrievingPortInfo"));
                    child.addElement(getString("RetrievingPortInfo"));
                }
                else
                {
                    Integer lgid = (Integer)data.getHiLgid().getCurrentVal();
                    CZSShelfSlotPortList portList = (CZSShelfSlotPortList)lgidMap.get(lgid);
                    if (null == portList)
                    {
                        child.addElement("");
                        child.addElement(lgid.toString());
                    }
                    else
                    {
                        child.addElement(portList.getPortTypeString());
                        child.addElement(portList.getShelfSlotPortString());
                    }
                }
                
                // In CES mode the DS0 bundle is appended here so that it lands at HIGHDS0BUNDLECOL
                // (6); the low bundle likewise lands at LOWDS0BUNDLECOL (11).
                if (isListMode(PANEL_NAME_CES))
                    child.addElement(data.getHiDs0Bundle());
                
                child.addElement(getPadded(data.getLowVpi().getCurrentValue()));
                child.addElement(getPadded(data.getLowVci().getCurrentValue()));
                
    			if (lgidMap == null)
                {
                    child.addElement(getString("RetrievingPortInfo"));
                    child.addElement(getString("RetrievingPortInfo"));
                }
                else
                {
                    Integer lgid = (Integer)data.getLowLgid().getCurrentVal();
                    CZSShelfSlotPortList portList = (CZSShelfSlotPortList)lgidMap.get(lgid);
                    if (null == portList)
                    {
                        child.addElement("");
                        child.addElement(lgid.toString());
                    }
                    else
                    {                         
                        child.addElement(portList.getPortTypeString());
                        child.addElement(portList.getShelfSlotPortString());
                    }
                }
                
                if (isListMode(PANEL_NAME_CES))
                    child.addElement(data.getLowDs0Bundle());
                
              
                child.addElement(
                       getAdminStatusString(data.getAdminStatus().getCurrentValue()));
                
                children.addElement(child);
			}
		}
    
		return children;
	}
	
	/**
	 * Registers PortReceiver with the retriever only when the LGID map was not available at
	 * construction, so the port columns get filled in later.
	 */
	protected void setColumnProperties(DefaultTableColumnModel tcm)
	{
	    if (null == lgidMap)
	    {
	        portReceiver = new PortReceiver();
	        retriever.addNotifyListener(portReceiver);
	    }
	}
	
    /**
     * Value 1 maps to the "Up" resource string and 2 to "Down"; any other value is shown as its
     * number, for example 3 becomes "3".
     */
    protected String getAdminStatusString(int adminStatus)
    {
        String admin = "";
        
        if (adminStatus == 1)
        {
            admin = getString("Up");
        }
        else if (adminStatus == 2)
        {
            admin = getString("Down");
        }
        else
        {
            admin = adminStatus + "";
        }
        
        return admin;
    }
    
    /**
     * Column widths are applied again after a new list is loaded, in addition to when the columns
     * are created.
     */
    protected void listReceived(List list)
    {
	    super.listReceived(list);
	    resizeColumns();
    	
    }
    protected void addColumnsToTable()
	{
    	// The CES layout has 13 columns, with DS0 bundles at 6 and 11; the other layout has 11
    	// columns, ending with admin status at 10.
    	if( isListMode(PANEL_NAME_CES))
    	{
    		NAMECOL = 0 ;
    		INDEXCOL= 1;
    		HIVPICOL= 2;
    		HIVCICOL= 3;
    		HIGHTYPE = 4;
    		HIGHSLOTPORTCOL = 5;
    		HIGHDS0BUNDLECOL =6 ;
    		LOWVPICOL = 7;
    		LOWVCICOL = 8;
    		LOWTYPE = 9;
    		LOWSLOTPORTCOL = 10;
    		LOWDS0BUNDLECOL = 11;
    		ADMINSTATUSCOL= 12; 			
    		
    		
    		
    	}
    	else 
    	{
    		NAMECOL = 0 ;
    		INDEXCOL= 1;
    		HIVPICOL= 2;
    		HIVCICOL= 3;
    		HIGHTYPE = 4;
    		HIGHSLOTPORTCOL = 5;
    		LOWVPICOL = 6;
    		LOWVCICOL = 7;
    		LOWTYPE = 8;
    		LOWSLOTPORTCOL = 9;
    		ADMINSTATUSCOL= 10;
    	}	
    	
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.addColumn(getString("Name"),         NAMECOL);
        table.addColumn(getString("Index"),        INDEXCOL);
        table.addColumn(getString("HighVPI"),      HIVPICOL);
        table.addColumn(getString("HighVCI"),      HIVCICOL);  
        table.addColumn(getString("HighPortType"), HIGHTYPE);
        table.addColumn(getString("HighSlotPort"), HIGHSLOTPORTCOL);
        // The DS0 bundle columns are added only in CES mode, matching the indices assigned above.
        if (isListMode(PANEL_NAME_CES))
            table.addColumn(getString("TrunkDs0Bundle"), HIGHDS0BUNDLECOL); 
        table.addColumn(getString("LowVPI"),       LOWVPICOL);
        table.addColumn(getString("LowVCI"),       LOWVCICOL);  
        table.addColumn(getString("LowPortType"),  LOWTYPE);
        table.addColumn(getString("LowSlotPort"),  LOWSLOTPORTCOL);
        if (isListMode(PANEL_NAME_CES))
            table.addColumn(getString("LineDs0Bundle"),  LOWDS0BUNDLECOL); 
        table.addColumn(getString("AdminStatus"),   ADMINSTATUSCOL);
        
        
        resizeColumns();
	}
	
    /**
     * The config dialog is owned by the parent dialog when one exists, otherwise by the parent
     * frame.
     */
    protected CZBaseConfigDialog instantiateDialog(int opType, CZFWContext context)
	{
	    CZSCrossConnConfigDialog dialog;

        if (getContainer().getParentDialog() != null)
        {
		    dialog = 
                new CZSCrossConnConfigDialog(context,
                                             getContainer().getParentDialog(),
                                             opType, null, null);
        }
        else
        {
            dialog = 
                new CZSCrossConnConfigDialog(context,
                                             getContainer().getParentFrame(),
                                             opType, null, null);
        }
        
	    return dialog;
	}
    
    /**
     * Only the name and admin status cells are refreshed; VPI/VCI and port cells keep their
     * current values.
     */
    protected void modifyRow(int row, BaseData data)
    {
    	CSATMVcCrossConnData xconnData = (CSATMVcCrossConnData) data;
    	setValueAt(row, NAMECOL, xconnData.getName().getCurrentValue());

    	setValueAt(row, ADMINSTATUSCOL,
    		getAdminStatusString(
    				xconnData.getAdminStatus().getCurrentValue()));
    }
	
    /**
     * The location column widths come from resource strings. If a string does not parse, the
     * defaults of 75 for the high side and 35 for the low side are used. The port type columns
     * keep their existing widths.
     */
    protected void resizeColumns()
	{
    	String hiColWidth = getString(HILOCATIONCOLWIDTH);
    	String loColWidth = getString(LOLOCATIONCOLWIDTH);
    	int highColWidth = 75;// default if parsing is not successful
    	try {
    		highColWidth = Integer.parseInt(hiColWidth);
    		
    	}
    	catch(NumberFormatException e){
    	}
    	int lowColWidth = 35;// default if parsing is not successful
    	try {
    		lowColWidth = Integer.parseInt(loColWidth);
    		
    	}
    	catch(NumberFormatException e){
    	}
    	
    	table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
    	TableColumnModel  tableModel = table.getColumnModel();
    	tableModel.getColumn(NAMECOL).setPreferredWidth(35);
    	tableModel.getColumn(INDEXCOL).setPreferredWidth(35);
    	tableModel.getColumn(HIVPICOL).sizeWidthToFit();
    	tableModel.getColumn(HIVCICOL).sizeWidthToFit();
    	tableModel.getColumn(HIGHSLOTPORTCOL).setPreferredWidth(highColWidth);
    	tableModel.getColumn(HIGHSLOTPORTCOL).setWidth(highColWidth);
    	tableModel.getColumn(LOWVPICOL).sizeWidthToFit();
    	tableModel.getColumn(LOWVCICOL).sizeWidthToFit();
    	tableModel.getColumn(LOWSLOTPORTCOL).setPreferredWidth(lowColWidth);
    	tableModel.getColumn(LOWSLOTPORTCOL).setWidth(lowColWidth);
    	tableModel.getColumn(ADMINSTATUSCOL).sizeWidthToFit();
    	if (isListMode(PANEL_NAME_CES))
    	{
    		tableModel.getColumn(HIGHDS0BUNDLECOL).sizeWidthToFit();
    		tableModel.getColumn(LOWDS0BUNDLECOL).sizeWidthToFit();
    	}
	}

    /**
     * Checks that data object is acceptable for the context
     * of this list panel.  Here the standard list mode excludes
     * objects with low & high ds0 bundle values, and the 
     * CES cross connect mode includes only objects with ds0 bundles.
     * 
     * @param data the data object to check for acceptability
     * @return true if acceptable
     */
    protected boolean dataIsOkToAdd(BaseData data)
    {
        // In ALL mode anything is accepted. In CES mode at least one DS0 bundle must be non-null;
        // in any other mode both must be null.
        if (isListMode(PANEL_NAME_ALL))
            return true;
            
        boolean valid = false;
        CSATMVcCrossConnData cdata = (CSATMVcCrossConnData)
                    data;
        
        if (isListMode(PANEL_NAME_CES))
        {
            if (cdata.getLowDs0Bundle() != null ||
                cdata.getHiDs0Bundle() != null)
            {
                valid = true;
            }
        }
        else
        {
            if (cdata.getLowDs0Bundle() == null &&
                cdata.getHiDs0Bundle() == null)
            {
                valid = true;
            }
        }
        
        return valid;
    }
    /**
     * Deletions always use the delete wording built by getFormattedDeleteMessage.
     */
    public String getDeletedDataMessage(CSEntityData data)
	{
		String text = null;
		
		text = getFormattedDeleteMessage(data);

		return text;
	}
    /**
     * Builds an add message string from the data argument
     * @param CSEntityData - data
     */
    public static String getFormattedAddMessage(CSEntityData data)
    {
        return getFormattedMessage(data,hasBeenAdded);
    }
    /**
     * Builds a delete message string from the data argument
     * @param CSEntityData - data
     */
    public static String getFormattedDeleteMessage(CSEntityData data)
	{	
        return getFormattedMessage(data,hasBeenDeleted);      
    }
    
    protected boolean isBulkModifySupported()
    {
        return true;
    }
    
    /**
     * Builds a string indicating the operation performed from the CSEntityData
     * argument and the operation.
     * @param CSEntityData - data
     * @param String - an operation descriptor
     */
    public static String getFormattedMessage(CSEntityData data, String operationString)
	{	
		StringBuffer	buf;

		buf = new StringBuffer(64);
        
        try
        {
	        CSATMVcCrossConnData xc = (CSATMVcCrossConnData) data;
	        
	        buf.append(cross+" ");
	        
            buf.append(xc.getName().getCurrentValueAsString());
            buf.append(" " + operationString);
	        
	        buf.append("\n    " + hivpi + ": ");
	        buf.append(xc.getHiVpi().getCurrentValueAsString());
	        buf.append(", " + hivci + ": ");
	        buf.append(xc.getHiVci().getCurrentValueAsString());
	        
	        buf.append("\n    " + lovpi + ": ");
	        buf.append(xc.getLowVpi().getCurrentValueAsString());
	        buf.append(", " + lovci + ": ");
	        buf.append(xc.getLowVci().getCurrentValueAsString());
        }
        catch (Exception e)
        {
            buf.append(data.getHandle().getObjectName());
        }
        
		return (buf.toString());		
	}
    
    /**
     * Disposes objects and references being held.
     */
    
    public void dispose()
    {
        // The listener is removed from the retriever before the references are cleared, so the
        // retriever no longer calls back into this disposed panel.
        lgidMap = null;
        if (null != retriever)
        {
            if (null != portReceiver)
                retriever.removeNotifyListener(portReceiver);
        }
        retriever = null;
        portReceiver = null;
        super.dispose();
    }
    
    /**
     * Receives the LGID map from the retriever and stores it. If rows already exist, it updates
     * the type and shelf/slot/port cells of both sides for each row whose LGID is in the map and
     * whose location column index is within the current column count. Before the list arrives it
     * only stores the map, and createTableRowVector uses it later.
     */
    class PortReceiver implements CZFWNotifyListener
    {
    	public PortReceiver(){}
    	
        public void notify(Object map)
		{
            lgidMap = (Hashtable)map;
            if (listReceived)
            {
	            for (int i=0; i<table.getRowCount(); i++)
	    	    {
	    	        CSATMVcCrossConnData   data = (CSATMVcCrossConnData) getRowData(i);
	    	        
	    	        Integer hiLgId = (Integer)data.getHiLgid().getCurrentVal();
	    	        CZSShelfSlotPortList portList = (CZSShelfSlotPortList)lgidMap.get(hiLgId);
	    	        boolean columnExists = HIGHSLOTPORTCOL < table.getColumnCount()? true : false;
	    	        if ((null != portList) & columnExists )
	    	        {
	    	            setValueAt(i, HIGHTYPE, portList.getPortTypeString());
	    	            setValueAt(i, HIGHSLOTPORTCOL, portList.getShelfSlotPortString());
	    	        }
	    	        
	    	        
	    	        Integer lowLgId = (Integer)data.getLowLgid().getCurrentVal();
	    	        portList = (CZSShelfSlotPortList)lgidMap.get(lowLgId);
	    	        if ((null != portList) && (LOWSLOTPORTCOL < table.getColumnCount()))
	    	        {
	    	            setValueAt(i, LOWTYPE, portList.getPortTypeString());
	    	            setValueAt(i, LOWSLOTPORTCOL, portList.getShelfSlotPortString());
	    	        }
	    	    }
            }
		}
    };
    
    /**
     * Set by TrunkCardsListener when trunk cards exist, and checked by LineCardsListener before it
     * opens the wizard.
     */
    private boolean hasTrunkCards = false; //procedural flag
    protected boolean cardParent;
    /**
     * Defaults to true, and is set by advancedAddWasChosen or wizardAddWasChosen before each add.
     */
    private boolean advancedMode = true; // true is advanced mode, false is wizard
    
    /**
     * Localized labels, loaded once when the class is initialized, used by the static message
     * builders.
     */
    private static String cross = CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.", "properties.atmVcCrossConn",
            						"CrossConn");
    private static String hivpi 	= CZRResBundle.getString(
	        "com.dorvovan.zms.cz.service.config.", "properties.atmVcCrossConn",
	        						"HighVPI");
    private static String hivci = CZRResBundle.getString(
	        "com.dorvovan.zms.cz.service.config.", "properties.atmVcCrossConn",
	        						"HighVCI");
    private static String lovpi 	= CZRResBundle.getString(
	        "com.dorvovan.zms.cz.service.config.", "properties.atmVcCrossConn",
	        						"LowVPI");
    private static String lovci = CZRResBundle.getString(
	        "com.dorvovan.zms.cz.service.config.", "properties.atmVcCrossConn",
	        						"LowVCI");
    private static String toSystem = CZRResBundle.getString(
	        "com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog",
	        						"ToSystem");
    private static String fromSystem = CZRResBundle.getString(
	        "com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog",
	        						"FromSystem");
    private static String hasBeenAdded = CZRResBundle.getString(
	        "com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog",
	        						"hasBeenAdded");
    private static String hasBeenDeleted= CZRResBundle.getString(
	        "com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog",
	        						"hasBeenDeleted");
}
