/*
 * Builds the check-box tree of cumulative IG performance totals for a perf dialog. getHierarchy
 * selects the properties.ig bundle, creates call, LAPD TMC and LAPD EOC group nodes under
 * getRoot(), and fills each from its create method. Each create method returns a new Vector of
 * CZSPerfChoice entries, each pairing a ZLong attribute key with a localized label and tied to
 * this container.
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
public class CZSPerfIgTotalChoiceContainer extends CZSPerfChoiceContainer {
	/**
	 * COnstructor
	 * 
	 * @param parent CZSBasePerfDialog
	 * @param handle BaseHandle
	 * @param resBundlePath String
	 * @param resBundleName String
	 */
	public CZSPerfIgTotalChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName) {
		// Construction is left to the base class; the totals tree is defined by getHierarchy and
		// the create methods.
		super(parent, handle, resBundlePath, resBundleName);		
	}
	
	/**
	 *  Create the hierarchy.
	 * 
	 * @return CZFWHierarchy
	 */
	protected CZFWHierarchy getHierarchy() {
		
		// A new hierarchy with fresh nodes and choices is returned on each call.
		CZFWHierarchy h = new CZFWHierarchy();
		
		// Must precede the getDisplayString calls, including those inside the create methods, so
		// all labels are looked up after the switch.
		setResBundleName("properties.ig");
		
		// Groups attach to getRoot() in call, LAPD TMC, LAPD EOC order.
		CZFWCheckBoxNode callRoot = new CZFWCheckBoxNode(getDisplayString("CALL_STATS"));
		h.addChild(getRoot(), callRoot);
		// The four total call choices become children of callRoot in list order.
		h.addChildren(callRoot, createTotalCallStatsAttributes());
		
		CZFWCheckBoxNode lapdTmcRoot = new CZFWCheckBoxNode(getDisplayString("LAPD_TMC_STATS"));
		h.addChild(getRoot(), lapdTmcRoot);
		h.addChildren(lapdTmcRoot, createTotalLapdTmcStatsAttributes());
		
		CZFWCheckBoxNode lapdEocRoot = new CZFWCheckBoxNode(getDisplayString("LAPD_EOC_STATS"));
		h.addChild(getRoot(), lapdEocRoot);
		h.addChildren(lapdEocRoot, createTotalLapdEocStatsAttributes());
		
		return h;
		
	}
	
	/**
	 * Create the CZSPerfChoice list.
	 * 
	 * @return Vector
	 */
	protected Vector createTotalCallStatsAttributes() {

		// Four entries in this order: outbound calls, inbound calls, blocked outbound calls and
		// GR303 protocol errors. Unlike the current-counter tree, it has no elapsed-time,
		// interval-validity or active-call entries.
		Vector attrList = new Vector();
		
		// The ZLong string is the attribute key, and the getDisplayString key is its label.
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("totalOutBoundCalls") , 
				getDisplayString("TOTAL_OUT_BOUND_CALLS")) , this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("totalInBoundCalls") , 
				getDisplayString("TOTAL_IN_BOUND_CALLS")) , this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("totalOutBoundCallsBlocked") , 
				getDisplayString("TOTAL_OUT_BOUND_CALLS_BLOCKED")) , this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("totalGr303ProtocolErrors") , 
				getDisplayString("TOTAL_GR303_PROTOCOL_ERRORS")) , this));
		
		return attrList;

	}
	
	/**
	 * Create the CZSPerfChoice list.
	 * 
	 * @return Vector
	 */
	protected Vector createTotalLapdTmcStatsAttributes() {

		// Three total LAPD TMC entries in the order sent, received and received errors.
		Vector attrList = new Vector();
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("totalOutTMCLapdSent") , 
				getDisplayString("TOTAL_OUT_TMC_LAPD_SENT")) , this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("totalOutTMCLapdRcvd") , 
				getDisplayString("TOTAL_OUT_TMC_LAPD_RCVD")) , this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("totalOutTMCLapdRcvdErrs") , 
				getDisplayString("TOTAL_OUT_TMC_LAPD_RCVD_ERRS")) , this));
		
		return attrList;

	}
	
	/**
	 * Create the CZSPerfChoice list.
	 * 
	 * @return Vector
	 */
	protected Vector createTotalLapdEocStatsAttributes() {

		// Three total LAPD EOC entries in the same sent, received and received-errors order as the
		// TMC group.
		Vector attrList = new Vector();
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("totalOutEOCLapdSent") , 
				getDisplayString("TOTAL_OUT_EOC_LAPD_SENT")) , this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("totalOutEOCLapdRcvd") , 
				getDisplayString("TOTAL_OUT_EOC_LAPD_RCVD")) , this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("totalOutEOCLapdRcvdErrs") , 
				getDisplayString("TOTAL_OUT_EOC_LAPD_RCVD_ERRS")) , this));		
		
		return attrList;
		
	}
	
	
}
