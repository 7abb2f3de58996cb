package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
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
 * Menu action that disables the selected card in two round trips: it fetches the card with request
 * 93, then sends the changed data back with request 91.
 */
public class CZSCCardDisableAction extends CZFWAction implements CZSServiceResponseListener 
	{
    //
    // Constructor
    //
    public CZSCCardDisableAction(String name, CZSService service)
        {
        super(name, service);
                
        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false);
        setActionFactoryType("CardDisable");
        }


    //
    // FW Methods
    //

    // Return the action id
    public byte getActionType()
        {
        // This matches the type of the modify request that sendRequest sends after the fetch.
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
	        // The client data holds the byte that was passed to makeRequest, so it tells the fetch
	        // reply apart from the modify reply.
	        switch (requestType.byteValue())
	        	{
	            // Fetch reply. Both the software-enable flag and the admin status are set to 2
	            // before the modify request is sent.
	            case ZMSRequestTypes.GET:
	            	// handle get
	            	CSCardData data = (CSCardData)response.getData(0);
	            	
	            	// Set the disabled flag
	            	int card = data.getCardSwEnable().getCurrentValue();
	            	// The value just read is replaced without being used; only the constant 2 is
	            	// written back.
	            	card = 2;
	            	data.setCardSwEnable(card);
	            	
	            	// Admin status is also forced to 2, which the enable action never changes
	            	// back.
	            	int admin = data.getAdminStatus().getCurrentValue();
	            	admin = 2;
	            	data.setAdminStatus(admin);
	            		            	
	            	// Send request to modify the card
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
    
	/**
	 * Every call installs the shared pane again, so the frame always ends up with this class's
	 * input-swallowing pane, whichever action ran before.
	 */
	public void setGlassPane(boolean enabled)
		{
		JFrame frame = CZSConfigService.instance().getFrame();
		JRootPane rootPane = SwingUtilities.getRootPane(frame);
        // The pane is static and shared by every instance of this action.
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
    	
    	boolean valid = false;
		// Only card objects can qualify, and only as a single selection made up of instances
		// alone.
		if (obj instanceof CZFWCard)
			{
	    	CZFWCard cardObj = (CZFWCard) obj;
	    	valid = cardObj.isCardDisableApplicable() && 
				    getContext().isSingleItem() && getContext().containsOnlyInstances();
			}
        
        if (valid)
            {
            // An unreachable card leaves the entry visible but grayed out in the popup instead of
            // hiding it.
            setEnabled(!obj.isUnreachable());
            setGrayOutPopup(obj.isUnreachable());
            }
        else
            {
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
        
        // Anything that is not a card is ignored here, so the user gets no dialog and no request.
        if (objType.equals("Card"))
        	{
        	// ask the user to confirm disabling the card
        	boolean ret = CZFWOptionDialog.showYesNo(
        			CZSConfigService.instance().getFrame(), 
        			CZSService.getString("com.dorvovan.zms.cz.service.config.", 
        					"properties.menus", "ConfirmDisableCard"));
        	
        	// Was a positive response received ?
            if (ret)    
            	{
            	// Fetch the card before disabling it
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
        // The request carries one element, the card data, which is the object selected when the
        // action ran.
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
         * The empty listeners make the pane consume key and mouse events, so the frame below
         * cannot take input while it is showing.
         */
        public GlassPane()
            {
            addKeyListener(new KeyAdapter() {});
            addMouseListener(new MouseAdapter() {});
            }
        }
    private static final GlassPane defaultGlassPane = new GlassPane();
    }
