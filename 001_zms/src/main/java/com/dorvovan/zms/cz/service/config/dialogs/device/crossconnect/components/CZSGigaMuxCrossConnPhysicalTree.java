package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCardData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDefaultHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWGigaMuxCard;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

/**
 * Special class implementation of CZFWTreeSelectionTextField corresponding to 
 * GigaMux Cross Connections. 
 */
public class CZSGigaMuxCrossConnPhysicalTree extends CZFWTreeSelectionTextField {

   public static final int GIGAMUX_PORTS = 1;

   public static final int GM6400_PORTS = 2;

   /**
    * Constructor for this class.
    *
    * @param container CZFWPropertyPanel or CZFWWizardPage.
    * @param selectedDevice the device or parent of the device selected.
    * @param portType the type of the port selected, default is GIGAMUX_PORTS.
    * @param attrLength the length of the attribute field.
    * @param attrMaxLength the maximum length of the attribute field.
    * @param descripLength the length of the description field.
    * @param descripMaxLength the maximum length of the description field.
    */
   public CZSGigaMuxCrossConnPhysicalTree(CZFWPanelContainer container,
                                          CZFWBaseObject selectedDevice, int portType,
                                          int attrLength, int attrMaxLength, int descripLength,
                                          int descripMaxLength) {
      // The tree starts at a new root so regions and devices above the selected device can be
      // browsed.
      super(container.getParentDialog(), attrLength, attrMaxLength, descripLength,
                                         descripMaxLength, new CZFWRoot(), getTitle());
      // Set before createHierarchy so the card container filter sees the chosen port type.
      filterType = portType;
      setHierarchy(createHierarchy());
      setFilter(new FindFilter());
      this.selectedDevice = selectedDevice;
      this.showActionsOnTree(true);
      setDlgSize(360,520); // set so all objects will show nicely.
   }

   /**
    * Copy constructor.
    */
   public CZSGigaMuxCrossConnPhysicalTree(CZSGigaMuxCrossConnPhysicalTree that) {
      super(that);
   }

   /**
    * Gets the string to show for the attribute of the entry.
    * @param obj is the object we will grab the attribute from.
    * @return the string for the attribute.
    */
   protected String getAttrString(Object obj) {

      CZFWBaseObject baseObj = (CZFWBaseObject)obj;
      // The attribute is the name of an ancestor a fixed number of levels up; the depth differs
      // for GM6400 ports, GigaMux cards and other ports, so these chains must follow the hierarchy
      // built below.
      if(TypeUtils.isGM6400Device(baseObj.getHandle())) {

         return ((CZFWPhysical)obj).getParent().getParent().
                                    getParent().getParent().getParent().
                                    getParent().getParent().getParent().getName();
      }
      else if(baseObj.getData() instanceof CSGigaMuxCardData) {

         return ((CZFWGigaMuxCard)obj).getParent().getParent().getParent().
                                       getParent().getName();
      }
      else {
         return ((CZFWPhysical)obj).getParent().getParent().getParent().
                                    getParent().getParent().getParent().getName();
      }
   }

   /**
    * Creates the hierarchy by inserting the containers and objects lower than the
    * root object.
    */
   private CZFWModelHierarchy createHierarchy() {

      CZFWModelHierarchy hierarchy = new CZFWModelHierarchy(new GXCModelFactory());

      /* Region container. */
      hierarchy.addChildContainer("Root", "region");

      /* Sub-Region container. */
      hierarchy.addChildContainer("Region", "subRegionOne");
      hierarchy.addChildContainer("Region", "GM6400_Device");
      hierarchy.addChildContainer("Region", "GigaMux_Device");
      hierarchy.addChildContainer("SubRegionOne", "subRegionTwo");
      hierarchy.addChildContainer("SubRegionOne", "GM6400_Device");
      hierarchy.addChildContainer("SubRegionOne", "GigaMux_Device");
      hierarchy.addChildContainer("SubRegionTwo", "subRegionThree");
      hierarchy.addChildContainer("SubRegionTwo", "GM6400_Device");
      hierarchy.addChildContainer("SubRegionTwo", "GigaMux_Device");
      hierarchy.addChildContainer("SubRegionThree", "GigaMux_Device");
      hierarchy.addChildContainer("SubRegionThree", "GM6400_Device");
      CZFWDefaultHierarchy.initGM6400Devices(hierarchy);
      CZFWDefaultHierarchy.initGigaMuxDevices(hierarchy);

      hierarchy.addChildContainer("GM6400Gm10ge10g_Card", "GM6400Gm10ge10gFac_Port");
      hierarchy.addChildContainer("GM6400Gm4ge2g5_Card", "GM6400Gm4ge2g5Fac_Port");
      hierarchy.addChildContainer("GM6400Gmsmx2g5_Card", "GM6400Gmsmx2g5Fac_Port");
      hierarchy.addChildContainer("GM6400Gmcr2g5_Card", "GM6400Gmcr2g5Fac_Port");
      hierarchy.addChildContainer("GM6400Gmcrf10g_Card", "GM6400Gmcrf10gFac_Port");
      hierarchy.addChildContainer("GM6400Gmcr10g_Card", "GM6400Gmcr10gFac_Port");
      hierarchy.addChildContainer("GM6400Gmcrf10gl_Card", "GM6400Gmcrf10glFac_Port");
      hierarchy.addChildContainer("GM6400Gmmr2g5_Card", "GM6400Gmmr2g5Fac_Port");
      hierarchy.addChildContainer("Ocm2_Card", "Ocm2_Port");
      hierarchy.addChildContainer("Ocm4g_Card", "Ocm4g_Port");
      hierarchy.addChildContainer("Ocm10gf_Card", "Ocm10gf_Port");
      hierarchy.addChildContainer("Dmm_Card", "Dmm_Port");
      // These cards get no port children, so they show as leaves.
      hierarchy.setNoChildren("Ocm_Card");
      hierarchy.setNoChildren("Ocm10g_Card");
      return hierarchy;
   }

