package com.dorvovan.zms.cz.service.perf.dialogs.ip.rd.containers;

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
 * Builds the checkbox tree of IP routing domain counters: one config stats node with inbound,
 * outbound, reassembly and fragmentation groups.
 */
public class CZSPerfIpRoutingDomainChoiceContainer extends CZSPerfChoiceContainer {
    
    public CZSPerfIpRoutingDomainChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName) {
        super(parent, handle, resBundlePath, resBundleName);
    }
    
    protected CZFWHierarchy getHierarchy() {
        
        CZFWHierarchy h = new CZFWHierarchy();
        
        // The bundle name is set before any getDisplayString call so the labels below resolve from
        // properties.ipRD.
        setResBundleName("properties.ipRD");
        
        //  add the "IP Routing Domain Config Stats" node
        CZFWCheckBoxNode configStatsRoot = new CZFWCheckBoxNode(getDisplayString("IP_CONFIG_STATS"));
        // Group nodes hang under the container root in this order, and the tree shows them in the
        // order they are added.
        h.addChild(getRoot(), configStatsRoot);
        
        //  add the child of "IP Routing Domain Config Stats", the "Inbound Stats" node
        CZFWCheckBoxNode inboundRoot = new CZFWCheckBoxNode(getDisplayString("INBOUND_STATS"));
        h.addChild(configStatsRoot, inboundRoot);
        //  add the children for "Inbound Stats", the Inbound Stats attributes
        h.addChildren(inboundRoot, createInboundStatsAttributes());
        
        //  add the child of "IP Routing Domain Config Stats", the "Outbound Stats" node
        CZFWCheckBoxNode outboundRoot = new CZFWCheckBoxNode(getDisplayString("OUTBOUND_STATS"));
        h.addChild(configStatsRoot, outboundRoot);
        //  add the children for "Outbound Stats", the Outbound Stats attributes
        h.addChildren(outboundRoot, createOutboundStatsAttributes());
        
        //  add the child of "IP Routing Domain Config Stats", the "Reassembly Stats" node
        CZFWCheckBoxNode reassemblyRoot = new CZFWCheckBoxNode(getDisplayString("REASSEMBLY_STATS"));
        h.addChild(configStatsRoot, reassemblyRoot);
        //  add the children for "Reassembly Stats", the Reassembly Stats attributes
        h.addChildren(reassemblyRoot, createReassemblyStatsAttributes());
        
        //  add the child of "IP Routing Domain Config Stats", the "Fragmentation Stats" node
        CZFWCheckBoxNode fragmentationRoot = new CZFWCheckBoxNode(getDisplayString("FRAGMENTATION_STATS"));
        h.addChild(configStatsRoot, fragmentationRoot);
        //  add the children for "Fragmentation Stats", the Fragmentation Stats attributes
        h.addChildren(fragmentationRoot, createFragmentationStatsAttributes());
        
        return h;
    }
    
    /**
     * Each ZLong name is the attribute read from the handle and the string key picks the label;
     * the two must stay paired.
     */
    protected Vector createInboundStatsAttributes() {
        
        Vector attrList = new Vector();
        
        //add the attributes:
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("inReceives"), getDisplayString("IN_RCVS")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("inHdrErrors"), getDisplayString("IN_HDR_ERRORS")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("inAddrErrors"), getDisplayString("IN_ADDR_ERRORS")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("forwDatagrams"), getDisplayString("FORW_DATAGRAMS")), this));
        // The label key UNKNOWNS_PROTOS differs from the attribute name; it has to match the
        // bundle entry as it stands.
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("unknownProtos"), getDisplayString("UNKNOWNS_PROTOS")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("inDiscards"), getDisplayString("IN_DISCARDS")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("inDelivers"), getDisplayString("IN_DELIVERS")), this));
        
        return attrList;
    }
    
    protected Vector createOutboundStatsAttributes() {
        
        Vector attrList = new Vector();
        
        //add the attributes:
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("outRequests"), getDisplayString("OUT_REQUESTS")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("outDiscards"), getDisplayString("OUT_DISCARDS")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("outNoRoutes"), getDisplayString("OUT_NO_ROUTES")), this));
        
        return attrList;
    }
    
    protected Vector createReassemblyStatsAttributes() {
        
        Vector attrList = new Vector();
        
        //add the attributes:
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("reasmTimeout"), getDisplayString("REASM_TIMEOUT")), this));
        // The label key REASM_REQIDS is spelled unlike the attribute reasmReqds; keep it matching
        // the bundle.
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("reasmReqds"), getDisplayString("REASM_REQIDS")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("reasmOks"), getDisplayString("REASM_OKS")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("reasmFails"), getDisplayString("REASM_FAILS")), this));
        
        return attrList;
    }
    
    protected Vector createFragmentationStatsAttributes() {
        
        Vector attrList = new Vector();
        
        //add the attributes:
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("fragOks"), getDisplayString("FRAG_OKS")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("fragFails"), getDisplayString("FRAG_FAILS")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("fragCreates"), getDisplayString("FRAG_CREATES")), this));
        // routingDiscards is listed under fragmentation, so it appears in that group of the tree.
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("routingDiscards"), getDisplayString("ROUTING_DISCARDS")), this));
        
        return attrList;
    }
}
