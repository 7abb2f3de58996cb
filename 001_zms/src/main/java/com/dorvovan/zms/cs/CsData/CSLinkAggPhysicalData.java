/*
 * Link aggregation variant of bond group physical data with no attribute table of its own. It
 * passes an attribute count of 1 to its parent, supplies CSLinkAggPhysicalBL as its business
 * logic, and clones through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.LinkAggPhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSLinkAggPhysicalBL;

public class CSLinkAggPhysicalData extends CSBondGroupPhysicalData {

    static final long serialVersionUID = 2781883082605713645L;
    
    
    public CSLinkAggPhysicalData() {
        super(new LinkAggPhysicalHandle(),1);
    }

    public CSLinkAggPhysicalData (LinkAggPhysicalHandle handle) {
        super (handle,1);
    }
    
    public CSLinkAggPhysicalData(CSLinkAggPhysicalData bond) {
        super(bond);
    }
    
    protected CSBLOper createBL() {
        return (new CSLinkAggPhysicalBL());
    }
    
    public Object clone() {
        return (new CSLinkAggPhysicalData(this));
    }
}