   /**
    * Gets the title of this dialog component.
    */
   private static String getTitle() {
      return TITLE;
   }

   /**
    * Gets the display string used for the node label.
    * @param obj is the object we will grab the attribute from.
    * @return the string to use as the node label.
    */
   protected String getDisplayString(Object obj) {

      CZFWBaseObject baseObj = (CZFWBaseObject)obj;
      // Card nodes are labelled by shelf and slot, port nodes by shelf, slot and port.
      if(baseObj.getData() instanceof CSGigaMuxCardData) {

         CSCardData cardData = (CSCardData)baseObj.getData();
         return CZSServiceUtils.getShelfSlotString(cardData);
      }
      else {

         CSPhysicalData data = (CSPhysicalData) baseObj.getData();
         return CZSServiceUtils.getShelfSlotPortString(data);
      }
   }

   /**
    * Filter Inner class.
    */
   private class FindFilter extends CZTTreeSelectionFilter {

      /**
       * Add valid types to the filter, all others that do not match these 
       * types are automatically filtered.
       */
      FindFilter () {
         // Only cards and ports can be selected; regions and devices stay browse-only.
         addValidSuperType("Card");
         addValidSuperType("Port");
      }
   }

   /**
    * Sets up the custom objects needed for the cross-connect tree.
    */
   private class GXCModelFactory extends CZFWModelFactory {

      /**
       * Creates the filtering card container for the "card" type and leaves
       * every other type to the default factory.
       */
      public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent) {

         if(type.equals("card")) {
            return new GXCCardContainer(CZSGigaMuxCrossConnPhysicalTree.this, parent);
         }
         return super.createContainer(type, parent);
      }
   }

   /**
    * Card container for the cross-connect tree, here we filter what the user sees.
    */
   private static class GXCCardContainer extends CZFWCardContainer {

      private final CZSGigaMuxCrossConnPhysicalTree tree;

      /**
       * Constructor.
       */
      public GXCCardContainer(CZSGigaMuxCrossConnPhysicalTree tree, CZFWBaseObject parent) {

         super(parent);
         this.tree = tree;
         this.setShowEmptySlots(false);
      }

      /**
       * Gets the filter to use for the container.
       * @return the filter to use in the filter base.
       */
      public BaseFilter getFilter() {

         BaseFilter filter = null;
         // GIGAMUX_PORTS queries GigaMux cards and GM6400_PORTS GM6400 cards; any other value
         // lists every card.
         if(CZSGigaMuxCrossConnPhysicalTree.GIGAMUX_PORTS == tree.filterType) {
            filter = new BaseFilter("GigaMuxCard");
         }
         else if(CZSGigaMuxCrossConnPhysicalTree.GM6400_PORTS == tree.filterType) {
            filter = new BaseFilter("GM6400_Card");
         }
         else {
            filter = new BaseFilter("Card");
         }
         return filter;
      }

      /**
       * Accepts provisioned, cross-connect capable cards of GigaMux and GM6400 devices.
       * NOTE: This method is only called on cards.
       */
      public boolean validate(BaseData data) {

         boolean valid = false;
         CSCardData card = (CSCardData) data;
         // Cards of other device types are never shown.
         if(TypeUtils.isGigaMuxDevice(data) || TypeUtils.isGM6400Device(data.getHandle())) {

            int prov = card.getCardProvisionState().getCurrentValue();
            // A card passes only if its type is GigaMux cross-connect capable and it is
            // provisioned (state 2).
            if(TypeUtils.isGigamuxCrossConnectCapableCard(card.getHandle().getTypeAsString()) &&
               (TypeUtils.isGM6400Device(data.getHandle()) || TypeUtils.isGigaMuxDevice(data.getHandle())) &&
               ((2 == prov) ||
                (2 == prov))) {

               valid = true;
            }
         }
         return valid;
      }
   }
	
   private static final String TITLE = 
         CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.",
                                "properties.alarmreceiptdialog", "Select_Device");

   /**
    * Defaults to GIGAMUX_PORTS, but the main constructor always overwrites it with the given port
    * type.
    */
   protected int filterType = CZSGigaMuxCrossConnPhysicalTree.GIGAMUX_PORTS;

   /**
    * Represents the device selected before invoking of the tree.
    */
   private CZFWBaseObject selectedDevice = null;
   
}
