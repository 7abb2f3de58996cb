/*
 * Builds the check-box tree of current IG performance counters that a perf dialog offers for
 * selection. getHierarchy switches the resource bundle name to properties.ig and hangs three group
 * nodes (call, LAPD TMC, LAPD EOC) under getRoot(). It fills each group with the Vector returned
 * by the matching create method. Every entry is a CZSPerfChoice that wraps a ZLong attribute name
 * and its localized label and is tied to this container. The order of the add calls sets the order
 * of entries within each group.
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
public class CZSPerfIgChoiceContainer extends CZSPerfChoiceContainer {
	/**
	 * COnstructor
	 * 
	 * @param parent CZSBasePerfDialog
	 * @param handle BaseHandle
	 * @param resBundlePath String
	 * @param resBundleName String
	 */
	public CZSPerfIgChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName) {
		// Nothing here is IG-specific; the IG content of this container is defined entirely by
		// getHierarchy and the three create methods.
		super(parent, handle, resBundlePath, resBundleName);
		
	}
	
	/**
	 *  Create the hierarchy.
	 * 
	 * @return CZFWHierarchy
	 */
	protected CZFWHierarchy getHierarchy() {
		
		// A new hierarchy is made on every call, so two calls give two separate trees with their
		// own node and choice objects.
		CZFWHierarchy h = new CZFWHierarchy();
		
		// The bundle name is switched before the first getDisplayString call, so every label key
		// in this method and the create methods it calls is looked up after the switch; moving
		// this line lower would change that.
		setResBundleName("properties.ig");
		
		// Groups are attached to getRoot() in the order call, LAPD TMC, LAPD EOC, because each
		// addChild runs before the next group is created.
		CZFWCheckBoxNode callRoot = new CZFWCheckBoxNode(getDisplayString("CALL_STATS"));
		h.addChild(getRoot(), callRoot);
		// The whole list goes in one addChildren call, so the nine call choices become children of
		// callRoot in the order the Vector holds them.
		h.addChildren(callRoot, createCallStatsAttributes());
		
		CZFWCheckBoxNode lapdTmcRoot = new CZFWCheckBoxNode(getDisplayString("LAPD_TMC_STATS"));
		h.addChild(getRoot(), lapdTmcRoot);
		h.addChildren(lapdTmcRoot, createLapdTmcStatsAttributes());
		
		CZFWCheckBoxNode lapdEocRoot = new CZFWCheckBoxNode(getDisplayString("LAPD_EOC_STATS"));
		h.addChild(getRoot(), lapdEocRoot);
		h.addChildren(lapdEocRoot, createLapdEocStatsAttributes());
		
		return h;
		
	}
	
	/**
	 * Create the CZSPerfChoice list.
	 * 
	 * @return Vector
	 */
	protected Vector createCallStatsAttributes() {

		// Raw Vector of CZSPerfChoice, newly built on each call. It holds nine entries in a fixed
		// order: elapsed time, valid and invalid intervals, max and current active calls,
		// outbound, inbound, blocked outbound and GR303 protocol errors.
		Vector attrList = new Vector();
		
		// The string given to ZLong is the attribute key, and the getDisplayString key supplies
		// the column label. Passing this binds the choice to this container.
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("timeElapsed") , 
				getDisplayString("TIME_ELAPSED")) , this)); 
				
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("statsValidIntervals") , 
				getDisplayString("STATS_VALID_INTERVALS")) , this)); 
						
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("statsInvalidIntervals") , 
				getDisplayString("STATS_INVALID_INTERVALS")) , this));
						
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("maxActiveCalls") , 
				getDisplayString("MAX_ACTIVE_CALLS")) , this));		
				
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currActiveCalls") , 
				getDisplayString("CURR_ACTIVE_CALLS")) , this)); 
				
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currentOutBoundCalls") , 
				getDisplayString("CURRENT_OUT_BOUND_CALLS")) , this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currentInBoundCalls") , 
				getDisplayString("CURRENT_IN_BOUND_CALLS")) , this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currentOutBoundCallsBlocked") , 
				getDisplayString("CURRENT_OUT_BOUND_CALLS_BLOCKED")) , this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currentGr303ProtocolErrors") , 
				getDisplayString("CURRENT_GR303_PROTOCOL_ERRORS")) , this));
		
		return attrList;

	}
	
	/**
	 * Create the CZSPerfChoice list.
	 * 
	 * @return Vector
	 */
	protected Vector createLapdTmcStatsAttributes() {

		// Three LAPD TMC entries in the order sent, received and received errors.
		Vector attrList = new Vector();
		
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currentOutTMCLapdSent") , 
				getDisplayString("CURRENT_OUT_TMC_LAPD_SENT")) , this)); 
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currentOutTMCLapdRcvd") , 
				getDisplayString("CURRENT_OUT_TMC_LAPD_RCVD")) , this)); 
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currentOutTMCLapdRcvdErrs") , 
				getDisplayString("CURRENT_OUT_TMC_LAPD_RCVD_ERRS")) , this)); 
		
		return attrList;

	}
	
	/**
	 * Create the CZSPerfChoice list.
	 * 
	 * @return Vector
	 */
	protected Vector createLapdEocStatsAttributes() {

		// Three LAPD EOC entries in the same sent, received and received-errors order as the TMC
		// list, so the two groups line up.
		Vector attrList = new Vector();
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currentOutEOCLapdSent") , 
				getDisplayString("CURRENT_OUT_EOC_LAPD_SENT")) , this)); 
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currentOutEOCLapdRcvd") , 
				getDisplayString("CURRENT_OUT_EOC_LAPD_RCVD")) , this)); 
		
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currentOutEOCLapdRcvdErrs") , 
				getDisplayString("CURRENT_OUT_EOC_LAPD_RCVD_ERRS")) , this));
		
		return attrList;
		
	}
	
	
}
