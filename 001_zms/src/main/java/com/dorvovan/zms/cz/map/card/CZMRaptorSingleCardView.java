/*
 * Builds the card view for a single-card Raptor device and keeps its LEDs current from polled
 * data. The constructor picks a card graphics descriptor from the device subtype held in the view
 * type. addLeds then places the descriptor's LEDs. getPollingAttrs builds one polling request for
 * the shelf's LED bits plus one per uplink port and records those ports, and processLeds maps each
 * polled result back onto LED numbers. View types are cached per subtype in a static table that
 * the factory uses through getViewType and hasViewType. The recorded uplink port list is also
 * static, so every instance adds to and reads the same list.
 */
package com.dorvovan.zms.cz.map.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWBaseCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalc10048VGshdslCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalc100Adsl2PAnnexBCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalc100Adsl2PGigeCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalc100GigeCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalc100GshdslCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalc100IpCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalc100IpImaCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalc100Splt48VGshdslCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalc100SpltGshdslCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalc100SpltIpCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalc100SpltIpImaCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalc100SpltT1ImaCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalc100SpltT1UniCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalc100T1ImaCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalc100T1UniCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalcXP150ACardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalcXP150AIspCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalcXP150AOspCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalcXP150ASpltCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalcXP170IspLpCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMalcXP170IspWcCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWRaptor50GshdslCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWRaptorXP150ACardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWRaptorXP150AIspCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWRaptorXP150AOspCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWRaptorXP150ASpltCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWRaptorXP170IspLpCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWRaptorXP170IspWcCardGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.led.CZFWRaptorLed;
import com.dorvovan.zms.cz.framework.graphics.led.CZFWRaptorSingleCardLedGDescriptor;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.service.perf.utils.CZSPollingDelegate;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A card view for single-card Raptor devices. The card descriptor is
 * chosen by the device subtype carried in the view type's specific type.
 */
public class CZMRaptorSingleCardView extends CZMCardView
{
    //------------------------------------------------------------------------
    public CZMRaptorSingleCardView(CZMViewType viewType)
    {
        super();
        // addLeds and getPollingAttrs both read the descriptor chosen here.
        initializeCardDescriptor(viewType);
    }

