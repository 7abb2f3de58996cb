/*
 * A wizard panel where the user picks the physical ports and the VPI/VCI pair for new IP hosts,
 * and which then turns that choice into one CSIpHostData per selected physical. The constructor
 * registers this panel with the VCL info panel and calls addAttrs, which builds the check-box port
 * tree, the VPI and VCI fields, an availability button and a traffic-container selector that stays
 * disabled until an OLT card node is checked. Editing VPI or VCI enables the button, and the
 * button checks the chosen ports against the container's "AtmPortMap" data. validateAttrs and
 * getIpHostData both read the same tree selection, so the tree must be initialised before either
 * runs and must not be used after dispose.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.hosts;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSIpHostData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBasePhysical;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficContainerTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.voip.components.CZSPotsPhysicalCheckBoxMouseListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZSCesIpHostInterfacePanel extends CZConfigPanel {
   private TitledBorder titleBorder;
   //buttons
   private JButton checkAvailButton;
   // listener objects
   private PropertyChangeListener availableButtonListener;
   // data members
   private CZFWBaseDevice device;
   /**
    * The raw field is kept next to its attribute: processPostAdd and checkPortAvailablity read the
    * attribute value, while setPhysicalEndPtInfo and validateAttrs read the field text.
    */
   private CZFWNumericTextField vpi;
   private CZFWTextAttribute vpiAttr;
   private CZFWNumericTextField vci;
   private CZFWTextAttribute vciAttr;

   /**
    * Shares a back-reference with this panel, handed over in the constructor through
    * setCesIpHostInterfacePanel.
    */
   private CZSCesIpHostVCLInfoPanel vclInfoPanel;
   /**
    * Every selection query in this class goes through this tree; dispose sets it to null, so any
    * later call that reads the selection throws NullPointerException.
    */
   private CZSCesPhyCheckBoxTree cbtree;
   /**
    * Label and selector for the OLT traffic container; both start disabled and are enabled or
    * disabled by portTreeListener as OLT card nodes are checked or unchecked.
    */
   private CZFWLabel tcLabel;
   private CZSTrafficContainerTemplateTreeSelector tcSelection;

   /**
    * device and vclInfoPanel are assigned before addAttrs runs, because createSelectPhysicalPanel
    * builds the tree and the traffic-container selector from device.
    */
   public CZSCesIpHostInterfacePanel(Map applicability, int op, CZFWPanelContainer container, CZFWBaseDevice aDevice, CZSCesIpHostVCLInfoPanel aVclInfoPanel) {
      super("IpHostVCL", "properties.ipHosts", applicability, op, container);
      device = aDevice;
      vclInfoPanel = aVclInfoPanel;
      vclInfoPanel.setCesIpHostInterfacePanel(this);
      titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(), getString("SelectPhysical"));
      setBorder(titleBorder);
      addAttrs();
   }

   
   protected String getPanelTitle() {
      return getString("IpHostVCL");
   }
   

   /**
    * Returns one extra bundle pair, "properties.bridgeLogical" under the panel's own bundle path,
    * alongside the bundle given to the constructor.
    */
   protected ArrayList getAdditionalResBundles() {
      ArrayList list = new ArrayList(1);
      list.add(new CZFWPair(getResBundlePath(), "properties.bridgeLogical"));
      return list;
   }
   

   /**
    * Left empty because the attributes are created in addAttrs, which the constructor calls
    * directly.
    */
   protected void addAttributes() {
   }
   

   public boolean displayIfNoAttributes() {
      return true;
   }

   
   protected boolean initializeSize() {
      return false;
   }

   private JPanel createSelectPhysicalPanel() {
      JPanel panel = new JPanel(new BorderLayout());

      // Created before the VPI and VCI attributes below, which both register it as their
      // property-change listener.
      availableButtonListener = new AvailableButtonListener();

      // Create the tree panel
      cbtree = new CZSCesPhyCheckBoxTree(getContainer(), device);
      // The completion listener is set before initialize so that the tree can report when it has
      // finished loading; that callback installs the mouse handler and the OLT card listeners.
      cbtree.setInitCompleteListener(new portTreeCompleteListener());
      cbtree.initialize();

      // Create Vpi/Vci panel
      JPanel attrPanel = new JPanel();
      CZFWAttributeLayout layout = new CZFWAttributeLayout(attrPanel);

      // create the VPI attribute
      vpi = new CZFWNumericTextField(5, 10);
      vpiAttr = new CZFWTextAttribute(new ZInteger("VPI"), vpi, getPanelName(), getString("VpiValue"));
      layout.addAttribute(getString("VpiValue"), vpi);
      addToAttributeList(vpiAttr);
      vpiAttr.addPropertyChangeListener(availableButtonListener);
      layout.nextColumn();

      // create the VCI attribute
      vci = new CZFWNumericTextField(5, 10);
      vciAttr = new CZFWTextAttribute(new ZInteger("VCI"), vci, getPanelName(), getString("VciValue"));
      vciAttr.setTypeValue("32"); // Default value of VCI is 32
      layout.addAttribute(getString("VciValue"), vci);
      addToAttributeList(vciAttr);
      vciAttr.addPropertyChangeListener(availableButtonListener);
      layout.nextColumn();

      // Create the Check Availability button
      checkAvailButton = new JButton(getString("Check_Port_Availability"));
      checkAvailButton.addActionListener(new AvailabilityListener());
      layout.addComponent(checkAvailButton, 1);

      // Create the Vpi/Vci container panel
      JPanel topPanel = new JPanel();
      topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
      topPanel.add(Box.createHorizontalStrut(4));
      // Caps the attribute panel at its preferred size so the X_AXIS BoxLayout does not stretch
      // the fields and button across the whole width.
      attrPanel.setMaximumSize(attrPanel.getPreferredSize());
      topPanel.add(attrPanel);
      topPanel.setBorder(new EmptyBorder(4, 0, 8, 4));

      // Tree panel with label
      JPanel treePanel = new JPanel();
      treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.Y_AXIS));
      JLabel treeLabel = new JLabel(getString("SelectPhysicalPorts"));
      treeLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
      treePanel.add(treeLabel);
      treePanel.add(Box.createVerticalStrut(4));
      cbtree.setAlignmentX(Component.LEFT_ALIGNMENT);
      treePanel.add(cbtree);

      // Traffic container selection panel

      JPanel tcPanel = new JPanel();
      tcPanel.setLayout(new BoxLayout(tcPanel, BoxLayout.X_AXIS));
      CZFWAttributeLayout tcLayout = new CZFWAttributeLayout(tcPanel);

      String panelName = getPanelName();

      // The selector is built without templates and starts disabled; only checking a MALCOlt_Card
      // node enables it.
      tcSelection = new CZSTrafficContainerTemplateTreeSelector(getContainer().getParentDialog(),
            device);
      tcSelection.useTemplates(false);
      tcSelection.setEnabled(false);
      // Bound to the "oltTrafficContainerIndex" value and added to the attribute list like VPI and
      // VCI, but it starts disabled.
      CZFWTreeSelectionTextAttribute tree =
            new CZFWTreeSelectionTextAttribute(new ZInteger("oltTrafficContainerIndex"), tcSelection,
                  panelName, getString("TC"));

      tree.setEnabled(false);
      tcLabel = new CZFWLabel(getString("TC"), true);
      tcLabel.setEnabled(false);
      tcLayout.addAttribute(tcLabel, tcSelection);
      addToAttributeList(tree);

      // The tree takes the centre and so gets the spare space, with the VPI/VCI row above it and
      // the traffic-container row below it.
      panel.add(treePanel, BorderLayout.CENTER);
      panel.add(topPanel, BorderLayout.NORTH);
      panel.add(tcPanel, BorderLayout.SOUTH);

      return panel;
   }

   protected void addAttrs() {
      // Add the panel

      setLayout(new BorderLayout(5, 5));

      JPanel selectPhy = createSelectPhysicalPanel();
      add(selectPhy, BorderLayout.CENTER);

      // Minimum and preferred sizes are both fixed at 350 by 360 pixels.
      setMinimumSize(new Dimension(350, 360));
      setPreferredSize(new Dimension(350, 360));
   }

   
   /**
    * Unchecks the ports that are not available for the entered VPI/VCI and validates the
    * remaining selection against the ATM port map.
    */
   
   public void processPostAdd() {
      // Does nothing when the container holds no port map or when VPI or VCI is not an integer;
      // the NumberFormatException is swallowed.
      CSAtmPortMapData portMap = (CSAtmPortMapData) getContainer().getDataForKey("AtmPortMap");
      if (portMap != null) {
         try {
            int vpi = Integer.parseInt(vpiAttr.getValue());
            int vci = Integer.parseInt(vciAttr.getValue());

            // uncheck those ports that are not available
            cbtree.uncheckUnavailable(portMap, vpi, vci);
            cbtree.validate(portMap, vpi, vci, false);
         }
         catch (NumberFormatException exc) {
         }
      }
   }

   /**
    * Validates the selected ports against the ATM port map for the entered VPI/VCI.
    * Returns false if there is no port map or the VPI/VCI values are not numbers.
    */
   protected boolean checkPortAvailablity(boolean showError) {
      CSAtmPortMapData portMap = (CSAtmPortMapData) getContainer().getDataForKey("AtmPortMap");
      if (portMap != null) {
         try {
            int vpi = Integer.parseInt(vpiAttr.getValue());
            int vci = Integer.parseInt(vciAttr.getValue());

            // validate all selected available ports
            return cbtree.validate(portMap, vpi, vci, showError);
         }
         catch (NumberFormatException exc) {
         }
      }
      // Also reached when VPI or VCI fails to parse, so a bad number reads the same as a failed
      // check.
      return false;
   }

   private class AvailabilityListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         // The boolean result is dropped; the button exists only to show errors for the current
         // VPI/VCI and port selection.
         CZSCesIpHostInterfacePanel.this.checkPortAvailablity(true);
      }
   }

   // Property listener for Vpi/Vci change
   private class AvailableButtonListener implements PropertyChangeListener {
      public void propertyChange(PropertyChangeEvent evt) {
         // Any property change on either attribute enables the button.
         CZSCesIpHostInterfacePanel.this.checkAvailButton.setEnabled(true);
      }
   }

   /**
    * Stores the physical's data in the record, then, for anything but Ethernet, attaches a VCL
    * endpoint carrying VPI, VCI and, when an OltOnu port is selected, the traffic-container index.
    */
   private void setPhysicalEndPtInfo(CSIpHostData data, CZFWBasePhysical phy) {
      data.setPhyPort((CSPhysicalData)phy.getData());
      // Ether_Physical has no ATM VCL
      if (phy.getObjectType().equals("Ether_Physical")) {
         // Ethernet records return here with no ATM VCL, so the VPI/VCI fields have no effect on
         // them.
         return;
      }

      CZFWBaseObject cardObj = phy.getParentInstance("Card");
      CSVclAtmEndPointData vcl = null;
      // The endpoint class is picked only for card software below 1.13. There, Raptor100,
      // Raptor50, ZEdge and ZRG devices get the AAL5 class, and the listed card types get the
      // Other class. For ADSL, IMA, VDSL, OLT and GSHDSL cards that Other case applies only when
      // isMALC holds for the device. For example, an ADSL card on such a device below 1.13 gets
      // CSOtherVclAtmEndPointData, while the same card at 1.13 or later falls through to AAL5.
      boolean versionLT_1_13 = CZFWVersion.isCardSwVersion_LessThan_1_13(CZFWVersion.getCardVersion(cardObj));
      
      if (versionLT_1_13) {
         // For VclDataPair_AAL5 card
         if (TypeUtils.isRaptor100(device.getData().getHandle().getTypeAsString()) ||
             CZFWModelUtils.isRaptor50(device.getData().getHandle().getTypeAsString()) ||
             CZFWModelUtils.isZEdge(device.getData().getHandle().getTypeAsString()) ||
             CZFWModelUtils.isZRG(device.getData().getHandle().getTypeAsString())) {
            vcl = new CSAal5VclAtmEndPointData();
         }
         else {
            // For VclDataPair_Other card
            BaseData cardData = cardObj.getData();
            if (cardData.getHandle().getTypeAsString().equals("MalcT1E1Ces12Port_Card") ||
                CZFWModelUtils.isATMTrunkCellRelayCard(cardData) ||
                ((CZFWModelUtils.isADSLCard(cardData) ||
                  CZFWModelUtils.isDs1AtmIMACard(cardData) ||
                  CZFWModelUtils.isVDSLCard(cardData) ||
                  CZFWModelUtils.isOLTCard(cardData) ||
                  CZFWModelUtils.isGSHDSLCard(cardData)) &&
                 CZFWModelUtils.isMALC(device.getData()))) {
               vcl = new CSOtherVclAtmEndPointData();
            }
         }
      }
      
      // default behavior, use the AAL5 pair
      if (vcl == null) {
         vcl = new CSAal5VclAtmEndPointData();
      }
      vcl.createAllAttributes();
      // Attached before VPI and VCI are set; the record holds this same object, so the setters
      // below still reach it.
      data.setAtmVcl(vcl);

      // A parse failure is swallowed and leaves VPI unset; validateAttrs rejects a bad VCI but
      // does not check the VPI text itself.
      try {
         int vpiInt = Integer.parseInt(vpi.getText());
         vcl.setVpi(vpiInt);
      }
      catch (Exception e) {
      }

      try {
         int vciInt = Integer.parseInt(vci.getText());
         vcl.setVci(vciInt);
      }
      catch (Exception e) {
      }

      // This checks the whole tree, not this physical, so when any OltOnu port is selected every
      // ATM record built in the same call gets the index; a non-numeric selector text leaves it
      // unset.
      if (cbtree.getSelectedPhysicalOfType("OltOnu_Physical") != null) {
         try {
            int tcIndex = Integer.parseInt(tcSelection.getText());
            vcl.setOltTrafficContainerIndex(tcIndex);
         }
         catch (Exception e) {

         }
      }

   }

   /**
    * Returns true only when at least one Ether_Physical is selected and no other physical type is;
    * card and other non-physical nodes are skipped. For example, selecting only two Ethernet ports
    * gives true, while adding one other physical port gives false; an empty or null selection also
    * gives false.
    */
   protected boolean hasOnlyEtherPortSelected() {
      boolean hasEtherPhysical = false;
      boolean hasOtherPhysicalType = false;
      Vector list = cbtree.getSelectedObjects();
      if (list != null) {
         Enumeration enumer = list.elements();
         while (enumer.hasMoreElements()) {
            CZFWBaseObject obj = (CZFWBaseObject)enumer.nextElement();
            if (!(obj instanceof CZFWBasePhysical)) {
               continue;
            }

            CZFWBasePhysical phy = (CZFWBasePhysical)obj;
            if (phy.getObjectType().equals("Ether_Physical")) {
               hasEtherPhysical = true;
            }
            else {
               hasOtherPhysicalType = true;
            }
         }
      }
      return (hasEtherPhysical && !hasOtherPhysicalType);
   }
   
   /**
    * Counts only CZFWBasePhysical entries in the selection, so checked card nodes do not add to
    * the count; a null selection gives 0.
    */
   public int getSelectedPorts() {
      
      int ports = 0;

      Vector list = cbtree.getSelectedObjects();
      if (list != null) {
         Enumeration enumer = list.elements();
         while (enumer.hasMoreElements()) {
            CZFWBaseObject obj = (CZFWBaseObject)enumer.nextElement();
            if (!(obj instanceof CZFWBasePhysical)) {
               continue;
            }

            ports++;
         }

         return ports;
      }

      return ports;
   }
    
   public Vector getIpHostData() {

      Vector ipHostDataVector = new Vector();

      // Create CSIpHostData for each selected port.
      CZSCesHostAddWizardDialog dialog = (CZSCesHostAddWizardDialog) getContainer().getParentDialog();
      
      Vector list = cbtree.getSelectedObjects();
      if (list != null) {
         Enumeration enumer = list.elements();
         // One record per selected physical, in the order of the tree's selection vector; a null
         // selection yields an empty vector, never null.
         while (enumer.hasMoreElements()) {
            CZFWBaseObject obj = (CZFWBaseObject)enumer.nextElement();
            if (!(obj instanceof CZFWBasePhysical)) {
               continue;
            }

            CZFWBasePhysical phy = (CZFWBasePhysical)obj;
            CSIpHostData data = (CSIpHostData)dialog.createFakeData();
            
            // Set the physical CZFWBasePhysical object
            setPhysicalEndPtInfo(data, phy);
            ipHostDataVector.add(data);
         }
      
         return ipHostDataVector;
      }

      return ipHostDataVector;
   }

   
   public boolean validateAttrs() {
      boolean valid = true;
      boolean valid2 = true;
      // The error list is cleared first so errors from an earlier pass do not pile up with this
      // pass's errors.
      clearErrorList();

      valid = super.validateAttrs();

      // validate if physical ports have been selected
      Vector list = cbtree.getSelectedObjects();
      boolean hasPhysical = false;
      if (list != null) {
         Enumeration enumer = list.elements();
         while (enumer.hasMoreElements()) {
            CZFWBaseObject obj = (CZFWBaseObject)enumer.nextElement();
            if (!(obj instanceof CZFWBasePhysical)) {
               continue;
            }

            hasPhysical = true;
            break;
         }
      }

      // The traffic-container check runs only when a physical is selected; with no port chosen,
      // only the missing-port error is reported.
      if (!hasPhysical) {
         valid = false;
         addErrorToList(getString("SelectPortError"));
      }
      else if (checkTraffContainerExist()== false) {
         valid2 = false;
         addErrorToList(getString("TC_Not_Selected"));
      }

      // validate VCI
      try {
         // A zero VCI is rejected as well as a non-numeric one; the default "32" set on the
         // attribute passes. Every failing check adds its own error, so a single call can report
         // several problems.
         int vciInt = Integer.parseInt(vci.getText());
         if (vciInt == 0) {
            valid = false;
            addErrorToList(getString("InvalidVCI"));
         }
      }
      catch (NumberFormatException e) {
         valid = false;
         addErrorToList(getString("InvalidVCI"));
      }

      return valid && valid2;
   }

   /**
    * Returns false only when an OltOnu physical is selected and the traffic-container selector is
    * still clear; with no OLT port selected, any selector state passes.
    */
   protected boolean checkTraffContainerExist() {
      if(cbtree.getSelectedPhysicalOfType("OltOnu_Physical") != null && tcSelection.isClear() == true){
         return false;
      }
      return true;
   }

   private class portTreeCompleteListener implements CZFWNotifyListener {
      public void notify(Object obj) {
         // The argument must be a Boolean. On true, it installs the POTS-style mouse handler and
         // exclusive-branch mode 2 on the check-box tree.
         if (((Boolean)obj).booleanValue()) {
            cbtree.getScrollableTree().getCheckBoxTree().setMouseHandler(
                  new CZSPotsPhysicalCheckBoxMouseListener(cbtree.getScrollableTree().getJTree()));

            // tell the check box tree to handle exclusive branches
            cbtree.getScrollableTree().getCheckBoxTree().setExclusiveBranchModeEnabled(2);
         }

         // This runs whatever the Boolean was: an OLT card gets the enable/disable listener on
         // each MALCOlt_Card node, and without one the traffic-container label is blanked and the
         // selector emptied.
         if (oltCardExist()) {
            Vector cardList = cbtree.getCardList();

            if (cardList != null) {
               for (int i = 0; i < cardList.size(); i++) {
                  CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode)cardList.elementAt(i);
                  CZFWCard card = (CZFWCard)cardNode.getData();
                  if (card.getObjectType().equals("MALCOlt_Card")) {
                     cardNode.setCheckboxNodeListener(new portTreeListener());
                  }
               }
            }
            else {
               return;
            }
         }
         else {
            tcLabel.setText("");
            tcSelection.removeAll();
         }
      }
   }

   /**
    * Ties the traffic-container controls to the check state of an OLT card node: checking enables
    * both, and unchecking disables both.
    */
   private class portTreeListener implements CZFWCheckBoxNodeListener {
      public void nodeSelected(String name, Object data) {
         CZSCesIpHostInterfacePanel.this.tcLabel.setEnabled(true);
         CZSCesIpHostInterfacePanel.this.tcSelection.setEnabled(true);
      }

      public void nodeUnselected(String name, Object data) {
         CZSCesIpHostInterfacePanel.this.tcLabel.setEnabled(false);
         CZSCesIpHostInterfacePanel.this.tcSelection.setEnabled(false);
      }
   }

   /**
    * Scans the tree's card nodes and stops at the first MALCOlt_Card; a null card list or no match
    * gives false.
    */
   private boolean oltCardExist() {
      boolean oltcardExist = false;
      Vector cardList = cbtree.getCardList();
      if (cardList != null) {
         for (int i = 0; i < cardList.size(); i++) {
            CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode)cardList.elementAt(i);
            CZFWCard card = (CZFWCard)cardNode.getData();
            if (card.getObjectType().equals("MALCOlt_Card")) {
               oltcardExist = true;
               return oltcardExist;
            }
         }
      }
      else {
         return oltcardExist;
      }
      return oltcardExist;
   }
   

   public CZSCesPhyCheckBoxTree getTree() {
     return cbtree;
   }
   
   /**
    * References are dropped before the base dispose runs; after this, methods that read cbtree
    * throw NullPointerException.
    */
   public void dispose() {
      availableButtonListener = null;
      cbtree = null;
      super.dispose();
   }
}
