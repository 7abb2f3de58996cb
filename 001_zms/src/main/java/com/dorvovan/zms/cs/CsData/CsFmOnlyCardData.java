/*
 * Card data with no attributes of its own; the no-arg constructor makes a new FmOnlyCardHandle,
 * and clone returns a copy of this same type.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.FmOnlyCardHandle;

public class CsFmOnlyCardData extends CSCardData {
	
	public CsFmOnlyCardData() {
		this(new FmOnlyCardHandle());
	}
	
	public CsFmOnlyCardData(FmOnlyCardHandle handle) {
		super(handle, 0);
	}
	
	public CsFmOnlyCardData(CsFmOnlyCardData data) {
		super(data);
	}
	
	
	public Object clone() {
		return new CsFmOnlyCardData(this);
	}

}
