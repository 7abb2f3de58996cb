/*
 * Physical adapter for Olt_Physical ports. After a port row is inserted, postInsert generates 32
 * OltOnu physical children under it through the adapter registered as OltOnuPhysicalAdapter,
 * sharing the caller's connection and transaction id.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSOltPhysicalAdapter extends CSPhysicalAdapter {

	/**

	 * 默认构造函数，使用Olt_Physical类型名.

	 */

	public CSOltPhysicalAdapter() throws Exception {

		this(ZMSObjectTypes.convertTypeToName( "Olt_Physical"));

	}

	

	/** 

	 * 子类可继承的构造函数，子类可以根据objectName来定制对应的实体对象.

	 */

	public CSOltPhysicalAdapter(String objectName) throws Exception {

		super(objectName);

	}

	

	/** 

	 * 插入端口对象后需要做的操作.

	 * @param conn 数据库连接.

	 * @param data 插入的对象数据.

	 * @param transactionId 事物id.

	 * @throws Exception 操作过程中的所有异常.

	 */

	protected void postInsert(Connection conn, BaseData data, long transactionId) throws Exception {

		//创建32个OltOnu的端口

		int nPortCount = 32;

		CSPhysicalAdapter ds = (CSPhysicalAdapter)DSMetaOper.getAdapter( "OltOnuPhysicalAdapter" );

		// No offset argument is passed here, unlike the card adapters, which pass 0 or a running
		// offset. The cast above throws ClassCastException if the registered adapter is not a
		// CSPhysicalAdapter.
		ds.autoGenerate(conn, data, transactionId, "OltOnu_PhysicalTemplate", "Olt Onu Physical Default", nPortCount);

	}

}
