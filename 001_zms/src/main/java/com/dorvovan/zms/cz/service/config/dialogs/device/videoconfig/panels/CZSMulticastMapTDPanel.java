/*
 * Builds a panel with two tree selectors for the transmit and receive traffic descriptors. Outside
 * template mode, a radio group chooses between descriptor templates and existing descriptors.
 * Changing that choice clears both selectors, switches their mode and relabels them. The panel
 * listens to its own txTrafficDesc and rxTrafficDesc attributes, and when one changes it copies
 * that selection into the other if the other is empty or shows the clear text. Picking one side
 * therefore fills in the other by default.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels;

import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficDescriptorTemplateTreeSelector;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZSMulticastMapTDPanel extends CZConfigPanel implements PropertyChangeListener{

  public CZSMulticastMapTDPanel(String panelNameKey,
                               String resources,
                               Map applicability,
                               int access,
                               CZFWPanelContainer parentContainer,
                               CZFWContext context) {
    super(panelNameKey,resources,applicability,access,parentContainer, context, null);
    setBorder();
    // The device must be set before addAttrs, which passes it to the non-template selectors.
    if (device == null && context.getParentObject() instanceof CZFWBaseDevice)
      device = (CZFWBaseDevice)context.getParentObject();
    addAttrs();
    // This must follow addAttrs, because it looks up attributes that addAttrs registers.
    initializeRelationships();
  }

  protected void addAttributes() {
  }

  protected boolean initializeSize() {
    return(false);
  }

  protected void addAttrs() {
    // The widgets go on an inner panel laid out by the attribute layout; that panel is added to
    // the centre at the end of addAttrs.
    setLayout(new BorderLayout());
    JPanel panel = new JPanel();
    CZFWAttributeLayout gb = new CZFWAttributeLayout(panel);
    String panelName = getPanelName();
    boolean tmpl = isTemplate();
    JDialog pdlg = getContainer().getParentDialog();

    // Template mode has no radio group and builds its selectors without the device.
    if (!tmpl) {
    // Set up the transmit traffic descriptor selection attribute
      tdTxSelection = new CZSTrafficDescriptorTemplateTreeSelector(pdlg, device);

      // Add a group of radio buttons to decide on Traffic Descriptor Templates
      // or existing TDs
      CZFWHashtable map = new CZFWHashtable();
      useTDTemplates = getString("UseTDTemplates");
      useExistTD = getString("UseExistTD");
      map.put("true",useTDTemplates);
      map.put("false",useExistTD);
      group = new CZFWRadioButtonGroup(map, CZFWRadioButtonGroup.Y_AXIS);
      group.setBorder(new EmptyBorder(0,0,0,0));
      // The radio keys "true" and "false" go into the useTDTmpl boolean; the listener tells the
      // modes apart by the selected text.
      CZFWRadioButtonGroupAttribute rbg = new CZFWRadioButtonGroupAttribute(new ZBoolean("useTDTmpl"), group,panelName,"useTDTmpl");
      gb.addComponent(group,2);
      addToAttributeList(rbg);
    }
    else {
      tdTxSelection = new CZSTrafficDescriptorTemplateTreeSelector(pdlg);
    }

    txTdTmplStr = getString("TransmitTDTemplate");
    txTdStr = getString("TransmitTD");
    rxTdTmplStr = getString("ReceiveTDTemplate");
    rxTdStr = getString("ReceiveTD");

    // The attribute name "txTrafficDesc" is what initializeRelationships and propertyChange look
    // up; the label starts out showing the template wording.
    CZFWTreeSelectionTextAttribute tree = new CZFWTreeSelectionTextAttribute(new ZInteger("txTrafficDesc"),tdTxSelection,panelName,txTdTmplStr);
    // The labels are kept in fields so the radio listener can change their text when the mode
    // changes.
    transmitTDLabel = new CZFWLabel(txTdTmplStr, false);
    gb.addAttribute(transmitTDLabel,tdTxSelection);
    addToAttributeList(tree);

    if (!tmpl) {
      // Set up the receive traffic descriptor selection attribute
      tdRxSelection = new CZSTrafficDescriptorTemplateTreeSelector(pdlg,device);
    } else {
      tdRxSelection = new CZSTrafficDescriptorTemplateTreeSelector(pdlg);
    }
    tree = new CZFWTreeSelectionTextAttribute(new ZInteger("rxTrafficDesc"),tdRxSelection,panelName,rxTdTmplStr);

    receiveTDLabel = new CZFWLabel(rxTdTmplStr, false);
    gb.addAttribute(receiveTDLabel,tdRxSelection);
    addToAttributeList(tree);

    if (!tmpl) {
      group.setValueAsSelected(Integer.toString(1));
      // The listener is attached only after the initial selection is made.
      group.addAttributeChangeListener(new radioButtonListener());
    }

    add(panel,BorderLayout.CENTER);
  }

  private void initializeRelationships() {
    getAttribute("txTrafficDesc").addPropertyChangeListener(this);
    getAttribute("rxTrafficDesc").addPropertyChangeListener(this);
  }

  // Update the tree selectors display text
  protected void updateTD(CZSTrafficDescriptorTemplateTreeSelector changedTD,
		  CZSTrafficDescriptorTemplateTreeSelector updateTD) {

          // Update the tree value
	  if (updateTD.getText().equals(CZFWCommonConstants.CLEAR_TEXT) ||
			  updateTD.getText().equals("")) {
		  // Only a blank or clear-text target takes the changed selector's value, so a descriptor
		  // already chosen on the other side keeps its value. The display text is copied
		  // separately and only when it shows exactly the clear text.
		  updateTD.setText(changedTD.getText());
          }

          // Update the display text
	  if (updateTD.getDisplayTextField().getText().equals(CZFWCommonConstants.CLEAR_TEXT))
		  updateTD.setDisplayText(changedTD.getDisplayTextField().getText());
  }

  /**
   * The event's property name is the attribute name. A transmit change feeds the receive selector
   * and a receive change feeds the transmit selector; any other name is ignored.
   */
  public void propertyChange(PropertyChangeEvent e) {
    CZFWBaseAttribute changedAttr = getAttribute(e.getPropertyName());

    // If a Transmit TD was changed, then update the RECEIVE TD if it is clear text
    if (e.getPropertyName().equals("txTrafficDesc")){
      CZFWTreeSelectionTextAttribute changed = (CZFWTreeSelectionTextAttribute)changedAttr;
      CZSTrafficDescriptorTemplateTreeSelector changedTD = (CZSTrafficDescriptorTemplateTreeSelector) changed.getPanelComponent();

      CZFWTreeSelectionTextAttribute updatedAttr = (CZFWTreeSelectionTextAttribute)getAttribute("rxTrafficDesc");
      CZSTrafficDescriptorTemplateTreeSelector updateTD = (CZSTrafficDescriptorTemplateTreeSelector) updatedAttr.getPanelComponent();

      updateTD(changedTD, updateTD);
    }
    // If a Receive TD was changed, then update the TRANSMIT TD if it is clear text
    if (e.getPropertyName().equals("rxTrafficDesc")){
      CZFWTreeSelectionTextAttribute changed = (CZFWTreeSelectionTextAttribute)changedAttr;
      CZSTrafficDescriptorTemplateTreeSelector changedTD = (CZSTrafficDescriptorTemplateTreeSelector) changed.getPanelComponent();

      CZFWTreeSelectionTextAttribute updatedAttr = (CZFWTreeSelectionTextAttribute)getAttribute("txTrafficDesc");
      CZSTrafficDescriptorTemplateTreeSelector updateTD = (CZSTrafficDescriptorTemplateTreeSelector) updatedAttr.getPanelComponent();

      updateTD(changedTD, updateTD);
    }
  }

  private class radioButtonListener implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent e) {
      // Both selectors are cleared in either mode so a choice made under the other mode does not
      // carry over.
      String text = group.getSelectedText();
      if (text.equals(useTDTemplates)) {
        transmitTDLabel.setText(txTdTmplStr+": ");
        receiveTDLabel.setText(rxTdTmplStr+": ");
        tdTxSelection.clear();
        tdRxSelection.clear();
        tdTxSelection.useTemplates(true);
        tdRxSelection.useTemplates(true);
      } else {
        transmitTDLabel.setText(txTdStr+":                   ");
        receiveTDLabel.setText(rxTdStr+":                    ");
        tdTxSelection.clear();
        tdRxSelection.clear();
        tdTxSelection.useTemplates(false);
        tdRxSelection.useTemplates(false);
      }
    }
  }

  public void setBorder() {
    // Each call builds a new titled border with the transmit and receive heading.
    setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getString("TransmitandReceiveTDs")));
  }

  private String txTdTmplStr;
  private String txTdStr;
  private String rxTdTmplStr;
  private String rxTdStr;
  private CZFWRadioButtonGroup group;
  private CZFWLabel receiveTDLabel;
  private CZFWLabel transmitTDLabel;
  private CZSTrafficDescriptorTemplateTreeSelector tdTxSelection;
  private CZSTrafficDescriptorTemplateTreeSelector tdRxSelection;
  /**
   * Taken from the context parent when it is a device; only the non-template selectors receive it.
   */
  private CZFWBaseDevice             device;
  private String useTDTemplates;
  private String useExistTD;

}
