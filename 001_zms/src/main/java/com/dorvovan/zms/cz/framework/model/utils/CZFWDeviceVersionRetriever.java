/*
 * Finds a device's running software version and passes it to a listener as a single notification.
 * For the device types in the first check, the version comes straight from CZFWVersion. For all
 * others, a card list request is sent, filtered to the uplink slots where the device type calls
 * for it. The reply is then searched for the active uplink, and that card's running version is
 * reported. The delegate's parent, object type, filter and request container are all set before
 * list() is issued, and the chosen version is kept in a field across calls.
 */
package com.dorvovan.zms.cz.framework.model.utils;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Iterator;
import java.util.List;

public class CZFWDeviceVersionRetriever
{
    /**
     * This constructor supplies the container, which serves both as the delegate's request
     * container and as the parent for error dialogs.
     */
    public CZFWDeviceVersionRetriever(CZFWBaseDevice device, CZFWComponentContainer container, CZFWNotifyListener listener)
    {
        this.device = device;
        this.deviceHandle = (DeviceHandle)device.getHandle();
        this.container = container;
        this.listener = listener;
        listDelegate = new CZSListDelegate();
    }

    /**
     * You must use the constructor with the CZFWComponentContainer when possible
     * @param device the device whose version is retrieved
     * @param listener notified with the retrieved version
     */
    public CZFWDeviceVersionRetriever(CZFWBaseDevice device, CZFWNotifyListener listener)
    {
        // Leaves container null, so showError displays nothing and the delegate gets a null
        // request container.
        this.device = device;
        this.deviceHandle = (DeviceHandle)device.getHandle();
        this.listener = listener;
        listDelegate = new CZSListDelegate();
    }

    /**
     * the Listener gets a String representing the version of the card on a success and
     * gets a null on a failure.
     */
    public void retrieveVersion()
    {
        // Device types in this check need no card query; the listener is notified directly within
        // this call.
        if (CZFWModelUtils.isSechtor(deviceHandle) || CZFWModelUtils.isZEdge(deviceHandle) ||
             TypeUtils.isRaptor100(deviceHandle) || TypeUtils.isRaptor50(deviceHandle) || TypeUtils.isZRG(deviceHandle) ||
             TypeUtils.isEtherXtend(deviceHandle) || TypeUtils.isMx1U(deviceHandle.getTypeAsString()) || TypeUtils.isZEdge6200(deviceHandle) ||
             TypeUtils.isFMOnlyDevice(deviceHandle.getTypeAsString()) || TypeUtils.isGigaMuxDevice(deviceHandle.getTypeAsString()) ||
             TypeUtils.isGM6400(deviceHandle.getTypeAsString()))
        {
            listener.notify(CZFWVersion.getCardVersion(device));
        }
        else
        {
            // Every setting is made before list() is called last; the reply comes back through the
            // listener registered below.
            listDelegate.setParent(deviceHandle);
            setObjectType();
            setFilter();
            listDelegate.setRequestContainer(container);
            listDelegate.addNotificationListener(new CZFWNotifyListener()
            {
                public void notify(Object data)
                {
                    // The delegate's object type is passed along, but listReceived does not use
                    // it.
                    listReceived(listDelegate.getObjectType(), (List)data);
                }
            });
            listDelegate.list();
        }
    }

    protected void listReceived(String objectType, List list)
    {
        // An empty or missing reply shows an error for BAN or MALC devices, then notifies with the
        // current field value, which is null unless an earlier reply set it.
        if (list == null || list.isEmpty())
        {
            showError();
            listener.notify(swRunningVersion);
            return;
        }
        // The primary uplink wins unless it is missing or its service state is Standby. In that
        // case, the secondary is used if it is present, running and not Standby; otherwise the
        // primary's version is still used if the primary exists. For example, a primary in Standby
        // with a running, non-Standby secondary gives the secondary's version, while both in
        // Standby gives the primary's.
        CSCardData firstUplink = getPrimaryUplink(list);
        if (firstUplink == null || firstUplink.getCardServiceState().equals("Standby"))
        {
            CSCardData secondUplink = getSecondaryUplink(list);
            if (secondUplink == null || !CZFWModelUtils.isCardRunning(secondUplink.getCardOperState()) ||
                 secondUplink.getCardServiceState().equals("Standby"))
            {
                // When neither uplink qualifies and no primary exists, the field keeps whatever
                // value it already held.
                if (firstUplink != null)
                {
                    swRunningVersion = firstUplink.getSwRunningVersion().getCurrentValue();
                }
            }
            else
            {
                swRunningVersion = secondUplink.getSwRunningVersion().getCurrentValue();
            }
        }
        else
        {
            swRunningVersion = firstUplink.getSwRunningVersion().getCurrentValue();
        }

        // Every path through listReceived notifies the listener once.
        listener.notify(swRunningVersion);
    }

