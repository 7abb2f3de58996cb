/*
 * Menu action that provisions voice connections on a device whose type passes
 * TypeUtils.isTrueMALC. validate() enables it only when the device's cached card list holds two
 * cards: a MalcT1E1VG_Card with line type value 3 (while the user has subscriber write permission)
 * and one of four RPR card types. handleAction() fetches the VoIP configuration asynchronously,
 * records the protocol on the device and continues only for protocol 1. It then fetches the Gr303
 * endpoint map and opens the voice configuration dialog when the map lists at least one interface
 * group. Each step runs inside the callback of the one before.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.Gr303EndPtMapHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSGr303EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSVoipServerData;
import com.dorvovan.zms.cs.CsData.CSVoipSystemConfigData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.CZSRPRPOTSGR303VoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.util.CZSVoipSystemConfigRetriever;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.Icon;

public class CZSCProvisionRPRPOTSGR303Action extends CZFWAction
{

	/**
	 * Set by handleAction and read later inside the retriever's callback; a second invocation
	 * before that callback runs replaces it.
	 */
	private CZFWBaseDevice device; 
	
	
	public CZSCProvisionRPRPOTSGR303Action(String name, CZSService service)
	{
		this(name, null, null, service);
	}	
	
	public CZSCProvisionRPRPOTSGR303Action(String name,
			Icon icon, String winToolTip, CZSService service)
	{
		super(name, icon, winToolTip, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("ProvisionRPRPOTSGR303");
	}
	
	protected void validate()
	{
		boolean valid = false;
		CZFWBaseObject obj = getContext().getSelection(0);
		
		// The && chain short-circuits, so a selection without data fails before getHandle() is
		// called on it.
		valid = obj.isInstance() && (obj.getData() != null) &&
				(obj.getData().getHandle().getSuperType().equals("Device")) &&
				TypeUtils.isTrueMALC(obj.getData().getHandle().getTypeAsString());
		
		if (! valid)
		{
			setEnabled(false);
			setGrayOutPopup(false);
			return;
		}
		
		// Loads the device's children when they are absent, so the Card container below can be
		// found.
		if (obj.getChildren() == null)
		{
			obj.expand();			
		}

		CZFWBaseObject cardContainer = obj.getChildOfType("Card");
		
		// Without a Card container this returns without touching the enabled or gray-out flags, so
		// they keep their values from the previous validation.
		if (cardContainer == null)
		{
			return;
		}
		
		// Reads the cards already cached for the container rather than issuing a new list request;
		// the cast requires its list manager to be a CZFWListRequestDataModel.
		Vector cards = ((CZFWListRequestDataModel)cardContainer.getListRequestMgr()).
			listCached(cardContainer);
		
		// enabled only when both a T1/E1 voice gateway card and an RPR card are present
		boolean markedTrue = false;
		boolean cardT1E1 = false;
		boolean cardRPROTSGR303 = false;
		for (int i = 0; i < cards.size(); i++)
		{
			CZFWCard card = (CZFWCard)cards.get(i);
			if (card.getType().equals("MalcT1E1VG_Card"))
			{
				CSCardData cardData = ((CSCardData)card.getData());
				if (cardData.getCardLineType().getCurrentValue() == 3  && 
						CZUser.instance.hasSubscriberWritePermission())
				{
					cardT1E1 = true;
				}
			}
						
			if (card.getType().equals("RprGigE_Card") || 
					card.getType().equals("RprGigEG2_Card") ||
					card.getType().equals("RprFastGige_Card") ||
					card.getType().equals("RprFastGigeNt_Card") )
			{
				cardRPROTSGR303 = true;
			}

			// The flags accumulate over the loop, so card order does not matter. With
			// [RprGigE_Card, MalcT1E1VG_Card of line type 3], the first card sets cardRPROTSGR303,
			// the second sets cardT1E1, and the loop stops there with the action enabled unless
			// the device is unreachable.
			if ((cardT1E1 && cardRPROTSGR303))
			{
				setEnabled(!obj.isUnreachable());
				setGrayOutPopup(obj.isUnreachable());
				markedTrue = true;
				break;
			}
			
		}
		// Reached when the cards never supplied both kinds, including when the card list is empty.
		if (! markedTrue)
		{
			setEnabled(false);
			setGrayOutPopup(false);
		}
	}	

	protected void handleAction(ActionEvent e)
	{
		device = (CZFWBaseDevice)getContext().getSelection(0)
				.getInstance("Device");
		
		new CZSVoipSystemConfigRetriever(device, 
				new CZFWNotifyListener(){
					public void notify(Object obj) 
					{
						Vector datas = (Vector)obj;
						int voipprotocol = -1;
						String swVersion = CZFWVersion.getDeviceVersion(device);
			        	if( (swVersion == null) || CZFWVersion.isCardSwVersion_LessThan_1_11_2_210(swVersion))
			        	{
			        		CSVoipSystemConfigData data = (CSVoipSystemConfigData) datas.get(0);
			        		voipprotocol = data.getProtocol().getCurrentValue();
			        	}
			        	else
			        	{
			        		CSVoipServerData data = (CSVoipServerData) datas.get(0);
			        		voipprotocol = data.getProtocol().getCurrentValue();
			        	}
			        	// The protocol is stored on the device before the SIP check, so it is
			        	// recorded even when the feature is refused.
			        	device.setVoIPSystemProtocol(voipprotocol);
					    // 1 = SIP
					    if (voipprotocol != 1)
					    {
					    	CZFWOptionDialog.showSimpleError(
					    			CZSConfigService.instance().getFrame(),
									"This feature is only supported for SIP.");
					    }
					    else
					    {
					    	makeGr303MapRequest();
					    }
					}
				}
		);
	}
	
	/**
	 * Builds the endpoint map handle from the selected device's handle and group, then registers
	 * the listener before get() so the result is routed to processGr303EndPtMap.
	 */
	protected void makeGr303MapRequest()
	{
		Gr303EndPtMapHandle	handle = new Gr303EndPtMapHandle(
				(DeviceHandle)getContext().getSelection(0).getHandle(),
				getContext().getSelection(0).getHandle().getGroup());
		
		
		CZSGetDelegate delegate = new CZSGetDelegate(handle);
		delegate.addNotificationListener(new CZFWNotifyListener()
		{
			public void notify(Object obj)
			{
				CSGr303EndPtMapData map = (CSGr303EndPtMapData) obj;
				processGr303EndPtMap(map);
			}
		});
		
		delegate.get();
	}
	
	/**
	 * An empty interface group list stops provisioning with an error; otherwise the whole map is
	 * handed to the voice configuration dialog.
	 */
	private void processGr303EndPtMap(CSGr303EndPtMapData map)
	{
		Vector ig = map.listGr303Ig();
		if (ig.size() == 0)
		{
			CZFWOptionDialog.showSimpleError(
					CZSConfigService.instance().getFrame(),
					"There are no Gr303 Interface Groups on this device to create voice connections.\n"
					+" You have to create at least one instance before proceeding.");
		}
		else
		{
			new CZSRPRPOTSGR303VoiceConfigDialog(getContext(), 
					CZFWParentFrame.getFrame(),
					map);
		}
	}
}
