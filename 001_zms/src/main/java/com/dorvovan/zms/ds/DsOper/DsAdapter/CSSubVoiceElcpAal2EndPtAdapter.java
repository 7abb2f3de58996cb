/*
 * Saves an ELCP AAL2 voice endpoint by delegating both insert and update to the adapter registered
 * as "EndPointAdapter", with no resource flagging of its own. Either trigger throws a ZMSException
 * built from the returned status when that status is not SUCCESS.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;


public class CSSubVoiceElcpAal2EndPtAdapter extends CSEntityAdapter
{

    public CSSubVoiceElcpAal2EndPtAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("SubVoiceElcpAal2_EndPt"));
    }

    public CSSubVoiceElcpAal2EndPtAdapter(String objectName) throws Exception
    {
        super(objectName);
    }

    /**
     * Passes the data object through unchanged; the caller sees the shared adapter's failure
     * status inside the thrown exception.
     */
    protected void preInsertTrigger(Connection conn, BaseData data, long transId) throws Exception
    {
        CommonResponseElement rspElem = null;

        BaseAdapter adapter = DSMetaOper.getAdapter("EndPointAdapter");
        rspElem = adapter.insert(conn, data, transId, true);
        if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
            throw new ZMSException(rspElem.getStatus());
    }

    /**
     * Same success check as insert; the overwrite flag is forwarded as given.
     */
    protected void preUpdateTrigger(Connection conn, BaseData data, long transId, short overwrite)
            throws Exception
    {
        CommonResponseElement rspElem = null;

        BaseAdapter adapter = DSMetaOper.getAdapter("EndPointAdapter");
        rspElem = adapter.update(conn, data, transId, overwrite, true);
        if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
            throw new ZMSException(rspElem.getStatus());
    }
}//end CSSubVoiceElcpAal2EndPtAdapter
