/*
 * Builds a tabbed Swing panel of voice-connection list panels for the device held in the context's
 * first entry. It picks the panels from the device type, the installed card types, the device
 * voice type (GR-303 or V5.2 checks) and the running software version. Each numeric voice type
 * goes through createVoicePanel, which maps it to a panel class, and then through addVoicePanel,
 * which creates the JTabbedPane lazily and drops AAL2-named panels on newer versions. For MALC and
 * BAN devices the panels are added from asynchronous voice-type callbacks, so tabs can appear
 * after the constructor returns. Registration servers, the VoIP protocol and AAL2 proxy physicals
 * are fetched through list delegates and stored back on the device.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAal2ProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSVoipServerData;
import com.dorvovan.zms.cs.CsData.CSVoipSystemConfigData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFW1UProduct;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.CZFWZrg;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSIsdnSigVoIPConnectionsListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSVoIPConnectionsListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSVoIPEbsConnectionsListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSVoIPToGr303ConnectionsListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSVoIPToV52ConnectionsListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.util.CZSVoipSystemConfigRetriever;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CZSSubscriberVoiceListPanelManager extends CZFWBasePanel
{
	/**
	 * The fields are assigned before initializeVoicePanels runs because the anonymous callbacks
	 * and panel constructors read dialogType, context and container from them.
	 */
	public CZSSubscriberVoiceListPanelManager(int op, CZFWContext context, CZFWComponentContainer container)
	{
		super("");
		setLayout(new BorderLayout());

		this.dialogType = op;
		this.context = context;
		this.container = container;

		initializeVoicePanels();
		tabListener = null;
		// For MALC and BAN devices the tabs are added later in callbacks, so tabPane may still be
		// null here and selectedPanel then stays null until a tab change event sets it.
		selectedPanel = (tabPane != null) ? (CZSSubscriberVoiceListPanel) tabPane.getSelectedComponent() : null;
	}

	/*************************************************************************************************
	 * 
	 * Determines the device capabilities and adds the matching voice panels.
	 * 
	 ************************************************************************************************/
	private void initializeVoicePanels()
	{
		// Every later method dereferences this device field, which is taken from the "Device"
		// instance of the context's first entry.
		device = (CZFWBaseDevice) this.context.getFirst().getInstance("Device");
		// For 1U products the POTS flag can be set from the product's own card data or an Mxp
		// device type, before any card children are scanned.
		if (TypeUtils.is1UProduct(device.getData()))
		{
			CSCardData card = ((CZFW1UProduct) device).getCardData();
			if (TypeUtils.isMalcXP150ACard(card) || TypeUtils.isMALC100Card(card) || 
				TypeUtils.isMxp(device.getType()))
			{
				hasPotsCards = true;
			}
		}

		// Cards whose data is null are skipped; the two flags are only ever set to true here,
		// never reset.
		CZFWBaseObject cardContainer = device.getChildOfType("Card");
		if (cardContainer != null)
		{
			Vector cards = ((CZFWListRequestDataModel) cardContainer.getListRequestMgr()).listCached(cardContainer);
			for (int i = 0; i < cards.size(); i++)
			{
				CSCardData cardData = (CSCardData) ((CZFWCard) cards.get(i)).getData();
				if (cardData != null)
				{
					if (TypeUtils.isUlcsIsdnCard(cardData))
						hasIsdnCards = true;
					if (TypeUtils.isPotsCard(cardData.getTypeAsString()) ||  TypeUtils.isPotsPPhoneCard(cardData))
						hasPotsCards = true;
				}
			}
		}

		// Single-card MALCs add their VoIP panels and start the registration server request at
		// once; other MALCs wait for the asynchronous voice type before adding any panel.
		if (CZFWModelUtils.isMALC(device.getType()))
		{
			CZFWDevice malcObj = (CZFWDevice) device;
			if (TypeUtils.isSingleCardMalc(((CSDeviceData) device.getData()).getDeviceSubType().getCurrentValue())) {
				getVoIPProtocol(); 
				//retrieve registration server list.
				retrieveRegServerList(); 
			} else{ 			
				// The callback adds the MALC panels first and, unless the selection is a
				// SubscriberPort, then adds version-gated VoIP panels and the gateway/DS1 panels.
				malcObj.getVoiceType(new CZFWNotifyListener()
				{
					public void notify(Object voiceType)
					{ 					
						addMalcVoicePanels((Integer) voiceType); 						
						if(!context.getSelection(0).getType().equals("SubscriberPort"))
						{
							String swVersion = CZFWVersion.getDeviceVersion(device);
							
							// A null device version skips both the protocol and the registration
							// server requests.
							if (swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_10(swVersion))
							{
								getVoIPProtocol();
							}
							if (swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_11(swVersion))
							{
								retrieveRegServerList();
							}
							//called here so that the GR303 (or V52) card panels are added first
							checkVoiceGatewayandDS1Card(); 
						}
					}
				});
			}
		} else if (device.getType().equals("BAN_Device"))
		{

			((CZFWDevice) device).getVoiceType(new CZFWNotifyListener()
			{
				// The BAN panel choice also depends on a voice type that arrives asynchronously.
				public void notify(Object voiceType)
				{
					addBanVoicePanels((Integer) voiceType);
				}
			});
		} else if (CZFWModelUtils.isE1Sechtor(device.getType()))
		{
			// add Aal2 Panel and Aal2 Elcp Panel
			addVoicePanel(createVoicePanel(dialogType, context, container, 2));
			// Type 2 maps to the AAL2 V52 panel and type 11 to the AAL2 ELCP V52 panel in
			// createVoicePanel.
			addVoicePanel(createVoicePanel(dialogType, context, container, 11));

		} else if ((!CZFWVersion.isCardSwVersion_LessThan_1_11(device.getSwRunningVersion())) && 
				((TypeUtils.isZRG8xx(((CSDeviceData) device.getData()).getDeviceSubType().getCurrentValueAsString())) ||
				 TypeUtils.isZRG6xx(((CSDeviceData) device.getData()).getDeviceSubType().getCurrentValueAsString())))
		{
			// On ZRG 8xx or 6xx devices at version 1.11 or later, a card line type of 24 selects
			// the VoIP connections panel (type 14) together with the registration server request;
			// any other line type gets the POTS AAL2 panel (type 4).
			if(((CZFWZrg)device).getCardData().getCardLineType().getCurrentValue() == 24)
			{ 
				//retrieve registration server list
				retrieveRegServerList();
				addVoicePanel(createVoicePanel(dialogType, context, container, 14));
			}else{
				addVoicePanel(createVoicePanel(dialogType, context, container, 4));
			}
		} else
		{
			// Any other device type is mapped by getZEdgeSechtorVCType; an unrecognised type gives
			// 0, which hits the default case, so no tab is added.
			addVoicePanel(createVoicePanel(dialogType, context, container, getZEdgeSechtorVCType()));
		}
	}

	/******************************************************************************************************
	 * 
	 * @param voiceType :
	 *            voice type of MALC.
	 * 
	 *            Add appropriate pannels for voice connections according to
	 *            capability of MALC. One of the followings: AAL2 Gr303 V52
	 * 
	 * 
	 ***************************************************************************************************/
	private void addMalcVoicePanels(Integer voiceType)
	{
		// The device is expanded when its children are not loaded yet, so that the card container
		// can be found.
		if (device.getChildren() == null)
			device.expand();
		CZFWBaseObject cardContainer = device.getChildOfType("Card");

		// Without a card container no MALC panel is added.
		if (cardContainer == null)
			return;
		Vector cards = ((CZFWListRequestDataModel) cardContainer.getListRequestMgr()).listCached(cardContainer);

		// For a SubscriberPort selection only the gateway AAL2 panels apply, and the AAL2 proxy
		// physical requests start before them.
		if (context.getSelection(0).getType().equals("SubscriberPort"))
		{
			retrieveAal2ProxyPhysicals(cards);
			addVoiceGatewayAal2Panels();
		} else
		{
			// Example: a GR-303 MALC with POTS and ISDN cards gets types 4, 5, 20 and 6, plus 13
			// and 19 if an active P-phone card is present.
			if (hasPotsCards)
				addVoicePanel(createVoicePanel(dialogType, context, container, 4));
			if (hasIsdnCards)
			{
				addVoicePanel(createVoicePanel(dialogType, context, container, 5));
				// Type 20 yields no panel when the selection's data is MxK device data.
				addVoicePanel(createVoicePanel(dialogType, context, container, 20));			
			}

			if (CZFWModelUtils.DeviceVoiceType.isGr303Device(voiceType))
			{
				if (hasPotsCards)
					addVoicePanel(createVoicePanel(dialogType, context, container, 6));
				
				if(hasPPhoneCard(cards))	
				{
					addVoicePanel(createVoicePanel(dialogType, context, container, 13));
					addVoicePanel(createVoicePanel(dialogType, context, container, 19));
				}
			} else if (CZFWModelUtils.DeviceVoiceType.isV52Device(voiceType))
			{
				if (hasPotsCards)
					addVoicePanel(createVoicePanel(dialogType, context, container, 7));
				
				if (hasIsdnCards)
					addVoicePanel(createVoicePanel(dialogType, context, container, 12));
			}
		}
	}

	/******************************************************************************************************
	 * 
	 * Returns the voice connection type for ZEdge, Sechtor and ZRG devices,
	 * or 0 when the device type is not recognised.
	 * 
	 ***************************************************************************************************/

	private int getZEdgeSechtorVCType()
	{
		// Example: "ZRG_Device" gives 4, "S100AE1_Device" gives 2, and an unknown type keeps 0.
		int voiceType = 0;
		String deviceType = device.getType();
		if (deviceType.equals("ZEdgeBH2A_Device"))
		{
			voiceType = 5;
		} else if (deviceType.equals("ZEdgeH2A_Device") || deviceType.equals("ZRG_Device"))
		{
			voiceType = 4;

		} else if (deviceType.equals("S100AT1_Device"))
		{
			voiceType = 1;
		} else if (deviceType.equals("S100AE1_Device"))
		{
			voiceType = 2;
		}
		return voiceType;
	}

	/******************************************************************************************************
	 * 
	 * @param voiceType :
	 *            voice type of BAN. Adds the Gr303 panel for Gr303 devices,
	 *            otherwise the Aal2 and Aal2 Elcp panels.
	 * 
	 ***************************************************************************************************/
	private void addBanVoicePanels(Integer voiceType)
	{

		// GR-303 BAN devices get only the type 1 panel; any other voice type gets types 2 and 11.
		if (CZFWModelUtils.DeviceVoiceType.isGr303Device(voiceType))
		{
			addVoicePanel(createVoicePanel(dialogType, context, container, 1));
		} else
		{
			addVoicePanel(createVoicePanel(dialogType, context, container, 2));
			addVoicePanel(createVoicePanel(dialogType, context, container, 11));

		}
	}

	/******************************************************************************************************
	 * 
	 * @param voiceType: the voice connection type the panel is created for.
	 * 
	 * Creates Voice Panels. Returns null when no panel applies.
	 * 
	 ***************************************************************************************************/

	public CZSSubscriberVoiceListPanel createVoicePanel(int op, CZFWContext context, CZFWComponentContainer container,
			int voiceType)
	{
		// Returns null when no device has been resolved, and addVoicePanel ignores a null panel.
		if (device == null) return null;
		
		String version = device.getSwRunningVersion();
		
		// A panel is built when the version is below 1.13.3 or the type is not an ATM voice
		// connection; with a null version only non-ATM types are built.
		if ((version != null && CZFWVersion.isCardSwVersion_LessThan_1_13_3(version)) || 
			(!CZFWModelUtils.isATMVoiceConnection(voiceType)))
		{
			CZSSubscriberVoiceListPanel voicePanel = null;
	
			// Values without a case here (for example 0, 8, 9, 17 or 18) fall to the default and
			// return null.
			switch (voiceType)
			{
			case 1:
				voicePanel = new CZSAal2Gr303SubscriberVoiceListPanel(op, context, container);
				break;
	
			case 2:
				voicePanel = new CZSAal2V52SubscriberVoiceListPanel(op, context, container);
				break;
	
			case 3:
				voicePanel = new CZSVoIPToGr303ConnectionsListPanel(op, context, container);
				break;
	
			case 4:
				voicePanel = new CZSPotsAal2SubscriberVoiceListPanel(op, context, container);
				break;
	
			case 5:
				voicePanel = new CZSIsdnAal2SubscriberVoiceListPanel(op, context, container);
				break;
	
			case 6:
				voicePanel = new CZSPotsGr303SubscriberVoiceListPanel(op, context, container);
				break;
	
			case 7:
				voicePanel = new CZSPotsV52SubscriberVoiceListPanel(op, context, container);
				break;
	
			case 10:
				voicePanel = new CZSVoIPToV52ConnectionsListPanel(op, context, container);
				break;
	
			case 11:
				voicePanel = new CZSAal2ElcpV52SubscriberVoiceListPanel(op, context, container);
				break;
	
			case 12:
				voicePanel = new CZSIsdnV52SubscriberVoiceListPanel(op, context, container);
				break;
	
			case 13:
				voicePanel = new CZSEbsGr303SubscriberVoiceListPanel(op, context, container);
				break;
	
			case 14:
				voicePanel = new CZSVoIPConnectionsListPanel(op, context, container);
				break;
	
			case 15:
				voicePanel = new CZSIsdnSigVoIPConnectionsListPanel(op, context, container);
				break;
	
			case 16:
			{
				// Type 16 uses the three-argument constructor, unlike checkVoiceGatewayandDS1Card,
				// which passes "POTS_To_T1" or "POTS_To_E1" explicitly.
				voicePanel = new CZSPotsDsOneSubscriberVoiceListPanel(op, context, container);
				break;
			}
			case 19:
				voicePanel = new CZSVoIPEbsConnectionsListPanel(op, context, container);
				break;
	
			case 20:
			{
				// Returning here skips the ISDN VoIP panel entirely for MxK selections.
				if (context.getSelection(0).getData() instanceof CSMxKDeviceData)
				{
					return null;
	
				}
				voicePanel = new CZSIsdnVoIPSubscriberVoiceListPanel(op, context, container);
				break;
			}
			default:
				break;
	
			}
	
			return voicePanel;
		}else {
			return null;
		}
	}

	/***************************************************************************************************
	 * 
	 * Adds the panel as a tab. AAL2 panels are only added for software
	 * versions older than 1.13.3.
	 * 
	 ***************************************************************************************************/
	private void addVoicePanel(CZSSubscriberVoiceListPanel panel)
	{
		// Null device or panel means nothing is added, which is how unmatched voice types are
		// dropped silently.
		if (device == null) return;
		if (panel == null) return;
		String version = device.getSwRunningVersion();
		
		// The name-key check covers three spellings of AAL2; when the version is null only panels
		// whose key contains none of them are added.
		if ((version != null && CZFWVersion.isCardSwVersion_LessThan_1_13_3(version)) ||
			((panel.getPanelNameKey().indexOf("AAL2") < 0) && 
			(panel.getPanelNameKey().indexOf("Aal2") < 0) && 
			(panel.getPanelNameKey().indexOf("aal2") < 0))) 
		{
			// The first accepted panel creates the pane, registers the change listener and adds
			// the pane to the BorderLayout center.
			if (tabPane == null)
			{
				tabPane = new JTabbedPane();
	
				tabListener = new TabChangeListener();
				tabPane.addChangeListener(tabListener);
				add(tabPane);
			}
	
			// Adding the first tab to an empty JTabbedPane selects it and fires a change event, so
			// the listener issues that panel's list request here.
			tabPane.addTab(panel.getPanelName(), panel);
			// vcPanels keeps every added panel so that dispose can release it.
			vcPanels.add(panel);
		}
	}

	/**************************************************************************************************
	 * 
	 * retrieveVoIPsystemProtocol
	 * 
	 * 
	 *************************************************************************************************/

	private void getVoIPProtocol()
	{
		// The panels are added before the protocol arrives, so their choice uses the voice type
		// the device already holds.
		addVoIPPanels();

		new CZSVoipSystemConfigRetriever(device, new CZFWNotifyListener()
		{
			public void notify(Object obj)
			{
				Vector datas = (Vector) obj;
				if (datas.size() > 0)
				{
					// An empty result leaves the device protocol unchanged; the -1 default is
					// never stored.
					int voipprotocol = -1;
					String swVersion = CZFWVersion.getDeviceVersion(device);
					if(swVersion != null && (!CZFWVersion.isCardSwVersion_LessThan_1_11_2_210(swVersion) || CZFWModelUtils.isPacketCapableZRG(device)))
					{	
						CSVoipServerData data = (CSVoipServerData) datas.get(0);
						voipprotocol = data.getProtocol().getCurrentValue();
					}
					else
					{
						CSVoipSystemConfigData data = (CSVoipSystemConfigData) datas.get(0);
						voipprotocol = data.getProtocol().getCurrentValue();
					}
					device.setVoIPSystemProtocol(voipprotocol);
				}
			}
		});
	}

	/**
	 * Lists the "VoipServer" objects under the device handle; with notify-on-error set, the
	 * listener is also called when the request fails.
	 */
	public void retrieveRegServerList()
	{

		BaseHandle parentHandle = device.getHandle();
		BaseFilter filter = new BaseFilter("VoipServer");
		CZSListDelegate delegate = new CZSListDelegate(parentHandle, filter);
        delegate.addNotificationListener(new RegServerListListener());		
		delegate.setNotifyOnError(true);
		delegate.setRequestContainer(container);
		delegate.list();
	}
    
	/**
	 * Stores the application indexes of the listed VoIP servers on the device as its registration
	 * server list.
	 */
	private class RegServerListListener implements CZFWNotifyListener
	{
		public void notify(Object obj)
		{
	        Vector voipserver = (Vector) obj;
	        // Each response builds a new vector, replacing the previous list instead of appending
	        // to it.
	        regServerList = new Vector(); 
	        String swVersion = CZFWVersion.getDeviceVersion(device);
	        if (voipserver != null && voipserver.size() != 0)
	        { 	        	
		        	for (int i=0; i< voipserver.size();i++)
		        	{
		        		CSVoipServerData data = (CSVoipServerData) voipserver.elementAt(i); 
		        		
		        		//Retrieve protocol from the first voipServerData
		        		if(swVersion != null && (!CZFWVersion.isCardSwVersion_LessThan_1_11_2_210(swVersion) || 
		        				CZFWModelUtils.isPacketCapableZRG(device)) && i== 0)
	        			{
		        			device.setVoIPSystemProtocol(data.getProtocol().getCurrentValue());
	        			}

		        			// Every server's application index is added, whatever the version.
		        			regServerList.addElement(data.getApplIndex().getCurrentVal()); 		
		        	}		        	
	        }
	        else if (swVersion == null || (CZFWVersion.isCardSwVersion_LessThan_1_11_2_210(swVersion) && 
	        		!CZFWModelUtils.isPacketCapableZRG(device)))
	        {
	        	regServerList.add(new Integer(0));
	        }
	        //Set PanelContext for Registration Server Tab
	        device.setRegistrationServerList(regServerList);
		}
	}

	/**************************************************************************************************
	 * 
	 * addVoIPPanels - adds VoIP protocol specific panels
	 * 
	 * 
	 *************************************************************************************************/
	private void addVoIPPanels()
	{
		// Type 14 is the VoIP connections panel, added only when POTS cards were found.
		if (hasPotsCards)
			addVoicePanel(createVoicePanel(dialogType, context, container, 14));

		// GR-303 devices get type 3 and V5.2 devices type 10; any other voice type adds no further
		// VoIP panel here.
		if (CZFWModelUtils.DeviceVoiceType.isGr303Device(device.getVoiceType()))
		{
			addVoicePanel(createVoicePanel(dialogType, context, container, 3));
		} else if (CZFWModelUtils.DeviceVoiceType.isV52Device(device.getVoiceType()))
		{
			addVoicePanel(createVoicePanel(dialogType, context, container, 10));
		}
	}
	
	/**
	 * Adds the voice gateway, DS1 trunking and GR-303 ESA panels according to the installed cards.
	 */
	protected void checkVoiceGatewayandDS1Card()
	{
		// Same expansion as in addMalcVoicePanels, since this method can run from the voice-type
		// callback.
		if (device.getChildren() == null)
			device.expand();
		CZFWBaseObject cardContainer = device.getChildOfType("Card");

		
		if (cardContainer == null)
			return;
		Vector cards = ((CZFWListRequestDataModel) cardContainer.getListRequestMgr()).listCached(cardContainer);

		// Three flags for a voice gateway card, a T1/E1 uplink card other than the four excluded
		// E3/T3 ATM types, and a packet-voice capable card.
		boolean found = false;
		boolean dsOneCard = false;
		boolean potsPVCard = false;
		
		String swVersion = CZFWVersion.getDeviceVersion(device);

		for (int i = 0; i < cards.size(); i++)
		{
			CZFWCard card = (CZFWCard) cards.get(i);
			if (card.getType().equals("MalcT1E1VG_Card"))
			{
				found = true;
			} else if (TypeUtils.isMalcUplink_E_Card(card.getType()) || TypeUtils.isMalcUplink_T_Card(card.getType()))
			{
				// excluded E3/T3 ATM cards
				if (!card.getType().equals("E3UplinkAtm4Port_Card")
					&& !card.getType().equals("E3FUplinkAtm4Port_Card")
					&& !card.getType().equals("T3UplinkAtm4Port_Card")
					&& !card.getType().equals("T3FUplinkAtm4Port_Card"))
					dsOneCard = true;
			}
			// This test runs for every card, independent of the uplink branch above.
			if ((card.getData() != null && TypeUtils.isPacketVoiceCapableCard((CSCardData)card.getData()))) potsPVCard = true;
			// The scan stops early only once all three flags are true.
			if (found && dsOneCard && potsPVCard) break;
		}

		// A voice gateway card adds the AAL2 gateway panels and, at version 1.13 or later, the
		// ISDN signalling VoIP panel (type 15).
		if (found)
		{
			addVoiceGatewayAal2Panels();
			
			if (swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_13(swVersion))
			{
				addVoicePanel(createVoicePanel(dialogType, context, container, 15));
			}
		}

		// DS1 panels need both a T1/E1 uplink and POTS cards; the panel name follows the GR-303 or
		// V5.2 voice type, and otherwise type 16 goes through the version and ATM check in
		// createVoicePanel.
		if (dsOneCard && hasPotsCards)
		{
			if (CZFWModelUtils.DeviceVoiceType.isGr303Device(device.getVoiceType()))
			{
				addVoicePanel(new CZSPotsDsOneSubscriberVoiceListPanel(dialogType, context, container, "POTS_To_T1"));
			} else if (CZFWModelUtils.DeviceVoiceType.isV52Device(device.getVoiceType()))
			{
				addVoicePanel(new CZSPotsDsOneSubscriberVoiceListPanel(dialogType, context, container, "POTS_To_E1"));
			} else
			{
				addVoicePanel(createVoicePanel(dialogType, context, container, 16));
			}
		}

		// extended panel for GR-303 ESA configuration
		if (potsPVCard && CZFWModelUtils.DeviceVoiceType.isGr303Device(device.getVoiceType()))
		{
			// The GR-303 ESA panel also needs version 1.12 or later.
			if (swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_12(swVersion))
			{
				addVoicePanel(new CZSPotsGr303ESASubscriberVoiceListPanel(dialogType, context, container));
			}
		}
	}

	/**************************************************************************************************
	 * 
	 * AAL Panels
	 *  
	 *************************************************************************************************/
	private void addVoiceGatewayAal2Panels()
	{
		// A device that is neither GR-303 nor V5.2 gets no gateway AAL2 panel.
		if (CZFWModelUtils.DeviceVoiceType.isGr303Device(device.getVoiceType()))
		{
			addVoicePanel(createVoicePanel(dialogType, context, container, 1));
		} else if (CZFWModelUtils.DeviceVoiceType.isV52Device(device.getVoiceType()))
		{
			addVoicePanel(createVoicePanel(dialogType, context, container, 2));
			addVoicePanel(createVoicePanel(dialogType, context, container, 11));
		}
	}

	/**************************************************************************************************
	 * Tab change listener: requests the list of the selected panel
	 *  
	 *************************************************************************************************/
	private class TabChangeListener implements ChangeListener
	{
		public void stateChanged(ChangeEvent e)
		{
			JTabbedPane source = (JTabbedPane) e.getSource();
			// selectedPanel tracks the tab for getConnectionType and can become null when the pane
			// has no selection.
			selectedPanel = (CZSSubscriberVoiceListPanel) source.getSelectedComponent();
			// A list request is made only for a selected panel whose list has not been received
			// yet.
			if(selectedPanel != null && !selectedPanel.isListReceived()) {
				//create Custom filter
				BaseFilter panelFilter = selectedPanel.getFilter();
				// The panel's own query entries are copied into a "VoiceConnectionsOnConnId"
				// custom query, which is run against the handle of the context's first selection.
				CustomQueryFilter objFilter = new CustomQueryFilter("CustomQuery", "VoiceConnectionsOnConnId");
			    objFilter.getQueryMap().putAll(panelFilter.getQueryMap());
			    selectedPanel.makeListRequest(objFilter, context.getSelection(0).getHandle());
			}
		}
	}

	private void retrieveAal2ProxyPhysicals(Vector cards)
	{
		// The list starts empty and is filled by the listener responses.
		aal2physicals = new ArrayList();
		for (int i = 0; i < cards.size(); i++)
		{
			CZFWCard card = (CZFWCard) cards.get(i);
			if (card.getType().equals("MalcT1E1VG_Card") && card.isActive())
			{
				// The counter goes up once per request sent. Example: two active gateway cards set
				// it to 2; the first response takes it to 1 and the second to 0, which publishes
				// the list.
				aal2count++;
				BaseHandle parentHandle = card.getHandle();
				BaseFilter filter = new BaseFilter("Aal2Proxy_Physical");
				CZSListDelegate delegate = new CZSListDelegate(parentHandle, filter);

				delegate.addNotificationListener(new Aal2ProxyPhysicalListListener());
				delegate.setRequestContainer(container);
				delegate.list();
			}
		}
	}

	/**
	 * Only active cards are checked; the first active P-phone card returns true.
	 */
	private boolean hasPPhoneCard(Vector cards)
	{
		boolean found = false;
		for (int i = 0; i < cards.size(); i++)
		{
			CZFWCard card = (CZFWCard) cards.get(i);
			if (card.isActive())
			{
				if (TypeUtils.isPPhoneCard((CSCardData) (card.getData()))) return true;
			}
		}
		return found;
	}
	
	private class Aal2ProxyPhysicalListListener implements CZFWNotifyListener
	{
		public void notify(Object obj)
		{
			Vector aal2phys = (Vector) obj;

			// Each response's entries are appended to the shared aal2physicals list.
			for (int i = 0; i < aal2phys.size(); i++)
			{
				CSAal2ProxyPhysicalData data = (CSAal2ProxyPhysicalData) aal2phys.elementAt(i);
				aal2physicals.add(data);
			}
			// The combined list is stored on the device only when the last outstanding response
			// arrives.
			aal2count--;
			if (aal2count == 0)
				device.setAal2ProxyPhysicalsList(aal2physicals);
		}
	}

	/**
	 * The listener is removed before the pane reference is cleared, then every tracked panel is
	 * disposed and the panel itself is disabled.
	 */
	public void dispose()
	{
		if (tabListener != null)
		{
			tabPane.removeChangeListener(tabListener);
			tabListener = null;
		}
		tabPane = null;

		// get rid of all the voice panels
		for (int i = 0; i < vcPanels.size(); i++)
		{
			CZSSubscriberVoiceListPanel panel = (CZSSubscriberVoiceListPanel) vcPanels.get(i);
			panel.dispose();
		}
		vcPanels.clear();

		super.setEnabled(false);
	}
	
	/**
	 * Returns null when no panel was ever added.
	 */
	public JTabbedPane getTabPane()
	{
		return tabPane;
	}
	//Retrieving the connectionType from the selected List
	public int getConnectionType()
	{
		// selectedPanel is set by the constructor and by tab changes. This throws NullPointerException
		// if no tab has been selected yet.
		return selectedPanel.getConnectionType();
	}
	/**
	 * Passed as op to every panel that is created.
	 */
	private int dialogType;

	private CZFWContext context;

	private CZFWComponentContainer container;

	/**
	 * Holds the panels added as tabs, in the order they were added.
	 */
	private Vector vcPanels = new Vector();// list of panels

	private JTabbedPane tabPane;// set of tabs

	private CZFWBaseDevice device;

	private TabChangeListener tabListener;
	/**
	 * Set from the selected tab, in the constructor and on every tab change.
	 */
	private CZSSubscriberVoiceListPanel selectedPanel;
	/**
	 * Rebuilt on each registration server response before being handed to the device.
	 */
	private Vector regServerList;
	private ArrayList aal2physicals;

	private int aal2count = 0;// pending Aal2 proxy physical list responses

	/**
	 * Both flags are set in initializeVoicePanels and read later by the asynchronous callbacks and
	 * the panel-adding methods.
	 */
	private boolean hasIsdnCards;
	private boolean hasPotsCards;
}
