/*
 * Models a standalone ZEdge6200 device in the framework tree and fetches its card data to learn
 * the running software version. The two-argument constructor builds a CardRetriever. initialize
 * then sets the card handle and issues the get, and the retriever's notify passes the returned
 * CSCardData through objectModified into setCardData, which stores the data and the version.
 * initGraphics builds the device graphic and picks a card graphic from the device subtype, and
 * getVoiceConnectionType maps that same subtype to a numeric code.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZEdge6200CardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSZEdge6200DeviceData;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWZEdge6200Card;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWZEdge6200Device;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.user.CZUser;

public class CZFWZEdge6200 extends CZFWAccessTerminationDevice
{

    /**
     * Only the two-argument constructor creates this, so initialize needs an instance built that
     * way.
     */
    private CardRetriever cardRetriever;

    /**
     * Null until the retriever's notification arrives and setCardData stores it.
     */
    private CSCardData cardData;

    public CZFWZEdge6200(BaseData data, CZFWBaseObject parent)
    {
        super(data, parent);
        // register to get the card data which has the software version
        cardRetriever = new CardRetriever((CSZEdge6200DeviceData) data);
    }

    public CZFWZEdge6200()
    {
    }

    public String getGraphicsType()
    {
        return "ZEdge6200_Device";
    }

    public boolean isFullUpdateApplicable()
    {
        return true;
    }

    public String getWanPortType()
    {
        return "Ether_Physical";
    }

    public void initialize()
    {
        cardRetriever.retrieve();
    }

    public CSCardData getCardData()
    {
        return cardData;
    }

    protected void setCardData(CSCardData cardData)
    {
        // Expects non-null card data, since the software version is read from it right after it is
        // stored.
        this.cardData = cardData;
        // stores the running software version of the card
        setSwRunningVersion(cardData.getSwRunningVersion().getCurrentValue());
    }

    // in case we get the data asynchronousely from the cs server.		
    protected void objectModified(BaseData data)
    {
        setCardData((CSCardData) data);
    }

    public int getVoiceConnectionType()
    {
        CSZEdge6200DeviceData data = (CSZEdge6200DeviceData) getData();
        // Subtype checks run in order: "ZEdge6200Ds1Pri_Device" fails the first two tests and
        // yields 15.
        if (data.getDeviceSubType().getCurrentValue().equals("ZEdge6200Ds1Cas_Device"))
            return 8;
        else if (data.getDeviceSubType().getCurrentValue().equals("ZEdge6200Em_Device")
                || data.getDeviceSubType().getCurrentValue().equals("ZEdge6200Fxs_Device"))
            return 14;
        else if (data.getDeviceSubType().getCurrentValue().equals("ZEdge6200Ds1Pri_Device"))
            return 15;

        // Any unmatched subtype gets 14, the same value as the Em and Fxs subtypes.
        return 14;
    }

    protected void initGraphics()
    {
        CSZEdge6200DeviceData device = (CSZEdge6200DeviceData) getData();
        gDelegate = new CZFWZEdge6200Device();
        // The graphic is placed at the point stored in the device data.
        gDelegate.setLocation(new CZFWLocation(device.getPoint().getCurrentValue()));
        gDelegate.setLabel(getName());
        setBaseGDelegate(gDelegate);
        // The card graphic depends only on the device subtype string.
        cardGDelegate = CZFWZEdge6200Card.createCardGDelegate(device.getDeviceSubType()
                .getCurrentValue());
    }

    /**
     * Retrieves the card data, which carries the software version.
     */
    private class CardRetriever extends CZSGetDelegate implements CZFWNotifyListener
    {
        private CSZEdge6200DeviceData deviceData;

        public CardRetriever(CSZEdge6200DeviceData data)
        {
            deviceData = data;
            new CZFWParentFrame();
            setComponent(CZFWParentFrame.getFrame());
            // Registers itself so that notify receives the object fetched by get.
            addNotificationListener(this);
        }

        protected BaseHandle createHandle()
        {
            DeviceHandle deviceHandle = (DeviceHandle) deviceData.getHandle();
            // The group comes from the current user's group, not from the device handle.
            int groupId = CZUser.instance.getCurrentGroup();
            // Builds the handle of card 1 on shelf 1 of this device. With group 7 this is
            // ZEdge6200CardHandle(ShelfHandle(7, 1, device), 7, 1).
            return new ZEdge6200CardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);
        }

        public void retrieve()
        {
            // The handle must be set before get so that the request targets this device's card.
            setHandle(createHandle());
            super.get();
        }

        public void notify(Object obj)
        {
            // Forwards the result to the outer device, which stores it along with its software
            // version.
            CZFWZEdge6200.this.objectModified((CSCardData) obj);
        }
    }

}
