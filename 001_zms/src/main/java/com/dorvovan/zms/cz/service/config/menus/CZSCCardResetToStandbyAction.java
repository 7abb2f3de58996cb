/*
 * A popup action that resets one selected card after the user confirms, using two requests to the
 * configuration service. handleAction asks for confirmation and then sends a GET for the card's
 * data. update receives the reply, changes the card's admin state or admin status, and sends that
 * same data back as a MODIFY. Each request puts up a shared static glass pane and a wait cursor on
 * the service frame. Each valid GET or MODIFY reply, and every invalid reply, takes the pane down
 * and sends "Revert-Context" to the context's action handler.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400CardData;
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

public class CZSCCardResetToStandbyAction extends CZFWAction implements CZSServiceResponseListener
{
    public CZSCCardResetToStandbyAction (String a_sActionText, CZSService a_service)
    {
        super (a_sActionText, a_service);
        
        setNeedsValidation (true);
        setIncludeInPopup (true);
        setEnabled (false);
        setActionFactoryType ("ResetToStandbyImage");        
    }
    
    
    public byte getActionType()
    {
        return 91;
    }

    
    /**
     * update tells the replies apart by reading back the request type that sendRequest passed to
     * makeRequest as its third argument.
     */
    public void update (CZSServiceResponse a_response)
    {
        // An invalid reply skips both request branches; it only lowers the pane and reverts the
        // context.
        boolean valid = CZFWServiceResponseValidator.isValid (CZSConfigService.instance().getFrame(), a_response);
        if (valid)
        {
            // The client data is the byte given to makeRequest, boxed, so a request made any other
            // way would fail this cast.
            Byte requestType = (Byte) a_response.getInvokingRequest().getClientData();

            CSCardData data;
            
            switch (requestType.byteValue() )
            {
            // A MODIFY reply needs no further work and goes straight to the cleanup after the
            // switch.
            case ZMSRequestTypes.MODIFY:
                break;
            case ZMSRequestTypes.GET:
                // card retrieved: put it into standby and send the modify request
                data = (CSCardData) a_response.getData(0);
                // The casts to CSGM6400CardData rely on this handle type check. A GM-6400 card
                // records 1 as its admin state's old value before 3 is set. Any other card gets
                // admin status 5 instead.
                if (TypeUtils.isGM6400Card(data.getHandle().getTypeAsString()))
                {
                    ((CSGM6400CardData) data).getAdminState().setOldValue(1);
                    ((CSGM6400CardData) data).setAdminState(3);
                }
                else
                {
                    data.setAdminStatus (5);
                }
                                
                // The retrieved object, now changed, goes back as the MODIFY; its reply comes
                // through update again and takes the MODIFY branch.
                sendRequest (ZMSRequestTypes.MODIFY, data);                
                break;
            // An unknown request type returns without lowering the pane or reverting the context.
            default:
                return;
            }
            // In the GET branch this runs right after sendRequest has raised the pane for the
            // MODIFY, so the pane comes down again at once.
            setGlassPane (false);
            if (getContext().getActionHandler() != null)
            {
                getContext().getActionHandler().handleAction ("Revert-Context");
            }
        }
        else
        {
            setGlassPane (false);
            if (getContext().getActionHandler() != null)
            {
                getContext().getActionHandler().handleAction ("Revert-Context");
            }
        }        
    }
    
    
    /**
     * Both the glass pane and the cursor are set on the frame returned by CZSConfigService, so
     * every instance of this action acts on that one window.
     */
    public void setGlassPane (boolean on)
    {
        JFrame frame = CZSConfigService.instance().getFrame();
        
        JRootPane rootPane = SwingUtilities.getRootPane (frame);
        // Installing the shared pane on every call ensures that the pane being shown or hidden is
        // this one, whatever glass pane the root pane held before.
        rootPane.setGlassPane (defaultGlassPane);
        rootPane.getGlassPane().setVisible (on);
        
        //show the wait cursor
        if (on)
        {
            CZSConfigService.instance().getFrame().setCursor (CZFWCursor.getWaitCursor());
        }
        else
        {
            CZSConfigService.instance().getFrame().setCursor (CZFWCursor.getDefaultCursor());
        }
    }
    
    
    /**
     * Enabled only for a single selected instance that allows a card reset and is reachable. A
     * reset-capable card that is unreachable stays disabled, but its popup entry is greyed out.
     */
    protected void validate()
    {
        CZFWBaseObject obj = getContext().getSelection (0);               
        setGrayOutPopup (false);        
        setEnabled ((obj.isCardResetApplicable()) && 
                getContext().isSingleItem() && 
                getContext().containsOnlyInstances() && 
                !obj.isUnreachable());
                
        if (obj.isCardResetApplicable() && obj.isUnreachable())
        {
            setGrayOutPopup (true);
        }        
    }

    
    protected void handleAction (ActionEvent a_event)
    {
        a_event.getActionCommand();

        if (getContext().getActionHandler() != null)
        {
            // The matching "Revert-Context" comes from update; if the user answers no, no request
            // is sent and update never runs.
            getContext().getActionHandler().handleAction ("Not-Revert-Context");
        }

        CZFWBaseObject obj = getContext().getSelection (0);
        String objType = obj.getSuperType();
        // Only objects whose super type is "Card" get past this point; any other selection does
        // nothing after the handler call above.
        if (objType.equals ("Card"))                
        {
            String confirmationString = null;
            // Check to see if it's a GM-6400 card
            BaseData data = obj.getData();
            // GM-6400 cards, and cards whose VPI state current value is not 2, get the
            // ConfirmRebootCard text; a current value of 2 selects VpiProfileUpdate_RebootCard.
            if(data != null && TypeUtils.isGM6400Card(data.getHandle().getTypeAsString()))
            {
                confirmationString = CZSService.getString ("com.dorvovan.zms.cz.service.config.", "properties.menus", "ConfirmRebootCard");
            }
            else if (((CSCardData) obj.getData()).getVpiState().getCurrentValue() == 2)
            {
                confirmationString = CZSService.getString ("com.dorvovan.zms.cz.service.config.", "properties.menus", "VpiProfileUpdate_RebootCard");
            }
            else
            {
                confirmationString = CZSService.getString ("com.dorvovan.zms.cz.service.config.", "properties.menus", "ConfirmRebootCard");
            }
            
            boolean ret = CZFWOptionDialog.showYesNo (CZSConfigService.instance().getFrame(), confirmationString);
            if (ret)
            {
                // A yes answer starts the exchange with a GET for the first selection's card data.
                sendRequest (ZMSRequestTypes.GET, (CSCardData) getContext().getSelection(0).getData());                                
            }                                    
        }
    }
    
    
    /**
     * Wraps the card data in a one-element request and registers this action as the listener, so
     * the reply arrives in update.
     */
    private void sendRequest (byte a_requestType, CSCardData a_data)
    {
        CZSServiceRequestElement requestElem = new CZSServiceRequestElement (a_data);
        CZSServiceRequest request = new CZSServiceRequest();
        request.add (requestElem);
        // The pane is raised only after makeRequest returns.
        CZSConfigService.instance().makeRequest (request, this, a_requestType);
        
        //setup the glasspane
        setGlassPane (true);        
    }
                                                        
    
    //class to set the glasspane
    static class GlassPane extends JComponent 
    {
        /**
         * Registering a mouse listener, even an empty one, makes Swing deliver mouse events to
         * this pane while it is visible, so the components beneath it receive none.
         */
        public GlassPane() 
        {
            addKeyListener (new KeyAdapter() {});
            addMouseListener (new MouseAdapter() {});
        }
    }    
    /**
     * One static pane is shared by every instance of this action.
     */
    private static final GlassPane defaultGlassPane = new GlassPane();
    
    private static final String RESET_TO_ACTIVE_IMAGE = "Reset to Active Image";
    private static final String RESET_TO_STANDBY_IMAGE = "Reset to Standby Image";
        
}
