/*
 * Builds the checkbox tree for pseudowire interval statistics, with the same shape and label keys
 * as the current-statistics container: a top node, a standard branch of four counters and a TDM
 * branch of nine. It extends the interval choice container, and every attribute name uses the
 * Interval form, for example pwPerfIntervalInHCPackets where the current tree uses
 * pwPerfCurrentInHCPackets. Labels resolve in properties.pweStdPerf, which is set at the top of
 * getHierarchy. Each counter becomes a ZLong cell in a CZSPerfChoice and is dropped if its label
 * is null.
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
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfIntervalChoiceContainer;

import java.util.Vector;

public class CZSPerfPweStdIntervalChoiceContainer extends CZSPerfIntervalChoiceContainer {
    
    public CZSPerfPweStdIntervalChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName)
    {
        super(parent, handle, resBundlePath, resBundleName);
        
    }
    
    protected CZFWHierarchy getHierarchy() {
       CZFWHierarchy h = new CZFWHierarchy();
       CZFWCheckBoxNode interfaceRoot;
       CZFWCheckBoxNode inboundRoot;
       CZFWCheckBoxNode outboundRoot;
       
       // Set before any label lookup, so this tree and the current-statistics tree show identical
       // labels for matching counters.
       setResBundleName("properties.pweStdPerf");
       
       interfaceRoot = new CZFWCheckBoxNode(getDisplayString("PWE_STD_STATS"));
       h.addChild(getRoot(), interfaceRoot);
       
       // Although named inbound, this node is the standard branch and takes both directions of
       // packet and byte counts.
       inboundRoot = new CZFWCheckBoxNode(getDisplayString("STD_STATS"));
       h.addChild(interfaceRoot, inboundRoot);
       h.addChildren(inboundRoot, createPweStdStatsAttributes());
       
       outboundRoot = new CZFWCheckBoxNode(getDisplayString("TDM_STATS"));
       h.addChild(interfaceRoot, outboundRoot);
       h.addChildren(outboundRoot, createPweTdmStatsAttributes());
       
       return (h);
    }
    
    /**
     * Four interval counters mirroring the current ones; only the attribute names differ, so the
     * label keys must stay in step with the other container.
     */
    protected Vector createPweStdStatsAttributes() {
   
       Vector attrList = new Vector();
       
       addStatAttr("pwPerfIntervalInHCPackets", "STD_IN_HC_PKTS", attrList);       
       addStatAttr("pwPerfIntervalOutHCPackets", "STD_OUT_HC_PKTS", attrList);       
       addStatAttr("pwPerfIntervalInHCBytes", "STD_IN_HC_BYTES", attrList);       
       addStatAttr("pwPerfIntervalOutHCBytes", "STD_OUT_HC_BYTES", attrList);  
       
       return (attrList);
    }
    
    /**
     * Nine TDM interval counters, in the same order as the current list, so both trees line up row
     * for row when all labels resolve.
     */
    protected Vector createPweTdmStatsAttributes() {
       Vector attrList = new Vector();
       
       addStatAttr("pwTDMPerfIntervalMissingPkts", "TDM_MISSING_PKTS", attrList);       
       addStatAttr("pwTDMPerfIntervalPktsReOrder", "TDM_PKTS_REORDER", attrList);       
       addStatAttr("pwTDMPerfIntervalJtrBfrUnderruns", "TDM_JTR_BFR_UNDER_RUNS", attrList);       
       addStatAttr("pwTDMPerfIntervalMisOrderDropped", "TDM_MIS_ORDER_DROPPED", attrList);  
       addStatAttr("pwTDMPerfIntervalMalformedPkt", "TDM_MAL_FORMED_PKT", attrList);
       addStatAttr("pwTDMPerfIntervalESs", "TDM_ES", attrList);
       addStatAttr("pwTDMPerfIntervalSESs", "TDM_SES", attrList);
       addStatAttr("pwTDMPerfIntervalUASs", "TDM_UAS", attrList);
       addStatAttr("pwTDMPerfIntervalFC", "TDM_FC", attrList);
       
       return (attrList);
    }
    
    /**
     * A null label from getDisplayString skips the counter, so a missing key in
     * properties.pweStdPerf removes the row from both pseudowire trees.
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
