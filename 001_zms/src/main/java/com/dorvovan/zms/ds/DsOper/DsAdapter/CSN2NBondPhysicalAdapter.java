/*
 * Adapter for N2NBond_Physical that adds no behaviour of its own: it only resolves its object name
 * from that type string and hands it to CSBondGroupPhysicalAdapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSN2NBondPhysicalAdapter extends CSBondGroupPhysicalAdapter {

	

	/**

	 * 默认构造函数，使用N2NBond_Physical类型名.

	 */

	public CSN2NBondPhysicalAdapter() throws Exception {

		this(ZMSObjectTypes.convertTypeToName("N2NBond_Physical"));

	}

	

	/** 

	 * 子类可继承的构造函数，子类可以根据objectName来定制对应的实体对象.

	 */

	public CSN2NBondPhysicalAdapter(String objectName) throws Exception {

		super(objectName);

	}

}
