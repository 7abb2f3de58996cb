/*
 * Builds the checkbox tree for the V52 IG card's total statistics. getHierarchy attaches a call
 * group and then a LAPD group under the root, with each group's children in the order its create
 * method lists them. Each leaf is a choice that wraps a ZLong attribute name and its localized
 * label, with this container as owner. The number of call entries depends on the software version
 * of the parent dialog.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.v52.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfV52IgTotalChoiceContainer extends CZSPerfChoiceContainer {

    /**
     * The arguments go straight to the base choice container. There is no valid-intervals
     * registration here, unlike the interval container.
     */
    public CZSPerfV52IgTotalChoiceContainer(final CZSBasePerfDialog parent, final BaseHandle handle,
        final String resBundlePath, final String resBundleName) {
        super(parent, handle, resBundlePath, resBundleName);
    }

    /**
     * The call group is added first and the LAPD group second.
     */
    protected CZFWHierarchy getHierarchy() {
        final CZFWHierarchy h = new CZFWHierarchy();
        CZFWCheckBoxNode callRoot, lapdRoot;

        callRoot = new CZFWCheckBoxNode(getDisplayString("CALL_STATS"));
        h.addChild(getRoot(), callRoot);
        h.addChildren(callRoot, createCallStatsAttributes());

        lapdRoot = new CZFWCheckBoxNode(getDisplayString("LAPD_STATS"));
        h.addChild(getRoot(), lapdRoot);
        h.addChildren(lapdRoot, createLapdStatsAttributes());

        return h;
    }

    /**
     * parent.getSwVersion() decides whether the PSTN and blocked-call totals are offered.
     */
    protected Vector createCallStatsAttributes() {
        final Vector attrList = new Vector();
        
        //Disable those statistics for cards below 1.5
		if (!CZFWVersion.isCardSwVersion_LessThan_1_5(parent.getSwVersion())) {
			// These three entries are skipped when the version check returns true, which leaves
			// one call entry. Otherwise the group has four.
			attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("totalPstnInboundCalls"), getDisplayString("TOTAL_PSTN_INBOUND_CALLS")), this));
			attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("totalPstnOutboundCalls"), getDisplayString("TOTAL_PSTN_OUTBOUND_CALLS")), this));
			attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("totalCallsBlocked"), getDisplayString("TOTAL_CALLS_BLOCKED")), this));
		}

        // Added regardless of version, so protocol errors are always the last call entry.
        attrList.add(new CZSPerfChoice(
            new CZFWTableCellAttribute(new ZLong("totalV52ProtocolErrors"),
                getDisplayString("TOTAL_V_52_PROTOCOL_ERRORS")), this));

        return attrList;
    }

    /**
     * This group is fixed at three totals, in the order received, received errors, sent.
     */
    protected Vector createLapdStatsAttributes() {
        final Vector attrList = new Vector();
        attrList
            .add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("totalLapdRcvd"),
                getDisplayString("TOTAL_LAPD_RCVD")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("totalLapdRcvdErrs"),
                getDisplayString("TOTAL_LAPD_RCVD_ERRS")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("totalLapdSent"),
                getDisplayString("TOTAL_LAPD_SENT")), this));

        return attrList;
    }
}
