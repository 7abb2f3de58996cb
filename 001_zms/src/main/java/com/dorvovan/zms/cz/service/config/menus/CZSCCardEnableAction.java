package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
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
 * Menu action that enables the selected card by fetching it with request 93 and writing it back
 * with request 91.
 */
public class CZSCCardEnableAction extends CZFWAction implements CZSServiceResponseListener 
	{
    //
    // Constructor
    //
    public CZSCCardEnableAction(String name, CZSService service)
        {
        super(name, service);
                
        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false);
        setActionFactoryType("CardEnable");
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
	            // Fetch reply. Only the software-enable flag is set to 1, and the admin status is
	            // left as the device reported it.
	            case ZMSRequestTypes.GET:
	            	// handle get
	            	CSCardData data = (CSCardData)response.getData(0);
	            	
	            	// Set the enabled flag
	            	int card = data.getCardSwEnable().getCurrentValue();
	            	// The value just read is replaced without being used; only the constant 1 is
	            	// written back.
	            	card = 1;
	            	data.setCardSwEnable(card);
	            	            		            	
	            	// Send request to modify the card
	            	sendRequest(ZMSRequestTypes.MODIFY, data);
	            	// falls through
	            	
	            case ZMSRequestTypes.MODIFY:
	            	// remove the glasspane and revert the context
	            	setGlassPane(false);
	            	
	            	// This handler is not checked for null, unlike in the disable and reboot
	            	// actions.
	            	getContext().getActionHandler().handleAction("Revert-Context");
	            	break;
	            }
	        }
        else
        	{
        	// remove the glasspane and revert the context
        	setGlassPane(false);
        	
        	getContext().getActionHandler().handleAction("Revert-Context");
        	}
        }
    
	public void setGlassPane(boolean enabled)
		{
		JFrame frame = CZSConfigService.instance().getFrame();
		JRootPane rootPane = SwingUtilities.getRootPane(frame);
        // Installing the shared pane again on each call makes sure the pane being shown is the one
        // that swallows input.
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
    	
    	// The grayed-out flag is cleared first so that a grayed state left from an earlier
    	// selection does not carry over.
    	setGrayOutPopup(false);
    	// The entry is enabled only for a single reachable instance that allows card enable.
    	setEnabled(obj.isCardEnableApplicable() &&
		    getContext().isSingleItem() && getContext().containsOnlyInstances() && !obj.isUnreachable());
    	        
        // Graying out depends on whether reboot is applicable, not on whether enable is.
        if (obj.isCardRebootApplicable() && obj.isUnreachable())
        	setGrayOutPopup(true);
        }

    // Handle Action
    // - this method contains the code for the action being performed
    protected void handleAction(ActionEvent e) 
        { 
        // Get the action command
        String cmd = e.getActionCommand();

        // Keep the context of the menu item
    	getContext().getActionHandler().handleAction("Not-Revert-Context");
        			
        // get the selected object
    	CZFWBaseObject obj = getContext().getSelection(0);

    	// Get the object type
        String objType = obj.getSuperType();
        
        // Only objects whose super type is "Card" lead to a confirmation dialog and a request.
        if (objType.equals("Card"))
        	{
        	// ask the user to confirm enabling the card
        	boolean ret = CZFWOptionDialog.showYesNo(
        			CZSConfigService.instance().getFrame(), 
        			CZSService.getString("com.dorvovan.zms.cz.service.config.", 
        					"properties.menus", "ConfirmEnableCard"));
        	
        	// Was a positive response received ?
            if (ret)    
            	{
            	// Fetch the card before enabling it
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
         * The empty listeners make the pane consume input events while it is visible.
         */
        public GlassPane()
            {
            addKeyListener(new KeyAdapter() {});
            addMouseListener(new MouseAdapter() {});
            }
        }
    private static final GlassPane defaultGlassPane = new GlassPane();
    }
