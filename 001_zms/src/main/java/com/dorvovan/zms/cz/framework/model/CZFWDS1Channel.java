/*
 * Tree node for one channel record, named by the channel number read from its data as a string.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDS1ChannelData;

public class CZFWDS1Channel extends CZFWLogical {

	public CZFWDS1Channel(BaseData data, CZFWBaseObject parent){
		super(data, parent);
	}
	
	public CZFWDS1Channel(){
		super();
	}
	
	public String createName() {
		// The data must be CSDS1ChannelData, otherwise the cast throws.
		CSDS1ChannelData data = (CSDS1ChannelData) getData();		
		return data.getChannelNumber().getCurrentValueAsString();
	}
	
}
