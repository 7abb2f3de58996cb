package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTPhysicalTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

/**
 * Provides a dir dialog tree that can show all physical ports for DSL lines and ATM line. The type
 * of physical ports to show is set in the constructor. This component is to be used with
 * CZFWTreeSelectionTextField dialog component in the CCZSFWPanel.
 * 
 */
public class CZSCrossConnPhysicalTree extends CZFWTreeSelectionTextField {
   
   /**
    * Only one type of port can be set in the filter type param.
    */
   public static final int TRUNK_PORTS = 1;

   public static final int LINE_PORTS = 2;
   
   public static final int ALL_ATM_PORTS = 3;
   
   public static final int UPLINK_AND_CES = 4;
   
   public static final int ALL_BUT_CES = 5;
   
   public static final int DS3_LINE_PORTS = 6;
   
   public static final int GIGAMUX_PORTS = 7;
   
    /**
    * @param container representing the parent of this component.
    * @param device we are getting the physical from.
    * @param portType one of TRUNK_PORTS, LINE_PORTS, UPLINK_AND_CES, ALL_BUT_CES, or
    *                  DS3_LINE_PORTS.
    * @param attrLength is the param to CZFWTreeSelectionTextField().
    * @param attrMaxLength is the param to CZFWTreeSelectionTextField().
    * @param descripLength is the param to CZFWTreeSelectionTextField().
    * @param descripMaxLength is the param to CZFWTreeSelectionTextField().
    */
   public CZSCrossConnPhysicalTree(CZFWPanelContainer container, 
                                                       CZFWBaseDevice device, int portType,
                                                       int attrLength, int attrMaxLength,
                                                       int descripLength, int descripMaxLength) {
      super(container.getParentDialog(), attrLength, attrMaxLength, descripLength,
                                         descripMaxLength, device, null,  null, TITLE);
      
      // The filter type must be set before createHierarchy and createFilter run, because the card
      // containers they produce read it later to pick their query and validation rules.
      this.filterType = portType;   // set the port type used to filter the cards.
      setHierarchy(createHierarchy());
      setFilter(createFilter());
      
      this.showActionsOnTree(true);
      setDlgSize(360,520);         // set so all objects will show nicely.
   }
   
   
   /**
    * Constructs a CZSCrossConnPhysicalTree component for the dialog with default field lengths.
    * @param container representing the parent of this component.
    * @param device we are getting the physical from.
    * @param portType the type of ports to show.
    */
   public CZSCrossConnPhysicalTree(                              
        CZFWPanelContainer container,
        CZFWBaseDevice device,
        int              portType) {
      // Default lengths: attribute field 3 wide up to 10 characters, description 13 wide up to 30.
      this(container, device, portType, 3, 10, 13, 30);
   }

   
   /**
    * Creates the hierarchy based on the object type.
    */
   protected CZFWModelHierarchy createHierarchy() {
      
      CZFWModelHierarchy hier = new CZFWModelHierarchy(new XCModelFactory());

      CZFWBaseDevice device = (CZFWBaseDevice) getRoot();
      // Raptor 50 and Raptor 100 devices hang ports directly under the device; all other devices
      // go through a card level.
      if (TypeUtils.isRaptor50(device.getType())) {
         
         hier.addChildContainer("Device",      "dslPhysical");   
         hier.addChildContainer("Device",      "adslPhysical");
      } 
      else if (TypeUtils.isRaptor100(device.getType())) {
         
         CSDeviceData data = (CSDeviceData)device.getData();
         // The subtype is matched by suffix, and ADSL ports are added for every Raptor 100
         // whatever the suffix matched.
         String deviceSubType = data.getDeviceSubType().getCurrentValue();
         
         if (deviceSubType.endsWith("Gshdsl_Device")) {
            hier.addChildContainer("Device",      "dslPhysical");
         }
         else if (deviceSubType.endsWith("E1_Device")) {
            hier.addChildContainer("Device",      "E1ATMPhysical");
         }
         else if (deviceSubType.endsWith("T1_Device")) {
            hier.addChildContainer("Device",      "T1ATMPhysical");
         }
         else if (deviceSubType.endsWith("Ima_Device")) {
            hier.addChildContainer("Device",      "imaPhysicalGroup");
            hier.addChildContainer("Device",      "Ds1ATMPhysical");
         }
         hier.addChildContainer("Device",      "adslPhysical");
      } 
      else {
         hier.addChildContainer("Device",      "card");
      }
      // Card containers are always added, even for Raptor devices without a card level; they only
      // take effect where a card node exists.
      addCardObjects( hier );
      return hier;
   }
   
