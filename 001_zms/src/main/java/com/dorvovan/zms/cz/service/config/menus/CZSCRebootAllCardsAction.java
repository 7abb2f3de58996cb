/*
 * Menu action that reboots all cards of one device through a two-step request. handleAction() asks
 * for confirmation and sends a GET for the device data. update() receives each response, sets
 * rebootAdmin to 1 on the fetched data and sends it back as a MODIFY. After a valid GET or MODIFY
 * response, update() clears the wait state and sends Revert-Context and Reboot-Device-Started to
 * the context's action handler. It then stores the returned data on the first context object and
 * fires a modify event. A shared static glass pane covers the frame, and a wait cursor is shown,
 * while a request is outstanding.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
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

public class CZSCRebootAllCardsAction extends CZFWAction implements CZSServiceResponseListener
{

	public CZSCRebootAllCardsAction(String name, CZSService service)
	{
		super(name, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("RebootAllCards");		
	}

	public byte getActionType()
	{
		return 91;
	}
	
	public void update(CZSServiceResponse response)
	{
		// validate response
		boolean valid = CZFWServiceResponseValidator.isValid(
				CZSConfigService.instance().getFrame(), 
				response);
		
		// An invalid response only clears the wait state and reverts the context.
		if (valid)
		{
			// what action is this for? (91 = reboot all cards, 93 = get device)
			Byte requestType = (Byte) response.getInvokingRequest().getClientData();
			// Client data other than MODIFY or GET returns here, leaving the glass pane up and the
			// context unchanged.
			switch (requestType.byteValue())
			{
				case ZMSRequestTypes.MODIFY:
					break;
				case ZMSRequestTypes.GET:
				{
					CSDeviceData data = (CSDeviceData) response.getData(0);
					// The same data object from the GET response is modified and resent, so only
					// the reboot field is changed from what the device reported.
					data.setRebootAdmin(1);
					
					// ask device to reboot
					sendRequest(ZMSRequestTypes.MODIFY, data);
					break;
				}
				default:
					return;
			}
			
			// get reference to data
			CSDeviceData data = (CSDeviceData) response.getData(0);
			// set the cursor back
			setGlassPane(false);
			// The action handler is checked for null before each call.
			if (getContext().getActionHandler() != null)
			{
				getContext().getActionHandler().handleAction("Revert-Context");
			}
			if (getContext().getActionHandler() != null)
			{
				getContext().getActionHandler().handleAction("Reboot-Device-Started");				
			}
			
			
			// update the local object and notify listeners
			getContext().getFirst().setData(data);
			getContext().getFirst().fireModifyEvent(); 
		}
		else
		{
			setGlassPane(false);
			if (getContext().getActionHandler() != null)
			{
				getContext().getActionHandler().handleAction("Revert-Context");
			}
		}
	}
	
	/**
	 * Installs the shared glass pane on the frame's root pane each time, shows or hides it, and
	 * switches the frame cursor between wait and default.
	 */
	public void setGlassPane(boolean enabled)
	{
		JFrame frame = CZSConfigService.instance().getFrame();
		JRootPane rootPane = SwingUtilities.getRootPane(frame);
		
		rootPane.setGlassPane(defaultGlassPane);
		rootPane.getGlassPane().setVisible(enabled);
		
		if (enabled)
		{
			CZSConfigService.instance().getFrame().setCursor(CZFWCursor.getWaitCursor());						
		}
		else
		{
			CZSConfigService.instance().getFrame().setCursor(CZFWCursor.getDefaultCursor());									
		}
	}
	
	protected void validate()
	{
		CZFWBaseObject obj = getContext().getSelection(0);
		//if GM6400, then disable reset card feature
		if ( TypeUtils.isGM6400Device(obj.getType() ))
		{
			setEnabled(false);
			return;
		}
		
		setGrayOutPopup(false);
		
		setEnabled(obj.isRebootAllCardsApplicable() 
				&& getContext().isSingleItem()
				&& getContext().containsOnlyInstances()
				&& !obj.isUnreachable());	
		
		// An applicable but unreachable device stays disabled and has its popup entry grayed out.
		if (obj.isRebootAllCardsApplicable() && obj.isUnreachable())
		{
			setGrayOutPopup(true);
		}
	}
	
	protected void handleAction(ActionEvent e)
	{
		// Not-Revert-Context is sent before the confirmation prompt, whatever the user answers.
		if (getContext().getActionHandler() != null)
		{
			getContext().getActionHandler().handleAction("Not-Revert-Context");
		}
		
		
		e.getActionCommand();
		
		CZFWBaseObject obj = getContext().getSelection(0);

		obj.getObjectType();
		boolean ret = 
				CZFWOptionDialog.showYesNo(
					CZSConfigService.instance().getFrame(), 
					CZSService.getString(
                                                "com.dorvovan.zms.cz.service.config.", 
                                                "properties.menus",
                                               "ConfirmRebootAllCards"));
		if (ret)
		{
			sendRequest(ZMSRequestTypes.GET, (CSDeviceData) 
					getContext().getSelection(0).getData());
		}
	}
	
	/**
	 * Each request carries the single device data element; the glass pane goes up only after
	 * makeRequest has been called.
	 */
	private void sendRequest(byte requestType, CSDeviceData data)
	{
		//	create request
		CZSServiceRequestElement requestElem = new CZSServiceRequestElement(data);
		CZSServiceRequest request = new CZSServiceRequest();
		request.add(requestElem);
		CZSConfigService.instance().makeRequest(request, this, requestType);							
		setGlassPane(true);						
	}
	
	/**
	 * Static, so all instances of this action share one glass pane component.
	 */
	private static final GlassPane defaultGlassPane = 
		new GlassPane();
	
/**
 * Its empty key and mouse adapters give the component listeners, so Swing delivers mouse events to
 * the visible glass pane instead of to the components beneath it.
 */
static  class GlassPane extends JComponent
	{
		public GlassPane()
		{
			addKeyListener(new KeyAdapter()
			{
			});
		    
			addMouseListener(new MouseAdapter()
			{
			});		
		}
	}
}
