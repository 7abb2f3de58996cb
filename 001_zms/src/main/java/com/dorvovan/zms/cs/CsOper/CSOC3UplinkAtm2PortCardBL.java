package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.MALCDeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSApsChannelConfigData;
import com.dorvovan.zms.cs.CsData.CSApsGroupConfigData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSMALCDeviceData;
import com.dorvovan.zms.cs.CsOper.aps.action.DsDeleteApsAction;
import com.dorvovan.zms.cs.CsOper.aps.bl.CSApsChannelConfigBL;
import com.dorvovan.zms.cs.CsOper.aps.bl.CSApsGroupConfigBL;
import com.dorvovan.zms.cs.CsOper.aps.entity.ApsChannelEntity;

/**
 * This is the CS class for the OC3 Uplink ATM card.
 * <p>
 */
public class CSOC3UplinkAtm2PortCardBL extends CSCardBL {

    /**
     * This method is used to verify the atmConfig attribute values.
     * <p>
     * Returns true only if the atmConfig value is one of the types allowed for this card.
     * @param atmConfig an atmConfig attribute value for one of the items in the request list
     * @return true if the given atmConfig attribute value is valid, otherwise false
     */
    protected boolean verifyAtmConfigAttrValue(int atmConfig) {
        // Accepts only 9 through 15 inclusive, a range that does not overlap the 2 to 8 used by
        // the OC3 card classes.
        if (atmConfig != 9 && atmConfig != 10 &&
            atmConfig != 11 && atmConfig != 12 &&
            atmConfig != 13 && atmConfig != 14 &&
            atmConfig != 15) {
            return false;
        }
        return true;
    }

    /**
     * This method returns true if the given card should be forced into a card group, which is the
     * case when the card is not in hetero uplink mode.
     * @param card specifies the card which will be checked
     * @return boolean true if the card should be forced into a card group, otherwise false
     * @throws ZMSException thrown when exception occurs
     */
    protected boolean shouldForceIntoCardGroup(CSCardData card) throws ZMSException {
        // A card in hetero uplink mode is left out of forced grouping; every other card is forced
        // into a card group.
        return (!isHeteroUplinkMode(card));
    }

    // get max card allowed to be put in a card group the given card will be placed into
    protected int maxCardsInCardGroup(CardHandle cardHandle) {
        return 2;
    }

    /**
     * This method is used to init the physical list attribute of the card being handled. This method
     * should be overridden by derived classes to set the physical list atribute in order to enable
     * the appropriate ports for their card type.
     */
    protected String[] getPortList() {
        String[] list = {"SonetOC3_Physical", "Ether_Physical", "RS232_Physical",
                         "Aal5Proxy_Physical"};
        return list;
    }

    /**
     * This method handles the ports of the card. For a card that belongs to a card group it also
     * creates the default APS groups if none exist, or the APS channels of the card otherwise.
     * @param card CM model card that the handled ports belong to
     * @param cardKey primary key of addCardRequest if there is one, otherwise, null
     * @return OperationStatus instance indicating success or failure of the operation
     * @throws ZMSException thrown when non-addable ports in addRequestList exists
     */
    protected OperationStatus handlePorts(CSCardData card, Integer cardKey) throws ZMSException {
        // Ports are handled by the parent first; the status it returns is passed back unchanged
        // even if APS setup below fails.
        OperationStatus os = super.handlePorts(card, cardKey);
        // APS setup runs only for cards in a group, meaning a group key above 0.
        if(card.getCardGroupKey().getCurrentValue() > 0L)
        {
            getIPAndPassword();
            int chanNumber = 0;
        	try {
				CSApsGroupConfigData[] groups = loadApsGroup(card);
				// With no APS groups on the device, two default groups are created and channel
				// creation is left for a later call, which will then find both groups.
				if (groups == null) {
					CSApsGroupConfigBL groupBL = new CSApsGroupConfigBL();
					initBL(groupBL);
					groupBL.createDefaultGroups(2, (MALCDeviceHandle) card.getEntityHandle()
							.getParentHandle());
				} else if (groups.length == 2) {
					CSApsChannelConfigBL channelBL = new CSApsChannelConfigBL();
					initBL(channelBL);
					int id = ((CardHandle) card.getHandle()).getCardId().getCurrentValue();
					// Card id 1 gets channel 1 and every other id gets channel 0, so in a two-card
					// group each card takes its own channel.
					if (id == 1)
						chanNumber = 1;
					else
						chanNumber = 0;
					channelBL.createChannels(chanNumber, groups);
				}

			} catch (ZMSException zmsExp) {
				// APS failures are logged only; the port handling result is still returned, so
				// adding the card does not fail because of APS.
				Debug.katch("ConfigService", zmsExp);
				Debug.trace("ConfigService", 1, zmsExp.getErrorDetails());
			}
        }
        return os;
    }

