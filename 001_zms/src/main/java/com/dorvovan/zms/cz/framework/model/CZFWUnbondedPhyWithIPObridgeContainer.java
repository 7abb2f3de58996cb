package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseFilter;

/**
 * A physical container for Unbonded ports. This class overrides the default filter so that IpOnBridgeProxy
 * physicals are not excluded. All other definitions are same as from super class.
 * 
 * @see CZFWUnbondedPhysicalContainer
 */
public class CZFWUnbondedPhyWithIPObridgeContainer extends CZFWUnbondedPhysicalContainer {

    public CZFWUnbondedPhyWithIPObridgeContainer(CZFWBaseObject parent) {
        super(parent);
    }

    /**
     * Creates the default filter to get the list of unbonded physicals.
     * 
     * @return BaseFilter that is the default Filter for this container.
     */
    public BaseFilter createDefaultFilter() {
        // This is the parent's filter with the "IpOnBridgeProxy_Physical" exclusion left out. Any
        // type added to the parent's list must be added here as well, or the two containers drift
        // apart.
        BaseFilter filter = new BaseFilter("Physical");
        filter.setQueryElement("bondGroupIdx", "0", "\b");
        filter.setQueryElement("Type",
                "N2NBond_Physical", "\u0012");
        filter.setQueryElement("Type",
                "EFMBond_Physical", "\u0012");
        filter.setQueryElement("Type",
                "LinkAgg_Physical", "\u0012");
        filter.setQueryElement("Type",
                "DspProxy_Physical", "\u0012");
        filter.setQueryElement("Type",
                "Aal5Proxy_Physical", "\u0012");
        filter.setQueryElement("Type",
                "AdslFast_Physical", "\u0012");
        filter.setQueryElement("Type",
                "AdslInterleaved_Physical", "\u0012");
        filter.setQueryElement("Type",
                "Pots_Physical", "\u0012");
        filter.setQueryElement("Type",
                "GponOlt_Physical", "\u0012");
        filter.setQueryElement("Type",
                "GponOnu_Physical", "\u0012");
        filter.setQueryElement("Type",
                "GponPort_Physical", "\u0012");
        filter.setQueryElement("Type",
                "GponPort1U_Physical", "\u0012");
        return filter;
    }

}
