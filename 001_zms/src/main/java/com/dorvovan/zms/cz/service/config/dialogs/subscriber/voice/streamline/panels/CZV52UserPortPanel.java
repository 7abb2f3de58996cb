package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.V52EndPtMapHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.CSBulkAal2SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2V52SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSV52EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIntegerRangeTextField;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWMultiLineLabel;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInterfaceGroup;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels.components.CZSCPathIsdnDsSelectionField;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;

import java.awt.Dimension;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * CZV52UserPortPanel - Panel that provides the fields for entering
 *  a V5.2 User Port. These fields include an Interface Group drop-down and a
 *  Cpath ID selection field. The user also enters an address or a range of
 *  addresses in a number-only textfield, depending on the UserPortType.
 */
public class CZV52UserPortPanel extends CZConfigPanel implements CZFWNotifyListener,
 CZEndpointRange, PropertyChangeListener
{

	/**
	 * Datasource for this panel.
	 */
	private CSBulkAal2SubVoiceConnData data;	

    /**
     *  The device for this panel.
     */
    private CZFWBaseDevice device;     
    
    /**
	 * Selected IG. Only valid when the ISDN CPATH selection field has a value.
	 */
	private CZFWInterfaceGroup interfaceGroup;	

	/**
	 * The CPath ID selection field. This is an ISDN D-Channel CPATH ID.
	 */
	private CZSCPathIsdnDsSelectionField isdnDsCPathID;

    /**
     * The label for the address data field. This will sometimes display
     *  "Starting Address", but other times displays "Address Range".
     */
    private CZFWLabel addressLabel;
    
    /**
     * CPATH tree attribute.
     */
    private CZFWTreeSelectionTextAttribute cpathTree;
    
    /**
     * The label for CPpath tree attribute.
     */
    private CZFWLabel cpathLabel;

    /**
     * Contains all allowed address values per device.
     */
    private CSV52EndPtMapData v52EndptMap;

    /**
     * The danpathAddress data field. Allows for entry of a single address, or
     *  an address range, depending on the UserPortType selected from the 
     *  main V52 panel.
     */
    
    private CZFWIntegerRangeTextField address;
    
    /**
	 * The IG drop-down box.
	 */
	private CZFWComboBoxAttribute igAttr;    
    
    /**
     * List of all provisioned IG for this device.
     */
    private Vector igList;
    
    /**
     * The label that displays the available address range.
     */
    private CZFWMultiLineLabel addressRangeLabel;
    
    /**
     * The label that displays the address capacity.
     */
    private CZFWMultiLineLabel capacityLabel;
    
    private int endPtMapMode;

	/**
	 * Constructor.
	 * 
	 * @param app Applicability map for this panel.
	 * @param op Operation being performed.
	 * @param container Object that holds this and other panels.
	 * @param dev The device for this panel.
	 */
	public CZV52UserPortPanel(Map app, int op, CZFWPanelContainer container, CZFWBaseDevice dev)
	{
		super("V52UserPortEndpoint", "properties.streamlineVoice", app, op, container);
		device = dev;

        // Set the panel's border
        TitledBorder titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(), 
        	 getString("V52UserPortEndpoint"));
        setBorder(titleBorder);

		// The dialog data is cast to the bulk voice type here, so this panel only works inside a
		// dialog whose data object is a CSBulkAal2SubVoiceConnData.
		CZBaseConfigDialog dlg = (CZBaseConfigDialog)container.getParentDialog();
		data = (CSBulkAal2SubVoiceConnData)dlg.getDialogData();

		// Fields must exist before the endpoint map is requested, because its reply fills the IG
		// drop-down and the range labels.
		addTheAttributes();
		getV52EndPointMap();
	}

	/**
	 * Add the attributes for this panel.
	 */
	protected void addTheAttributes()
	{
        // Get the user port type for the panel
        CSV52UserPortData userPort = new CSV52UserPortData();
        // The data object is created only to read its handle type, which tags the CPATH tree
        // attribute below.
        String userPortType = userPort.getHandle().getTypeAsString();
        // Get the layout to add components
        CZFWAttributeLayout layout= (CZFWAttributeLayout)getLayout();

		// InterfaceGroup drop-down box
		igAttr = new CZFWComboBoxAttribute(new ZString(""), new CZFWComboBox(), getPanelName(), 
		  getString("InterfaceGroup"));
		layout.addAttribute(igAttr.getAttributeLabel(), igAttr.getEditableComponent());
		igAttr.getAttributeLabel().setIcon(null);
		// Starts the drop-down at index 0, matching updateUserPortRange(0) after the map arrives.
		igAttr.setTypeValue("0");
		igAttr.addPropertyChangeListener(this);
		addToAttributeList(igAttr);

		// ISDN D-Channel CPATH ID selection field
		isdnDsCPathID = new CZSCPathIsdnDsSelectionField(getContainer().getParentDialog(),
		  interfaceGroup, CPATH_TITLE, 10, 10, 15, 30);
		// The CPATH field stays disabled until an IG is chosen, since it needs an IG root to
		// browse.
		isdnDsCPathID.hidAttrField(true);
		isdnDsCPathID.setEnabled(false);
		
		// CPATH tree selection
		cpathTree = new CZFWTreeSelectionTextAttribute(new ZInteger("isdnDsCPathId"),
		  isdnDsCPathID, getPanelName(), getString("CPathIndex"));
		cpathTree.setZMSObjectType(userPortType);
		cpathLabel = new CZFWLabel(getString("CPathIndex"), false);
		layout.addAttribute(cpathLabel, cpathTree.getPanelComponent());
		addToAttributeList(cpathTree);
		
		// Set danpathAddress label.
		addressLabel = new CZFWLabel(getString("StartingAddress"), false);
				
		// Set danpathAddress field.
		address = new CZFWIntegerRangeTextField(15, 50);
		
		// Single address by default; allowEndpointRange switches this when the user port type
		// allows a range.
		address.setAllowRange(false);
		
		layout.addAttribute(addressLabel, address);
        
        // The range text can be long, so it sits in a scroll pane sized to stay compact in the
        // panel.
        addressRangeLabel = new CZFWMultiLineLabel(33);
        addressRangeLabel.setFont(new Font(addressRangeLabel.getFont().getFontName(), 
          addressRangeLabel.getFont().getStyle(), addressRangeLabel.getFont().getSize()-1));
        JScrollPane scrollPane = new JScrollPane(addressRangeLabel, 
          JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        // Give the scroll area an acceptable size.
        scrollPane.setPreferredSize(new Dimension(275, 50));

        // Add the address range label to the panel
        layout.addComponent(scrollPane, 2);

        capacityLabel = new CZFWMultiLineLabel(33);
        capacityLabel.setFont(new Font(capacityLabel.getFont().getFontName(), 
          capacityLabel.getFont().getStyle(), capacityLabel.getFont().getSize()-1));
        layout.addComponent(capacityLabel, 2);
	}
	
	/**
	 * Refresh the V5.2 endpoint map.
	 * @see com.dorvovan.zms.cz.framework.dialog.CZFWPanel#processPostAdd()
	 */
	public void processPostAdd()
	{
        // Fetches the map again after an add so the available ranges and capacity reflect the
        // ports just used.
        retrieveUserPortMap();
	}

	/**
	 * Calls Base Class and then must have danpathAddress.
	 */
	public boolean validateAttrs()
	{
		boolean valid = super.validateAttrs();

        // Check the danpathAddress.
        if ( !address.validateRange() )
        {
            addErrorToList(address.getErrorString());
            valid = false;
            
        } 
        else if (igList == null || igList.size() == 0)
        {
            valid = false;
            addErrorToList(getString("IG_List_Empty"));
        }
        else
        {
            // Any failure here, such as a non-numeric drop-down value or an unarrived map, marks
            // the panel invalid without adding a message.
            try
            {
                // Get selected IG
				CSV52IgData igData = (CSV52IgData)igList.get(
				  Integer.parseInt(igAttr.getValue()));    	
            	
                Vector allowedAddresses = StringRangeParser.parseRange(
                  v52EndptMap.getUserPortRange(igData, endPtMapMode));
                  
                // A range is checked value by value; one bad value reports a single range error
                // and stops the loop.
                Vector specifiedAddresses = address.getNumbersInRange();
                
                // If only one value was specified, then check if it is valid
                if(specifiedAddresses.size() == 1)
                {
                    if(allowedAddresses.indexOf(specifiedAddresses.get(0)) == -1)
                    {
                        valid = false;
                        addErrorToList(getString("Invalid_User_Port"));                        
                    }
                }
                else
                {
                    // Check every value in the range
                    for(int i = 0; i < specifiedAddresses.size(); i++)
                    {
                        if(allowedAddresses.indexOf(specifiedAddresses.get(i)) == -1)
                        {
                            valid = false;
                            addErrorToList(getString("Invalid_User_Port_Range"));
                            break;
                        }
                    }
                }
                
            }
            catch(Exception e)
            {
                valid = false;
            }
        }

		return(valid);
	}

	/**
	 * Wrapper method to set the address list in the data
	 * object.
	 * @see com.dorvovan.zms.cz.framework.dialog.CZFWPanel#setSpecialAttributeValues(com.dorvovan.zms.common.basics.BaseData)
	 */
	public void setSpecialAttributeValues(BaseData dataObject)
	{
        try
        {
            // Only the V5.2 bulk data type carries a user port list; with any other type the cast
            // fails and nothing is set.
            CSBulkAal2V52SubVoiceConnData data = (CSBulkAal2V52SubVoiceConnData)dataObject;

            data.setUserPortAddrList(address.getNumbersInRange());
        
            CSV52IgData igData = (CSV52IgData)igList.get(
			  Integer.parseInt(igAttr.getValue()));    	
        
            // Set IG details in the user port.
            data.getV52UserPort().setIgName(igData.getName().getCurrentValue());
        
            data.setV52Ig(igData);
        }
        catch(Exception e)
        {
        }
	}

    /**
     * Indicate the type of data objects added to this table.
     */
    protected void addPanelObjectTypes()
    {
        addToPanelObjectTypes("V52UserPort");
    }
	
	/**
	 * Process the server response: set the address and show the fields
	 *  for the user port type.
	 *
	 * @see com.dorvovan.zms.cz.framework.dialog.CZFWPanel#processServerResponse(java.util.Hashtable, java.lang.String)
	 */
	public void processServerResponse(Hashtable requestData, String objType)
	{
		super.processServerResponse(requestData, objType);

        Object obj = requestData.get("userPortType");
        if(obj != null)
        {
            int type = 
              ((ZInteger)requestData.get("userPortType")).getCurrentValue();

            // Type 2 has no CPATH, so the tree is hidden and dropped from validation, and map mode
            // 1 is used; every other type uses mode 2 with the tree shown.
            if (type == 2)
            {
                cpathTree.setVisible(false);
                cpathLabel.setVisible(false);

                removeAttributeFromAttrList(cpathTree);

                endPtMapMode = 1;
            }
            else
            {
                cpathTree.setVisible(true);
                cpathLabel.setVisible(true);

                addAttributeToAttrList(cpathTree);

                endPtMapMode = 2;
            }
        }
        
        // Show the address range for the selected user port type and IG.
        try
        {
            updateUserPortRange(Integer.parseInt(igAttr.getValue()));
        }
        catch(Exception e)
        {
        }

        obj = requestData.get("address");
        if(obj != null)
        {
            address.setText(
              ((ZInteger)requestData.get("address")).getCurrentValueAsString());
        }
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener#notify(java.lang.Object)
	 */
	public void notify(Object obj)
	{
		// Keeps the chosen IG and points the CPATH picker at it, clearing any CPATH picked under a
		// previous IG.
		interfaceGroup = (CZFWInterfaceGroup)obj;
		if (isdnDsCPathID != null)
		{
			isdnDsCPathID.setEnabled(true);
			isdnDsCPathID.clearAttrString();
			isdnDsCPathID.clearDisplayString();
			isdnDsCPathID.disposeDialog();
			isdnDsCPathID.setRoot(interfaceGroup);
		}
	}

	/**
	 * Dont allow the normal add attributes method to be called.
	 */
	protected void addAttributes()
	{		
	}

    /** 
     * Allows a single address or an address range to be entered, and changes
     *  the label just before the address field.
     * 
     * @param range If true, allow a range and change the label to say
     *  "Address Range:". If false, allow a single address and change the label
     *  to say "Starting Address:". 
     */   
    public void allowEndpointRange (boolean range)
    {
        address.setAllowRange (range);
        if(range)
        {
            addressLabel.setText (getString("AddressRange") + ":");
        }
        else
        {
            addressLabel.setText (getString("StartingAddress") + ":");
        }
    }
	
	/**
	 * Request the V5.2 endpoint map for the selected device.
	 */
	private void getV52EndPointMap()
	{
		V52EndPtMapHandle handle = new V52EndPtMapHandle(
		  (DeviceHandle)context.getSelection(0).getInstance("Device").getHandle(),
		  context.getSelection(0).getHandle().getGroup());
        CZSGetDelegate delegate = new CZSGetDelegate(handle);
        delegate.addNotificationListener(new CZFWNotifyListener()
        {
            public void notify(Object obj)
            {
                // A null reply leaves igList unset, so validation and range updates stay inert
                // until a map arrives.
                if(obj == null)
                    return;

				processV52EndPtMap((CSV52EndPtMapData)obj);                    
            }
        });
        delegate.setRequestContainer(this.getContainer());
        delegate.get();
	}
	
	/**
	 * Handler for the IG map.
	 * 
	 * @param map IG map for the selected device.
	 */
	private void processV52EndPtMap(CSV52EndPtMapData map)
	{
		v52EndptMap = map;
		
		// Display the list of IG. The value shown corresponds to the index
		// of the IG.
		igList = map.listV52Ig();
		// Keys are list indexes, so the drop-down value can be parsed back into an igList
		// position.
		Hashtable ht = new Hashtable();
		if(igList.size() != 0)
		{
			for(int i = 0; i < igList.size(); i++)
			{
				CSV52IgData igData = (CSV52IgData)igList.get(i);
				ht.put(new Integer(i), igData.getName().getCurrentValue());
			}
		}
		else
		{
			// No IG provisioned.
			ht.put(new Integer(-1), getString("NoIG_Configured"));
		}
		
		igAttr.setMap(ht);
		
		// Show the address range for the selected user port type.
		updateUserPortRange(0);
	}
	
    /**
     * The user selected a new V5 IG. Show the user how may
     * addresses are available for the specific user port type.
     * @param igPos Position of the selected V5 IG.
     */
    private void updateUserPortRange(int igPos)
    { 
        // Out-of-range or missing IG data is ignored, which covers the -1 placeholder and calls
        // made before the map arrives.
        if(igList == null || igList.size() == 0 || igList.size() <= igPos)
        	return;
		
        String range;
        CSV52IgData igData = (CSV52IgData)igList.get(igPos);
        
        range = v52EndptMap.getUserPortRange(igData, endPtMapMode);	
        addressRangeLabel.setText(getString("Available_Address") + ":" + range);

        // Clear dnpath address field. Then the user is required to manually enter it.
        address.setText("");

        // Display the available user port capacity.             
        if(CZFWModelUtils.isSechtor(device.getType()))
        {
            capacityLabel.setText(getString("Available_Capacity_OnDevice") + 
              ":" + v52EndptMap.getAvailCapacity(igData, endPtMapMode));
        }
        else
        {
            capacityLabel.setText(getString("Available_Capacity_OnIg") + 
              ":" + v52EndptMap.getAvailCapacity(igData, endPtMapMode));
        }
        
        // Update the cpath selection tree.
		CZFWContainer igContainer = 
		  CZFWModelUtils.createContainer(device, "V52IG");
		CZFWInterfaceGroup interfaceGroup = 
		  (CZFWInterfaceGroup)igContainer.createInstance(igData);
		if (isdnDsCPathID != null)
		{
			isdnDsCPathID.setEnabled(true);
			isdnDsCPathID.clearAttrString();
			isdnDsCPathID.clearDisplayString();
			isdnDsCPathID.disposeDialog();
			isdnDsCPathID.setRoot(interfaceGroup);
		}
        
        revalidate();	
    }
	
    /* (non-Javadoc)
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
    	try
    	{
			// Non-numeric values, such as an empty selection, are ignored and leave the ranges
			// unchanged.
			int igPos = Integer.parseInt(evt.getNewValue().toString());
    		updateUserPortRange(igPos);
    	}
    	catch(NumberFormatException e)
    	{
    	}
    }
    
    /**
	 * Refresh the IG map.
	 */
	private void retrieveUserPortMap()
	{
        // Reuses the current map object as the request, so this needs the map from
        // getV52EndPointMap to have arrived first.
        CZSGetDelegate delegate = new CZSGetDelegate(v52EndptMap);
        delegate.setRequestContainer(this.getContainer());
        delegate.addNotificationListener(new CZFWNotifyListener()
        {
            public void notify(Object obj)
            {
                // A null reply keeps the old map but still refreshes the labels for the selected
                // IG.
                if(obj != null)
                	v52EndptMap = (CSV52EndPtMapData)obj;                    

                // Show the address range for the selected IG.
                try
                {
	                updateUserPortRange(Integer.parseInt(igAttr.getValue()));              
                }
                catch(Exception e)
                {
                }
            }
        });
        delegate.get();		
	}
	
	private static final String CPATH_TITLE = 
	  CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
	  "properties.baseconfigdialog", "SelectISDN_DS_CPATH");	
}
