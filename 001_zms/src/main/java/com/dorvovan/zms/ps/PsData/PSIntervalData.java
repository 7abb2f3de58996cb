package com.dorvovan.zms.ps.PsData;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;

import java.util.Hashtable;

/** 
 * PSIntervalData - This class is an extension of PSData that tracks the interval and valid intervals. 
 *
 */

public class PSIntervalData extends PSData {

	/**
	 * Uses the fixed attribute name "validIntervals"; the other constructor lets the caller pick
	 * the name.
	 */
	public PSIntervalData(EntityHandle handle, Hashtable attrList) {
		super(handle, attrList);
		validIntervals = new ZInteger("validIntervals");
	}
	
	/**
	 * Constructor for PSIntervalData
	 * 
	 * @param handle EntityHandle Handle for the Entity
	 * @param attrList Hashtable list of attributes that changed.
	 * @param validInterval attribute name for the valid intervals.
	 */
	public PSIntervalData(EntityHandle handle, Hashtable attrList, String validInterval) {
		// The interval starts at 1 whichever constructor runs.
		super(handle, attrList);
		validIntervals = new ZInteger(validInterval);
	}
	
	
    /**
     * The attribute table is cloned, but validIntervals is shared with the copy, so a change to
     * one object's ZInteger shows in both.
     */
    public Object clone()
    {
    	// The handle is cast back to EntityHandle because the copy must go through the same
    	// constructor, which resets validIntervals to the default name; the shared reference is
    	// then put back.
    	PSIntervalData obj = new PSIntervalData((EntityHandle)handle, (Hashtable)attrList.clone());
    	obj.interval = interval;
    	obj.validIntervals = validIntervals;
    	return obj;
    }

	/**
	 * Returns a copy of the attributes with the valid-intervals value added under its own
	 * attribute name, leaving this object's own table unchanged.
	 */
	public Hashtable makeAttrListForNws() {
		Hashtable literalAttrList = (Hashtable)attrList.clone();

		// An entry already held under the same name in the copy is replaced.
		literalAttrList.put(validIntervals.getAttrName(), validIntervals);
        return literalAttrList;
	}
	
	/**
	 * Set the interval.
	 * 
	 * @param interval Current interval period length.
	 */
	public void setInterval(int interval) {
		this.interval = interval;
	}

	/**
	 * Return the current interval.
	 * 
	 * @return Return the current interval period.
	 */
	public int getInterval() {
		return interval;
	}

	/**
	 * Return the number of valid intervals.
	 * 
	 * @return Return the current value of the valid intervals attribute.
	 */
	public int getValidIntervals() {
		return validIntervals.getCurrentValue();
	}

	/**
	 * Defaults to 1, so callers that never call setInterval get a one-period interval.
	 */
	protected int interval = 1;
	protected ZInteger validIntervals;

	static final long serialVersionUID = -3720239605169006177L;
}