   /**
    * Gets the string to show for the attribute of the port.
    * @param obj is the object we will grab the attribute from.
    * @return the string for the attribute.
    */
   protected String getAttrString(Object obj) {
      
      // Assumes every selectable node carries CSPhysicalData; the filter limits selection to the
      // Physical super type.
      CSPhysicalData data = (CSPhysicalData) 
                             ((CZFWBaseObject) obj).getData();
                          
      return data.getLineGroupId().getCurrentValueAsString();               
   }
   
  
   /**
    * Gets the display string used for the node label.
    * @param obj is the object we will grab the attribute from.
    * @return the string to use as the node label.
    */
   protected String getDisplayString(Object obj) {
      
      CZFWBaseObject baseObj = (CZFWBaseObject) obj;
      CSPhysicalData data = (CSPhysicalData) (baseObj).getData();      
      return CZSServiceUtils.getShelfSlotPortString(data);
   }
   
   /**
    * Creates the filter needed to reduce some lower level objects.
    */
   protected CZTTreeSelectionFilter createFilter() {
      
      CZTTreeSelectionFilter filter = 
         new CZTPhysicalTreeSelectionFilter((CZFWPanelContainer) this.getMyParent());
      
      filter.addValidSuperType("Physical");
         
      return filter;
   }
  
