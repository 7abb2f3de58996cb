/*
 * Adds composite subscriber voice connections by wrapping the inherited add with extra end-point
 * steps, one overload per connection type, all using the CSBLOper from the base class. Each
 * overload validates the entity, hands it to the inherited DsNwsAction add, records the end points
 * in the database, and finally pushes them to the device, returning the data from the inherited
 * add. Six overloads also run validateEndPoints before the inherited add; the other six do not.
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
import com.dorvovan.zms.cs.CsOper.subscriber.entity.VoipToEbs;

public class CompositeDsNwsAction extends DsNwsAction
{
   public CompositeDsNwsAction(CSBLOper oper)
   {
      super(oper);
   }

   /**
    * Both validations run before super.add, so no later step runs if either throws; super.add
    * resolves to the inherited overload for the same static type.
    */
   public CSEntityData add(Aal2ToGr303 entity)
                                    throws ZMSException, Exception
   {
      entity.addValidate(oper);
      entity.validateEndPoints(oper);
      CSEntityData data = super.add(entity);
      // End points go to the database before the device; if the device step throws, the connection
      // and end-point records already written stay in place and the exception propagates.
      entity.addEndPointsToDB(oper);  
      entity.addEndPointsToDevice(oper);  
      return data;
   }

   public CSEntityData add(Aal2ToV52 entity)
                                    throws ZMSException, Exception
   {
      entity.addValidate(oper);
      entity.validateEndPoints(oper);
      CSEntityData data = super.add(entity);
      entity.addEndPointsToDB(oper);  
      entity.addEndPointsToDevice(oper);  
      return data;
   }

   public CSEntityData add(IsdnToAal2 entity)
                                    throws ZMSException, Exception
   {
      entity.addValidate(oper);
      entity.validateEndPoints(oper);
      CSEntityData data = super.add(entity);
      entity.addEndPointsToDB(oper);  
      entity.addEndPointsToDevice(oper);  
      return data;
   }

   public CSEntityData add(PotsToAal2 entity)
                                    throws ZMSException, Exception
   {
      entity.addValidate(oper);
      entity.validateEndPoints(oper);
      CSEntityData data = super.add(entity);
      entity.addEndPointsToDB(oper);  
      entity.addEndPointsToDevice(oper);  
      return data;
   }

   /**
    * No validateEndPoints call here or in the next five overloads; addValidate is the only check
    * before super.add.
    */
   public CSEntityData add(PotsToGr303 entity) throws ZMSException, Exception
   {
      entity.addValidate(oper);
      CSEntityData data = super.add(entity);
      entity.addEndPointsToDB(oper);  
      entity.addEndPointsToDevice(oper);  
      return data;
   }

   public CSEntityData add(EbsToGr303 entity) throws ZMSException, Exception
   {
      entity.addValidate(oper);
      CSEntityData data = super.add(entity);
      entity.addEndPointsToDB(oper);  
      entity.addEndPointsToDevice(oper);  
      return data;
   }

   public CSEntityData add(VoipToEbs entity) throws ZMSException, Exception
   {
      entity.addValidate(oper);
      CSEntityData data = super.add(entity);
      entity.addEndPointsToDB(oper);  
      entity.addEndPointsToDevice(oper);  
      return data;
   }

   public CSEntityData add(PotsToV52 entity)
                                    throws ZMSException, Exception
   {
      entity.addValidate(oper);
      CSEntityData data = super.add(entity);
      entity.addEndPointsToDB(oper);  
      entity.addEndPointsToDevice(oper);  
      return data;
   }

   public CSEntityData add(IsdnToV52 entity)
                                    throws ZMSException, Exception
   {
      entity.addValidate(oper);
      CSEntityData data = super.add(entity);
      entity.addEndPointsToDB(oper);  
      entity.addEndPointsToDevice(oper);  
      return data;
   }

   /**
    * Checks only with addValidate before the inherited add, then runs the same database and device
    * end-point steps.
    */
   public CSEntityData add(ElcpAal2ToV52 entity)
                                    throws ZMSException, Exception
   {
      entity.addValidate(oper);
      CSEntityData data = super.add(entity);
      entity.addEndPointsToDB(oper);  
      entity.addEndPointsToDevice(oper);  
      return data;
   }

   /**
    * This overload and the last one return to the full check, running validateEndPoints after
    * addValidate.
    */
   public CSEntityData add(PotsToDsOne entity)
                                    throws ZMSException, Exception
   {
      entity.addValidate(oper);
      entity.validateEndPoints(oper);
      CSEntityData data = super.add(entity);
      entity.addEndPointsToDB(oper);  
      entity.addEndPointsToDevice(oper);  
      return data;
   }

   /**
    * As in every overload here, the returned data is what super.add produced, not anything from
    * the end-point steps.
    */
   public CSEntityData add(PotsToVoip entity)
                                    throws ZMSException, Exception
   {
      entity.addValidate(oper);
      entity.validateEndPoints(oper);
      CSEntityData data = super.add(entity);
      entity.addEndPointsToDB(oper);  
      entity.addEndPointsToDevice(oper);  
      return data;
   }
}
