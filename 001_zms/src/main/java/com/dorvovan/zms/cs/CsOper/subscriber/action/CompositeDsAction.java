/*
 * Adds composite subscriber voice connections to the database only, one add overload per
 * connection type, all using the CSBLOper from the base class. Each overload validates the entity,
 * writes the connection record, then writes its end points, and returns the data from the
 * connection write. Seven overloads go through defaultAdd, which also validates the end points;
 * the other five call addValidate, addToDB and addEndPointsToDB directly without that check.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Aal2ToGr303;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Aal2ToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.EbsToGr303;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.ElcpAal2ToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.IsdnToAal2;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.IsdnToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToAal2;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToDsOne;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToGr303;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToVoip;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubVoiceConn;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.VoipToEbs;

public class CompositeDsAction extends DsAction
{
   public CompositeDsAction( CSBLOper oper )
   {
      super(oper);
   }

   /**
    * Shared sequence for types that need end-point validation: both validations run before
    * anything is written, and the connection record is written before its end points. Nothing here
    * undoes addToDB if addEndPointsToDB throws; the exception goes to the caller.
    */
   protected CSEntityData defaultAdd(SubVoiceConn entity)
                                    throws ZMSException, Exception
   {
      entity.addValidate(oper);
      entity.validateEndPoints(oper);
      CSEntityData data = entity.addToDB(oper);
      entity.addEndPointsToDB(oper);  
      return data;
   }

   /**
    * Delegates to defaultAdd; the Aal2, ISDN and POTS overloads that follow do the same.
    */
   public CSEntityData add(Aal2ToGr303 entity)
                                    throws ZMSException, Exception
   {
      return defaultAdd(entity);
   }

   public CSEntityData add(Aal2ToV52 entity)
                                    throws ZMSException, Exception
   {
      return defaultAdd(entity);
   }

   public CSEntityData add(IsdnToAal2 entity)
                                    throws ZMSException, Exception
   {
      return defaultAdd(entity);
   }

   public CSEntityData add(PotsToAal2 entity)
                                    throws ZMSException, Exception
   {
      return defaultAdd(entity);
   }

   /**
    * Skips validateEndPoints, as do the next four overloads; addValidate is the only check before
    * the writes.
    */
   public CSEntityData add(PotsToGr303 entity) throws ZMSException, Exception
   {
      entity.addValidate(oper);
      CSEntityData data = entity.addToDB(oper);
      entity.addEndPointsToDB(oper);  
      return data;
   }

   public CSEntityData add(EbsToGr303 entity) throws ZMSException, Exception
   {
      entity.addValidate(oper);
      CSEntityData data = entity.addToDB(oper);
      entity.addEndPointsToDB(oper);  
      return data;
   }

   public CSEntityData add(VoipToEbs entity) throws ZMSException, Exception
   {
      entity.addValidate(oper);
      CSEntityData data = entity.addToDB(oper);
      entity.addEndPointsToDB(oper);  
      return data;
   }

   public CSEntityData add(PotsToV52 entity)
                                    throws ZMSException, Exception
   {
      entity.addValidate(oper);
      CSEntityData data = entity.addToDB(oper);
      entity.addEndPointsToDB(oper);  
      return data;
   }

   public CSEntityData add(IsdnToV52 entity)
                                    throws ZMSException, Exception
   {
      entity.addValidate(oper);
      CSEntityData data = entity.addToDB(oper);
      entity.addEndPointsToDB(oper);  
      return data;
   }

   /**
    * Goes through defaultAdd, so the end points are validated for this type.
    */
   public CSEntityData add(ElcpAal2ToV52 entity)
                                    throws ZMSException, Exception
   {
      return defaultAdd(entity);
   }

   public CSEntityData add(PotsToDsOne entity)
                                    throws ZMSException, Exception
   {
      return defaultAdd(entity);
   }

   public CSEntityData add(PotsToVoip entity)
                                    throws ZMSException, Exception
   {
      return defaultAdd(entity);
   }
}
