/*
 * Translates a link aggregation group record into link aggregation physical data under a card,
 * reusing the bond group flow with fixed type values passed to the parent constructor. Data is
 * looked up in the update cache with the inherited list filter. After the inherited instance
 * attributes are set, the stack records of the same update are scanned for another lower layer
 * under the same line group, giving the redundant member's ifIndex.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.LinkAggPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSLinkAggPhysicalData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

public class CSSLinkAggGroupTR extends CSSBondGroupTR {
    protected CSSLinkAggGroupTR(CSSActiveUpdateData update) throws CSSException {
        super(update, "LinkAgg_Physical", 161, 0);
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
        LinkAggPhysicalHandle handle = new LinkAggPhysicalHandle(
                (CardHandle) parentHandle, groupId, 0);
        CSLinkAggPhysicalData data = new CSLinkAggPhysicalData(handle);
        // updateData from the parent class fills the new data, and its result is what this method
        // returns.
        return updateData(data);
    }

    protected BaseData getData() throws CSSException {
        BaseFilter filter = createListFilter();

        // The search runs against the cached records, not a fresh query.
        return findInCache(filter);
    }

    protected void setDataInstanceAttrs() throws CSSException {
        super.setDataInstanceAttrs();
        CSLinkAggPhysicalData linkAgg = (CSLinkAggPhysicalData) recordData.getData();
        // The redundant index is set only when the record has data attached.
        if (linkAgg != null) {
            linkAgg.redundantLinkAggIfIndex = getRedundantLinkAggIfIndex(ifIndex, lgId);
        }
    }

    private int getRedundantLinkAggIfIndex(String activePhyIfIndex, String lgId)
            throws CSSException {
        try {
            Vector stacks = update.getUpdateFileData().getRecordsByObjectType("Stack");
            // The first matching stack wins, and records are checked in update file order.
            for (int i = 0; i < stacks.size(); i++) {
                CSSUpdatedRecordData stack = (CSSUpdatedRecordData) stacks.get(i);
                // Only stack adds count; a stack modify or delete in the same update is ignored.
                if (stack.getAction() == ZMSRequestTypes.ADD) {
                    String hiIfIdx = stack.getAttributeValue("ifStackHigherLayer");
                    if (hiIfIdx.equals(lgId)) {
                        String lowIfIdx = stack.getAttributeValue("ifStackLowerLayer");
                        // With lgId "500" and active ifIndex "10", stacks 500 over 10 and 500 over
                        // 11 give 11.
                        if (!lowIfIdx.equals(activePhyIfIndex)) {
                            return Integer.parseInt(lowIfIdx);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing stack attribute or a lower layer that is not a
            // number, is traced at level 1 and the method falls back to 0.
            Debug.trace("ConfigSyncService", 1, e
                    + " occurred trying to find the redundant linkAgg IfIndex of "
                    + activePhyIfIndex);
        }
        // 0 means no redundant member was found.
        return 0;
    }
}
