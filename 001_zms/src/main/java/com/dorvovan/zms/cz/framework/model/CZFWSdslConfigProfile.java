/*
 * Tree node for one SDSL configuration profile, labelled with its profile name and reported under
 * the Config service type.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSSdslConfigProfileData;

public class CZFWSdslConfigProfile extends CZFWInstance {
    public CZFWSdslConfigProfile() {
        super();
    }

    public CZFWSdslConfigProfile(BaseData baseData, CZFWBaseObject parent) {
        super(baseData, parent);
    }

    public String createName() {
		// The data must be a CSSdslConfigProfileData; any other type makes this cast throw
		// ClassCastException.
		CSSdslConfigProfileData data = (CSSdslConfigProfileData)getData();
		return data.getProfileName().getCurrentValueAsString();
    }

    public String getServiceType() {
        return "Config";
    }

	protected void initGraphics() {
	}

}
