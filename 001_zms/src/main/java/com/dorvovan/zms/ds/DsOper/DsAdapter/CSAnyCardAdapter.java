/*
 * Card adapter whose get never returns null. When the base lookup returns null, reports a
 * non-success status or throws, get builds a fresh card data object with all attributes created
 * and the query handle set, and returns it with status 1.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSAnyCardData;

import java.sql.Connection;
import java.sql.SQLException;

public class CSAnyCardAdapter extends CSCardAdapter {

   public CSAnyCardAdapter() throws Exception {
      this(ZMSObjectTypes.convertTypeToName("Card"));
   }

   public CSAnyCardAdapter(String objectName) throws Exception {
      super(objectName);
      // Overrides the name the super constructor received, so this adapter's name is always
      // AnyCard.
      this.objectName = "AnyCard";
   }

   public CommonResponseElement get(Connection conn, BaseFilter filter, BaseHandle queryHandle) throws SQLException {
      Debug.trace("DataService", 3, "AnyCardAdapter.get()");

      CommonResponseElement rspElem = null;
      try {
         rspElem = super.get(conn, filter, queryHandle);

         if (rspElem == null || rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
            // An empty card
            CSAnyCardData data = new CSAnyCardData();
            data.createAllAttributes();
            data.setHandle(queryHandle);
            rspElem = new CommonResponseElement(data);
            rspElem.setStatus(1);
         }
      } catch (Exception e) {
         // An empty model.
         CSAnyCardData data = new CSAnyCardData();
         // Any exception from the base get or the status check lands here and is answered with the
         // same empty card instead of being rethrown.
         data.createAllAttributes();
         data.setHandle(queryHandle);
         rspElem = new CommonResponseElement(data);
         rspElem.setStatus(1);
      }

      return rspElem;
   }
}
