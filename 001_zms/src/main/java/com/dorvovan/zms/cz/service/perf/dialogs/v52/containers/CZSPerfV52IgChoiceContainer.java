/*
 * Builds the checkbox tree for the V52 IG card's current statistics. Under the root, getHierarchy
 * adds a call group and then a LAPD group. It fills each group from its create method, whose list
 * order becomes the child order in the tree. Each leaf is a choice that pairs a ZLong attribute
 * name with a localized label and names this container as its owner. The call group depends on the
 * software version read from the parent dialog, while the LAPD group is fixed.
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

/**
 * Choice container for the current call and LAPD statistics of the V52 IG card.
 */
public class CZSPerfV52IgChoiceContainer extends CZSPerfChoiceContainer {

	/**
	 * The arguments go straight to the base container; parent is read later by
	 * createCallStatsAttributes for its software version.
	 */
	public CZSPerfV52IgChoiceContainer(final CZSBasePerfDialog parent, final BaseHandle handle,
			final String resBundlePath, final String resBundleName) {
		super(parent, handle, resBundlePath, resBundleName);
	}

	/**
	 * Order matters for display: the call group is attached before the LAPD group, and the
	 * children of each group are added in list order.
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
	 * Each entry wraps a table cell attribute keyed by a ZLong name, such as "currActiveCalls",
	 * with its display string, and this container as the owning container.
	 */
	protected Vector createCallStatsAttributes() {
		final Vector attrList = new Vector();

		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong(
				"currActiveCalls"), getDisplayString("CURR_ACTIVE_CALLS")),
				this));

		//Disable those statistics for cards below 1.5
		if (!CZFWVersion.isCardSwVersion_LessThan_1_5(parent.getSwVersion())) {
			// When the version check on parent.getSwVersion() returns true, these five entries are
			// skipped and the call group holds two entries. Otherwise it holds seven.
			attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
					new ZLong("maxConfiguredCalls"), getDisplayString("MAX_CONFIGURED_CALLS")),
					this));

			attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong(
					"statsTimeElapsed"), getDisplayString("STATS_TIME_ELAPSED")),
					this));

			attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong(
					"currPstnInboundCalls"), getDisplayString("CURR_PSTN_INBOUND_CALLS")),
					this));

			attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong(
					"currPstnOutboundCalls"), getDisplayString("CURR_PSTN_OUTBOUND_CALLS")),
					this));

			attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
					new ZLong("currCallsBlocked"), getDisplayString("CURR_CALLS_BLOCKED")),
					this));
		}		

		// Added after the version-dependent block, so protocol errors stay the last call entry
		// whichever branch runs.
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong(
				"currV52ProtocolErrors"), getDisplayString("CURR_V_52_PROTOCOL_ERRORS")),
				this));

		return attrList;
	}

	/**
	 * No version check here: the LAPD group always has three counters, in the order received,
	 * received errors, sent.
	 */
	protected Vector createLapdStatsAttributes() {
		final Vector attrList = new Vector();

		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong(
				"currLapdRcvd"), getDisplayString("CURR_LAPD_RCVD")), this));

		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong(
				"currLapdRcvdErrs"), getDisplayString("CURR_LAPD_RCVD_ERRS")),
				this));

		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong(
				"currLapdSent"), getDisplayString("CURR_LAPD_SENT")), this));

		return attrList;
	}
	
}