    /**
     * Returns null when the device has no APS groups, exactly two groups when it has two, and
     * throws CS_INVALID_APS_CONFIG for any other count.
     */
    private CSApsGroupConfigData[] loadApsGroup(CSCardData card) throws ZMSException {
        CSApsGroupConfigData[] groups = null;
        MALCDeviceHandle handle = (MALCDeviceHandle) card.getEntityHandle().getHandle("Device");
        CSMALCDeviceData device = null;
        try {

            device = (CSMALCDeviceData) ZMSDataFactory.createDataByHandle(handle);

        } catch (Exception e) {
        	Debug.katch("ConfigService", e);
            throw new ZMSException("CS_INVALID_DATA");
        }
        BaseFilter filter = new BaseFilter("ApsGroupConfig");
        CommonResponse rsp = listChildren(device, filter);
        // An empty result is not an error; the caller uses null to decide that the default groups
        // must be created.
        if(rsp.size() == 0){
            groups = null;
        }
        else if(rsp.size() != 2){
            OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_INVALID_APS_CONFIG");
            // The device handle id is attached to the error so the log identifies which device has
            // the inconsistent APS setup.
            os.addDescriptionTag(new Integer(device.getHandle().getHandleId()));
            Debug.trace("ConfigService", 1, os);
            throw new ZMSException(os);
        }
        else{
            groups = new CSApsGroupConfigData[2];
            groups[0] = (CSApsGroupConfigData)rsp.getCommonResponseElement(0).getData();
            groups[1] = (CSApsGroupConfigData)rsp.getCommonResponseElement(1).getData();
        }
        return groups;
    }

    /**
     * Loads the channels with this card's channel number, chosen the same way as in handlePorts:
     * card id 1 uses channel 1, other ids use channel 0. Returns null when there are none and
     * throws unless exactly two are found.
     */
    private CSApsChannelConfigData[] loadApsChannel(CSCardData card) throws ZMSException {
        CSApsChannelConfigData[] channels = null;
        MALCDeviceHandle handle = (MALCDeviceHandle) card.getEntityHandle().getHandle("Device");
        CSMALCDeviceData device = null;
        try {

            device = (CSMALCDeviceData) ZMSDataFactory.createDataByHandle(handle);
        } catch (Exception e) {
        	Debug.katch("ConfigService", e);
            throw new ZMSException("CS_INVALID_DATA");
        }

        int id = ((CardHandle) card.getHandle()).getCardId().getCurrentValue();
        BaseFilter filter = new BaseFilter("ApsChannelConfig");
        if (id == 1) {
            filter.setQueryElement("channelNumber", "1");
        } else {
            filter.setQueryElement("channelNumber", "0");
        }
        CommonResponse rsp = listChildren(device, filter);
        if (rsp.size() == 0) {
            channels = null;
        } else if (rsp.size() != 2) {
            OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
                                                     "CS_INVALID_APS_CONFIG");
            os.addDescriptionTag(new Integer(device.getHandle().getHandleId()));
            Debug.trace("ConfigService", 1, os);
            throw new ZMSException(os);
        } else {
            channels = new CSApsChannelConfigData[2];
            channels[0] = (CSApsChannelConfigData) rsp.getCommonResponseElement(0).getData();
            channels[1] = (CSApsChannelConfigData) rsp.getCommonResponseElement(1).getData();
        }
        return channels;
    }

    /**
     * Executes before NWS delete operation to handle actions that need to occur before NWS delete.
     * In this Object's case, it removes all APS channels from the uplink card before the card is
     * removed.
     * @throws ZMSException Thrown if the device cannot be loaded or the APS configuration is
     * invalid.
     */
    protected void preDeleteOper() throws ZMSException {
        // Parent pre-delete work runs first; if it throws, no APS channels are removed.
        super.preDeleteOper();

        ApsChannelEntity entity = null;
        // Only the first request element is read, so this assumes the delete request carries a
        // single card.
        CSCardData card = (CSCardData) request.getCommonRequestElement(0).getData();
        CSApsChannelConfigData[] channels = loadApsChannel(card);
        if (channels != null) {
            DsDeleteApsAction action = new DsDeleteApsAction(this);
            for (int i = 0; i < channels.length; i++) {
                entity = new ApsChannelEntity(channels[i]);
                // Each channel is deleted on its own; a failure is logged and the loop goes on so
                // the other channels are still removed.
                try {
                    entity.execute(action);
                }
                catch (Exception exp ) {
                    Debug.katch("CommonService", exp);
                }
            }
        }
    }

}
