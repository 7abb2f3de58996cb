/*
 * Builds the checkbox tree of cumulative counters for a port, starting from an empty hierarchy
 * instead of the superclass's. A utilization branch is always added first. After that, the handle
 * of the first selected item in the parent dialog's context picks the remaining layout. Either E3
 * physical handle type gets one total branch. Any other handle, or a null context, gets separate
 * port and C-bit branches. Each branch's children come from a create method that returns a Vector
 * of choices labeled from the port bundle.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.E3PhysicalHandle;
import com.dorvovan.zms.common.handles.E3UnchannelizedPhysicalHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfT3E3TotalChoiceContainer extends CZSPerfChoiceContainer {
	public CZSPerfT3E3TotalChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName) {
		super(parent, handle, resBundlePath, resBundleName);
	}

	/**
	 * Unlike the near-end container, this does not call super.getHierarchy(), so the tree holds
	 * only the nodes added here under getRoot().
	 */
	protected CZFWHierarchy getHierarchy() {
		CZFWHierarchy h = new CZFWHierarchy();
		
		// The choice container is specific to a T3/E3 port
		setResBundleName("properties.ds3Port");
		
		CZFWCheckBoxNode utilRoot = new CZFWCheckBoxNode(getDisplayString("UTILIZATION"));
		h.addChild(getRoot(), utilRoot);
		h.addChildren(utilRoot, createUtilStatsAttributes());
		
		// Starts as false, so when the context is null the else branch runs and the port and C-bit
		// branches are built.
		boolean isE3Physical = false;
		
		if (parent.getContext() != null) {
			// Only selection index 0 is checked, and getSelection(0) is called whenever a context
			// exists, so a non-null context is expected to hold at least one selection.
			BaseHandle phyHandle = parent.getContext().getSelection(0).getHandle(); 
			// For example, an E3UnchannelizedPhysicalHandle selection produces the TOTAL_STATS
			// branch with its single child instead of the port and C-bit pair.
			if(phyHandle instanceof E3PhysicalHandle || phyHandle instanceof E3UnchannelizedPhysicalHandle){
				isE3Physical = true;
			}
		}
		
		if(isE3Physical){
			CZFWCheckBoxNode totalStatsRoot = new CZFWCheckBoxNode(getDisplayString("TOTAL_STATS"));
			h.addChild(getRoot(), totalStatsRoot);
			h.addChildren(totalStatsRoot, createTotalStatsAttributes());
		}else{
			// Both nodes are attached to the root before their children are filled, giving the
			// root order utilization, port, then C-bit.
			CZFWCheckBoxNode portStatsRoot = new CZFWCheckBoxNode(getDisplayString("PORT_STATS"));
			CZFWCheckBoxNode cbitStatsRoot = new CZFWCheckBoxNode(getDisplayString("CBIT_STATS"));
			h.addChild(getRoot(), portStatsRoot);
			h.addChild(getRoot(), cbitStatsRoot);
			h.addChildren(portStatsRoot, createPortStatsAttributes());
			h.addChildren(cbitStatsRoot, createCbitStatsAttributes());	
		}
		
		return h;
	}
	
	protected Vector createPortStatsAttributes() {
		Vector attrList = new Vector();
		
		attrList.add(new CZSPerfChoice((new CZFWTableCellAttribute(new ZLong("totalPESs"), getDisplayString("TOTAL_PESS")))
										, this));
		
		attrList.add(new CZSPerfChoice((new CZFWTableCellAttribute(new ZLong("totalPSESs"), getDisplayString("TOTAL_PSESS")))
										, this));
		
		attrList.add(new CZSPerfChoice((new CZFWTableCellAttribute(new ZLong("totalPCVs"), getDisplayString("TOTAL_PCVS")))
										, this));
		
		attrList.add(new CZSPerfChoice((new CZFWTableCellAttribute(new ZLong("totalUASs"), getDisplayString("TOTAL_UASS")))
										, this));
		
		return attrList;
	}
	
	protected Vector createCbitStatsAttributes() {
		Vector attrList = new Vector();
		
		attrList.add(new CZSPerfChoice((new CZFWTableCellAttribute(new ZLong("totalCCVs"), getDisplayString("TOTAL_CCVS")))
										, this));
		
		attrList.add(new CZSPerfChoice((new CZFWTableCellAttribute(new ZLong("totalCESs"), getDisplayString("TOTAL_CESS")))
										, this));
		
		return attrList;
	}
	
	/**
	 * Returns a one-element Vector, so the E3 total branch has exactly one checkbox.
	 */
	protected Vector createTotalStatsAttributes() {
		Vector attrList = new Vector();
		
		attrList.add(new CZSPerfChoice((new CZFWTableCellAttribute(new ZLong("totalLESs"), getDisplayString("TOTAL_LESS")))
										, this));
		
		return attrList;
	}
	
	/**
	 * Returns two choices labeled with the input and output utilization strings, and they are
	 * placed under the branch added first in every case.
	 */
	protected Vector createUtilStatsAttributes() {
		Vector attrList = new Vector();
		
		attrList.add(new CZSPerfChoice((new CZFWTableCellAttribute(new ZLong("lineStatus"), getDisplayString("INPUT_UTILIZATION")))
										, this));
		
		attrList.add(new CZSPerfChoice((new CZFWTableCellAttribute(new ZLong("loopbackStatus"), getDisplayString("OUTPUT_UTILIZATION")))
										, this));
		
		return attrList;
	}
}
