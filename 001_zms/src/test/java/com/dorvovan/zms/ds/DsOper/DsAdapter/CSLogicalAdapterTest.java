package com.dorvovan.zms.ds.DsOper.DsAdapter;

import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The alarm cleanup of a logical's delete, its statements taken from a recording connection. */
public class CSLogicalAdapterTest {

    /** ATM logical 5 of device 2: its alarms are moved and deleted by its own logical id, not by zeros */
    @Test
    public void theDeletedLogicalsAlarmsAreSelectedByItsIds() throws Exception {
        InProcessServer.start();
        List<String> sql = new ArrayList<>();
        ClassLoader cl = getClass().getClassLoader();
        Statement stmt = (Statement) Proxy.newProxyInstance(cl, new Class[] { Statement.class },
                (p, m, a) -> m.getName().equals("executeUpdate") && sql.add((String) a[0]) ? 0 : null);
        Connection conn = (Connection) Proxy.newProxyInstance(cl, new Class[] { Connection.class }, (p, m, a) -> stmt);
        ATMLogicalHandle handle = new ATMLogicalHandle(new MALC23DeviceHandle(new RegionHandle(1, 1, new RootHandle()), 1, 2), 1, 5);
        ((CSLogicalAdapter) DSMetaOper.getAdapter("LogicalAdapter")).deleteAlarms(conn, new CSATMLogicalData(handle), "LOGICAL");
        assertTrue(sql.toString(), sql.get(0).contains("LOGICAL_ID_1 = 5 and LOGICAL_ID_2 = 0"));
        assertTrue(sql.toString(), sql.get(2).contains("LOGICAL_ID_1 = 5 and LOGICAL_ID_2 = 0"));
    }
}
