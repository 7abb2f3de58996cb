/*
 * Device model object that adds a stand-alone card view and tracks the device's card data.
 * initialize, which expand also calls, starts one card list request for the device. The first card
 * in the reply becomes cardData and updates the running software version. Other overrides choose
 * the icon, adjust which child container types are valid or offered based on the device subtype,
 * and add an (ISP) or (OSP) suffix to the name according to TypeUtils subtype checks.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWBaseCardGDelegate;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWCardGDelegateFactory;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWStandAloneCardGDelegate;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWAccessDeviceGDelegate;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Vector;

import javax.swing.ImageIcon;

public class CZFWMx1UProduct extends CZFW1UProduct
{
   /**
    * Created in initGraphics, so it is null until graphics have been initialized.
    */
   private CZFWStandAloneCardGDelegate cardGDelegate;
   
   /**
    * Becomes non-null the first time initialize runs, which limits the card lookup to one request
    * per object.
    */
   private CardRetriever cardRetriever;
   /**
    * Set only through setCardData from the first card in the lookup reply; it stays null until
    * that reply arrives, or if the reply is empty.
    */
   private CSCardData cardData;
   
   public CZFWMx1UProduct(){}
   public CZFWMx1UProduct(BaseData data, CZFWBaseObject parent){ super(data, parent); }
   
   public CZFWAccessDeviceGDelegate getAccessDeviceGDelegate(){ return (CZFWAccessDeviceGDelegate)getGDelegate(); }
   
   public ImageIcon getMyDisplayIcon() {
       // Devices that CZFWModelUtils.isRaptor3 matches get a dedicated icon; all others use the
       // inherited one.
       if( CZFWModelUtils.isRaptor3(getData()) ) {
           return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "malc319.gif");
       } else {
           return super.getMyDisplayIcon();
       }
       
   }
   
   public String getGraphicsType(){ return "Mx1u160_Device"; }
   
   
   public String getWanPortType(){ return null; }
   /**
    * Filters child container types for this device. imaPhysicalGroup is always rejected.
    * potsPhysical is accepted only for subtypes matched by isSingleCardMalc or isMxp. BondGroup
    * and unbondedPhysical are accepted only for isMx1U subtypes. Every other type is accepted.
    */
   protected boolean isValidContainerType(String containerType){
         if( containerType.equals("imaPhysicalGroup") )return false;
         if( containerType.equals("potsPhysical") ){
            String devSubType = ((CSDeviceData)getData()).getDeviceSubType().getCurrentValue();
            if(TypeUtils.isSingleCardMalc(devSubType) || TypeUtils.isMxp(devSubType)) return true;
            return false;
         }
         if( (containerType.equals("BondGroup") || containerType.equals("unbondedPhysical")) ){
            String devSubType = ((CSDeviceData)getData()).getDeviceSubType().getCurrentValue();
            if (TypeUtils.isMx1U(devSubType)) {
                    return true;
                 }
            return false;
         }
   
      return true; 
   }

   /**
    * The delete and default image actions are offered unless TypeUtils treats getType() as a
    * single-card Raptor type.
    */
   public boolean isDeleteImageApplicable(){ return !TypeUtils.isSingleCardRaptor(getType()); }
   public boolean isDefaultImageApplicable(){ return !TypeUtils.isSingleCardRaptor(getType()); }
   
   protected void initGraphics(){
      super.initGraphics();
      // super.initGraphics runs first; the card delegate for this device's type is created after
      // it.
      cardGDelegate = CZFWCardGDelegateFactory.instance().createStandAlone(this, getType());
   }
   
   public CZFWBaseCardGDelegate getCardGDelegate(){ return cardGDelegate; }
   
   public boolean areDiagsApplicable(){ return true; }
   public boolean areVoiceStatsApplicable(){
       // Subtypes matched by isSingleCardMalc enable voice stats regardless of the inherited rule.
       if( TypeUtils.isSingleCardMalc( (CSDeviceData)getData()) ) return true;
      return super.areVoiceStatsApplicable(); 
      }

   public void initialize(){
   	 // Because of the null check, repeated calls (for example from each expand) send the card
   	 // request only once, even if the reply is empty.
   	 if(cardRetriever == null) {
	      cardRetriever = new CardRetriever((CSDeviceData)getData());
	      cardRetriever.retrieve();
	   }
   }
   
   /**
    * initialize runs before super.expand, so the card request starts before the inherited
    * expansion.
    */
   public void expand(){ initialize(); super.expand(); }
   
   public CSCardData getCardData(){ return cardData; }
   protected void setCardData(CSCardData cardData) { 
		this.cardData = cardData; 
		// cardData must be non-null here; every card update copies its running software version to
		// the device.
		setSwRunningVersion(cardData.getSwRunningVersion().getCurrentValue());
   }
   protected void objectModified(BaseData data){
      // Any modified data passed here is treated as card data, and the cast throws for other
      // types.
      setCardData((CSCardData)data);
   }
   
   public void refreshSubtree(){
      super.refreshSubtree();
      refreshMS();
   }
   
   
   /**
    * Listener that lists the Card objects under the device handle and forwards the first result to
    * the enclosing product.
    */
   private class CardRetriever implements CZFWNotifyListener {
      
      CSDeviceData deviceData;
      public CardRetriever(CSDeviceData deviceData){ this.deviceData = deviceData; }
      public void retrieve(){
         BaseHandle deviceHandle = deviceData.getHandle();
         BaseFilter filter = new BaseFilter("Card");
        CZSListDelegate delegate = new CZSListDelegate(deviceHandle, filter);
        // The listener, error notification and parent frame are set on the delegate before list()
        // is called.
        delegate.addNotificationListener(this);
        delegate.setNotifyOnError(true);
        delegate.setComponent(CZFWParentFrame.getFrame());
         delegate.list();
      }
         
        
      public void notify(Object obj){
         Vector cardList = (Vector)obj;
         // A null or empty list leaves cardData unchanged; only the first card in the list is
         // used.
         if(cardList == null || cardList.size() ==0) return; 
         CZFWMx1UProduct.this.objectModified((CSCardData)cardList.get(0));
      }
   }
   
   public String createName() {
       String name = super.createName();
       CSDeviceData device = (CSDeviceData)getData();
       // Without device data, the inherited name is returned unchanged.
       if(device == null) return name;
       
       String subType = device.getDeviceSubType().getCurrentValue();
       
       // The inside check is tested first, so a subtype matched by both checks gets only " (ISP)".
       // For example, an inherited name "Node1" on an inside-unit subtype becomes "Node1 (ISP)".
       if(TypeUtils.isInsideUnit(subType)){
           return name + " (ISP)";
       }
       if(TypeUtils.isOutsideUnit(subType)) {
           return name + " (OSP)";
       }
       return name;   
   }
   
     /**
      * Starts from the inherited list and removes types by subtype: isRaptorXP170 subtypes lose
      * EtherPhysical and vdslPhysical, and all others lose BondGroup and unbondedPhysical.
      * Vector.remove(Object) removes only the first match and does nothing if the type is absent.
      */
     public Vector getNewContainers(CZFWModelHierarchy hier) {
         Vector childTypes = super.getNewContainers(hier);
         
         CSDeviceData device = (CSDeviceData)getData();
         
         String subType = device.getDeviceSubType().getCurrentValue();
         if(TypeUtils.isRaptorXP170(subType)) {
             childTypes.remove("EtherPhysical");
             childTypes.remove("vdslPhysical"); 
         } else {
        	 childTypes.remove("BondGroup");
        	 childTypes.remove("unbondedPhysical");
         }
         
         return childTypes;
     }

}
