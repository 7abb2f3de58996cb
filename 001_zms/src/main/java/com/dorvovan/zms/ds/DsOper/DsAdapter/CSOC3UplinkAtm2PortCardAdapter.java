/*
 * Card adapter whose postInsert lays out a card's physical ports as one run of offsets: two OC3
 * ports, then one Ether port, then one RS232 port. nTmpOff carries the running offset, so each
 * block starts where the previous one ended. CSOC3FUplinkAtmCardAdapter inherits this same layout.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSOC3UplinkAtm2PortCardAdapter extends CSCardAdapter {

	

	/**

	 * 默认构造函数，使用OC3UplinkAtm2Port_Card类型名.

	 */

	public CSOC3UplinkAtm2PortCardAdapter() throws Exception {

		this(ZMSObjectTypes.convertTypeToName("OC3UplinkAtm2Port_Card"));

	}

	

	/** 

	 * 子类可继承的构造函数.

	 */

	public CSOC3UplinkAtm2PortCardAdapter(String objectName) throws Exception {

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

		//创建卡的2个Sonet Single Mode OC3 Physical BAN Default端口

		int nPortCount = 2;		

		// Each block starts at nTmpOff, which then grows by that block's count. Changing one count
		// therefore shifts every later block.
		int nTmpOff = 0;                //端口偏移量

		CSPhysicalAdapter ds = (CSPhysicalAdapter)DSMetaOper.getAdapter("SonetOC3PhysicalAdapter");

		ds.autoGenerate(conn, data, transactionId, "SonetOC3_PhysicalTemplate", "Sonet Single Mode OC3 Physical BAN Default", nTmpOff, nPortCount);

		//创建卡的1个Ether Physical Default端口

		nTmpOff += nPortCount;                //跳过上述创建的端口数目

		nPortCount = 1;		

		ds = (CSPhysicalAdapter)DSMetaOper.getAdapter("EtherPhysicalAdapter");

		ds.autoGenerate(conn, data, transactionId, "Ether_PhysicalTemplate", "Ether Physical Default", nTmpOff, nPortCount);		

		//创建卡的1个RS232 Physical Default端口

		nTmpOff += nPortCount;                //跳过上述创建的端口数目

		nPortCount = 1;		

		ds = (CSPhysicalAdapter)DSMetaOper.getAdapter("RS232PhysicalAdapter");

		// Trace of the offsets: OC3 starts at 0 with count 2, Ether at 0+2=2, and RS232 at 2+1=3.
		ds.autoGenerate(conn, data, transactionId, "RS232_PhysicalTemplate", "RS232 Physical Default", nTmpOff, nPortCount);		

		

	}

}
