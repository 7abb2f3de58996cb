/*
 * Card logic built on CSXdslCardBL that picks T1 or E1 physical types from the card's line type
 * and can remove the PweStdConfig entries tied to given physicals. Removal lists, for each
 * physical, the device's PweStdConfig rows whose ifIndex matches, gathers them into one DELETE
 * request copied from the current request, and hands that request to an offline CSPweStdConfigBL.
 * Any listing or delete failure ends the call with a ZMSException, and the delete runs only when
 * the gathered request holds elements.
 */
package com.dorvovan.zms.cs.CsOper.mxk;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.CSPweStdConfigBL;
import com.dorvovan.zms.cs.CsOper.CSXdslCardBL;

import java.util.Iterator;
import java.util.Vector;

public class CSMxT1E1Pwe24CardBL extends CSXdslCardBL {

    /*
     * T1 ports by default, E1 ports when the card line type is 2.
     */
    protected String[] getPortList() {
        String[] list = { "T1_Physical" };

        // Card data comes from the first request element; for example line type 2 gives
        // {E1_Physical}, while any other value keeps {T1_Physical}.
        CSCardData card = (CSCardData) request.getCommonRequestElement(0).getData();

        int lineType = card.getCardLineType().getCurrentValue();

        if (lineType == 2) {
            list[0] = "E1_Physical";
        }

        return list;
    }

    /**
     * Adds no behavior of its own and just runs the parent's pre-add step.
     */
    protected void preAddOper() throws ZMSException {
        super.preAddOper();
    }

    /*
     * Deletes (offline) the PweStdConfig entries matching the ifIndex of each given physical.
     */
    public void performRemovePweStdConfigEntries(Vector physicals) throws ZMSException {
        Debug.trace("ConfigService", 3, "CSPweStdConfigCardBL.performRemovePweStdConfigEntries() begin");

        // An empty vector returns at once, before any device lookup or request copy.
        if (physicals.size() <= 0)
        return;

        CSDeviceData device = getDeviceData();
        CommonRequest deletePSCEntryReq = null;
        CommonResponse rsp = null;

        // One DELETE request collects the rows for every physical, so all of them are removed in a
        // single delete call.
        deletePSCEntryReq = request.createCopy();
        deletePSCEntryReq.setReqType(ZMSRequestTypes.DELETE);

        Iterator it = physicals.iterator();

        while (it.hasNext()) {
            CSPhysicalData currPhy = (CSPhysicalData) it.next();

            StringBuffer buf = new StringBuffer();

            EntityHandle phyHandle = currPhy.getEntityHandle();
            EntityHandle cardHandle = phyHandle.getHandle("Card");
            EntityHandle shelfHandle = cardHandle.getParentHandle();

            buf.append("% ").append(shelfHandle.getHandleId()).append(".");
            buf.append(cardHandle.getHandleId()).append(".%");

            BaseFilter filter = new BaseFilter("PweStdConfig");
            // Matching is by ifIndex alone, across all PweStdConfig children of the device.
            filter.setQueryElement("ifIndex", currPhy.getIfIndex().getCurrentValue());

            try {

                // Any exception from the listing is logged and rethrown as a ZMSException carrying
                // the CS_CARD_LIST_PWE_STD_CONFIG_ERROR code.
                rsp = listChildren(device, filter);

            } catch (Exception e) {
                Debug.katch("ConfigService", e);
                throw new ZMSException("CS_CARD_LIST_PWE_STD_CONFIG_ERROR");
            }

            // A failed listing aborts before later physicals are processed; because the delete
            // happens after the loop, nothing has been deleted yet.
            if (!CSBLOperUtil.isOk(rsp)) {
                throw new ZMSException(rsp.getOverallStatus());
            }
            // Each returned row's data becomes a new element of the delete request; rows matched
            // by more than one physical are added once per match.
            for (int i = 0; i < rsp.size(); i++)
                deletePSCEntryReq.addCommonRequestElement(new CommonRequestElement(rsp
                        .getCommonResponseElement(i).getData()));

        }

        if (deletePSCEntryReq.size() > 0) {
            // A fresh CSPweStdConfigBL is initialised from this BL and set offline, and the
            // request is marked offline too, so the delete runs in offline mode.
            CSPweStdConfigBL pscBl = new CSPweStdConfigBL();
            initBL(pscBl);
            pscBl.setOffline(true);

            try {
                deletePSCEntryReq.setOffline(true);
                rsp = pscBl.delete(deletePSCEntryReq);
            } catch (Exception e) {
                // An exception here is logged and passed on to the caller.
                Debug.katch("ConfigService", e);
                // A ZMSException passes through unchanged; any other exception is wrapped using
                // its toString text.
                if (e instanceof ZMSException)
                    throw (ZMSException) e;
                throw new ZMSException(e.toString());
            }

            // Delete problems reported in the response rather than thrown also end in a
            // ZMSException.
            if (!CSBLOperUtil.isOk(rsp)) {
                throw new ZMSException(rsp.getOverallStatus());
            }
        }

        Debug.trace("ConfigService", 3, "CSPweStdConfigCardBL.performRemovePweStdConfigEntries() end");
    }
}