    //------------------------------------------------------------------------
    private void initializeCardDescriptor(CZMViewType viewType)
    {
        // The subtype is the view type's specific type, which getViewType set from the device
        // data's subtype.
        String deviceSubType = viewType.getSpecificType();
        // Branches match exact subtype strings, and several subtypes share one descriptor; for
        // example, all four Raptor100a/Raptor100i T1/E1 subtypes map to the same T1Uni descriptor.
        if(deviceSubType.equals("Raptor100aT1_Device") ||
           deviceSubType.equals("Raptor100aE1_Device") ||
           deviceSubType.equals("Raptor100iT1_Device") ||
           deviceSubType.equals("Raptor100iE1_Device"))
        {
            cardDescriptor = CZFWMalc100T1UniCardGDescriptor.instance();
        }
        else if(deviceSubType.equals("Raptor100aSpltT1_Device") ||
                deviceSubType.equals("Raptor100aSpltE1_Device") ||
                deviceSubType.equals("Raptor100iSpltT1_Device") ||
                deviceSubType.equals("Raptor100iSpltE1_Device"))
        {
            cardDescriptor = CZFWMalc100SpltT1UniCardGDescriptor.instance();
        }
        else if(deviceSubType.equals("Raptor100aT1Ima_Device") ||
                deviceSubType.equals("Raptor100aE1Ima_Device") ||
                deviceSubType.equals("Raptor100iT1Ima_Device") ||
                deviceSubType.equals("Raptor100iE1Ima_Device"))
        {
            cardDescriptor = CZFWMalc100T1ImaCardGDescriptor.instance();
        }
        else if(deviceSubType.equals("Raptor100aSpltT1Ima_Device") ||
                deviceSubType.equals("Raptor100aSpltE1Ima_Device") ||
                deviceSubType.equals("Raptor100iSpltT1Ima_Device") ||
                deviceSubType.equals("Raptor100iSpltE1Ima_Device"))
        {
            cardDescriptor = CZFWMalc100SpltT1ImaCardGDescriptor.instance();
        }
        else if(deviceSubType.equals("Raptor100lpGshdsl_Device"))
        {
            cardDescriptor = CZFWMalc100GshdslCardGDescriptor.instance();
        }
        else if(deviceSubType.equals("Raptor100lpSpltGshdsl_Device"))
        {
            cardDescriptor = CZFWMalc100SpltGshdslCardGDescriptor.instance();
        }        
        else if(deviceSubType.equals("Raptor100lp48VGshdsl_Device"))
        {
            cardDescriptor = CZFWMalc10048VGshdslCardGDescriptor.instance();
        }   
        else if(deviceSubType.equals("Raptor100lpSplt48VGshdsl_Device"))
        {
            cardDescriptor = CZFWMalc100Splt48VGshdslCardGDescriptor.instance();
        }  
        else if(deviceSubType.equals("Raptor50Splt_Device") || deviceSubType.equals("Raptor50_Device"))
        {
        	// The splitter and plain Raptor50 subtypes share one GSHDSL descriptor.
        	cardDescriptor = CZFWRaptor50GshdslCardGDescriptor.instance();
        }             
        else if(deviceSubType.equals("Raptor100Ip_Device"))
        {
            cardDescriptor = CZFWMalc100IpCardGDescriptor.instance();
        }
        else if(deviceSubType.equals("Raptor100IpSplt_Device"))
        {
            cardDescriptor = CZFWMalc100SpltIpCardGDescriptor.instance();
        }
        else if(deviceSubType.equals("Raptor100IpT1Ima_Device") ||
                deviceSubType.equals("Raptor100IpE1Ima_Device") ||
                deviceSubType.equals("Raptor100IpT1_Device") ||
                deviceSubType.equals("Raptor100IpE1_Device"))
        {
            // Both the T1Ima/E1Ima and the plain T1/E1 Raptor100Ip subtypes use the IpIma
            // descriptor.
            cardDescriptor = CZFWMalc100IpImaCardGDescriptor.instance();
        }
        else if(deviceSubType.equals("Raptor100IpSpltT1Ima_Device") ||
                deviceSubType.equals("Raptor100IpSpltE1Ima_Device") ||
                deviceSubType.equals("Raptor100IpSpltT1_Device") ||
                deviceSubType.equals("Raptor100IpSpltE1_Device"))
        {
            cardDescriptor = CZFWMalc100SpltIpImaCardGDescriptor.instance();
        }
        else if(deviceSubType.equals("Raptor100Gige_Device"))
        {
            cardDescriptor = CZFWMalc100GigeCardGDescriptor.instance();
        }
        else if(deviceSubType.equals("M100Adsl2PGige_Device"))
        {
            cardDescriptor = CZFWMalc100Adsl2PGigeCardGDescriptor.instance();
        }                  
        else if(deviceSubType.equals("M100Adsl2PAnnexB_Device"))
        {
            cardDescriptor = CZFWMalc100Adsl2PAnnexBCardGDescriptor.instance();
        }
        else if(deviceSubType.equals("MalcXP150A_Device"))
        {
            cardDescriptor = CZFWMalcXP150ACardGDescriptor.instance();
        }      
        else if(deviceSubType.equals("MalcXP150AIsp_Device"))
        {
            cardDescriptor = CZFWMalcXP150AIspCardGDescriptor.instance();
        }
        else if(deviceSubType.equals("MalcXP150AOsp_Device"))
        {
            cardDescriptor = CZFWMalcXP150AOspCardGDescriptor.instance();
        }  
        else if(deviceSubType.equals("RaptorXP150A_Device"))
        {
            cardDescriptor = CZFWRaptorXP150ACardGDescriptor.instance();
        }      
        else if(deviceSubType.equals("RaptorXP150AIsp_Device"))
        {
            cardDescriptor = CZFWRaptorXP150AIspCardGDescriptor.instance();
        } 
        else if(deviceSubType.equals("RaptorXP150AOsp_Device"))
        {
            cardDescriptor = CZFWRaptorXP150AOspCardGDescriptor.instance();
        } 
        else if (deviceSubType.equals("MalcXP150ASplt_Device") || 
        		deviceSubType.equals("MalcXP150AIspSplt_Device") || 
        		deviceSubType.equals("MalcXP150AOspSplt_Device") ) 
        {
        	cardDescriptor = CZFWMalcXP150ASpltCardGDescriptor.instance();
        } 
        else if (deviceSubType.equals("RaptorXP150ASplt_Device") || 
        		deviceSubType.equals("RaptorXP150AIspSplt_Device") || 
        		deviceSubType.equals("RaptorXP150AOspSplt_Device") ) 
        {
        	cardDescriptor = CZFWRaptorXP150ASpltCardGDescriptor.instance();
        } 
        else if(deviceSubType.equals("RaptorXP170IspLp_Device") ||
        		deviceSubType.equals("RaptorXP170IspLpSd_Device") )
        {
            cardDescriptor = CZFWRaptorXP170IspLpCardGDescriptor.instance();
        }
        else if(deviceSubType.equals("RaptorXP170IspWc_Device") ||
        		deviceSubType.equals("RaptorXP170IspWcSd_Device") )
        {
            cardDescriptor = CZFWRaptorXP170IspWcCardGDescriptor.instance();
        }
        else if(deviceSubType.equals("MalcXP170IspLp_Device") ||
        		deviceSubType.equals("MalcXP170IspLpSd_Device") )
        {
            cardDescriptor = CZFWMalcXP170IspLpCardGDescriptor.instance();
        }        
        else if(deviceSubType.equals("MalcXP170IspWc_Device") ||
        		deviceSubType.equals("MalcXP170IspWcSd_Device") )
        {
            cardDescriptor = CZFWMalcXP170IspWcCardGDescriptor.instance();
        }  
        else
        {
            // An unmatched subtype is only traced; cardDescriptor keeps its null value.
            CZFWLog.level2Trace("CZMRaptorSingleCardView.initializeCardDescriptor: Not Supported Device Subtype: " + deviceSubType);
        }
    }
    
