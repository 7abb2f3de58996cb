/*
 * Card adapter for a card that takes two slots. After insert it generates ADSL and POTS physical
 * records and one place holder card, through adapters fetched by name from DSMetaOper. On delete
 * it removes that place holder card once the base delete has run.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSAdslPots48PortCardAdapter extends CSCardAdapter {
   
   public CSAdslPots48PortCardAdapter() throws Exception {
      this(ZMSObjectTypes.convertTypeToName("AdslPots48Port_Card"));
   }

   public CSAdslPots48PortCardAdapter(String objectName) throws Exception {
      super(objectName);
   }

   /**
    * Runs after the base call, so this value of 2 replaces any slot count the base set.
    */
   protected void setDataAttrs(BaseData data, long key) {
      super.setDataAttrs(data, key);
      ((CSCardData)data).setSlotsRequired(2);
   }


   public void postInsert(Connection conn, BaseData data, long transId) throws Exception {
      int offset = 0;
      int count = 24;
      String adslTemplateName = "Adsl Physical Default";
      
      CSCardData cardData = (CSCardData)data;
      
      int cardDorvovanType = cardData.getCardDorvovanType().getCurrentValue();
      
      // Card type 5005 keeps count 24 and the Adsl default template; every other type gets 48 and
      // the Adsl2A template.
      if(cardDorvovanType != 5005) {
    	  count = 48;
    	  adslTemplateName = "Adsl2A Physical Default";
      }

      //Adsl has 24 ports on card type 5005, 48 otherwise
      CSPhysicalAdapter adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("AdslPhysicalAdapter");
      adapter.autoGenerate(conn,data,transId,"Adsl_PhysicalTemplate", adslTemplateName, offset, count);

      //Pots has as many ports as Adsl
      offset = offset + count; // skip the Adsl ports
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
