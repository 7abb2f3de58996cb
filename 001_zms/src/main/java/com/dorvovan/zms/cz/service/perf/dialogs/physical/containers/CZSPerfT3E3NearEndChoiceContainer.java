/*
 * Builds the checkbox tree of near-end performance counters that a user can pick for a port. It
 * takes the hierarchy the superclass has already built and appends one near-end node under the
 * root. That node's children are ten choices, each pairing an attribute key with a localized
 * label. The resource bundle is switched before any label is read, so every label here comes from
 * the port bundle rather than the one passed to the constructor.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

import java.util.Vector;

public class CZSPerfT3E3NearEndChoiceContainer extends
		CZSPerfPhysicalChoiceContainer {

	public CZSPerfT3E3NearEndChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName) {
		super(parent, handle, resBundlePath, resBundleName);
	}

	/**
	 * Calls the superclass first, so its tree is already filled. One extra branch is then added
	 * under getRoot(), and the same hierarchy object is returned.
	 */
	protected CZFWHierarchy getHierarchy() {
		// Make sure that the superclass is called
		CZFWHierarchy h = super.getHierarchy();
		
		// The choice container is specific to a T3/E3 port
		setResBundleName("properties.ds3Port");
		
		// The label is looked up only after the bundle switch just above, so this key and every
		// key in createNearEndStatsAttributes use the new bundle name.
		CZFWCheckBoxNode nearEndRoot = new CZFWCheckBoxNode(getDisplayString("NEAR_END_STATS"));
		h.addChild(getRoot(), nearEndRoot);
		h.addChildren(nearEndRoot, createNearEndStatsAttributes());
		
		return h;
	}
	
	/**
	 * Returns a new Vector holding ten CZSPerfChoice entries. In each entry, the ZLong key names
	 * the counter, the display string is its label, and this container is passed as owner. The add
	 * order is the order handed to addChildren.
	 */
	protected Vector createNearEndStatsAttributes() {
		Vector attrList = new Vector();
		
		attrList.add(new CZSPerfChoice((new CZFWTableCellAttribute(new ZLong("currentSEFSs"), getDisplayString("CURRENT_SEFSS")))
										, this));
		
		attrList.add(new CZSPerfChoice((new CZFWTableCellAttribute(new ZLong("currentUASs"), getDisplayString("CURRENT_UASS")))
										, this));
		
		attrList.add(new CZSPerfChoice((new CZFWTableCellAttribute(new ZLong("currentLESs"), getDisplayString("CURRENT_LESS")))
										, this));
		
		attrList.add(new CZSPerfChoice((new CZFWTableCellAttribute(new ZLong("currentLCVs"), getDisplayString("CURRENT_LCVS")))
										, this));
		
		attrList.add(new CZSPerfChoice((new CZFWTableCellAttribute(new ZLong("currentPESs"), getDisplayString("CURRENT_PESS")))
										, this));
		
		attrList.add(new CZSPerfChoice((new CZFWTableCellAttribute(new ZLong("currentPSESs"), getDisplayString("CURRENT_PSESS")))
										, this));
		
		attrList.add(new CZSPerfChoice((new CZFWTableCellAttribute(new ZLong("currentPCVs"), getDisplayString("CURRENT_PCVS")))
										, this));
		
		attrList.add(new CZSPerfChoice((new CZFWTableCellAttribute(new ZLong("currentCESs"), getDisplayString("CURRENT_CESS")))
										, this));
		
		attrList.add(new CZSPerfChoice((new CZFWTableCellAttribute(new ZLong("currentCSESs"), getDisplayString("CURRENT_CSESS")))
										, this));
		
		attrList.add(new CZSPerfChoice((new CZFWTableCellAttribute(new ZLong("currentCCVs"), getDisplayString("CURRENT_CCVS")))
										, this));
		
		return attrList;
	}
}