    /**
     * Returns the primary uplink card: slot 1, or slot 30 on an MXK
     * @param alphaCardList the retrieved cards
     * @return the primary uplink card, or null if not found
     */
    private CSCardData getPrimaryUplink(List alphaCardList)
    {
        if (alphaCardList == null)
        {
            return null;
        }
        // Slot 1 by default, or 30 on an MXK; cards with no slot index are skipped, and the first
        // match is returned.
        int index = 1;
        if (TypeUtils.isMxK(deviceHandle))
        {
            index = 30;
        }
        Iterator it = alphaCardList.iterator();
        while (it.hasNext())
        {
            CSCardData card = (CSCardData)it.next();
            ZInteger slot = card.getSlotIndex();
            if (slot != null)
            {
                if (slot.getCurrentValue() == index)
                {
                    return card;
                }
            }
        }
        return null;
    }

    /**
     * Returns the secondary uplink card: slot 2, or slot 31 on an MXK
     * @param alphaCardList the retrieved cards
     * @return the secondary uplink card, or null if not found
     */
    private CSCardData getSecondaryUplink(List alphaCardList)
    {
        if (alphaCardList == null)
        {
            return null;
        }
        // Slot 2 by default, or 31 on an MXK; otherwise it is the same search as for the primary.
        int index = 2;
        if (TypeUtils.isMxK(deviceHandle))
        {
            index = 31;
        }
        Iterator it = alphaCardList.iterator();
        while (it.hasNext())
        {
            CSCardData card = (CSCardData)it.next();
            ZInteger slot = card.getSlotIndex();
            if (slot != null)
            {
                if (slot.getCurrentValue() == index)
                {
                    return card;
                }
            }
        }
        return null;
    }

    protected void showError()
    {
        // With no container there is no dialog parent, so no error is shown.
        if  (container == null)
        {
            return;
        }
        // Only BAN and MALC devices get a message; other types show none.
        if (CZFWModelUtils.isBAN(deviceHandle))
        {
            CZFWOptionDialog.showError(container.getParentDialog(), CZRResBundle.getString(
                            "com.dorvovan.zms.cz.service.config.", "properties.error", "banSwVersionUndetermined"));
        }
        else if (CZFWModelUtils.isMALC(deviceHandle))
        {
            CZFWOptionDialog.showError(container.getParentDialog(), CZRResBundle.getString(
                            "com.dorvovan.zms.cz.service.config.", "properties.error", "malcSwVersionUndetermined"));
        }
    }

    private void setObjectType()
    {
        String objectType = null;
        // BAN lists InfoServ_Card and MALC lists Card; any other type sets a null object type.
        if (CZFWModelUtils.isBAN(deviceHandle))
        {
            objectType = "InfoServ_Card";
        }
        else if (CZFWModelUtils.isMALC(deviceHandle))
        {
            objectType = "Card";
        }

        listDelegate.setObjectType(objectType);
    }

    private void setFilter()
    {
        BaseFilter filter = new BaseFilter();
        // The MXK check here uses the type string, while the uplink lookups pass the handle. Slots
        // 30 and 31 are each added with a tab as the third argument, matching the slots the uplink
        // lookups search for.
        if (TypeUtils.isMxK(deviceHandle.getTypeAsString()))
        {
            filter.setType("Card");
            filter.setQueryElement("slotIndex",  "30", "\t");
            filter.setQueryElement("slotIndex",  "31", "\t");
            listDelegate.setFilter(filter);
        }
        else if (CZFWModelUtils.isMALC(deviceHandle))
        {
            // Queries slots 1 and 2, the default uplink slots.
            filter.setType("Card");
            filter.setQueryElement("slotIndex",  "1", "\t");
            filter.setQueryElement("slotIndex",  "2", "\t");
            listDelegate.setFilter(filter);
        }
        else if (CZFWModelUtils.isBAN(deviceHandle))
        {
            // BAN gets a type-only filter, so all InfoServ_Card entries are listed and the uplink
            // slots are picked out of the reply afterwards.
            filter.setType("InfoServ_Card");
            listDelegate.setFilter(filter);
        }
    }

    /**
     * Set by listReceived and never cleared, so a later reply that finds no uplink reports the
     * earlier value.
     */
    private String swRunningVersion = null;
    private CZFWBaseDevice device;
    private DeviceHandle deviceHandle;
    private CZSListDelegate listDelegate;
    private CZFWComponentContainer container;
    private CZFWNotifyListener listener;
}
