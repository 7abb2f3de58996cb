/*
 * Card adapter for MtacTacRingT1_Card. After the card row is inserted, postInsert adds a T1 port
 * at offset 0, an RS232 port at offset 1, and external relay instances, in that order. All steps
 * run under the same connection and transaction id.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSMtacTacRingT1CardAdapter extends CSCardAdapter {

	

	/** 

	 * 默认构造函数，使用MtacTacRingT1_Card类型名.

	 */	

	public CSMtacTacRingT1CardAdapter() throws Exception {

		// The default constructor resolves the name from a fixed type string, while the String
		// constructor is for subclasses with their own type.
		this(ZMSObjectTypes.convertTypeToName("MtacTacRingT1_Card"));

	}

	

	/** 

	 * 子类可继承的构造函数，子类可以根据objectName来定制对应的实体对象.

	 */	

	public CSMtacTacRingT1CardAdapter(String objectName) throws Exception {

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

		// 创建卡上的1个T1端口

		int nPortCount = 1;		

		

		// This cast requires the adapter registered as T1PhysicalAdapter to be a
		// CSPhysicalAdapter, or it throws ClassCastException.
		CSPhysicalAdapter ds = (CSPhysicalAdapter)DSMetaOper.getAdapter("T1PhysicalAdapter");

		ds.autoGenerate(conn, data, transactionId, "T1_PhysicalTemplate", "T1 Physical Default", 0, nPortCount);

		

		//为RS232创建物理端口实例，紧跟在T1端口之后

		nPortCount = 1;		

		ds = (CSPhysicalAdapter)DSMetaOper.getAdapter("RS232PhysicalAdapter");

		ds.autoGenerate(conn, data, transactionId, "RS232_PhysicalTemplate", "RS232 Physical Default", 1, nPortCount);		

			

		//同时在Card下创建外部继电器的实例

		BaseAdapter baseAdapter = DSMetaOper.getAdapter("CardExternalRelayAdapter");

		// This is the no-offset overload, with 12 as its final argument. It is skipped if an
		// earlier step throws.
		baseAdapter.autoGenerate(conn,data,transactionId,"CardExternalRelayTemplate","Card External Relay Default",12);

	}

}
