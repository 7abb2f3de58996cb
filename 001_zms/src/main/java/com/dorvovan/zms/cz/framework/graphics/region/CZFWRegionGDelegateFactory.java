/*
 * Singleton factory that turns a type string into a region graphics delegate. Region, or any type
 * starting with SubRegion, yields a new default region tied to the given base object. Any other
 * type yields null.
 */
package com.dorvovan.zms.cz.framework.graphics.region;

import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

public class CZFWRegionGDelegateFactory {

	public static CZFWRegionGDelegateFactory instance() { return instance; }

	public CZFWRegionGDelegate createDefault() {
		// Uses a null base object together with the accepted type Region, so the result is never
		// null.
		return create(null, "Region");
	}

	public CZFWRegionGDelegate create(CZFWBaseObject baseObject, String type) {
        // Only regions and sub-regions are handled
        if (!type.equals("Region") && !type.startsWith("SubRegion"))
                    return null;

        // A null type would already have thrown a NullPointerException at the type check above.
        CZFWRegionGDelegate regionGD = new CZFWDefaultRegion();
        regionGD.setBaseObject(baseObject);
        return regionGD;
	}

	private static final CZFWRegionGDelegateFactory instance = new CZFWRegionGDelegateFactory(); // singleton

	private CZFWRegionGDelegateFactory() {
		super();
	}
}
