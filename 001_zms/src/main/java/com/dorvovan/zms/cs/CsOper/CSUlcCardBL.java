/*
 * Keeps ULC card data in step with the device. Deleting a card is refused while any voice endpoint
 * on the device uses a line group of one of the card's Physical ports. Handling a card's ports
 * first builds twelve ULC config records for the card. It then fills their portType and trapEnable
 * from the device in one NWS request and stores them all with one ADD to the data service. Only
 * after that does it hand over to the base card handling, so a failure in either step skips the
 * base work.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.UlcConfigHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSUlcConfigData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Iterator;
import java.util.Vector;

/**
 * This is the business logic object responsible for operations on ULC card data.
 */
public class CSUlcCardBL extends CSCardBL {

    /**
     * <p>Description:  Return list containing IsdnBri_Physical as the only child of an ULC card</p>
     */
    protected String[] getPortList() {
        // A new one-element array is built on each call, so the only child type reported as a port
        // of this card is IsdnBri_Physical.
        String[] list =
        {
                "IsdnBri_Physical"
        };
        return list;
    }

    /** 
     *  Description: </br>
     *  - Refuses to delete the card while voice connections still use the line groups of its ports.  </br>
     * @throws ZMSException
     */
     protected void deleteValidate() throws ZMSException  {
    
    	CommonRequestElement reqElem = null;
    	CSEntityData data = null;
    	Integer next = null;
    	CommonResponse lRsp = null;
    	CommonResponseElement lRspElement = null;
        CSPhysicalData phy = null;
        BaseFilter filter = null;
        // The base card validation runs first; if it throws, the voice connection check below
        // never runs.
        super.deleteValidate();
        // In cssMode no endpoint count is made and only the base validation applies.
        if( ! cssMode ) {
            Iterator iter = request.getKeys();
            while(iter.hasNext())
            {
                next = (Integer)iter.next();
                reqElem = request.getCommonRequestElement(next);
                data = (CSEntityData)reqElem.getData();
                
              
                // Lists the Physical children of this card; the endpoint check is made only when
                // at least one is found.
                lRsp = postListOper( data, "Physical" );
                DeviceHandle devHandle = (DeviceHandle)data.getEntityHandle().getHandle("Device");
                
                if( lRsp.size() > 0 ) {
	                filter = new BaseFilter( "SubVoiceIsdn_EndPoint" );
	                Iterator lIter = lRsp.getKeys();
	                while( lIter.hasNext() ) {
	                    lRspElement = lRsp.getCommonResponseElement( (Integer) lIter.next() );
			            phy = (CSPhysicalData)lRspElement.getData();
			            // The lineGroupId of every listed port is set on the one filter built for
			            // this card, so a single count query follows the loop.
			            filter.setQueryElement("lineGroupId", 
					            phy.getLineGroupId().getCurrentValueAsString(),
					            "\t");
	                }
	                // Counts SubVoiceIsdn_EndPoint records of the card's device that match the
	                // filter. Any nonzero count throws, so request elements after this one are not
	                // checked.
	                if( getCount( devHandle.createData(), filter ) > 0 ) {
	                    throw new ZMSException( "CS_MUST_DELETE_VOICE_CONNECTION" );
	                }
		        }
            }
        }
     }
     
     /**
      * 
      * This method reads the ulc config data of all ports from the device and adds it to the database
      */
     protected OperationStatus handlePorts(CSCardData card,Integer reqId) throws ZMSException
     {
     	Debug.trace("ConfigService", 3, "CSCardBL.handlePorts() begin");
     	// The port count is fixed at twelve, and port numbers run from 1 to 12 (i+1).
     	CSUlcConfigData[] ulcConfigs = new CSUlcConfigData[12];
     	for(int i=0;i<12;i++)
     	{
     		ulcConfigs[i] = createUlcConfigData(card, i+1);
     	}
     	// The device is read before the database add, so the stored records carry the device's
     	// portType and trapEnable values; the array slots are replaced during this call.
     	getUlcConfigFromDevice(ulcConfigs);
     	addUlcConfigToDB(ulcConfigs);
     	// Runs only if both the device read and the database add succeed, because each throws on
     	// failure.
     	return super.handlePorts(card, reqId);
     }
     
