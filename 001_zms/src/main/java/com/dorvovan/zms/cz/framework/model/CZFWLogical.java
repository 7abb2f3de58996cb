package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSLogicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWAlarmDelegate;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * 
 * This is the parent class for all logical objects. Logical objects can be
 * either be under Physical Card or Logical. <BR>
 * 
 * The purpose behind this class is to include those common functionalities that
 * both Physical Cards and Logical objects can have.
 * 
 * 
 */
public class CZFWLogical extends CZFWInstance{
 
    /**
     * default constructor
     */
    public CZFWLogical() {
        super();
    }
    
    /**
     * 
     * @param data
     * @param parent
     */
    public CZFWLogical(BaseData data, CZFWBaseObject parent) {
        super(data,parent);
    }
    
    /**
     * Decides whether the statistics action is offered for this logical object. Checks run in
     * order, first match wins: BAN, then MX1U, then MALC, then ZEdge, then ZRG; any other device
     * type gets false.
     */
    public boolean areStatsApplicable() {
        
        // Both parents are looked up unconditionally and device.getType() is dereferenced at once,
        // so a logical object must sit under a Device.
        CZFWBaseObject device = getParentInstance("Device");
        CZFWBaseObject card = getParentInstance("Card");
        String devType = device.getType();
        
        if(CZFWModelUtils.isBAN(devType)) {
            
            // On BAN, card software below 1.5 disables stats no matter which card or logical type.
            if(CZFWVersion.isCardSwVersion_LessThan_1_5(CZFWVersion.getCardVersion(card))) {
                return false;
            }
            // On BAN only ATM logicals on the listed card types qualify. Anything else falls
            // through to the checks below, where only the ZEdge or ZRG branches could still return
            // true.
            if(getType().equals("ATM_Logical") 
            && (card.getObjectType().equals("Adsl_Card")
                    || card.getObjectType().equals("DSL_Card")
                    || card.getObjectType().equals("T1Atm24Port_Card")
                    || card.getObjectType().equals("E1Atm24Port_Card")
                    || card.getObjectType().equals("T3Atm4PortPoly_Card")
                    || card.getObjectType().equals("E3Atm4PortPoly_Card")
                    || card.getObjectType().equals("OC3MultiMode_Card")
                    || card.getObjectType().equals("OC3Poly_Card")
                    || card.getObjectType().equals("T3Aal5Atm4Port_Card")                    
                    || card.getObjectType().equals("E3Aal5Atm4Port_Card")
                    || card.getObjectType().equals("OC3Aal5SingleMode_Card")
                    || card.getObjectType().equals("OC3Aal5MultiMode_Card")
                    || card.getObjectType().equals("OC3Aal52MultiMode_Card")
                    || card.getObjectType().equals("OC3Aal52SingleMode_Card"))) {
                return true;
            }
        }
        if(TypeUtils.isMx1U(devType)) return true;
        if(CZFWModelUtils.isMALC(devType)) {
            // Raptor 100 and 50 devices skip the card version checks, and both ATM and IP logicals
            // get stats.
            if((TypeUtils.isRaptor100(devType) || TypeUtils.isRaptor50(devType))
                    && (getType().equals("ATM_Logical")	
                	   || getType().equals("Ip_Logical"))) {
                return true;
            }
            if(CZFWVersion.isCardSwVersion_LessThan_1_5(CZFWVersion.getCardVersion(card))) {
                return false;
            } else if(getType().equals("ATM_Logical") && TypeUtils.isCESCapable(card.getHandle())){
                return false;               
            } else if((getType().equals("ATM_Logical")
                    || getType().equals("Ip_Logical"))
                    // ima is not supported below 1.7, so no stats for it there
                    && !(card.getObjectType().equals("E1Ima8Port_Card")
                        && CZFWVersion.isCardSwVersion_LessThan_1_7((CZFWVersion.getCardVersion(card))))) {
                // don't show stats for standby cards.
                if(card != null && ((CZFWCard)card).isRedundant()) {
                   // For a redundant card, stats are shown only on the active one, so a standby
                   // card returns false.
                   return ((CZFWCard)card).isActive();
                }
                return true;
            }
        }
        // For ZEdge the version is read from the device, not the card, and 1.5 or later is
        // required.
        if(getType().equals("ATM_Logical")
                && CZFWModelUtils.isZEdge(device.getType())
                && !CZFWVersion.isCardSwVersion_LessThan_1_5(
                        CZFWVersion.getCardVersion(device))) {  
                return true;  
        }
        
       if(getType().equals("ATM_Logical")
                && TypeUtils.isZRG(devType)) {  
                return true;  
        }
        
        return false;
    }   
    
    
    /**
     * ATM logicals can never be deleted from the GUI; every other logical type can.
     */
    public boolean isDeleteApplicable(){
        return !getType().equals("ATM_Logical"); 
    }
    
