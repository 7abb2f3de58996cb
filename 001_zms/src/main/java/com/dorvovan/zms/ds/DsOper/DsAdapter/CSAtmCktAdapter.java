/*
 * Entity adapter for ATM circuits. When this instance's name is not AtmCkt, its insert and update
 * triggers first write the same data through the adapter registered as AtmCktAdapter. They throw
 * if that write does not succeed.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSAtmCktAdapter extends CSEntityAdapter {

   public CSAtmCktAdapter() throws Exception {
      this(ZMSObjectTypes.convertTypeToName("AtmCkt"));
   }

   public CSAtmCktAdapter(String objectName) throws Exception {
      super(objectName);
   }

   protected void preInsertTrigger(Connection conn, BaseData data, long transId) throws Exception {
      if (!objectName.equals("AtmCkt")) {
         CommonResponseElement rspElem = null;
         BaseAdapter adapter = DSMetaOper.getAdapter("AtmCktAdapter");
         // The trailing true is passed through to the other adapter's insert; a non-success status
         // is rethrown as a ZMSException carrying that status.
         rspElem = adapter.insert(conn, data, transId, true);
         if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
            throw new ZMSException(rspElem.getStatus());
         }
      }
   }

   protected void preUpdateTrigger(Connection conn, BaseData data, long transId, short overwrite) throws Exception {
      if (!objectName.equals("AtmCkt")) {
         CommonResponseElement rspElem = null;
         BaseAdapter adapter = DSMetaOper.getAdapter("AtmCktAdapter");
         // The same overwrite flag is forwarded, so both writes follow one overwrite rule.
         rspElem = adapter.update(conn, data, transId, overwrite, true);
         if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
            throw new ZMSException(rspElem.getStatus());
         }
      }
   }
}
