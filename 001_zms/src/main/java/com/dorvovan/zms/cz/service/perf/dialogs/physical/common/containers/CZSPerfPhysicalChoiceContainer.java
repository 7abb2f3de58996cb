/*
 * Builds the checkbox tree of physical interface statistics that a performance dialog lets the
 * user pick from. getHierarchy hangs an interface node under the container root, with inbound and
 * outbound children filled by the two attribute builders. Both lists depend on the first selection
 * in the parent dialog's context. Octet and bit counters appear only for CSPhysicalData that
 * TypeUtils.isOctetsSupportedPort accepts, and ATM_Logical selections get cell labels in place of
 * packet labels. Each entry is a CZSPerfChoice wrapping a Long or Double table cell, and it is
 * skipped when its label lookup returns null.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWDoubleTableCellAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfPhysicalChoiceContainer extends CZSPerfChoiceContainer {
    
    public CZSPerfPhysicalChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName)
    {
        super(parent, handle, resBundlePath, resBundleName);
        
    }
    
    protected CZFWHierarchy getHierarchy() {
       CZFWHierarchy h = new CZFWHierarchy();
       CZFWCheckBoxNode interfaceRoot;
       CZFWCheckBoxNode inboundRoot;
       CZFWCheckBoxNode outboundRoot;
       
       // Switching the bundle before any getDisplayString call makes every label here, including
       // those fetched by the attribute builders, come from properties.physicalIfIndex; the bundle
       // name given to the constructor is replaced for these lookups.
       setResBundleName("properties.physicalIfIndex");
       
       interfaceRoot = new CZFWCheckBoxNode(getDisplayString("INTERFACE_STATS"));
       h.addChild(getRoot(), interfaceRoot);
       
       inboundRoot = new CZFWCheckBoxNode(getDisplayString("INBOUND_STATS"));
       // The resulting shape is root, then interface, then inbound and outbound, then the counter
       // leaves.
       h.addChild(interfaceRoot, inboundRoot);
       h.addChildren(inboundRoot, createInboundStatsAttributes());
       
       outboundRoot = new CZFWCheckBoxNode(getDisplayString("OUTBOUND_STATS"));
       h.addChild(interfaceRoot, outboundRoot);
       h.addChildren(outboundRoot, createOutboundStatsAttributes());
       
       return (h);
    }
    
    protected Vector createInboundStatsAttributes() {
       BaseData baseData; 
       Vector attrList = new Vector();
       
       // Selection 0 is read here and again below for its type, so the context must hold at least
       // one selection.
       baseData =  parent.getContext().getSelection(0).getData();

        // Octet and bit counters need a physical port that the utility accepts; for any other data
        // the list starts with the unicast counter.
        if (baseData !=null && baseData instanceof CSPhysicalData && TypeUtils.isOctetsSupportedPort((CSPhysicalData) baseData)) { 
           addDoubleStatAttr("ifHCInOctets", "HCIN_OCTETS", attrList);
           addDoubleStatAttr("ifHCInBits", "HCIN_BITS", attrList);
       }
       // Only the label changes for ATM_Logical: ifHCInUcastPkts is polled either way and is shown
       // as cells instead of packets.
       if (parent.getContext().getSelection(0).getType().equals("ATM_Logical")){
           addDoubleStatAttr("ifHCInUcastPkts", "HCIN_UCAST_CELLS", attrList);       
       }
       else{
           addDoubleStatAttr("ifHCInUcastPkts", "HCIN_UCAST_PKTS", attrList);
       }
       // Multicast and broadcast counters are added for every selection type.
       addDoubleStatAttr("ifHCInMulticastPkts", "HCIN_MULTICAST_PKTS", attrList);
       addDoubleStatAttr("ifHCInBroadcastPkts", "HCIN_BROADCAST_PKTS", attrList);
       // The same ATM_Logical check picks the error label; errors use a Long cell, not a Double
       // cell.
       if (parent.getContext().getSelection(0).getType().equals("ATM_Logical")){
           addStatAttr("ifInErrors", "IN_ERRORS_CELLS", attrList);       
       }
       else{
           addStatAttr("ifInErrors", "IN_ERRORS", attrList);
       }
       addStatAttr("ifInUnknownProtos", "IN_UNKNOWN_PROTOS", attrList);
       
       // For example, an ATM_Logical selection whose data the octet check rejects yields five
       // entries if all labels resolve: unicast cells, multicast, broadcast, error cells and
       // unknown protocols.
       return (attrList);
    }
    
    /**
     * Mirrors the inbound list but adds ifOutDiscards and has no unknown-protocols counter; an
     * accepted physical port with all labels present yields seven entries.
     */
    protected Vector createOutboundStatsAttributes() {
    	
       Vector attrList = new Vector();
       BaseData baseData;
              
           baseData =  parent.getContext().getSelection(0).getData();

           if (baseData != null &&  baseData instanceof CSPhysicalData && TypeUtils.isOctetsSupportedPort((CSPhysicalData)baseData)) {                       	
            addDoubleStatAttr("ifHCOutOctets", "HCOUT_OCTETS", attrList);
            addDoubleStatAttr("ifHCOutBits", "HCOUT_BITS", attrList);
            
       }
       if (parent.getContext().getSelection(0).getType().equals("ATM_Logical")){
           addDoubleStatAttr("ifHCOutUcastPkts", "HCOUT_UCAST_CELLS", attrList);       
       }
       else{
           addDoubleStatAttr("ifHCOutUcastPkts", "HCOUT_UCAST_PKTS", attrList);
       }
       addDoubleStatAttr("ifHCOutMulticastPkts", "HCOUT_MULTICAST_PKTS", attrList);
       addDoubleStatAttr("ifHCOutBroadcastPkts", "HCOUT_BROADCAST_PKTS", attrList);
       addStatAttr("ifOutDiscards", "OUT_DISCARDS", attrList);
       if (parent.getContext().getSelection(0).getType().equals("ATM_Logical")){
           addStatAttr("ifOutErrors", "OUT_ERRORS_CELLS", attrList);       
       }
       else{
           addStatAttr("ifOutErrors", "OUT_ERRORS", attrList);
       }
       return (attrList);
    }
    
    /**
     * Wraps the attribute name in a ZLong cell; a null label drops the statistic silently, so a
     * missing bundle key hides that row rather than raising an error.
     */
    protected void addStatAttr(String attrName, String labelKey, Vector attrList) {
       String label = getLabelString(labelKey);
       if (label != null) {
          attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong(attrName), label), this));
       }
    }
    
    /**
     * Same as addStatAttr but with a ZDouble cell, used here for the high-capacity counters.
     */
    protected void addDoubleStatAttr(String attrName, String labelKey, Vector attrList) {
        String label = getLabelString(labelKey);
        if (label != null) {
           attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble(attrName), label), this));
        }
     }
    
    /**
     * Single label hook used by both adders, so a subclass can change every label by overriding
     * it, without touching the attribute lists.
     */
    protected String getLabelString(String key) {
        return (getDisplayString(key));
    }
}
