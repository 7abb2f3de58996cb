/*
 * Card handle of type "FmOnly_Card" under a shelf; the no-argument form uses a null shelf, group 0
 * and id 0.
 */
package com.dorvovan.zms.common.handles;

public class FmOnlyCardHandle extends CardHandle {
	static final long serialVersionUID = 7661800439064173523L;
    
	public FmOnlyCardHandle() {
		this(null, 0, 0);
	}
	
	public FmOnlyCardHandle(ShelfHandle parentHandle, int groupId, int id) {
		super("FmOnly_Card", groupId, id, parentHandle);
	}
	
	public FmOnlyCardHandle(FmOnlyCardHandle h) {
		super(h);
	}

    public Object clone() {
        return new FmOnlyCardHandle(this);
    }
}
