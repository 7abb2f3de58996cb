/*
 * Builds the checkbox tree for current pseudowire statistics. Under a top node sit a
 * standard-statistics branch of four packet and byte counters and a TDM branch of nine counters.
 * Labels come from the properties.pweStdPerf bundle, which is set at the start of getHierarchy.
 * Every counter is added through addStatAttr as a ZLong cell wrapped in a CZSPerfChoice, and a
 * counter whose label lookup returns null is left out. All attribute names use the Current form,
 * while the interval container builds the same tree from Interval names.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWDoubleTableCellAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfPweStdChoiceContainer extends CZSPerfChoiceContainer {
    
    public CZSPerfPweStdChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName)
    {
        super(parent, handle, resBundlePath, resBundleName);
        
    }
    
    protected CZFWHierarchy getHierarchy() {
       CZFWHierarchy h = new CZFWHierarchy();
       CZFWCheckBoxNode interfaceRoot;
       CZFWCheckBoxNode inboundRoot;
       CZFWCheckBoxNode outboundRoot;
       
       // Must run before the first getDisplayString, so that node and leaf labels resolve in the
       // pseudowire bundle rather than the one passed in.
       setResBundleName("properties.pweStdPerf");
       
       interfaceRoot = new CZFWCheckBoxNode(getDisplayString("PWE_STD_STATS"));
       h.addChild(getRoot(), interfaceRoot);
       
       // Despite the variable name, this node is the standard-statistics branch and holds both in
       // and out counters.
       inboundRoot = new CZFWCheckBoxNode(getDisplayString("STD_STATS"));
       h.addChild(interfaceRoot, inboundRoot);
       h.addChildren(inboundRoot, createPweStdStatsAttributes());
       
       // A second branch under the same top node, holding the TDM counters.
       outboundRoot = new CZFWCheckBoxNode(getDisplayString("TDM_STATS"));
       h.addChild(interfaceRoot, outboundRoot);
       h.addChildren(outboundRoot, createPweTdmStatsAttributes());
       
       return (h);
    }
    
    /**
     * The byte counters are added as ZLong cells, unlike the physical container, which uses
     * ZDouble cells for octets.
     */
    protected Vector createPweStdStatsAttributes() {
   
       Vector attrList = new Vector();
       
       addStatAttr("pwPerfCurrentInHCPackets", "STD_IN_HC_PKTS", attrList);       
       addStatAttr("pwPerfCurrentOutHCPackets", "STD_OUT_HC_PKTS", attrList);       
       addStatAttr("pwPerfCurrentInHCBytes", "STD_IN_HC_BYTES", attrList);       
       addStatAttr("pwPerfCurrentOutHCBytes", "STD_OUT_HC_BYTES", attrList);  
       
       return (attrList);
    }
    
    /**
     * Nine TDM counters; the list keeps this order whenever all labels resolve.
     */
    protected Vector createPweTdmStatsAttributes() {
    	
       Vector attrList = new Vector();
       
       addStatAttr("pwTDMPerfCurrentMissingPkts", "TDM_MISSING_PKTS", attrList);       
       addStatAttr("pwTDMPerfCurrentPktsReOrder", "TDM_PKTS_REORDER", attrList);       
       addStatAttr("pwTDMPerfCurrentJtrBfrUnderruns", "TDM_JTR_BFR_UNDER_RUNS", attrList);       
       addStatAttr("pwTDMPerfCurrentMisOrderDropped", "TDM_MIS_ORDER_DROPPED", attrList);  
       addStatAttr("pwTDMPerfCurrentMalformedPkt", "TDM_MAL_FORMED_PKT", attrList);
       addStatAttr("pwTDMPerfCurrentESs", "TDM_ES", attrList);
       addStatAttr("pwTDMPerfCurrentSESs", "TDM_SES", attrList);
       addStatAttr("pwTDMPerfCurrentUASs", "TDM_UAS", attrList);
       addStatAttr("pwTDMPerfCurrentFC", "TDM_FC", attrList);
      
       return (attrList);
    }
    
    /**
     * Looks labels up directly with getDisplayString; this class has no overridable label hook
     * like the physical container's getLabelString.
     */
    protected void addStatAttr(String attrName, String labelKey, Vector attrList) {
       String label = getDisplayString(labelKey);
       if (label != null) {
          attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong(attrName), label), this));
       }
    }
    
    protected void addDoubleStatAttr(String attrName, String labelKey, Vector attrList) {
        String label = getDisplayString(labelKey);
        if (label != null) {
           attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble(attrName), label), this));
        }
     }
    
    
}
