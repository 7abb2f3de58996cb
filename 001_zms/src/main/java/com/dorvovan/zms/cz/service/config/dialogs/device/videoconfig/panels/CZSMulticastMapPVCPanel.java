/*
 * Builds a panel where the user picks a primary physical from a tree, a VPI from a combo box, and
 * a starting VCI that is either chosen automatically or typed by hand. When a physical is
 * selected, the tree calls notify, which reads the port map the container holds under
 * "AtmPortMap". From it, notify fills the VPI choices and shows the VCI range for that physical's
 * line group. Changing the VPI refreshes the VCI range, and the radio group turns the VCI field on
 * or off. The pickPhysical flag, set by autoGeneratePVCs, decides whether validateAttrs checks VPI
 * and VCI against the port map or validates each attribute on its own.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWMultiLineLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.components.CZSMulticastMapPhysicalTree;

import java.awt.CardLayout;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZSMulticastMapPVCPanel extends CZConfigPanel implements CZFWNotifyListener {
  /**
   * CZSMulticastMapPVCPanel constructor 
   * @param panelKey String
   * @param resources String
   * @param applicability Map
   * @param op int
   * @param container CZFWPanelContainer
   * @param context CZFWContext
   */
  public CZSMulticastMapPVCPanel(String panelKey, String resources, Map applicability,
                                 int op, CZFWPanelContainer container, CZFWContext context) {
    super(panelKey, resources, applicability, op, container, context);
    // The device is taken from the context's parent only if the superclass left it null and that
    // parent really is a device.
    if (device == null && context.getParentObject() instanceof CZFWBaseDevice)
      device = (CZFWBaseDevice)context.getParentObject();
    // The border is kept in a field so autoGeneratePVCs can change its title later.
    titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(), getString("SelectPrimaryPhysical"));
    setBorder(titleBorder);
    // Widgets are built here rather than in addAttributes, which is left empty.
    addAttrs();
  }

  /**
   * notify
   * @param obj Object
   */
  public void notify(Object obj) {
    // The tree passes its selected object, whose data must be a CSPhysicalData or the cast throws;
    // it is cached in phyData so processPostAdd can repeat the update.
    phyData = (CSPhysicalData)(((CZFWBaseObject)obj).getData());
    updateVpiVci(phyData);
  }

  /**
   * Update the available vpi and vci ranges based on the selected physical
   */
  private void updateVpiVci(CSPhysicalData phyData) {
    // The port map is shared through the container under the key "AtmPortMap"; if it is missing,
    // portMap is null and the range calls below throw.
    CSAtmPortMapData portMap = (CSAtmPortMapData)getContainer().getDataForKey("AtmPortMap");

    // Every port map query in this panel is keyed by the physical's line group key.
    long lgkey = phyData.getLineGroupKey().getCurrentValue();
	// firstVpi stays 0 when no VPI range comes back, so the VCI range is then fetched for VPI 0.
	int firstVpi = 0;
    String vpiRange = portMap.getValidVpiRange(lgkey, 0, 2);
    if (vpiRange != null) {
      // The parsed elements are cast to Integer below, and each one serves as both key and display
      // text; an empty result would make get(0) throw.
      Vector vpis = StringRangeParser.parseRange(vpiRange);
      CZFWHashtable vpiHt = new CZFWHashtable();
      for (int i = 0; i < vpis.size(); i++)
	vpiHt.put(vpis.get(i), vpis.get(i).toString());
	firstVpi = ((Integer)vpis.get(0)).intValue();
      vpiAttr.setMap(vpiHt);
      // The first VPI is selected so the combo and the VCI range agree: if the parse yields 5, 6
      // and 7, the combo offers those three, shows 5, and the VCI range is fetched for VPI 5.
      vpiAttr.setTypeValue(vpis.get(0).toString());
    }

    String vciRange = portMap.getValidVciRange(lgkey, 0, firstVpi);
    // The start VCI field is preset to the lowest VCI in the range, even while the field is
    // disabled in automatic mode.
    vciNtf.setText(Integer.toString(StringRangeParser.getMinValue(vciRange)));
    updateVciRange(vciRange);
  }

  protected void addAttributes() {
  }

  protected boolean initializeSize() {
    return(false);
  }

  protected void addAttrs() {
    // The layout adds label and component pairs to this panel in the order they are added here.
    CZFWAttributeLayout gb = new CZFWAttributeLayout(this);
    String panelName = getPanelName();

    // Primary Physical
    port = new CZSMulticastMapPhysicalTree(getContainer(),((CZFWBaseDevice)this.context.getParentObject()),CZSMulticastMapPhysicalTree.ALL_PORTS);

    // Registering this panel as listener makes each tree selection run notify, which refreshes the
    // VPI and VCI values.
    port.addNotifyListener(this);
    // The "lgId" attribute holds the selected physical; validateAttrs treats the value "0" as no
    // selection.
    selectPhysical=new CZFWTreeSelectionTextAttribute(new ZInteger("lgId"),port, panelName, getString("Physical"));
    
    selectPhysical.getAttributeLabel().setIcon(null);
    gb.addAttribute(selectPhysical.getAttributeLabel(),port);
    addToAttributeList(selectPhysical);

    // VPI
    vpiCombo = new CZFWComboBox();
    vpiAttr = new CZFWComboBoxAttribute(new ZInteger("vpi"),vpiCombo, panelName, getString("vpi"));
    vpiAttr.getAttributeLabel().setIcon(null);
    gb.addAttribute(vpiAttr.getAttributeLabel(),vpiCombo);
    // Each VPI change goes to VpiPropertyChangeListener, which fetches the VCI range for the new
    // VPI.
    vpiAttr.addPropertyChangeListener(new VpiPropertyChangeListener());
    addToAttributeList(vpiAttr);

    // Auto Select VPI
    CZFWCheckBox cb = new CZFWCheckBox("true","false");
    CZFWCheckBoxAttribute autoVpi = new CZFWCheckBoxAttribute(new ZBoolean("autoIncrementVpi"),cb, panelName, getString("autoIncrementVpi"));
    autoVpi.getAttributeLabel().setIcon(null);
    gb.addAttribute(autoVpi.getAttributeLabel(),cb);
    addToAttributeList(autoVpi);

    // startVci RBG
    CZFWHashtable vciMap = new CZFWHashtable();
    autoSelVciTxt = getString("autoSelectVci");
    manSelVciTxt = getString("manualSelectVci");
    vciMap.put("true",autoSelVciTxt);
    vciMap.put("false",manSelVciTxt);
    vciGroup = new CZFWRadioButtonGroup(vciMap,CZFWRadioButtonGroup.Y_AXIS);
    vciGroup.setBorder(new EmptyBorder(0,0,0,0));

    CZFWRadioButtonGroupAttribute vcirbg = new CZFWRadioButtonGroupAttribute(new ZBoolean("autoSelectVci"), vciGroup, panelName, autoSelVciTxt);
    vciSelListener = new VciAutoSelectPropertyChangeListener();
    vcirbg.addPropertyChangeListener(vciSelListener);
    gb.addComponent(vciGroup, 2);
    addToAttributeList(vcirbg);

    // Start VCI

    vciNtf = new CZFWNumericTextField(5,10);
    vciAttr = new CZFWTextAttribute(new ZString("startVci"), vciNtf, panelName, getString("startVci"));
    vciAttr.getAttributeLabel().setIcon(null);
    gb.addAttribute(vciAttr.getAttributeLabel(),vciNtf);
    addToAttributeList(vciAttr);

    // Disable the vci until manual selection is chosen
    vciNtf.setEnabled(false);
    vciNtf.setReadOnly(true);
    // VCI Range
    vciRangeLabel = new CZFWMultiLineLabel(33);
    Font f = vciRangeLabel.getFont();
    vciRangeLabel.setFont(new Font(f.getFontName(),f.getStyle(),f.getSize()-1));
    gb.addComponent(vciRangeLabel,2);
  }

  /**
   * validateAttrs
   * @return boolean
   */
  public boolean validateAttrs() {
    // valid collects the attribute checks and valid2 the physical, VPI and VCI checks; the panel
    // is valid only if both hold.
    boolean valid = true;
    boolean valid2 = true;

    if(isTemplate())
       valid = super.validateAttrs();
    else {
      // Without a physical to pick, errors are cleared and each enabled attribute is validated on
      // its own. Attributes with access 1 or 2 and the two traffic descriptor attributes are
      // skipped.
      if(!pickPhysical) {
        clearErrorList();
        CZFWBaseAttribute attr = null;
        for(int i=0;i<attributes.size(); i++) {
          attr = (CZFWBaseAttribute)attributes.elementAt(i);
          if((attr.getAccess() != 2) &&
            	  (attr.getAccess() != 1) &&
              !attr.getAttributeName().equals("rxTrafficDesc") &&
              !attr.getAttributeName().equals("txTrafficDesc") &&
              attr.isEnabled()) {
                if(!attr.validate()) valid = false;
          }
        }
      }
      else {
        valid = super.validateAttrs();

        // Make sure the physical is selected
        if(selectPhysical.getValue().equals("0")) {
          valid2 = false;
          addErrorToList(getString("SelectPhysicalError"));
        }
        else {
          // VPI and VCI have valid range
           CSPhysicalData phyData = (CSPhysicalData)((CZFWBaseObject)port.getSelectedObject()).getData();
           CSAtmPortMapData portMap = (CSAtmPortMapData)getContainer().getDataForKey("AtmPortMap");

          try {
            // Any exception in this block, including a non-numeric VPI or VCI, makes the method
            // return false without adding an error message.
            int vpi = Integer.parseInt(vpiAttr.getValue());
            boolean autoVci = false;
            String txt = vciGroup.getSelectedText();
            if (txt.equals(autoSelVciTxt)) {
              autoVci = true;
            }
            // The VCI text is parsed only when it is entered by hand.
            int vci = autoVci ? 0 : Integer.parseInt(vciAttr.getValue());

            long key = phyData.getLineGroupKey().getCurrentValue();
            // The VPI is checked for the selected line group even when the VCI is automatic.
            if (!portMap.isValidVpi(key,0, vpi)) {
              addErrorToList(getString("Vpi_Not_Valid"));
              valid2 = false;
            }

            // In automatic mode vci stays 0 and is never checked; only a typed VCI is tested
            // against the chosen VPI.
            if (!autoVci) {
              if (!portMap.isValidVci(key,0, vpi, vci)) {
                addErrorToList(getString("Vci_Not_Valid"));
                valid2 = false;
              }
            }

          } catch (Exception e) {
            // Missing or non-numeric values fail validation
            return false;
          }
        }
      }
    }
    return(valid && valid2);
  }

  /**
   * setSpecialAttributeValues
   * @param dataObject BaseData
   */
  public void setSpecialAttributeValues(BaseData dataObject) {
  }

  /**
   * Populate the appropirate fields for the pvc if user choose
   * autoCreate PVCs
   */
  public void autoGeneratePVCs(boolean buildPVCs) {
    // True switches to picking a physical and enables the physical selector. False disables it and
    // retitles the panel for picking an existing PVC. Cards switch only when both layout and
    // cardPanel are set.
    if (buildPVCs) {
      pickPhysical = true;
      selectPhysical.setEnabled(true);
      titleBorder.setTitle(getString("SelectPrimaryPhysical"));
      if (layout != null && cardPanel != null)
        layout.first(cardPanel);
    } else {
      pickPhysical = false;
      selectPhysical.setEnabled(false);
      titleBorder.setTitle(getString("SelectPrimaryPvc"));
      if (layout != null && cardPanel != null)
        layout.last(cardPanel);
    }
    repaint();
  }

  /**
   * Ignored for templates or when no physical is selected. Otherwise the combo's text is stored in
   * the VPI attribute's value before parsing, then the VCI range is refreshed for that VPI.
   */
  private class VpiPropertyChangeListener implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent evt) {
      if (!isTemplate()) {
        CZFWBaseObject phyObj = (CZFWBaseObject)port.getSelectedObject();
        if (phyObj != null) {
          CSPhysicalData phyData = (CSPhysicalData)phyObj.getData();
          CSAtmPortMapData portMap = (CSAtmPortMapData)getContainer().getDataForKey("AtmPortMap");

          try {
            // Update vpi and vci
            String vpiStr = vpiCombo.getSelectedText();
            vpiAttr.getType().setCurrentValue(vpiStr);
            // A non-numeric VPI throws here, so the stored value changes but the VCI range stays
            // as it was.
            int vpi = Integer.parseInt(vpiStr);
            long lgkey = phyData.getLineGroupKey().getCurrentValue();
            String vciRange = portMap.getValidVciRange(lgkey, 0, vpi);
            updateVciRange(vciRange);
          } catch (NumberFormatException exc) {
            // Non-numeric vpi is ignored
          }
        }
      }
    }
  }

  /**
   * Automatic VCI disables the field, its attribute and the range label; manual VCI enables all
   * three so a typed start VCI can be validated.
   */
  private class VciAutoSelectPropertyChangeListener implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent evt) {
      // Depending on what user select to start vci, we are enabling the vci text field
      String text = vciGroup.getSelectedText();
      if(text.equals(autoSelVciTxt)) {
        vciNtf.setEnabled(false);
        vciNtf.setReadOnly(true);
        vciAttr.setEnabled(false);
        vciAttr.setReadOnly(true);
        vciRangeLabel.setEnabled(false);
      }
      else {
        vciNtf.setEnabled(true);
        vciNtf.setReadOnly(false);
        vciAttr.setEnabled(true);
        vciAttr.setReadOnly(false);
        vciRangeLabel.setEnabled(true);
      }
    }
  }



  /**
   * Updates the Vci ranges, and updates the text label as well.
   * @param range String
   */
  private void updateVciRange(String range) {
    // The range is stored under "VciRange" through setDataWithKey and shown after the
    // "Available_Vci" text. revalidate lets the label take its new length.
    setDataWithKey("VciRange", range);
    vciRangeLabel.setText(getString("Available_Vci")+":"+range);
    revalidate();
  }

  /**
   * Reapplies the stored title border, so titles set by autoGeneratePVCs stay in effect.
   */
  public void setBorder() {
    setBorder(titleBorder); 
  }

  public void processPostAdd() {
    // phyData is set only by notify, so this works only after a physical has been selected.
    updateVpiVci(phyData);
  }

  /**
   * Starts true and is switched by autoGeneratePVCs; it chooses the branch in validateAttrs.
   */
  private boolean           pickPhysical = true;                 // Whether a primary physical is picked
  private CZFWTreeSelectionTextAttribute selectPhysical; // pick only one physical
  private CZFWNumericTextField      vciNtf;                       // Text field for the start vci
  private CZFWTextAttribute        vciAttr;
  private CZFWComboBoxAttribute    vpiAttr;
  private CZFWComboBox			    vpiCombo; 
  private CZSMulticastMapPhysicalTree port;
  /**
   * The physical last passed to notify; processPostAdd reuses it.
   */
  private CSPhysicalData      phyData;
  private CZFWBaseDevice       device;

  private VciAutoSelectPropertyChangeListener vciSelListener;
  private String autoSelVciTxt;
  private String manSelVciTxt;
  private CZFWMultiLineLabel vciRangeLabel;
  private CZFWRadioButtonGroup vciGroup;

  /**
   * Read only by autoGeneratePVCs, which checks both for null before switching cards.
   */
  private CardLayout layout;
  private JPanel cardPanel;
  private TitledBorder titleBorder;
}
