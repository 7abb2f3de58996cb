/*
 * Region node subclass that adds no behaviour; both constructors simply defer to CZFWRegion.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;

public class CZFWSubRegion extends CZFWRegion {

    public CZFWSubRegion(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}

    public CZFWSubRegion() {
    }
}
