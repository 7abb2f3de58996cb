/*
 * Adds card-group and APS handling for one family of uplink cards on top of CSCardBL. After the
 * base class handles the ports, a card whose card-group key is above 0 gets APS setup: the
 * device's single APS group is loaded, or a default group is created if there is none, and a
 * channel is added once a group already exists. The card id picks the channel number, 1 for card
 * id 1 and 0 for any other, and the same mapping is used when deleting. Before delete, that
 * channel's entries are removed from the data store.
 */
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

public abstract class CSDs1Oc12GigEUplinkCardBL extends CSCardBL {
    // Implements function specific to Gig-E uplinks

    @Override
	protected int maxCardsInCardGroup(CardHandle cardHandle)
    {
        // Caps a card group of these cards at two members.
        return 2;
    }
    /**
     * Returns true for the values 1 and 9 through 15, and false for anything else. For example, 12
     * gives true and 8 gives false.
     */
    protected boolean verifyAtmConfigAttrValue(int preConfiguredCardType) {
	    if (    (preConfiguredCardType == 9) ||
	            (preConfiguredCardType == 10) ||
	            (preConfiguredCardType == 11) ||
	            (preConfiguredCardType == 12) ||
	            (preConfiguredCardType == 13) ||
	            (preConfiguredCardType == 14) ||
	            (preConfiguredCardType == 15) ||
	            (preConfiguredCardType == 1))
	        return true;
	    return false;
	}
    @Override
	protected OperationStatus handlePorts(CSCardData card, Integer key) throws ZMSException
    {
        // Port handling from the base class runs first. Its status is what this method returns,
        // whatever happens in the APS step below.
        OperationStatus os = super.handlePorts(card, key);
        /* When the card is in a card group, make sure the APS configuration exists:
         * create the default APS group if there is none, otherwise add the APS channel
         * for this card.
        */
        if(card.getCardGroupKey().getCurrentValue() > 0) {
          getIPAndPassword();
	    	  int chanNumber= 0;
	          try {
	              CSApsGroupConfigData[] groups = loadApsGroup(card);
	
	              // loadApsGroup returns either null or a one-element array, or it throws. So
	              // these two branches cover every case that reaches here.
	              if (groups == null) {
	                  // no APS group yet, so create the default one
	                  CSApsGroupConfigBL groupBL = new CSApsGroupConfigBL();
	                  initBL(groupBL);
	                  // Only the default group is created on this pass. The channel branch below
	                  // runs only when a group was already loaded.
	                  groups = groupBL.createDefaultGroups(1,
	                          (MALCDeviceHandle) card.getEntityHandle().getParentHandle());
	              } else if (groups.length == 1) {
	                  CSApsChannelConfigBL channelBL = new CSApsChannelConfigBL();
	                  initBL(channelBL);
	                  // Card id 1 maps to channel 1 and any other id maps to channel 0; for
	                  // example, card id 2 gets channel 0. loadApsChannel uses the same mapping,
	                  // so a later delete finds the channel made here.
	                  int id = ((CardHandle)card.getHandle()).getCardId().getCurrentValue();
	                  if (id == 1) {
	                      chanNumber = 1;
	                  } else {
	                      chanNumber = 0;
	                  }
	                  channelBL.createChannels(chanNumber, groups);
	              }
	          } catch (ZMSException zmsExp) {
	              // APS errors are logged and swallowed. A failed APS setup does not fail the add.
	              Debug.katch("ConfigService", zmsExp);
	              Debug.trace("ConfigService", 1, zmsExp.getErrorDetails());
	          }
          }
        return os;
    }