    //------------------------------------------------------------------------
    public void addLeds()
    {
        // LEDs are numbered from 1 up to the descriptor's count, and each is placed at the
        // location the descriptor gives for that number.
        int numLeds = getCardDescriptor().getLedCount();
        for (int ledNum = 1; ledNum <= numLeds; ++ledNum)
        {
            CZFWRaptorLed led = new CZFWRaptorLed(ledNum, CZFWRaptorSingleCardLedGDescriptor.instance());
            // LED 2 is the one processLeds drives from the shelf's ledStatus bits, so it lights
            // orange; every other LED lights green.
            if(ledNum == 2)
            {
                led.setOnColor(Color.orange);
            }
            else
            {
                led.setOnColor(Color.green);
            }
            getFrontFace().addLed(led, getCardDescriptor().getLedLocation(ledNum));
        }
    }

	public Vector getPollingAttrs(CZFWBaseObject cardObj)
	{
		Vector psDataList = new Vector();
		BaseData psData;

		// Polling runs against the card's enclosing Device object, which is cast to
		// CZFWBaseDevice.
		CZFWBaseDevice pollingDevice = (CZFWBaseDevice)cardObj.getParentInstance("Device");

		// The shelf handle combines the device's group id, shelf number 1 and the device handle.
		ShelfHandle shelfHandle = new ShelfHandle(pollingDevice.getGroupId(), 1, (DeviceHandle)pollingDevice.getHandle());
		Hashtable pollingAttrs = new Hashtable();
		// First request: the shelf's ledStatus bit set, which processLeds uses to drive LED 2.
		pollingAttrs.put("ledStatus", new ZBitSet("ledStatus"));
		psData = CZSPollingDelegate.createDataObject(shelfHandle, pollingAttrs);
		psDataList.add(psData);	
		
		// create polling data objects for all uplink ports
		pollingAttrs = new Hashtable();
		pollingAttrs.put("ledStatus", new ZBitSet("ifOperStatus"));
		Vector uplinkPortTypes = cardDescriptor.getUplinkPortTypes();
		String uplinkPortType = null;
		Vector ports = null;
		CZFWBaseObject physicalContainer = pollingDevice.getChildOfType("Physical");
		
		// Port types are tried in the descriptor's order, and only the first type with a non-null
		// child list is used. After the loop, uplinkPortType holds that type. If no type matched,
		// ports stays null and no port requests are made.
		Enumeration uplinkEnum = uplinkPortTypes.elements();
		while( uplinkEnum.hasMoreElements() )
		{
			uplinkPortType = (String)uplinkEnum.nextElement();
			
			ports = physicalContainer.getChildrenOfType(uplinkPortType);
			if ( ports != null )
			{
				// get the first set of uplink ports found and break
				break;
			}
		}
		
		if ( ports != null )
		{
			Enumeration enumer = ports.elements();
			CZFWBaseObject portObj;
			CSPhysicalData phyData;
			
			while( enumer.hasMoreElements() )
			{
				portObj = (CZFWBaseObject)enumer.nextElement();
				phyData = (CSPhysicalData)portObj.getData();
								
				// The first three LEDs are not uplink port LEDs
				int uplinkLedCount = getCardDescriptor().getLedCount() - 3;		
				// GigE single-card devices use a separate filter that does not look at the LED
				// count.
				if  ( TypeUtils.isSingleCardGigeDevice( (CSDeviceData)pollingDevice.getData() ) )
				{	
					// port 1 with ifType 6 (ethernetCsmacd) is not polled
					if (!(portObj.getType().equals(uplinkPortType) &&						
						((phyData.getIfType().getCurrentValue() != 6) || 
						(phyData.getIfTypePortId().getCurrentValue() != 1 ))))
					{
						//This port is not polled for the card.
						continue;
					}
				}
				else
				{
					if ((!portObj.getType().equals(uplinkPortType)) ||
							(phyData.getIfTypePortId().getCurrentValue() > uplinkLedCount))
					{
						// this port is not an uplink port
						continue;
					}					
				}				
	
				// Each kept port gets its own request for ifOperStatus, keyed by its physical
				// handle.
				pollingAttrs = new Hashtable();
				pollingAttrs.put("ifOperStatus", new ZInteger("ifOperStatus"));
				psData = CZSPollingDelegate.createDataObject((PhysicalHandle)phyData.getHandle(), pollingAttrs);
				psDataList.add(psData);
				
				// The port's data is remembered so processLeds can map a polled handle back to its
				// port id.
				uplinkPortPhyDataList.add(phyData);
			}
		}	
		return psDataList;
	}
	
