/*
 * Turns off monitoring on one selected device through a two-step service exchange. After
 * confirmation, handleAction sends a GET, and update takes the returned device data, writes
 * monitor value 2 into it and sends it back as a MODIFY. Each request carries its type as client
 * data so that update can tell the replies apart. sendRequest raises a shared input-blocking glass
 * pane and a wait cursor, and update lowers them again.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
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

public class CZSCMSDisableAction
    extends CZFWAction
    implements CZSServiceResponseListener
{

    public CZSCMSDisableAction(String name, CZSService service)
    {
        super(name, service);
        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false);
        setActionFactoryType("MonitorDisable");
    }


    public byte getActionType()
    {
        return 91;
    }

	/**
	 * Handles the replies to both requests. An invalid reply lowers the glass pane and reverts the
	 * context. A valid reply whose client data is neither GET nor MODIFY returns without doing
	 * either.
	 */
	public void update(CZSServiceResponse response)
	{
		boolean valid = CZFWServiceResponseValidator.isValid(CZSConfigService.instance().getFrame(), response);

		if(valid) {
			Byte requestType = (Byte)response.getInvokingRequest().getClientData();
	
			switch(requestType.byteValue())
			{
			case ZMSRequestTypes.GET:
			{
				// Device data came back: mark monitoring as disabled and send the disable request
				CSDeviceData data = (CSDeviceData)response.getData(0);
				data.setMonitorEnable(2);
				// There is no break here, so after the MODIFY is queued, control falls into the
				// MODIFY case and on to the tail below, which lowers the glass pane and reverts
				// the context.
				sendRequest(ZMSRequestTypes.MODIFY, data);
			}	
			case ZMSRequestTypes.MODIFY: //Disable CMS
				break;
	
			default:
				return;
			}
		}
		else {
			setGlassPane(false);
			if (this.getContext().getActionHandler() != null) {
			    this.getContext().getActionHandler().handleAction("Revert-Context");
			}
			return;
		}

		setGlassPane(false);
		if (this.getContext().getActionHandler() != null) {
		    this.getContext().getActionHandler().handleAction("Revert-Context");
		}
	}

	/**
	 * Reinstalls the one static glass pane on the frame's root pane on every call, then shows or
	 * hides it and switches the frame cursor to match.
	 */
	public void setGlassPane(boolean enabled) {
        final JFrame frame = CZSConfigService.instance().getFrame();
        final JRootPane rootPane = SwingUtilities.getRootPane(frame);
        rootPane.setGlassPane(defaultGlassPane);
        rootPane.getGlassPane().setVisible(enabled);
        if (enabled)   {
            CZSConfigService.instance().getFrame().setCursor(CZFWCursor.getWaitCursor());
        }
        else {
            CZSConfigService.instance().getFrame().setCursor(CZFWCursor.getDefaultCursor());
        }
    }
    
	/**
	 * Only the first selected object is examined. An excluded device family or a non-device
	 * disables the action. Any other device is enabled only when the selection is a single
	 * instance with monitor value 1; otherwise the enabled state is left as it was.
	 */
	protected void validate()
	{
		CZFWBaseObject obj = getContext().getSelection(0);
		setGrayOutPopup(false);

		if(obj instanceof CZFWBaseDevice) {

            if( TypeUtils.isFMOnlyDevice(((CZFWBaseDevice)obj).getType()) ||
		        TypeUtils.isGigaMuxDevice(((CZFWBaseDevice)obj).getType()) ||
		        TypeUtils.isGM6400Device(((CZFWBaseDevice)obj).getType()) ||
		        TypeUtils.isGM6400Card(((CZFWBaseDevice)obj).getType()) )
		    {
                setEnabled(false);
		    }
		    
			else {
				if(getContext().isSingleItem() && getContext().containsOnlyInstances()) 
				{					
				  CSDeviceData data = (CSDeviceData)obj.getData();
				  setEnabled(data.getMonitorEnable().getCurrentValue() == 1);					
				}			
			}
		}
		else {		
			setEnabled(false);			
		}
	}


	protected void handleAction(ActionEvent e)
	{
		// Keeps the context from reverting while the requests are in flight; update sends
		// Revert-Context later.
		if (this.getContext().getActionHandler() != null) {
		    this.getContext().getActionHandler().handleAction("Not-Revert-Context");
		}
			
		CZFWBaseObject obj = getContext().getSelection(0);
		String objType = obj.getSuperType();

		if(objType.equals("Device")) {
			boolean ret = CZFWOptionDialog.showYesNo(CZSConfigService.instance().
								getFrame(), CZSService.getString("com.dorvovan.zms.cz.service.config.",
								"properties.menus",
								"ConfirmMonitorDisable"));
			if(ret) {	
				// Fetches fresh device data first; update writes the value 2 into that fetched
				// copy before the MODIFY is sent.
				sendRequest(ZMSRequestTypes.GET, (CSDeviceData)getContext().getSelection(0).getData());
				//TODO: Should the following method be already called in sendRequest?
				CSDeviceData dev =(CSDeviceData) obj.getData();
				// Also writes 2 into the locally held data at once, so a later validate sees a
				// value other than 1 and disables the action.
				dev.setMonitorEnable(2);
			}
		}
	}


	private void sendRequest(byte requestType, CSDeviceData data)
     {
         CZSServiceRequestElement requestElem = new CZSServiceRequestElement(data);
         CZSServiceRequest request = new CZSServiceRequest();
         request.add(requestElem);
         // The request type travels as client data so update can branch on it, and the glass pane
         // goes up once the request is handed off.
         CZSConfigService.instance().makeRequest(request, this, new Byte(requestType));
 		setGlassPane(true);
     }
     
	private static final GlassPane defaultGlassPane = new GlassPane();

	// Blocks key and mouse input while a request is pending
	static class GlassPane extends JComponent {
	    public GlassPane() {
	        addKeyListener(new KeyAdapter() {});
	        addMouseListener(new MouseAdapter() {});
	    }
	}

}