    /**
     * Builds the device data from the card's Device handle, then lists its ApsGroupConfig
     * children.
     */
    private CSApsGroupConfigData[] loadApsGroup(CSCardData card) throws ZMSException {
        CSApsGroupConfigData[] groups = null;

        // get MALC entity to get overall device info
        MALCDeviceHandle handle = (MALCDeviceHandle)card.getEntityHandle().getHandle("Device");
        CSMALCDeviceData device = null;
        try {
            device = (CSMALCDeviceData)ZMSDataFactory.createDataByHandle(handle);
        } catch (Exception e) {
            Debug.katch("ConfigService", e);
            throw new ZMSException("CS_INVALID_DATA");
        }

        // list ap group table
        BaseFilter filter = new BaseFilter("ApsGroupConfig");
        CommonResponse rsp = listChildren(device, filter);
        // No entries gives null, one gives a one-element array, and more than one throws
        // CS_INVALID_APS_CONFIG.
        if (rsp.size() == 0) {
            // no aps group table, so groups will remain null
            groups = null;
        } else if (rsp.size() == 1) {
            groups = new CSApsGroupConfigData[1];
            groups[0] = (CSApsGroupConfigData)rsp.getCommonResponseElement(0).getData();
        } else {
            // more than one group, some error happened, throw exception
            OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_INVALID_APS_CONFIG");
            // Tags the error with the device handle id so the log points at the device involved.
            os.addDescriptionTag(new Integer(device.getHandle().getHandleId()));
            Debug.trace("ConfigService", 1, os);
            throw new ZMSException(os);
        }

        return groups;
    }

    /**
     * Works like loadApsGroup, but filters ApsChannelConfig entries to this card's channel number,
     * passed as a string.
     */
    private CSApsChannelConfigData[] loadApsChannel(CSCardData card) throws ZMSException {
        CSApsChannelConfigData[] channels = null;

        // get MALC entity to get overall device info
        MALCDeviceHandle handle = (MALCDeviceHandle)card.getEntityHandle().getHandle("Device");
        CSMALCDeviceData device = null;
        try {
            device = (CSMALCDeviceData)ZMSDataFactory.createDataByHandle(handle);
        } catch (Exception e) {
            Debug.katch("ConfigService", e);
            throw new ZMSException("CS_INVALID_DATA");
        }

        // list ap channel table
        int id = ((CardHandle)card.getHandle()).getCardId().getCurrentValue();
        BaseFilter filter = new BaseFilter("ApsChannelConfig");
        // The card-id-to-channel mapping must stay in step with handlePorts.
        if (id == 1) {
            filter.setQueryElement("channelNumber", "1");
        } else {
            filter.setQueryElement("channelNumber", "0");
        }

        CommonResponse rsp = listChildren(device, filter);
        if (rsp.size() == 0) {
            // no aps channel table, so channels will remain null
            channels = null;
        } else if (rsp.size() == 1) {
            channels = new CSApsChannelConfigData[1];
            channels[0] = (CSApsChannelConfigData)rsp.getCommonResponseElement(0).getData();
        } else {
            // more than one channel, some error happened, throw exception
            OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_INVALID_APS_CONFIG");
            os.addDescriptionTag(new Integer(device.getHandle().getHandleId()));
            Debug.trace("ConfigService", 1, os);
            throw new ZMSException(os);
        }

        return channels;
    }

    /**
     * Runs the base pre-delete checks first, then removes this card's APS channel entries.
     */
    @Override
	protected void preDeleteOper() throws ZMSException {
        super.preDeleteOper();

        ApsChannelEntity entity = null;
        DsDeleteApsAction action = null;
        // Only the first request element is read, so only that card's channel is removed.
        CSCardData card = (CSCardData)request.getCommonRequestElement(0).getData();
        // load aps channel table from DS
        CSApsChannelConfigData[] channels = loadApsChannel(card);
        if (channels != null) {
            action = new DsDeleteApsAction(this);
            for(int i=0; i<channels.length; i++) {
                entity = new ApsChannelEntity(channels[i]);
                // A failure on one channel is logged and the loop goes on to the next.
                try {
                    entity.execute(action);
                } catch (Exception exp) {
                    Debug.katch("CommonService", exp);
                }
            }
        }
    }

    /**
     * Returns true unless the card is in hetero uplink mode.
     */
    @Override
	protected boolean shouldForceIntoCardGroup(CSCardData card) throws ZMSException
    {
        // NOTE: true means that logic to enforce card group rules got executed
        return (!isHeteroUplinkMode(card));    // basically, always True unless hetero mode is selected
    }
}
