package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCardData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWCursor;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * One class serves two menu entries, card reboot and reset to active image, and the constructor
 * name decides which one an instance is.
 */
public class CZSCCardRebootAction extends CZFWAction implements CZSServiceResponseListener 
	{
	/**
	 * This is kept so that validate can tell which of the two menu entries this instance
	 * represents.
	 */
	private String name;
	
    //
    // Constructor
    //
    public CZSCCardRebootAction(String name, CZSService service)
        {
        super(name, service);
                
        this.name = name;
        
        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false);
        
        // The name is compared with localized strings, so a name that matches neither string gets
        // no action factory type.
        String card_reboot = CZSService.getString(
        		"com.dorvovan.zms.cz.service.config.", "properties.menus", "CardReboot");
        
        String reset_act_img = CZSService.getString(
        		"com.dorvovan.zms.cz.service.config.", "properties.menus", "ResetToActiveImage");
        
        if (name.equals(card_reboot))
        	setActionFactoryType("CardReboot");
        else if (name.equals(reset_act_img))
        	setActionFactoryType("ResetToActiveImage");
        }


    //
    // FW Methods
    //

    // Return the action id
    public byte getActionType()
        {
        // This matches the type of the modify request that follows the fetch.
        return 91;
        }

    // Update method - called by service when it has data for action
    public void update(CZSServiceResponse response)
        {
        boolean valid = CZFWServiceResponseValidator.isValid(CZSConfigService.instance().getFrame(), response);
        
        if (valid)
        	{
        	// Test for the correct type of action
	        Byte requestType = (Byte)response.getInvokingRequest().getClientData();
	        switch (requestType.byteValue())
	        	{
	            // Fetch reply. The field used to request the reboot depends on the card family.
	            // GigaMux cards use the set state and GM6400 cards use the admin state; for both,
	            // the old value is recorded as 1 and the new value set to 2. All other cards get
	            // admin status 5.
	            case ZMSRequestTypes.GET:
	            	// handle get
	            	CSCardData data = (CSCardData)response.getData(0);
	            	
	            	// Set the reboot state
	            	if (TypeUtils.isGigaMuxCard(data.getHandle().getTypeAsString())) {
	            		((CSGigaMuxCardData)data).getSetState().setOldValue(1);
	            		((CSGigaMuxCardData)data).setSetState(2);
	            	}
	            	
	            	else if (TypeUtils.isGM6400Card(data.getHandle().getTypeAsString())) {
	            		((CSGM6400CardData)data).getAdminState().setOldValue(1);
	            		((CSGM6400CardData)data).setAdminState(2);
	            	}
	            	
	            	else {
	            		// Set the reboot admin status
	            		int card = data.getAdminStatus().getCurrentValue();
	            		// The value just read is replaced without being used; only the constant 5
	            		// is written back.
	            		card = 5;
	            		data.setAdminStatus(card);
	            	}

	            	// Send request to reboot the card
	            	sendRequest(ZMSRequestTypes.MODIFY, data);
	            	// falls through
	            	
	            case ZMSRequestTypes.MODIFY:
	            	// remove the glasspane and revert the context
	            	setGlassPane(false);
	            	// A context with no action handler is allowed here, so the revert call is
	            	// skipped when the handler is null.
	            	if (getContext().getActionHandler() != null)
	            		getContext().getActionHandler().handleAction("Revert-Context");
	            	break;
	            }
	        }
        else
        	{
        	// remove the glasspane and revert the context
        	setGlassPane(false);
        	if (getContext().getActionHandler() != null)
        		getContext().getActionHandler().handleAction("Revert-Context");
        	}
        }
    
	public void setGlassPane(boolean enabled)
		{
		JFrame frame = CZSConfigService.instance().getFrame();
		JRootPane rootPane = SwingUtilities.getRootPane(frame);
        // The shared static pane is installed again before its visibility is changed.
        rootPane.setGlassPane(defaultGlassPane);
        rootPane.getGlassPane().setVisible(enabled);
        if(enabled)
            CZSConfigService.instance().getFrame().setCursor(CZFWCursor.getWaitCursor());
        else
        	 CZSConfigService.instance().getFrame().setCursor(CZFWCursor.getDefaultCursor());
		}
    
    // this method validates the selection and enables the action accordingly
    protected void validate() 
        {
    	// get the object for this context
    	CZFWBaseObject obj = getContext().getSelection(0);
    	
    	// The grayed-out flag is cleared up front so that a grayed state from an earlier selection
    	// does not carry over.
    	setGrayOutPopup(false);
    	
    	// When the object has no data, neither branch runs and the enabled state stays as it was
    	// left.
    	if (name != null && obj.getData() != null) {
    		
    		// if the card type is GM6400Gnc_Card, then enable ResetToActiveImage Action;
    		if(obj.getData().getHandle().getTypeAsString().equals(
    						"GM6400Gnc_Card") && 
    					name.equals(CZSService.getString(
    						"com.dorvovan.zms.cz.service.config.", "properties.menus", 
    						"ResetToActiveImage")))
    				
    			setEnabled(true);
    			
			else if (name.equals(CZSService.getString(
			"com.dorvovan.zms.cz.service.config.", "properties.menus", "CardReboot")))
				{
				// The reboot entry needs a single reachable instance for which reboot is
				// applicable.
				setEnabled(obj.isCardRebootApplicable() &&
						getContext().isSingleItem() && getContext().containsOnlyInstances() &&
						!obj.isUnreachable());
		        
				// An unreachable card that allows reboot keeps the entry visible but grayed out.
				if (obj.isCardRebootApplicable() && obj.isUnreachable())
					setGrayOutPopup(true);
				}
			else
				setEnabled(false);
    		}
        }

    // Handle Action
    // - this method contains the code for the action being performed
    protected void handleAction(ActionEvent e) 
        { 
        // Get the action command
        String cmd = e.getActionCommand();

        // Keep the context of the menu item
        if (getContext().getActionHandler() != null)
        	getContext().getActionHandler().handleAction("Not-Revert-Context");
        			
        // get the selected object
    	CZFWBaseObject obj = getContext().getSelection(0);

    	// Get the object type
        String objType = obj.getSuperType();
        
        // Only objects whose super type is "Card" lead to a confirmation dialog and a request.
        if (objType.equals("Card"))
        	{
        	// ask the user to confirm rebooting the card
        	String confirmationString = null;
        	// For GigaMux objects and GM6400 cards, the confirmation text is chosen without
        	// looking at the VPI state.
        	BaseData data = obj.getData();
        	if ( data != null && (TypeUtils.isGigaMuxObject(data.getHandle().getTypeAsString()) ||
        						 TypeUtils.isGM6400Card(data.getHandle().getTypeAsString())))
        		confirmationString = CZSService.getString("com.dorvovan.zms.cz.service.config.", "properties.menus", "ConfirmRebootCard");
        	else {
        		// VPI state 2 picks a different confirmation text. This branch casts the data to
        		// card data and reads from it without checking it for null.
        		if (((CSCardData)obj.getData()).getVpiState().getCurrentValue() == 2)
        			confirmationString = CZSService.getString("com.dorvovan.zms.cz.service.config.", "properties.menus", "VpiProfileUpdate_RebootCard");
        		else
        			confirmationString = CZSService.getString("com.dorvovan.zms.cz.service.config.", "properties.menus", "ConfirmRebootCard");
        	}
        	// The card is fetched only after the user answers yes.
        	boolean ret = CZFWOptionDialog.showYesNo(
        			CZSConfigService.instance().getFrame(), confirmationString);
        	
        	// Was a positive response received ?
            if (ret)    
            	{
            	// Fetch the card before rebooting it
                sendRequest(ZMSRequestTypes.GET, 
                		(CSCardData)getContext().getSelection(0).getData());
            	}
        	}
        }
    
    //
    // Private Methods
    // 
    
    // Build and send a CZSServiceRequest for the given card
    private void sendRequest(byte requestType, CSCardData data)
        {
        // The request carries one element, the selected card data.
        CZSServiceRequestElement requestElem = new CZSServiceRequestElement(data);
        CZSServiceRequest request = new CZSServiceRequest();
        request.add(requestElem);
        
        // Make the request
        CZSConfigService.instance().makeRequest(request, this, requestType);
        
        // Put up wait cursor and glasspane
        setGlassPane(true);
        }

    // GlassPane class - swallows key and mouse input while a request is pending
    static class GlassPane extends JComponent
        {
        /**
         * The empty listeners make the pane consume input events, which blocks the frame while a
         * request is pending.
         */
        public GlassPane()
            {
            addKeyListener(new KeyAdapter() {});
            addMouseListener(new MouseAdapter() {});
            }
        }
    private static final GlassPane defaultGlassPane = new GlassPane();
    }
