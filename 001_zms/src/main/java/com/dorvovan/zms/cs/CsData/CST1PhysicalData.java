/*
 * Holds the client-side data for a physical interface type as a subclass of CSDS1PhysicalData that
 * adds no attributes. One constructor lets subclasses add their own count, clone uses the copy
 * constructor, and createBL returns a new CST1PhysicalBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T1PhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST1PhysicalBL;

public class CST1PhysicalData extends CSDS1PhysicalData {
	static final long serialVersionUID = -8351691995179034269L;

    private static final transient int NUM_ATTRIBUTES = 0;

    public CST1PhysicalData() {
        super(new T1PhysicalHandle(), NUM_ATTRIBUTES);    	
    }

    public CST1PhysicalData(T1PhysicalHandle physicalHandle){
        super(physicalHandle, NUM_ATTRIBUTES);
    }

    public CST1PhysicalData(T1PhysicalHandle hndl, int numExtraAttributes){
        // Adds the caller's count to this class's 0, so a subclass passing 3 hands 3 to the
        // superclass.
        super(hndl, NUM_ATTRIBUTES + numExtraAttributes);
    }

    /**
     * Create a new CST1PhysicalData object
     *
     * @param  data  object to be copied
     */
    public CST1PhysicalData(CST1PhysicalData data){
        super(data);
    }
    
    @Override
	public Object clone() {
    	return new CST1PhysicalData(this);
    }
    @Override
    protected CSBLOper createBL() {        
        return new CST1PhysicalBL();
    }

}
