/*
 * Models a single-card 1U device in the tree: it picks its icon and display name, decides which
 * child container types it may hold and adds a stand-alone card graphics delegate. The device's
 * card is fetched lazily: expand calls initialize, which creates a CardRetriever once and lists
 * "Card" objects under the device handle. The listing reply reaches CardRetriever.notify, which
 * passes the first card through objectModified to setCardData. That stores the card and records
 * its running software version on the device. Container rules depend on the device subtype string
 * taken from the device data.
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
import com.dorvovan.zms.cz.framework.graphics.card.CZFWStandAloneCard;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWStandAloneCardGDelegate;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWAccessDeviceGDelegate;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Vector;

import javax.swing.ImageIcon;

public class CZFW1UProduct extends CZFWDevice implements CZFWAccessDevice,
                                                         CZFWStandAloneCard{

  /**
   * Built in initGraphics after the base graphics, so it is null until then; getCardGDelegate
   * hands it out as is.
   */
  private CZFWStandAloneCardGDelegate cardGDelegate;

  /**
   * Created at most once per instance by initialize; once it is non-null, later initialize calls
   * skip the card listing.
   */
  private CardRetriever cardRetriever;

  /**
   * First card from the card listing; stays null until notify receives a non-empty list.
   */
  private CSCardData cardData;

  public CZFW1UProduct() {

  }

  public CZFW1UProduct(BaseData data, CZFWBaseObject parent) {
    super(data, parent);
  }

  /**
   * Casts the generic graphics delegate and so relies on this object's delegate being an access
   * device delegate, or a ClassCastException follows.
   */
  public CZFWAccessDeviceGDelegate getAccessDeviceGDelegate(){
      return (CZFWAccessDeviceGDelegate) getGDelegate();
  }

  /**
   * Raptor3 device data gets a fixed image; every other device keeps the parent's icon.
   */
  public ImageIcon getMyDisplayIcon() {

	if (CZFWModelUtils.isRaptor3(getData())) {
	      return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "malc319.gif");
	}
	else return super.getMyDisplayIcon();
  }

  public String getGraphicsType() {
    return "Raptor_Device";
  }

  public String getWanPortType(){
	    return null;
  }

