/*
 * Card adapter for OC3Aal5SingleMode_Card. After the card row is inserted, postInsert generates
 * the card's OC3 ports from SonetOC3_PhysicalTemplate, via SonetOC3PhysicalAdapter, using the
 * single-mode default name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSOC3Aal5SingleModeCardAdapter extends CSCardAdapter {

	

	/**

	 * 默认构造函数，使用OC3Aal5SingleMode_Card类型名.

	 */

	public CSOC3Aal5SingleModeCardAdapter() throws Exception {

		this(ZMSObjectTypes.convertTypeToName("OC3Aal5SingleMode_Card" ));

	}

	

	/** 

	 * 子类可继承的构造函数，子类可以根据objectName来定制对应的实体对象.

	 */

	public CSOC3Aal5SingleModeCardAdapter(String objectName) throws Exception {

		super(objectName);

	}

	

	/** 

	 * 插入卡对象后需要做的操作.

	 * @param conn 数据库连接.

	 * @param data 插入的对象数据.

	 * @param transactionId 事物id.

	 * @throws Exception 操作过程中的所有异常.

	 */

	public void postInsert(Connection conn, BaseData data, long transactionId) throws Exception {

		// 创建卡上的2个OC3端口

		CSPhysicalAdapter ds = (CSPhysicalAdapter)DSMetaOper.getAdapter("SonetOC3PhysicalAdapter");

		// This overload has no offset argument. The cast above fails with ClassCastException if
		// the registered adapter is not a CSPhysicalAdapter.
		ds.autoGenerate(conn, data, transactionId, "SonetOC3_PhysicalTemplate", "Sonet Single Mode OC3 Physical BAN Default", 2);

	}

}
