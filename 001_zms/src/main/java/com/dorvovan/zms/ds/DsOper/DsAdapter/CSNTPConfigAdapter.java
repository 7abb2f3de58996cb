/*
 * Entity adapter for NTPConfig. Its one customisation, setHandleAttrs, casts the handle to
 * EntityHandle, so any other handle type throws ClassCastException. Because that method ignores
 * index, every handle it sets gets the same id.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;

public class CSNTPConfigAdapter extends CSEntityAdapter {

	

	/**

	 * 默认构造函数，使用NTPConfig类型名.

	 */

	public CSNTPConfigAdapter() throws Exception {

		this(ZMSObjectTypes.convertTypeToName("NTPConfig"));

	}

	

	/** 

	 * 子类可继承的构造函数，子类可以根据objectName来定制对应的实体对象.

	 */

	public CSNTPConfigAdapter(String objectName) throws Exception {

		super(objectName);

	}

	

	/** 

	 * 设置对象的关键属性，具体应用需要根据Handler来定制.

	 * @param handle 需要设置的Handler.

	 * @param index 索引，此处不使用，Handle id固定为1.

	 */

	protected void setHandleAttrs(BaseHandle handle,long index) {

		((EntityHandle)handle).setHandleId(1);

	}

}
