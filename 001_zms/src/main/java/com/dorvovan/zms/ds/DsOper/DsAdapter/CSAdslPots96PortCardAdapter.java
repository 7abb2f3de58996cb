/*
 * Card adapter for a two-slot card with a fixed count of 48 per group. After insert it generates
 * ADSL and POTS physical records and one place holder card, through adapters fetched by name from
 * DSMetaOper. postDelete removes that place holder card after the base delete.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSAdslPots96PortCardAdapter extends CSCardAdapter {
   
   public CSAdslPots96PortCardAdapter() throws Exception {
      this(ZMSObjectTypes.convertTypeToName("AdslPots96Port_Card"));
   }

   public CSAdslPots96PortCardAdapter(String objectName) throws Exception {
      super(objectName);
   }

   /**
    * Runs after the base call, so the slot count of 2 replaces any value it set.
    */
   protected void setDataAttrs(BaseData data, long key) {
      super.setDataAttrs(data, key);
      ((CSCardData)data).setSlotsRequired(2);
   }


   public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
      int offset = 0;
      int count = 48;
      
      int cardType = ((CSCardData)data).getCardDorvovanType().getCurrentValue();
      
      String adslTemplateName = "Adsl2A Physical Default";
      // Types 5073, 5081 and 10206 switch to the Adsl2B template and every other type keeps
      // Adsl2A; the count stays 48 either way.
      if ((cardType == 5073) ||
    	  (cardType == 5081) ||
    	  (cardType == 10206)) {
    	  adslTemplateName = "Adsl2B Physical Default";
      }
      
      //Adsl has 48 ports
      CSPhysicalAdapter adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("AdslPhysicalAdapter");
      adapter.autoGenerate(conn,data,transId,"Adsl_PhysicalTemplate", adslTemplateName, offset, count);

      //Pots has 48 ports
      offset = offset + count; // 48 Adsl ports
      adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("PotsPhysicalAdapter");
      adapter.autoGenerate(conn,data,transId,"Pots_PhysicalTemplate", "Pots Physical Default", offset, count);

      // Place Holder Card
      BaseAdapter baseAdapter = DSMetaOper.getAdapter("PlaceHolderCardAdapter");
      baseAdapter.autoGenerate(conn,data,transId,"PlaceHolder_CardTemplate", "Place Holder Card Default", 1);
   }

   protected void postDelete(Connection conn, BaseData data, long transId) throws Exception {
      super.postDelete(conn, data, transId);
      CSPlaceHolderCardAdapter adapter = (CSPlaceHolderCardAdapter)DSMetaOper.getAdapter("PlaceHolderCardAdapter");
      adapter.deleteFromPrimaryCard(conn, data, transId);
   }

}
