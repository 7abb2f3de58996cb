/*
 * Defines the statistic choices for an ONU as a checkbox tree in a performance dialog. The
 * constructors call the superclass hierarchy setup directly, bypassing this class's empty
 * initHierarchy override. getHierarchy hangs two branches off the root, ONU statistics and
 * interface statistics. The interface branch gets inbound and outbound sub-branches, but their
 * create methods return empty Vectors, so only the ONU branch receives counter choices. All labels
 * come from the "properties.dsLPort" bundle.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

import java.util.Vector;

/**
 * Class used to define Statistics Choices for GPON ONU Statistics.
 */
public class CZSPerfGponOnuChoiceContainer extends CZSPerfPhysicalChoiceContainer {
	
	/**
	 * Set only by the five-argument constructor; it stays null when the four-argument one is used.
	 */
	String rootName = null;

	public CZSPerfGponOnuChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName) {
		super(parent, handle, resBundlePath, resBundleName);
		// Calls the superclass version explicitly, because a plain initHierarchy() call would
		// reach the empty override below and do nothing.
		super.initHierarchy();
	}

	public CZSPerfGponOnuChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName, String rootName) { 
		super(parent, handle, resBundlePath, resBundleName);
		this.rootName = rootName;
		// rootName is assigned before this call, so it is already set while the superclass setup
		// runs.
		super.initHierarchy();
	}
	
	/**
	 * Left empty so that any initHierarchy call dispatched on this object does nothing; the
	 * constructors use super instead.
	 */
	protected void initHierarchy() { }
    
    /**
     * Generate the hierarchy for the performance information for this panel
     */
    protected CZFWHierarchy getHierarchy() {
        CZFWHierarchy h = new CZFWHierarchy();
        // Switches the bundle before the getDisplayString calls below, so every node label here
        // comes from it.
        setResBundleName("properties.dsLPort");

        CZFWCheckBoxNode onuStatsRoot = new CZFWCheckBoxNode(getDisplayString("ONU_STATS"));
        CZFWCheckBoxNode statsRoot = new CZFWCheckBoxNode(getDisplayString("INTERFACE_STATS"));
        // Both top-level branches attach directly to getRoot(), with onuStatsRoot added first.
        h.addChild(getRoot(), onuStatsRoot);
        h.addChild(getRoot(), statsRoot);

        CZFWCheckBoxNode inboundRoot = new CZFWCheckBoxNode(getDisplayString("INBOUND_STATS"));
        h.addChild(statsRoot, inboundRoot);
        h.addChildren(inboundRoot, createInboundStatsAttributes());

        CZFWCheckBoxNode outboundRoot = new CZFWCheckBoxNode(getDisplayString("OUTBOUND_STATS"));
        h.addChild(statsRoot, outboundRoot);
        h.addChildren(outboundRoot, createOutboundStatsAttributes());
        
        // The ONU node was already attached to the root above, so its choices can be added after
        // the interface branch is built.
        h.addChildren(onuStatsRoot, createOnuStatsAttributes());

        return h;
    }
    
    /**
     * Creates Vector of ONU Stat Attributes
     * 
     * @return Vector of Choice Attributes
     */
    protected Vector createOnuStatsAttributes() {
        // All ten ONU counters go through addDoubleStatAttr; each call is handed attrList to add
        // its choice to.
        Vector attrList = new Vector();

        addDoubleStatAttr("usBip8Errors", "US_BIP8_ERRORS", attrList);
        addDoubleStatAttr("fecCorrBytes", "FEC_ERROR_BYTES", attrList);
        addDoubleStatAttr("fecCorrCodeWords", "FEC_CORRECTED_CODE_WORDS", attrList);
        addDoubleStatAttr("fecUncorrCodeWords", "FEC_UNCORRECTED_CODE_WORDS", attrList);
        addDoubleStatAttr("totalRxCodeWords", "TOTAL_RX_CODE_WORDS", attrList);
        addDoubleStatAttr("unreceivedBursts", "UNRECEIVED_BURSTS", attrList);
        addDoubleStatAttr("dsRemoteBip8Errors", "DS_REMOTE_BIP8_ERRORS", attrList);
        addDoubleStatAttr("usRemoteBip8Errors", "US_REMOTE_BIP8_ERRORS", attrList);
        addDoubleStatAttr("windowIndications", "WINDOW_INDICATIONS", attrList);
        addDoubleStatAttr("errorMessages", "ERROR_MESSAGES", attrList);

        return attrList;
    }
    
    /**
     * Creates Vector of Outbound Stat Attributes
     * 
     * @return Vector of Choice Attributes
     */
    protected Vector createOutboundStatsAttributes() {
        // Returns an empty Vector, so the outbound node gets no child choices.
        return new Vector();
    }
    
    /**
     * Creates Vector of Inbound Stat Attributes
     * 
     * @return Vector of Choice Attributes
     */
    protected Vector createInboundStatsAttributes() {
        // Returns an empty Vector, so the inbound node gets no child choices.
        return new Vector();
    }
}