/**
   * Check if the container type is valid for this object
   *
   * @param containerType
   *
   * @return true if valid, false otherwise
   */
  protected boolean isValidContainerType(String containerType) {

    // Only three kinds of container are restricted here; the IMA group depends on the subtype and
    // software version test in isImaDevice.
    if (containerType.equals("imaPhysicalGroup")) {
		return isImaDevice();
    } else if(containerType.equals("potsPhysical")){
    	// Pots containers are allowed only for single-card MALC or MXP subtypes.
    	String devSubType = ((CSDeviceData)getData()).getDeviceSubType().getCurrentValue();
    	if(TypeUtils.isSingleCardMalc(devSubType) || TypeUtils.isMxp(devSubType)){
    		return true;
    	} return false;
    } else if( containerType.equals("BondGroup") || containerType.equals("unbondedPhysical") ){
    	// Bond groups and unbonded physicals are allowed only for 1U MX subtypes.
    	String devSubType = ((CSDeviceData)getData()).getDeviceSubType().getCurrentValue();
    	if (TypeUtils.isMx1U(devSubType) ) {
    		return true;
    	}
    	return false;
    }

   // Any other container type, including names not listed above, is accepted.
   return true;
  }


  /**
   * Delete and default images are refused for single-card Raptor types, tested on getType rather
   * than on the device subtype.
   */
  public boolean isDeleteImageApplicable()
  {
	  return !TypeUtils.isSingleCardRaptor(getType());
  }

  public boolean isDefaultImageApplicable()
  {
	  return !TypeUtils.isSingleCardRaptor(getType());
  }

  /**
   * The base graphics are set up first, then the stand-alone card delegate is created from this
   * object and its type.
   */
  protected void initGraphics(){
    super.initGraphics();
    cardGDelegate = CZFWCardGDelegateFactory.instance().createStandAlone(this, getType());
  }

  public CZFWBaseCardGDelegate getCardGDelegate(){
    return cardGDelegate;
  }


  public boolean areDiagsApplicable(){
    return true;
  }

  /**
   * Single-card MALC devices always report voice stats as applicable; all others defer to the
   * parent rule.
   */
  public boolean areVoiceStatsApplicable() {
	if ( TypeUtils.isSingleCardMalc((CSDeviceData)getData()) )
		return true;
	return super.areVoiceStatsApplicable();
  }

  /**
   * The null guard keeps repeated expands from starting more than one card listing; cardData may
   * still be null right after this returns.
   */
  public void initialize(){
    if(cardRetriever == null){
      cardRetriever = new CardRetriever( (CSDeviceData)getData());
      cardRetriever.retrieve();
    }
  }

  public void expand(){
    initialize();
    super.expand();
  }

  public CSCardData getCardData(){
    return cardData;
  }

  /**
   * Expects a non-null card, because it reads the running software version at once and copies it
   * onto this device.
   */
  protected void setCardData( CSCardData cardData ){
    this.cardData = cardData;
    setSwRunningVersion(cardData.getSwRunningVersion().getCurrentValue());
  }

  /**
   * The data is cast to card data, so only card objects may be passed in.
   */
  protected void objectModified( BaseData data ){
    setCardData((CSCardData)data);
  }

  /**
   * If a version is known and CZFWVersion reports it as below 1.12, IMA requires a subtype ending
   * in "Ima_Device". Otherwise the subtype must be Raptor100 IP or Raptor100 T1 IMA, else false,
   * and single-card GigE subtypes among those are not IMA. Example: with no version and a subtype
   * matching neither Raptor100 test, the result is false.
   */
  private boolean isImaDevice() {
    boolean isIma = true;
    String devSubType = ((CSDeviceData)getData()).getDeviceSubType().getCurrentValue();

    String swVersion = CZFWVersion.getDeviceVersion(this);
    if (swVersion != null && CZFWVersion.isCardSwVersion_LessThan_1_12(swVersion)){
		if (! devSubType.endsWith("Ima_Device")) isIma = false;
    }
    else
    	if ( (! TypeUtils.isRaptor100Ip(devSubType)) && (! TypeUtils.isRaptor100T1Ima(devSubType)) )
    		 return false;
    	else
    	// T1 IP
    	 	if (TypeUtils.isSingleCardGigeDevice(devSubType)) isIma = false;
    return isIma;
  }

  public void refreshSubtree() {
    super.refreshSubtree();
    refreshMS();
  }

 /**
  * Inside units get " (ISP)" and outside units get " (OSP)", so base name "R1" on an inside unit
  * becomes "R1 (ISP)"; with no device data the base name is returned.
  */
 public String createName(){
  String name = super.createName();
  CSDeviceData device = (CSDeviceData)getData();
  if (device == null) return name;
  String subType = device.getDeviceSubType().getCurrentValue();
  if ( TypeUtils.isInsideUnit(subType))
	  return new StringBuffer().append(name).append(" (ISP)").toString();
  else if ( TypeUtils.isOutsideUnit(subType))
	 return new StringBuffer().append(name).append(" (OSP)").toString(); 
  else	  return name;
 }

 /**
  * Narrows the parent's list by subtype. XP170 drops five physical types but keeps bond groups,
  * other non-1U subtypes drop BondGroup and unbondedPhysical, and 1U MX keeps everything; removing
  * an absent name changes nothing.
  */
 public Vector getNewContainers(CZFWModelHierarchy hier) {
	 Vector childTypes = super.getNewContainers(hier);
	 CSDeviceData device = (CSDeviceData) getData();
	 String subType = device.getDeviceSubType().getCurrentValue();
	 if (TypeUtils.isRaptorXP170(subType) ) { // RaptorXP
		 childTypes.remove("EtherPhysical");
		 childTypes.remove("malc100Physical");
		 childTypes.remove("imaPhysicalGroup");
		 childTypes.remove("adslPhysical");
		 childTypes.remove("potsPhysical");
	} else
		if (! TypeUtils.isMx1U(subType) ) { // not 1U products 
			childTypes.remove("BondGroup");
			childTypes.remove("unbondedPhysical");
		} 
	 return childTypes;
 }

    /**
     * Inner class used to retrieve device cards
     *
     */

    private class CardRetriever implements CZFWNotifyListener{

        /**
         * Device whose handle scopes the card listing.
         */
        CSDeviceData deviceData;

        public CardRetriever(CSDeviceData deviceData){
            this.deviceData = deviceData;
        }

        /**
         * The listener is registered before list() so that the reply reaches notify, and errors
         * notify as well; the application frame is set as the delegate's component.
         */
        public void retrieve(){
            BaseHandle deviceHandle = deviceData.getHandle();
            BaseFilter filter = new BaseFilter("Card");

            CZSListDelegate delegate =  new CZSListDelegate(deviceHandle, filter);
            delegate.addNotificationListener(this);
            delegate.setNotifyOnError(true);
            delegate.setComponent(CZFWParentFrame.getFrame());

            delegate.list();
        }

        /**
         * Only the first card is used; a null or empty list leaves the stored card unchanged.
         */
        public void notify(Object obj){
            Vector cardList = (Vector)obj;
            if(cardList != null && cardList.size() != 0){
                // should use the first card.
                objectModified((CSCardData)cardList.get(0));
            }
        }
    }
}
