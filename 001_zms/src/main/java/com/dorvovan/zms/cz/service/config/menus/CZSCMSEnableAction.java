/*
 * Turns monitoring back on for one selected device, mirroring the disable action with monitor
 * value 1. After confirmation, handleAction sends a GET, and update writes 1 into the returned
 * device data and sends it back as a MODIFY, using the request type stored as client data to tell
 * the replies apart. sendRequest raises a shared input-blocking glass pane and a wait cursor,
 * which update lowers before it reverts the context.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.app.CZAAppFrame;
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

public class CZSCMSEnableAction
    extends CZFWAction
    implements CZSServiceResponseListener
{

    public CZSCMSEnableAction(String name, CZSService service)
    {
        super(name, service);
        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false);
        setActionFactoryType("MonitorEnable");
    }


    public byte getActionType()
    {
        return 91;
    }

	/**
	 * An invalid reply, or a valid reply to GET or MODIFY, ends by lowering the glass pane and
	 * sending Revert-Context. A valid reply with any other client data returns early and leaves
	 * both untouched.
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
				// Device data came back: mark monitoring as enabled and send the enable request
				CSDeviceData data = (CSDeviceData)response.getData(0);
				data.setMonitorEnable(1);
				// Falls through into the MODIFY case because there is no break, so the common tail
				// runs right after the MODIFY is queued.
				sendRequest(ZMSRequestTypes.MODIFY, data);
			}		
			case ZMSRequestTypes.MODIFY: //Enable CMS request
				break;
	
			default:
				return;
			}
		}
		else {
			setGlassPane(false);
			// The action handler is called without a null check here, so the context must supply
			// one.
			this.getContext().getActionHandler().handleAction("Revert-Context");
			return;
		}

		setGlassPane(false);
		this.getContext().getActionHandler().handleAction("Revert-Context");
	}

	public void setGlassPane(boolean enabled) {
        final JFrame frame = CZSConfigService.instance().getFrame();
        final JRootPane rootPane = SwingUtilities.getRootPane(frame);
        // Reinstalls the same static pane on each call, then shows or hides it along with the
        // matching cursor.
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
	 * The action is enabled only when the first selection is a device, the selection is a single
	 * instance, and its current monitor value is 2, the value the disable action writes.
	 */
	protected void validate()
	{
		CZFWBaseObject obj = getContext().getSelection(0);
		setGrayOutPopup(false);

		if(obj instanceof CZFWBaseDevice) {
			((CZAAppFrame)CZSConfigService.instance().getFrame()).setWaitCursor(false);
            CZFWBaseDevice devObj = (CZFWBaseDevice)obj;
			CSDeviceData data = (CSDeviceData)devObj.getData();
			
			setEnabled(getContext().isSingleItem() && getContext().containsOnlyInstances() &&
				data.getMonitorEnable().getCurrentValue()==2);
		}
		else {		
			setEnabled(false);			
		}
	}

	protected void handleAction(ActionEvent e)
	{
		// Keeps the context from reverting while the two requests run; update sends Revert-Context
		// later.
		this.getContext().getActionHandler().handleAction("Not-Revert-Context");
		CZFWBaseObject obj = getContext().getSelection(0);
		String objType = obj.getSuperType();

		if(objType.equals("Device")) {
			boolean ret = CZFWOptionDialog.showYesNo(CZSConfigService.instance().
								getFrame(), CZSService.getString("com.dorvovan.zms.cz.service.config.",
								"properties.menus",
								"ConfirmMonitorEnable"));
			if(ret) {	
				sendRequest(ZMSRequestTypes.GET, (CSDeviceData)getContext().getSelection(0).getData());
				//TODO: Should the following method be already called in sendRequest?
				CSDeviceData dev =(CSDeviceData) obj.getData();
				// Writes 1 into the local data at once, so validate stops offering the action even
				// before the MODIFY reply arrives.
				dev.setMonitorEnable(1);
			}
		}
	}


	private void sendRequest(byte requestType, CSDeviceData data)
     {
         CZSServiceRequestElement requestElem = new CZSServiceRequestElement(data);
         CZSServiceRequest request = new CZSServiceRequest();
         request.add(requestElem);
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
