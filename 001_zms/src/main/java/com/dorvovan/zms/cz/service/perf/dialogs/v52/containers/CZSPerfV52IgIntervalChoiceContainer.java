/*
 * Builds the checkbox tree for the V52 IG card's interval statistics. It extends the interval
 * choice container and registers which attribute holds the count of valid intervals. getHierarchy
 * attaches a call group and then a LAPD group under the root, filling each from its create method
 * in list order. Each leaf pairs a ZLong attribute name with a localized label, and this container
 * is the owner. The software version of the parent dialog decides how many call entries appear.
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
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfIntervalChoiceContainer;

import java.util.Vector;

/**
 * Choice container for the interval call and LAPD statistics of the V52 IG card.
 */
public class CZSPerfV52IgIntervalChoiceContainer extends
		CZSPerfIntervalChoiceContainer {

	/**
	 * The arguments go to the base interval container unchanged; parent is read later for its
	 * software version.
	 */
	public CZSPerfV52IgIntervalChoiceContainer(final CZSBasePerfDialog parent,
			final BaseHandle handle, final String resBundlePath,
			final String resBundleName) {
		super(parent, handle, resBundlePath, resBundleName);

		// The name is registered on every construction. The call group lists the matching
		// "statsValidIntervals" attribute only when the version check passes.
		setValidIntervalsAttrName("statsValidIntervals"); //$NON-NLS-1$
	}

	/**
	 * The call group is attached before the LAPD group, and each group's children are added in the
	 * order the create methods return them.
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

	protected Vector createCallStatsAttributes() {
		final Vector attrList = new Vector();
		
		//Disable those statistics for cards below 1.5
		if (!CZFWVersion.isCardSwVersion_LessThan_1_5(parent.getSwVersion())) {
			// When the version check returns true, all five entries below are skipped, including
			// both interval counts, and the call group keeps one entry. Otherwise it has six.
			attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong(
			"statsInvalidIntervals"), getDisplayString("STATS_INVALID_INTERVALS")),
					this));
	
			attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong(
					"statsValidIntervals"), getDisplayString("STATS_VALID_INTERVALS")),
					this));
	
			attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong(
					"intervPstnInboundCalls"), getDisplayString("INTERV_PSTN_INBOUND_CALLS")),
					this));
	
			attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong(
					"intervPstnOutboundCalls"), getDisplayString("INTERV_PSTN_OUTBOUND_CALLS")),
					this));
			
			attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
					new ZLong("intervCallsBlocked"), getDisplayString("INTERV_CALLS_BLOCKED")),
					this));
		}

		// Added unconditionally after the version block, so protocol errors are always the last
		// call entry.
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong(
				"intervV52ProtocolErrors"),
				getDisplayString("INTERV_V_52_PROTOCOL_ERRORS")), this));

		return attrList;
	}

	/**
	 * This group has no version dependence and always lists three counters: received, received
	 * errors and sent.
	 */
	protected Vector createLapdStatsAttributes() {
		final Vector attrList = new Vector();

		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong(
				"intervLapdRcvd"), getDisplayString("INTERV_LAPD_RCVD")), this));

		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong(
				"intervLapdRcvdErrs"),
				getDisplayString("INTERV_LAPD_RCVD_ERRS")), this));

		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong(
				"intervLapdSent"), getDisplayString("INTERV_LAPD_SENT")), this));

		return attrList;
	}	

}