     /**
      * 
      * This method get ulc config default data from the device
      * @param ulcConfigs
      * @throws ZMSException
      */
     protected void getUlcConfigFromDevice(CSUlcConfigData[] ulcConfigs) throws ZMSException
     {
         ZIPAddress addr = getIPAddress();
         ZString pwd = getPrefCommString();
 		// With no address the overall status already on the response is thrown; nothing is sent to
 		// the device.
 		if (addr == null) {
 			throw new ZMSException(response.getOverallStatus());
 		}

 		NWSDeviceInfo deviceInfo = new NWSDeviceInfo(addr, pwd, pwd);
 		NWSRequest ulcReq = new NWSRequest(ZMSRequestTypes.NWS_GET_FROM_DEVICE, session, deviceInfo);
         
 		CommonResponse nwsRsp = null;
 		Integer key = null;
 		CommonRequestElement reqElement = null;
 		Vector nwsList = new Vector();
 		// Only these two attributes are fetched for every port.
 		nwsList.add("portType");
 		nwsList.add("trapEnable");
 		for(int i=0;i<ulcConfigs.length;i++)
 		{
            ulcConfigs[i].setNwsAttrList(nwsList);
 			// Keys 0 to length-1 match the array positions, so each result can be mapped back to
 			// its slot below.
 			ulcReq.addCommonRequestElement(new Integer(i), new CommonRequestElement(ulcConfigs[i]));
 		}
        nwsRsp = sendToNwS(ulcReq);	
        // A failed NWS response throws before any array slot is replaced.
        if (!CSBLOperUtil.isOk(nwsRsp)) {
 			throw new ZMSException(nwsRsp.getOverallStatus());
 		}
        for(int i=0;i<ulcConfigs.length;i++)
        {
           // Each slot is replaced by the data object returned under the same key, not updated in
           // place.
           ulcConfigs[i] = (CSUlcConfigData)nwsRsp.getCommonResponseElement(new Integer(i)).getData();
        }
     } 
     
     /**
      * 
      * This method adds all the ulcConfigData to database
      * @param ulcConfigs
      * @throws ZMSException
      */
     protected void addUlcConfigToDB(CSUlcConfigData[] ulcConfigs) throws ZMSException
     {
        // A copy of the current request carries all twelve records, so they go to the data service
        // as one ADD.
        CommonRequest ulcReq = request.createCopy();
        for(int i=0;i<ulcConfigs.length;i++)
        {
        	ulcReq.addCommonRequestElement(new CommonRequestElement(ulcConfigs[i]));
        }
        CommonResponse rsp =
				sendToDs(ulcReq, ZMSRequestTypes.ADD);

		// A failed add throws with the data service's overall status.
		if (!CSBLOperUtil.isOk(rsp)) {
			throw new ZMSException(rsp.getOverallStatus());
		}
     }
     
     /**
      * 
      * This method creates a CSUlcConfigData with data in card
      * @param card
      * @param port
      * @return  a ulc config data
      */
     private CSUlcConfigData createUlcConfigData(CSCardData card,int port)
     {
     	DeviceHandle devHandle = (DeviceHandle) card.getEntityHandle().getHandle("Device");
        int groupId = devHandle.getGroup();
        // The handle takes the device's group with an index of 0; shelf and slot are then copied
        // from the card.
        UlcConfigHandle ulcHandle = new UlcConfigHandle(groupId,0,devHandle);
        CSUlcConfigData ulcConfig = new CSUlcConfigData(ulcHandle);
        ulcConfig.createAllAttributes();
        ulcConfig.setPortIndex(port);
        ulcConfig.setShelf(card.getCardShelfIndex().getCurrentValue());
        ulcConfig.setSlot(card.getSlotIndex().getCurrentValue());
        ulcConfig.setDefaultName();
        return  ulcConfig;
     }

     

}
