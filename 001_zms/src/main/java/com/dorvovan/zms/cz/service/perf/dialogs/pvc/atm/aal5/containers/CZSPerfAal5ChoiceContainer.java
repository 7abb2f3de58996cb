/*
 * Builds the checkbox tree of AAL5 VCC error counters that a performance dialog offers for
 * selection. getHierarchy adds one labelled group under the container's root and fills it from
 * createStatsAttributes, which wraps each counter name in a ZLong-typed table cell attribute and a
 * choice bound to this container.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.aal5.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfAal5ChoiceContainer extends CZSPerfChoiceContainer {
	
	public CZSPerfAal5ChoiceContainer (CZSBasePerfDialog parent, 
										BaseHandle handle, 
										String resBundlePath, 
										String resBundleName) {
		
		super (parent, handle, resBundlePath, resBundleName);
	}

	
	/**
	 * Each call builds a new hierarchy holding exactly one group node, labelled from the VCC_STATS
	 * key, with the three counters under it.
	 */
	protected CZFWHierarchy getHierarchy () {
		
		CZFWHierarchy h = new CZFWHierarchy ();
		CZFWCheckBoxNode vccRoot = new CZFWCheckBoxNode (getDisplayString("VCC_STATS"));
		h.addChild(getRoot(), vccRoot);
		h.addChildren(vccRoot, createStatsAttributes());
			   			
		return h;
	}
	
	
	/**
	 * Returns a new Vector of three choices in tree order; adding a counter means adding another
	 * entry with its attribute name and display key.
	 */
	protected Vector createStatsAttributes () {
		
		Vector attrList = new Vector ();
		
		// VCC CRC Errors
		attrList.add(new CZSPerfChoice (new CZFWTableCellAttribute (new ZLong  ("aal5VccCrcErrors"),getDisplayString("VCC_CRC_ERRORS")),this));       
		// VCC Sar Time Outs
		attrList.add(new CZSPerfChoice (new CZFWTableCellAttribute (new ZLong  ("aal5VccSarTimeOuts"),getDisplayString("VCC_SAR_TIMEOUTS")),this));       
		// VCC Oversized SDUs
		attrList.add(new CZSPerfChoice (new CZFWTableCellAttribute (new ZLong  ("aal5VccOverSizedSDUs"),getDisplayString("VCC_OVERSIZED_SDUS")),this));       
		
		return attrList;     
	}
	
}
