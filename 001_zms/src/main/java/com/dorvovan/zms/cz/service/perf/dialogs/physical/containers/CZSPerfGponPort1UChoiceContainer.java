/*
 * Defines the statistic choices for a port as a checkbox tree in a performance dialog. The
 * constructors call the superclass hierarchy setup directly, because this class's own
 * initHierarchy override is empty. getHierarchy builds an interface-statistics branch with inbound
 * and outbound sub-branches. Each sub-branch is filled by its create method with counter choices
 * keyed by interface counter names, and all labels come from the "properties.dsLPort" bundle.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

import java.util.Vector;

public class CZSPerfGponPort1UChoiceContainer extends CZSPerfPhysicalChoiceContainer {
	
	/**
	 * Set only by the five-argument constructor; it stays null when the four-argument one is used.
	 */
	String rootName = null;
     
	public CZSPerfGponPort1UChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName) {
		super(parent, handle, resBundlePath, resBundleName);
		// Calls the superclass version explicitly, because a plain initHierarchy() call would
		// reach the empty override below and do nothing.
		super.initHierarchy();
	}

	public CZSPerfGponPort1UChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName, String rootName) { 
		super(parent, handle, resBundlePath, resBundleName);
		this.rootName = rootName;
		// rootName is assigned before this call, so it is already set while the superclass setup
		// runs.
		super.initHierarchy();
	}

	/**
	 * Left empty so that any initHierarchy call dispatched on this object does nothing; the
	 * constructors reach the real setup through super.
	 */
	protected void initHierarchy() { }
    
    /**
     * Generate the hierarchy for the performance information for this panel
     */
    protected CZFWHierarchy getHierarchy() {
        CZFWHierarchy h = new CZFWHierarchy();
        // Switches the bundle before any getDisplayString call below, so every node label in this
        // tree is looked up in it.
        setResBundleName("properties.dsLPort");

        CZFWCheckBoxNode statsRoot = new CZFWCheckBoxNode(getDisplayString("INTERFACE_STATS"));
        h.addChild(getRoot(), statsRoot);

        CZFWCheckBoxNode inboundRoot = new CZFWCheckBoxNode(getDisplayString("INBOUND_STATS"));
        h.addChild(statsRoot, inboundRoot);
        h.addChildren(inboundRoot, createInboundStatsAttributes());

        CZFWCheckBoxNode outboundRoot = new CZFWCheckBoxNode(getDisplayString("OUTBOUND_STATS"));
        h.addChild(statsRoot, outboundRoot);
        h.addChildren(outboundRoot, createOutboundStatsAttributes());

        return h;
    }
    
    /**
     * Creates Vector of Outbound Stat Attributes
     * 
     * @return Vector of Choice Attributes
     */
    protected Vector createOutboundStatsAttributes() {
        // The four high-capacity counters go through addDoubleStatAttr and the discard and error
        // counters through addStatAttr; each call is handed attrList to add its choice to.
        Vector attrList = new Vector();

        addDoubleStatAttr("ifHCOutOctets", "HCOUT_OCTETS", attrList);
        addDoubleStatAttr("ifHCOutUcastPkts", "HCOUT_UCAST_PKTS", attrList);
        addDoubleStatAttr("ifHCOutMulticastPkts", "HCOUT_MULTICAST_PKTS", attrList);
        addDoubleStatAttr("ifHCOutBroadcastPkts", "HCOUT_BROADCAST_PKTS", attrList);
        addStatAttr("ifOutDiscards", "OUT_DISCARDS", attrList);
        addStatAttr("ifOutErrors", "OUT_ERRORS", attrList);

        return attrList;
    }
    
    /**
     * Creates Vector of Inbound Stat Attributes
     * 
     * @return Vector of Choice Attributes
     */
    protected Vector createInboundStatsAttributes() {
        // Mirrors the outbound list: four high-capacity counters via addDoubleStatAttr, then
        // discards and errors via addStatAttr.
        Vector attrList = new Vector();

        addDoubleStatAttr("ifHCInOctets", "HCIN_OCTETS", attrList);
        addDoubleStatAttr("ifHCInUcastPkts", "HCIN_UCAST_PKTS", attrList);
        addDoubleStatAttr("ifHCInMulticastPkts", "HCIN_MULTICAST_PKTS", attrList);
        addDoubleStatAttr("ifHCInBroadcastPkts", "HCIN_BROADCAST_PKTS", attrList);
        addStatAttr("ifInDiscards", "IN_DISCARDS", attrList);
        addStatAttr("ifInErrors", "IN_ERRORS", attrList);

        return attrList;
    }
}
