/*
 * Builds the check-box tree of per-interval IG performance counters for a perf dialog. It mirrors
 * the current-counter container: getHierarchy selects the properties.ig bundle and attaches call,
 * LAPD TMC and LAPD EOC groups under getRoot(). Each group is filled from one create method whose
 * Vector holds CZSPerfChoice entries, each pairing a ZLong attribute key with its localized label
 * and tied to this container.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.ig.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

/**
 * CZSPerfChoiceContainer for an IG.
 */
public class CZSPerfIgIntervalChoiceContainer extends CZSPerfChoiceContainer {
	/**
	 * COnstructor
	 * 
	 * @param parent CZSBasePerfDialog
	 * @param handle BaseHandle
	 * @param resBundlePath String
	 * @param resBundleName String
	 */
	public CZSPerfIgIntervalChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName) {
		// All setup is passed to the base class; the interval tree itself is defined by
		// getHierarchy and the create methods.
		super(parent, handle, resBundlePath, resBundleName);
		
	}
	
	/**
	 *  Create the hierarchy.
	 * 
	 * @return CZFWHierarchy
	 */
	protected CZFWHierarchy getHierarchy() {
		
		// Each call builds a separate tree with new nodes and choices.
		CZFWHierarchy h = new CZFWHierarchy();
		
		// Set before any label lookup below, so the group names and every choice label in the
		// create methods resolve after the switch to properties.ig.
		setResBundleName("properties.ig");
		
		// The group label keys are the same as in the current-counter tree; only the children
		// differ.
		CZFWCheckBoxNode callRoot = new CZFWCheckBoxNode(getDisplayString("CALL_STATS"));
		h.addChild(getRoot(), callRoot);
		// The five interval call choices are attached under callRoot in list order.
		h.addChildren(callRoot, createIntervalCallStatsAttributes());
		
		CZFWCheckBoxNode lapdTmcRoot = new CZFWCheckBoxNode(getDisplayString("LAPD_TMC_STATS"));
		h.addChild(getRoot(), lapdTmcRoot);
		h.addChildren(lapdTmcRoot, createIntervalLapdTmcStatsAttributes());
		
		CZFWCheckBoxNode lapdEocRoot = new CZFWCheckBoxNode(getDisplayString("LAPD_EOC_STATS"));
		h.addChild(getRoot(), lapdEocRoot);
		h.addChildren(lapdEocRoot, createIntervalLapdEocStatsAttributes());
		
		return h;
		
	}
	
	/**
	 * Create the CZSPerfChoice list.
	 * 
	 * @return Vector
	 */
	protected Vector createIntervalCallStatsAttributes() {

		// New Vector per call, with five entries. The first is the interval number, followed by
		// the outbound, inbound, blocked outbound and GR303 protocol error counts for the
		// interval.
		Vector attrList = new Vector();
		
		// The interval number is listed first, so it heads the call group ahead of the counters.
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("number") , 
				getDisplayString("INTERVAL_NUMBER")) , this)); 
						
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervalOutBoundCalls") , 
				getDisplayString("INTERVAL_OUT_BOUND_CALLS")) , this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervalInBoundCalls") , 
				getDisplayString("INTERVAL_IN_BOUND_CALLS")) , this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervalOutBoundCallsBlocked") , 
				getDisplayString("INTERVAL_OUT_BOUND_CALLS_BLOCKED")) , this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervalGr303ProtocolErrors") , 
				getDisplayString("INTERVAL_GR303_PROTOCOL_ERRORS")) , this));
		
		return attrList;

	}
	
	/**
	 * Create the CZSPerfChoice list.
	 * 
	 * @return Vector
	 */
	protected Vector createIntervalLapdTmcStatsAttributes() {

		// Three interval LAPD TMC entries in the order sent, received and received errors.
		Vector attrList = new Vector();
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervalOutTMCLapdSent") , 
				getDisplayString("INTERVAL_OUT_TMC_LAPD_SENT")) , this)); 
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervalOutTMCLapdRcvd") , 
				getDisplayString("INTERVAL_OUT_TMC_LAPD_RCVD")) , this));

		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervalOutTMCLapdRcvdErrs") , 
				getDisplayString("INTERVAL_OUT_TMC_LAPD_RCVD_ERRS")) , this));
		
		return attrList;

	}
	
	/**
	 * Create the CZSPerfChoice list.
	 * 
	 * @return Vector
	 */
	protected Vector createIntervalLapdEocStatsAttributes() {

		// Three interval LAPD EOC entries, ordered sent, received, then received errors, matching
		// the TMC group.
		Vector attrList = new Vector();

		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervalOutEOCLapdSent") , 
				getDisplayString("INTERVAL_OUT_EOC_LAPD_SENT")) , this)); 
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervalOutEOCLapdRcvd") , 
				getDisplayString("INTERVAL_OUT_EOC_LAPD_RCVD")) , this));

		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervalOutEOCRcvdErrs") , 
				getDisplayString("INTERVAL_OUT_EOC_RCVD_ERRS")) , this));
		
		return attrList;

	}
	
	
}
