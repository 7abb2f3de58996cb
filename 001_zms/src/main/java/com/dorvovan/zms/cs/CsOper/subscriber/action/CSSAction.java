/*
 * Handles add and delete for subscriber entities, one overload per entity type, each working
 * through the CSBLOper kept by the base class. The add overloads for sub-port types set the device
 * role from that operation and then pass the entity to the inherited add. Every delete overload
 * opens with the same two steps, loading the end points and then deleting from the database, and
 * differs only in what it frees afterwards: ATM CID, CRV, user port, or a POTS, ISDN or EBS
 * physical port. Java picks an overload by the argument's static type at compile time, so callers
 * need the concrete entity type to reach these methods.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Aal2ToGr303;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Aal2ToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.BanSubPort;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.EbsToGr303;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.ElcpAal2ToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.IsdnToAal2;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.IsdnToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.MalcSubPort;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToAal2;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToDsOne;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToGr303;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToVoip;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.S100ASubPort;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.V52VoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.VoipToEbs;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.ZedgeSubPort;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.ZrgSubPort;

public class CSSAction extends DsAction
{
   /**
    * Clears the inherited autoDeletion flag right after the base constructor runs, so every
    * instance of this class starts with it false.
    */
   public CSSAction( CSBLOper oper )
   {
      super(oper);
      autoDeletion = false;
   }

   /**
    * Sets the device role before delegating, so the inherited add gets the entity with its role
    * already taken from oper; the four add overloads below follow the same two steps.
    */
   public CSEntityData add(BanSubPort entity)
                                       throws ZMSException, Exception  
   {
      entity.setDeviceRole(oper);
      return super.add(entity);
   }

   public CSEntityData add(MalcSubPort entity)
                                       throws ZMSException, Exception  
   {
      entity.setDeviceRole(oper);
      return super.add(entity);
   }

   public CSEntityData add(S100ASubPort entity)
                                       throws ZMSException, Exception  
   {
      entity.setDeviceRole(oper);
      return super.add(entity);
   }

   public CSEntityData add(ZedgeSubPort entity)
                                       throws ZMSException, Exception  
   {
      entity.setDeviceRole(oper);
      return super.add(entity);
   }

   public CSEntityData add(ZrgSubPort entity)
                                       throws ZMSException, Exception  
   {
      entity.setDeviceRole(oper);
      return super.add(entity);
   }

   /**
    * After loading the end points and deleting the record, frees both the ATM CID and the CRV; the
    * value returned is the data held by the entity object itself.
    */
   public CSEntityData delete(Aal2ToGr303 entity)
                                       throws ZMSException, Exception  
   {
      entity.loadEndPoints(oper);
      entity.deleteFromDB(oper);
      entity.freeAtmCid(oper);
      entity.freeCrv(oper);
      return entity.getEntity();
   }

   public CSEntityData delete(Aal2ToV52 entity)
                                       throws ZMSException, Exception  
   {
      entity.loadEndPoints(oper);
      entity.deleteFromDB(oper);
      entity.freeAtmCid(oper);
      // only CID types 2 and 1 also free the user port
      int type = entity.getAal2ProvEndPt().getTypeOfCid();
      if ((type == 2) || (type == 1))
        entity.freeUserPort(oper);
      return entity.getEntity();
   }

   /**
    * Frees only the ATM CID; no physical port is released for this type.
    */
   public CSEntityData delete(IsdnToAal2 entity)
                                       throws ZMSException, Exception  
   {
      entity.loadEndPoints(oper);
      entity.deleteFromDB(oper);
      entity.freeAtmCid(oper);
      return entity.getEntity();
   }

   public CSEntityData delete(IsdnToV52 entity)
                                       throws ZMSException, Exception  
   {
      entity.loadEndPoints(oper);
      entity.deleteFromDB(oper);
      V52VoiceEndPt v52 = entity.getV52VoiceEndPt();
      // Without a V52 voice end point, or when it is not a D channel, only the database record is
      // removed and neither the user port nor the ISDN physical port is freed.
      if ((v52 != null) && v52.isDChannel())
      {
        // The user port is freed through the V52 end point itself, then the ISDN physical port
        // through the connection.
        v52.freeUserPort(oper);
        entity.freeIsdnPhysical(oper);
      }
      return entity.getEntity();
   }

   /**
    * Frees the ATM CID before the POTS physical port.
    */
   public CSEntityData delete(PotsToAal2 entity)
                                       throws ZMSException, Exception  
   {
      entity.loadEndPoints(oper);
      entity.deleteFromDB(oper);
      entity.freeAtmCid(oper);
      entity.freePotsPhysical(oper);
      return entity.getEntity();
   }

   /**
    * Same steps as the EbsToGr303 delete below: the CRV, then the POTS physical port.
    */
   public CSEntityData delete(PotsToGr303 entity)
                                       throws ZMSException, Exception  
   {
      entity.loadEndPoints(oper);
      entity.deleteFromDB(oper);
      entity.freeCrv(oper);
      entity.freePotsPhysical(oper);
      return entity.getEntity();
   }

   public CSEntityData delete(EbsToGr303 entity)
                                       throws ZMSException, Exception  
   {
      entity.loadEndPoints(oper);
      entity.deleteFromDB(oper);
      entity.freeCrv(oper);
      entity.freePotsPhysical(oper);
      return entity.getEntity();
   }

   /**
    * Frees the user port and then the POTS physical port with no check on the end point's type,
    * unlike the ISDN case above.
    */
   public CSEntityData delete(PotsToV52 entity)
                                       throws ZMSException, Exception  
   {
      entity.loadEndPoints(oper);
      entity.deleteFromDB(oper);
      entity.freeUserPort(oper);
      entity.freePotsPhysical(oper);
      return entity.getEntity();
   }

   /**
    * Applies the same D-channel rule as the IsdnToV52 delete and frees no ATM CID.
    */
   public CSEntityData delete(ElcpAal2ToV52 entity)
                                       throws ZMSException, Exception  
   {
      entity.loadEndPoints(oper);
      entity.deleteFromDB(oper);
      V52VoiceEndPt v52 = entity.getV52VoiceEndPt();
      if ((v52 != null) && v52.isDChannel())
      {
        v52.freeUserPort(oper);
        entity.freeIsdnPhysical(oper);
      }
      return entity.getEntity();
   }

   /**
    * Only the POTS physical port is freed; PotsToVoip below does the same.
    */
   public CSEntityData delete(PotsToDsOne entity)
                                       throws ZMSException, Exception  
   {
      entity.loadEndPoints(oper);
      entity.deleteFromDB(oper);
      entity.freePotsPhysical(oper);
      return entity.getEntity();
   }

   public CSEntityData delete(PotsToVoip entity)
                                       throws ZMSException, Exception  
   {
      entity.loadEndPoints(oper);
      entity.deleteFromDB(oper);
      entity.freePotsPhysical(oper);
      return entity.getEntity();
   }

   /**
    * The EBS physical port is the only resource released for this type.
    */
   public CSEntityData delete(VoipToEbs entity)
                                       throws ZMSException, Exception  
   {
      entity.loadEndPoints(oper);
      entity.deleteFromDB(oper);
      entity.freeEbsPhysical(oper);
      return entity.getEntity();
   }
}