   /**
    * Adds all the possible container for the cards ports to the tree.
    * @param hier is the tree we are adding objects to.
    */
   protected void addCardObjects( CZFWModelHierarchy hier ) 
   {
      // Add physicals
      hier.addChildContainer("DSL_Card",              "physical");
      hier.addChildContainer("OC3_Card",              "physical");
      hier.addChildContainer("OC3Poly_Card",          "physical");
      hier.addChildContainer("OC3MultiMode_Card",     "physical");
      hier.addChildContainer("OC3Aal52MultiMode_Card",  "physical");
      hier.addChildContainer("OC3Aal52SingleMode_Card", "physical");
      hier.addChildContainer("OC3Aal5MultiMode_Card",   "physical");
      hier.addChildContainer("OC3Aal5SingleMode_Card",  "physical");
      hier.addChildContainer("OC3UplinkAtm2Port_Card",  "physical");
      hier.addChildContainer("OC3FUplinkAtm_Card",        "physical"); 
      hier.addChildContainer("T1Oc12GigEUplink_Card",   "physical");
      hier.addChildContainer("E1Oc12GigEUplink_Card",   "physical");
      hier.addChildContainer("E1Atm24Port_Card",        "physical");
      hier.addChildContainer("T1Atm24Port_Card",        "physical");
      hier.addChildContainer("E3Atm4Port_Card",       "physical");
      hier.addChildContainer("T3Atm4Port_Card",       "physical");
      hier.addChildContainer("E3Aal5Atm4Port_Card",     "physical");
      hier.addChildContainer("T3Aal5Atm4Port_Card",     "physical");
      hier.addChildContainer("E3Aal52Atm4Port_Card",    "physical");
      hier.addChildContainer("T3Aal52Atm4Port_Card",    "physical");
      hier.addChildContainer("E3Atm4PortPoly_Card",   "physical");
      hier.addChildContainer("T3Atm4PortPoly_Card",   "physical");
      // IMA cards list both the IMA group and the member ports so either can be chosen.
      hier.addChildContainer("T1Ima8Port_Card",       "imaPhysicalGroup"  );
      hier.addChildContainer("T1Ima8Port_Card",       "T1ATMPhysical" );
      hier.addChildContainer("E1Ima8Port_Card",       "imaPhysicalGroup"  );
      hier.addChildContainer("E1Ima8Port_Card",       "E1ATMPhysical" );
      hier.addChildContainer("T1ImaF8Port_Card",      "imaPhysicalGroup"  );
      hier.addChildContainer("T1ImaF8Port_Card",      "T1ATMPhysical" );
      hier.addChildContainer("E1ImaF8Port_Card",      "imaPhysicalGroup"  );
      hier.addChildContainer("E1ImaF8Port_Card",      "E1ATMPhysical" );
      hier.addChildContainer("T1Gr303Ima16Port_Card", "imaPhysicalGroup"  );
      hier.addChildContainer("T1Gr303Ima16Port_Card", "T1ATMPhysical" );
      hier.addChildContainer("E1V52Ima16Port_Card",   "imaPhysicalGroup"  );
      hier.addChildContainer("E1V52Ima16Port_Card",   "E1ATMPhysical" );
      hier.addChildContainer("E3UplinkAtm4Port_Card",   "physical");
      hier.addChildContainer("T3UplinkAtm4Port_Card",   "physical");
      hier.addChildContainer("E3FUplinkAtm4Port_Card",  "physical");
      hier.addChildContainer("T3FUplinkAtm4Port_Card",  "physical");
      hier.addChildContainer("Ds1Ima8Port_Card",    "physical");
      hier.addChildContainer("Ds1ImaF8Port_Card",   "physical");
      hier.addChildContainer("Ds1Atm24Port_Card",   "physical");
      hier.addChildContainer("Adsl24PortMalc_Card", "adslPhysical");
      hier.addChildContainer("AdslAC5Malc24Port_Card",   "adslPhysical");
      hier.addChildContainer("AdslAC5BMalc24Port_Card",  "adslPhysical");
      hier.addChildContainer("Adsl_Card",                "adslPhysical");
      hier.addChildContainer("AdslPots48Port_Card",      "adslPhysical");
      hier.addChildContainer("AdslPots96Port_Card",      "adslPhysical");
      // Bonded cards list bond groups and the ports left unbonded, so a bonded member is not
      // offered twice.
      hier.addChildContainer("BondedAdslPots_Card",      "BondGroup" );
      hier.addChildContainer("BondedAdslPots_Card",      "unbondedPhysical");
      hier.addChildContainer("ReachDsl_Card",            "adslPhysical");
      hier.addChildContainer("AdslCTMalc32Port_Card",    "adslPhysical");
      hier.addChildContainer("AdslCTMalc32PortSplitter_Card",    "adslPhysical");
      hier.addChildContainer("AdslCTMalcPots64Port_Card",        "adslPhysical");
      hier.addChildContainer("AdslAC6Malc_Card",         "adslPhysical");
      hier.addChildContainer("AdslAC6MalcSplt_Card",     "adslPhysical");
      hier.addChildContainer("AdslAC6MalcPots_Card",     "adslPhysical");
      hier.addChildContainer("AdslAC6Malc32PortSplt_Card",       "adslPhysical");
      hier.addChildContainer("MalcXdsl48Port_Card",          "adslPhysical");
      
      hier.addChildContainer("BondedAdsl_Card",          "BondGroup" );
      hier.addChildContainer("BondedAdsl_Card",          "unbondedPhysical");
      hier.addChildContainer("MxBondedAdsl_Card",        "BondGroup" );
      hier.addChildContainer("MxBondedAdsl_Card",        "unbondedPhysical");
      hier.addChildContainer("MxBondedAdsl72_Card",      "BondGroup" );
      hier.addChildContainer("MxBondedAdsl72_Card",      "unbondedPhysical");
      hier.addChildContainer("MxBondedAdsl72B_Card",     "BondGroup" );
      hier.addChildContainer("MxBondedAdsl72B_Card",     "unbondedPhysical");
      hier.addChildContainer("MxBondedAdslPots_Card",    "BondGroup" );
      hier.addChildContainer("MxBondedAdslPots_Card",    "unbondedPhysical");
      hier.addChildContainer("MxBondedBAdsl_Card",       "BondGroup" );
      hier.addChildContainer("MxBondedBAdsl_Card",       "unbondedPhysical");
      hier.addChildContainer("Gshdsl_Card",              "dslPhysical"  );
      hier.addChildContainer("Gshdsl4Wire24Port_Card",    "dslPhysical"  );
      hier.addChildContainer("Vdsl_Card",                "vdslPhysical"  );
      
      hier.addChildContainer("MalcDs1Atm32Port_Card",    "imaPhysicalGroup");
      hier.addChildContainer("MalcDs1Atm32Port_Card",    "Ds1ATMPhysical");
      hier.addChildContainer("MalcT1E1Ces12Port_Card",   "Ds1ATMPhysical");
      hier.addChildContainer("MalcT1E1VG_Card",          "Aal2ProxyPhysical");
      hier.addChildContainer("MalcT1E1Pwe24_Card",       "T1E1Physical");
      hier.addChildContainer("MalcGshdsl48Port_Card",    "dslPhysical");
      hier.addChildContainer("MalcGshdslBonded_Card",    "dslPhysical");
      hier.addChildContainer("MalcE3Atm4Port_Card",      "physical");
      hier.addChildContainer("MalcT3Atm4Port_Card",      "physical");
   }

   /**
    * Sets up the custom objects needed for the cross-connect tree.
    */
   private class XCModelFactory extends CZFWModelFactory {
     