    /**
     * This method will return the display name for this object 
     */
    public String createName() {
        
        CSLogicalData data = (CSLogicalData) getData();
        
        // The running version is taken from the Device parent, not the Card, so the naming format
        // follows device software.
        String swRunningVersion = CZFWVersion.getCardVersion(getParentInstance("Device"));
        
        /*If version is less than 1.8, return just logical name attribute. If it
         is 1.8 or above, return 'type : logical name' attribute. */
        
        if(CZFWVersion.isCardSwVersion_LessThan_1_8(swRunningVersion)) {
            
            if(data.getLogicalName().getCurrentValueAsString().equals("")) {
                // This literal text becomes the display name whenever the logical name is empty,
                // so an empty name never shows as a blank node.
                return "data.getLogicalName() returning empty string";
            }
            
            return data.getLogicalName().getCurrentValueAsString(); 
        } else {
            // For 1.8 and later the name is "<localized type> : <logical name>". The type label
            // comes from the properties.framework bundle keyed by getType().
            return getDisplayStringForLogicalType() 
                    + " : " + data.getLogicalName().getCurrentValue();            
        }        
    }
    
    /**
     * Get the service assocaited to this object
     */
    public String getServiceType() {
        return "Config";
    } 
    
    /**
   	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#popupStatisticsDlg()
   	 * overriding so  that the statistics are popped up in subclasses only.   	 
   	 */
   	public CZFWBaseDialog popupStatisticsDlg(CZFWContext context) {
       // Returns null here; subclasses that support statistics override this.
       return null;   
   	}
    
    /**
     * Return a string that gets used as the suffix when creating
     * cms event names when this object gets created/deleted and will get 
     * added to th alarm tree. 
     * @return String
     */
    public String getAlarmEventString() {
        return "Logical_AlarmEvent"; 
    }
    
    /**
     * Restricts which container types an ATM logical may be placed in; all non-ATM logicals accept
     * any container.
     */
    protected boolean isValidContainerType(String containerType) {
        
        if(getType().equals("ATM_Logical")) {
            
            // device is dereferenced here before the null check further down, so the later check
            // only guards against a missing card.
            CZFWBaseObject device = getParentInstance("Device");
            CZFWBaseObject card = getParentInstance("Card");
            
            // ZEdge, Sechtor and ZRG devices accept only "vcl" containers.
            if((CZFWModelUtils.isZEdge(device.getType()) 
                    || CZFWModelUtils.isSechtor(device.getType())
                    || TypeUtils.isZRG(device.getType()))
                    && !containerType.equals("vcl")) {
                return false;
            }
            
            // On Raptor 100, "vpl" needs device software 1.9 or later.
            if(containerType.equals("vpl") 
                    && TypeUtils.isRaptor100(device.getType())
                    && CZFWVersion.isCardSwVersion_LessThan_1_9(CZFWVersion.getCardVersion(device))) {
                return false;
            }
            
            if(device != null && card != null) {
                CSCardData cardData = (CSCardData)card.getData();
                //Only vcl supported in earlier versions on MALC and BAN.
                if(CZFWVersion.isCardSwVersion_LessThan_1_6(cardData.getSwRunningVersion().getCurrentValue())
                        && !containerType.equals("vcl")) {
                    return false;
                }
            }
        }         
        return true;        
    }
    
    /**
     * Should this object automatically expand after its created on the GUI?
     */
    public boolean autoExpandMe(){
        return true;
    }
    
    /**
     * initializing the graphics specific for this object.
     */
    protected void initGraphics() {        
        // Each logical gets its own alarm delegate so its alarm state can be drawn.
        CZFWAlarmDelegate alarmDelegate = new CZFWAlarmDelegate();
        setBaseGDelegate(alarmDelegate);
    }
    
    private String getDisplayStringForLogicalType() {
	    
	    // The resource key is the raw type string, for example "ATM_Logical", so each logical type
	    // needs an entry in properties.framework.
	    return CZRResBundle.getString("properties.framework", getType());
    }
}
