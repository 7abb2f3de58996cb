/*
 * Adapter for OC3FUplinkAtm_Card that only supplies its own type name. It inherits postInsert from
 * CSOC3UplinkAtm2PortCardAdapter, so inserted cards get that class's OC3, Ether and RS232 port
 * layout.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSOC3FUplinkAtmCardAdapter extends CSOC3UplinkAtm2PortCardAdapter {

	

	/**

	 * 默认构造函数，使用OC3FUplinkAtm_Card类型名.

	 */

	public CSOC3FUplinkAtmCardAdapter() throws Exception {

		this(ZMSObjectTypes.convertTypeToName("OC3FUplinkAtm_Card"));

	}

	

	/** 

	 * 子类可继承的构造函数，子类可以根据objectName来定制对应的实体对象.

	 */

	public CSOC3FUplinkAtmCardAdapter(String objectName) throws Exception {

		super(objectName);

	}

}
