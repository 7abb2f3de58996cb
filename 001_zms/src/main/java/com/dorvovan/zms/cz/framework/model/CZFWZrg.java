/*
 * Models a ZRG device in the framework tree and keeps its card data, from which the running
 * software version is taken. CardRetriever picks a card handle class from the device subtype
 * family (3xx, 5xx, 6xx, 7xx or 8xx) and issues the get. On notification it passes the CSCardData
 * through objectModified into setCardData. The same subtype also decides whether voice statistics
 * apply.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZRG300CardHandle;
import com.dorvovan.zms.common.handles.ZRG500CardHandle;
import com.dorvovan.zms.common.handles.ZRG600CardHandle;
import com.dorvovan.zms.common.handles.ZRG700CardHandle;
import com.dorvovan.zms.common.handles.ZRG800CardHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSZRGDeviceData;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.user.CZUser;

/**
 * This class represents the CZFWZrg Object
 */

public class CZFWZrg extends CZFWAccessTerminationDevice
{
    protected CardRetriever cardRetriever;

    /**
     * Null until card data arrives, and afterwards holds the last card data delivered.
     */
    protected CSCardData cardData;

    public CZFWZrg(BaseData data, CZFWBaseObject parent)
    {
        super(data, parent);
    }

    public CZFWZrg()
    {
    }

    public String getGraphicsType()
    {
        return "ZRG_Device";
    }

    public boolean isFullUpdateApplicable()
    {
        return true;
    }

    public String getWanPortType()
    {
        return "DSL_Physical";
    }

    public CSCardData getCardData()
    {
        return cardData;
    }

    //	   in case we get the data asynchronousely from the cs server.
    protected void setCardData(CSCardData cardData)
    {

        // Card data must be non-null, since the software version is read from it once it is
        // stored.
        this.cardData = cardData;
        // stores the running software version of the card
        setSwRunningVersion(cardData.getSwRunningVersion().getCurrentValue());
    }

    protected void objectModified(BaseData data)
    {
        setCardData((CSCardData) data);
    }

    public boolean areVoiceStatsApplicable()
    {

        String deviceSubType = ((CSZRGDeviceData) getData()).getDeviceSubType().getCurrentValue();

        // Only the 8xx family reports voice statistics. Every other subtype, including an unknown
        // one, yields false.
        if (TypeUtils.isZRG8xx(deviceSubType))
            return true;
        else
            return false;
    }

    /**
     * Retrieves the card data, which carries the software version.
     */
    protected class CardRetriever extends CZSGetDelegate implements CZFWNotifyListener
    {
        /**
         * The device whose handle and subtype shape the card handle.
         */
        protected CSDeviceData deviceData;

        public CardRetriever(CSDeviceData data)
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
            // The group comes from the current user rather than from the device handle.
            int groupId = CZUser.instance.getCurrentGroup();
            String deviceSubType = deviceData.getDeviceSubType().getCurrentValue();

            // Families are tested in order and the first match wins. Each maps to card 1 on shelf
            // 1 of the device: a 5xx subtype in group 2 gives ZRG500CardHandle(ShelfHandle(2, 1,
            // device), 2, 1).
            if (TypeUtils.isZRG3xx(deviceSubType))
                return new ZRG300CardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);

            if (TypeUtils.isZRG5xx(deviceSubType))
                return new ZRG500CardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);

            if (TypeUtils.isZRG6xx(deviceSubType))
                return new ZRG600CardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);

            if (TypeUtils.isZRG7xx(deviceSubType))
                return new ZRG700CardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);

            if (TypeUtils.isZRG8xx(deviceSubType))
                return new ZRG800CardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);

            // A subtype outside these five families has no card handle.
            return null;
        }

        public void retrieve()
        {
            BaseHandle handle = createHandle();
            // With no handle nothing is requested, so the card data and software version stay
            // unset.
            if (handle != null)
            {
                setHandle(handle);
                super.get();
            }
        }

        public void notify(Object obj)
        {
            // Hands the result to the outer device through objectModified.
            CZFWZrg.this.objectModified((CSCardData) obj);
        }
    }

}
