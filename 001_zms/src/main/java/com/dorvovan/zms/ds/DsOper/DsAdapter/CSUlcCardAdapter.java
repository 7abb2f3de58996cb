/*
 * After a ULC card is inserted, creates its ISDN BRI physical entries through
 * IsdnBriPhysicalAdapter, using the named template and default name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSUlcCardAdapter extends CSCardAdapter
{

    public CSUlcCardAdapter()
        throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("Ulc_Card"));
    }

    public CSUlcCardAdapter(String objectName)
        throws Exception
    {
        super(objectName);
    }

    public void postInsert(Connection conn, BaseData data, long transId)
        throws Exception
    {
        // Generation starts at offset 0 and asks for 12 entries; the looked-up adapter must be a
        // CSPhysicalAdapter or the cast throws.
        int offset = 0;
        int count = 12;
        CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("IsdnBriPhysicalAdapter");
        adapter.autoGenerate(conn, data, transId, "IsdnBri_PhysicalTemplate", "Isdn Bri U Interface", offset, count);
    }
}
