/*
 * Keeps a device's shelf-slot-port retriever in step with bond group changes in a container. Add
 * and delete both run the container handler's default processing first, then look up the device
 * above the container. On add, the new physical data updates a port. On delete, the removed
 * group's card is re-registered.
 */
package com.dorvovan.zms.cz.service.config.notification;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;

public class CZSCBondGroupConfigChangeHandler extends
        CZSCContainerConfigChangeHandler {

    public CZSCBondGroupConfigChangeHandler(CZFWContainer container) {
        super(container);

    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.notification.CZSCContainerConfigChangeHandler#addConfigChange(com.dorvovan.zms.common.basics.BaseData)
     */
    public void addConfigChange(BaseData data) {
        super.addConfigChange(data);
        //update bond group port for a particular shelf, slot and group
        try {
            // Runs after the base add. Any failure here, including a failed cast of data to
            // CSPhysicalData, is only traced, so the model change already made stands.
            CZFWBaseDevice dev = (CZFWBaseDevice) getContainer().getParentInstance("Device");
            if (dev != null)
                dev.getShelfSlotPortRetriever().updatePort((CSPhysicalData) data, true);
        } catch (Exception ex) {
            Debug.trace("ConfigService", 1, ex + " occurred while attempting to add bond group to shelf-slot-port retriever");
        }
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.notification.CZSCContainerConfigChangeHandler#deleteConfigChange(com.dorvovan.zms.common.basics.BaseData)
     */
    public void deleteConfigChange(BaseData dataObject) {
        super.deleteConfigChange(dataObject);
        CZFWBaseDevice dev = (CZFWBaseDevice) getContainer().getParentInstance("Device");
        //refresh the card in the shelf-slot-port retriever
        EntityHandle cardHandle = ((EntityHandle) dataObject.getHandle()).getHandle("Card");
        int cardId = cardHandle.getHandleId();
        if (dev != null) {
            // Removing the card and adding it back makes the retriever rebuild that card's ports
            // from the current state, now without the deleted bond group.
            dev.getShelfSlotPortRetriever().removeCardInSlot(cardId);
            dev.getShelfSlotPortRetriever().addCardInSlot(cardId);
        }
    }

}
