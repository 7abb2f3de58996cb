/*
 * Physical adapter for OltOnu_Physical ports generated under an OLT port. setAutoGenObjAttrs gives
 * each one a handle id of offset plus index, copies the parent's IfTypePortId, and sets its name
 * to the inherited defaultName.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

public class CSOltOnuPhysicalAdapter extends CSPhysicalAdapter {

	

	/**

	 * 默认构造函数，使用OltOnu_Physical类型名.

	 */

	public CSOltOnuPhysicalAdapter() throws Exception {

		this( ZMSObjectTypes.convertTypeToName( "OltOnu_Physical"));

	}

	

	/** 

	 * 子类可继承的构造函数，子类可以根据objectName来定制对应的实体对象.

	 */

	public CSOltOnuPhysicalAdapter(String objectName) throws Exception {

		super(objectName);

	}

	

	/** 

	 * 设置自动生成对象的属性.

	 * @param data 需要设置属性的对象.

	 * @param parentData 父对象.

	 * @param offset 偏移量.

	 * @param index 索引.

	 */

	protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int offset,

            int index) {

		// For example, an offset of 0 and an index of 5 give handle id 5.
		data.getHandle().setHandleId(offset + index);

		

		// Both casts throw ClassCastException unless data and parentData are CSPhysicalData.
		CSPhysicalData physData = (CSPhysicalData)data;

		//IfType,PortId沿用父对象(OLT端口)的值

		int ifTypePortId = ((CSPhysicalData)parentData).getIfTypePortId().getCurrentValue();

		((CSPhysicalData)data).setIfTypePortId(ifTypePortId);

		physData.setName(defaultName);

	}

}
