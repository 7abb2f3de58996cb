/*
 * Adapter for the BAN device group that, after a device row is inserted, creates three default
 * child records: a shelf, a DHCP server default and a VASP default config. It looks up each
 * child's adapter by name and asks it to auto-generate one record from a named template and label.
 * All of them share the caller's connection and transaction id, and the inherited post-insert
 * handling runs after them.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSBANDeviceAdapter extends CSDeviceAdapter
{
	public CSBANDeviceAdapter()	throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("BAN_Device"));
	}
	
	public CSBANDeviceAdapter(String groupName) throws Exception
	{
		super(groupName);
	}

	@Override
    protected void postInsert(Connection conn, BaseData data, long transactionId) throws Exception
    {
	    // 创建一个ShelfTemplate模板下的数据表记录，标号为BAN Shelf Default
	    BaseAdapter adapter = DSMetaOper.getAdapter("ShelfAdapter");
        adapter.autoGenerate(conn, data, transactionId, "ShelfTemplate", "BAN Shelf Default", 1);
        
        // 创建一个DHCPServDefaultTemplate模板下的数据表记录，标号为DHCP Serv Default Default
        adapter = DSMetaOper.getAdapter("DHCPServDefaultAdapter");
        adapter.autoGenerate(conn, data, transactionId, "DHCPServDefaultTemplate", "DHCP Serv Default Default", 1);
        
        // 创建一个VASPDefaultConfigTemplate模板下的数据表记录，标号为VASP Default Config Default
        adapter = DSMetaOper.getAdapter("VASPDefaultConfigAdapter");
        adapter.autoGenerate(conn, data, transactionId, "VASPDefaultConfigTemplate", "VASP Default Config Default", 1);
        
        // Called only after the three records are generated, so the inherited post-insert work
        // runs after them.
        super.postInsert(conn, data, transactionId);
    }
}
