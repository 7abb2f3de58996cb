/*
 * Fetches a device's voice card map asynchronously and answers whether its POTS, P-Phone or VoIP
 * cards have free ports. retrieveVoiceCardMap finds the parent's device and issues a get through a
 * delegate. Its callback stores the map, narrows it to the parent card's slot where that applies,
 * then passes it to the listener. The availability checks read the stored map, so they need the
 * callback to have run first.
 */
package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.VoiceCardMapHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CsContainer.VoiceCardInfo;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.server.CZFWRequestContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.util.Vector;

/**
 * CZSVoiceCardMapRetriever
 *
 *<ul>
 * <li>Retrieves the voice card map of the device of the parent and checks
 * which voice cards have ports available.
 *</ul>
 *
 */
public class CZSVoiceCardMapRetriever 
{
	/**
	 * Decides both which device is queried and whether the map is narrowed to a single slot.
	 */
	private EntityHandle parent;
	private CZFWRequestContainer container;
	private CZFWNotifyListener listener;
	/**
	 * Set only inside the notify callback, so it stays null until a reply arrives.
	 */
	private CSVoiceCardMapData voiceCardMap;
	
	public CZSVoiceCardMapRetriever(EntityHandle parent,
								 CZFWRequestContainer container,
								 CZFWNotifyListener listener)
	{
		this.parent = parent;
		this.container = container;
		this.listener = listener;
	}
	
	public CZSVoiceCardMapRetriever(EntityHandle parent,
									CZFWNotifyListener listener)
	{
		// Uses no request container.
		this(parent, null, listener);
	}
	
	public void retrieveVoiceCardMap()
	{
		// If the parent has no device handle, no request is made and the listener is never
		// notified.
		DeviceHandle devh = (DeviceHandle)parent.getHandle("Device");
		
		if (devh != null)
		{
			CZSGetDelegate getDelegate = new CZSGetDelegate 
				(new VoiceCardMapHandle(devh, devh.getGroup()));
			getDelegate.addNotificationListener (new CZFWNotifyListener()
				{
					public void notify (Object object) 
					{
						voiceCardMap = (CSVoiceCardMapData)object;
						// Filtering runs before the listener call, so the listener receives the
						// narrowed map.
						filterCardMap();
						
						if (listener != null)
							listener.notify(voiceCardMap);
					}
				});
	
			getDelegate.setRequestContainer(container);
			getDelegate.get();
		}
	}
	
	/**
	 * Returns true at the first POTS card with a free port; it shows an error dialog both when
	 * there are no cards and when no port is free.
	 */
	public boolean voiceCardsAvailable()
	{
		boolean valid = false;
		
		Vector cards = voiceCardMap.getPotsCards();
		
		if (cards.size() == 0)
		{
			CZFWOptionDialog.showSimpleError(CZSConfigService.instance().getFrame(),
		     "There are no POTs cards on this device to create voice connections.");
		     
		    return valid;
		}
		
		for (int i = 0; i < cards.size(); i++)
		{
			VoiceCardInfo cardInfo = (VoiceCardInfo)cards.get(i);
			
			if (cardInfo.getPortAvailable() == true)
			{
				valid = true;
				break;
			}
		}
		
		if (!valid)
			CZFWOptionDialog.showSimpleError(CZSConfigService.instance().getFrame(),
		     "There are POTs cards on this device, however none of their ports are available " +
		     "to create voice connections.");
		
		return valid;
	}
	
	/**
	 * Unlike the POTS check, this shows a dialog only when there are no cards, and returns false
	 * silently when none has a free port.
	 */
	public boolean pPhoneVoiceCardsAvailable()
	{
		Vector cards = voiceCardMap.getPPhoneCards();
		
		if (cards.size() == 0)
		{
			CZFWOptionDialog.showSimpleError(CZSConfigService.instance().getFrame(),
			     "There are no P-Phone cards on this device to create EBS based voice connections.");
			     
			return false;
		}
		
		for (int i = 0; i < cards.size(); i++)
		{
			VoiceCardInfo cardInfo = (VoiceCardInfo)cards.get(i);
			
			if (cardInfo.getPortAvailable() == true)
				return true;
		}
		
		return false;
	}
	
	public boolean voIPCardsAvailable()
	{
		// Always reports availability without reading the map.
		return true;
	}
	
	/**
	 * When the parent is a POTS card or a MAL-C ULCS card, the card map is narrowed
	 * down to the slot of that card so the GUI only displays the pertinent card info.
	 */
	private void filterCardMap()
	{
		if (CZFWModelUtils.isPotsCard(parent.getTypeAsString()) || 
			TypeUtils.isMalcUlcsCard(parent.getTypeAsString()))
		{
			// The cast relies on the card-type checks above.
			int slot = ((CardHandle)parent).getCardId().getCurrentValue();
			voiceCardMap = voiceCardMap.getVoiceCardMapForSlot(slot);
		}
	}
	
	public CSVoiceCardMapData getVoiceCardMap()
	{
		return voiceCardMap;
	}
	
}