      /**
       * Only physical and card containers are replaced with filtering versions; all other types
       * use the default factory.
       */
      public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent) {
              
         if (type.equals("physical")) {
            return new XCPhysicalContainer(CZSCrossConnPhysicalTree.this, parent);
         }
         else if (type.equals("card")) {
            return new XCCardContainer(CZSCrossConnPhysicalTree.this, parent);
         }
         else {
            return super.createContainer(type, parent);
         }
      }     
   }
    

      
   /**
    * Physical objects container for this tree, here we filter what objects the user can see.
    */
   private static class XCPhysicalContainer extends CZFWPhysicalContainer {

      private final CZSCrossConnPhysicalTree tree;

      public XCPhysicalContainer(CZSCrossConnPhysicalTree tree, CZFWBaseObject parent) {
                
         super(parent);
               
         this.tree = tree;
      }

      public boolean validate(BaseData data) {
                  
         boolean valid = super.validate(data);
    
         if (valid) {
            
            String portType = data.getHandle().getTypeAsString();

            // These port types are never offered for cross-connect, whatever the filter type.
            if (portType.equals("Aal5Proxy_Physical") ||
                portType.equals("RS232_Physical"    ) || 
                portType.equals("Ether_Physical"    ) || 
                portType.equals("DspProxy_Physical" )) {
                   
               valid = false;
               
            }
            else if (portType.equals("Adsl_Physical")) {
              
               // An ADSL port with a non-zero bond group index belongs to a bond group and is
               // hidden here; only unbonded ports (index 0) are listed.
               BondedPhysicalData phy = (BondedPhysicalData)data;
               if (phy.getBondGroupIdx() != 0) {
                  valid = false;
               }
            }
         }   
         return valid;
      }
   }

   /**
    * Card container for the crossconnect tree, here we filter what the user sees.
    */
   private static class XCCardContainer extends CZFWCardContainer {
      
      private final CZSCrossConnPhysicalTree tree;
   
      public XCCardContainer(CZSCrossConnPhysicalTree tree, CZFWBaseObject parent) {
      
         super(parent);
         
         this.tree = tree;
         
         // Empty slots are hidden so only real cards show in the tree.
         this.setShowEmptySlots(false);
      }
      
      /**
       * Gets the filter to use for the container.
       * @return the filter to use in the filter base.
       */
      public BaseFilter getFilter() {
                  
         BaseFilter filter = null;  
         
         // TRUNK_PORTS, LINE_PORTS and DS3_LINE_PORTS use a custom card query; every other filter
         // type, including ALL_ATM_PORTS and GIGAMUX_PORTS, lists all cards.
         if(CZSCrossConnPhysicalTree.TRUNK_PORTS == tree.filterType) {
            
            filter = new CustomQueryFilter("Card", "TrunkXCCapable");
         }
         else if(CZSCrossConnPhysicalTree.LINE_PORTS == tree.filterType) {
            
            filter = new CustomQueryFilter("Card", "LineXCCapable");
         }
         else if(CZSCrossConnPhysicalTree.DS3_LINE_PORTS == tree.filterType) {
            
            filter = new CustomQueryFilter("Card", "Ds3LineXCCapable");
         }
         else {
            filter = new BaseFilter("Card");
         }
         
         return filter;
      }

      /**
       * Accepts cross-connect capable cards that are provisioned and inserted, then
       * drops cards that do not match the CES requirements of the filter type.
       *
       * @return true if the card should be shown.
       */
      public boolean validate(BaseData data) {
         
         //TODO: check for no card here.
         boolean valid = false;
         CSCardData card = (CSCardData) data;
         
         if(TypeUtils.isCrossConnectCapableCard(card)) {
         
            int inserted = card.getCardInserted().getCurrentValue();
            int prov = card.getCardProvisionState().getCurrentValue();
            int red = card.getIsRedundant().getCurrentValue();
            
            // Only cards that are provisioned (state 2) and inserted (1) pass; the redundancy flag
            // gives the same result either way.
            if(2 == prov &&
               (1 == inserted)) {
               
               if(1 == red) {
               
                  valid = true;
               }
               else {
            
                  valid = true;
               }
            }
      
            //check for the card to have uplinks. Card has to be PROVISONED and CARD MATCH
            if(valid) {
               
               boolean hasCES = TypeUtils.isCESCrossConnectCapable(
                                           card.getHandle().getTypeAsString());
               // For UPLINK_AND_CES, MALC line cards are dropped unless they are CES cross-connect
               // capable; other cards are unaffected.
               if(CZSCrossConnPhysicalTree.UPLINK_AND_CES == tree.filterType  && 
                  !hasCES &&
                  TypeUtils.isMalcLineCard(card.getHandle().getTypeAsString())) {
    
                  valid = false;
               }
               else if(CZSCrossConnPhysicalTree.ALL_BUT_CES == tree.filterType  && 
                  TypeUtils.isCESCapable(
                                           card.getHandle().getTypeAsString())) {
    
                  valid = false;
               }     
            }                 
         }
         return valid;
      }
   }
   
   private final static String TITLE 
      = CZRResBundle.getString( "properties.framework", "SelectPhysical" );

   /**
    * Defaults to TRUNK_PORTS, but the constructors always overwrite it with the given port type.
    */
   protected int filterType = CZSCrossConnPhysicalTree.TRUNK_PORTS;
}