	public void processLeds(BaseData baseData)
	{
		Hashtable attrs;

		// Each call handles one polled result, which may carry ledStatus, ifOperStatus or neither.
		attrs = baseData.makeAttrList();
		
		ZBitSet ledStatus = (ZBitSet)attrs.get("ledStatus");
		if( ledStatus != null )
		{
			// If any of bits 3, 4 or 5 is set, LED 2 lights; if all are clear, it turns off. A
			// result without ledStatus leaves LED 2 as it was.
			if (ledStatus.getCurrentValueBit(3) || 
				ledStatus.getCurrentValueBit(4) ||
				ledStatus.getCurrentValueBit(5) )
			{
				turnOnLed(2);	// orange
			}
			else
			{
				turnOffLed(2);
			}
		}
		// LEDs 1 and 3 are switched on at every call, whatever the result holds.
		turnOnLed(1);
		turnOnLed(3);

		// update the LED of the uplink port matching the polled handle
		ZInteger ifOperStatus = (ZInteger)attrs.get("ifOperStatus");
		if(ifOperStatus != null )
		{
			// Port results are matched to recorded ports by handle equality; a null handle or no
			// match changes no port LED.
			PhysicalHandle handle = (PhysicalHandle)baseData.getHandle();
			if(handle != null)
			{
				CSPhysicalData curPhyData;
				Enumeration enumer = uplinkPortPhyDataList.elements();
				while( enumer.hasMoreElements())
				{
					curPhyData = (CSPhysicalData)enumer.nextElement();
					if(curPhyData == null)
					{
						continue;
					}
					
					if(!handle.equals(curPhyData.getHandle()))
					{
						continue;
					}
					// Port LEDs follow the status LEDs, so the LED number is the port id plus 3,
					// or plus 2 when the port's parent is a GigE card. Example: port id 2 maps to
					// LED 5, or to LED 4 on a GigE card.
					int offset = 3;
					PhysicalHandle phyHandle = (PhysicalHandle)curPhyData.getHandle(); 
					if( TypeUtils.isGigECard( phyHandle.getParentHandle().getTypeAsString() ) )
					{
						offset = 2;
					}
					
					int portId =  curPhyData.getIfTypePortId().getCurrentValue();
									
					// A value of 1 turns the port LED on and any other value turns it off; either
					// way the search stops at the first matching port.
					if (ifOperStatus.getCurrentValue() == 1 )
					{
						//turn On Led
						turnOnLed(portId + offset);
						return;
					}
					//turn Off Led
					turnOffLed(portId + offset);
					return;
				}
			}		
		}
	}
		
	private CZFWBaseCardGDescriptor cardDescriptor = null;
	protected CZFWBaseCardGDescriptor getCardDescriptor()
	{
		return cardDescriptor;
	}

	//------------------------------------------------------------------------
	public static CZMViewType getViewType(String raptorDeviceSubType)
	{
		// Creates and caches one view type per subtype, using the plain card view's name with the
		// subtype as its specific type, so the same subtype always yields the same object.
		CZMViewType viewType = (CZMViewType)viewTypes.get(raptorDeviceSubType);
		if(viewType == null)
		{
			viewType = new CZMViewType(CZMCardView.TYPE.getName(), raptorDeviceSubType);	
			viewTypes.put(raptorDeviceSubType, viewType);
		}
		return viewType;
	}
	
	//------------------------------------------------------------------------
	public static boolean hasViewType(CZMViewType viewType)
	{
		// Hashtable.contains tests values, so this is true only for view types that getViewType
		// has stored.
		return viewTypes.contains(viewType);
	}

	public static final Hashtable viewTypes = new Hashtable();	
	public static final Vector uplinkPortPhyDataList = new Vector();
}
