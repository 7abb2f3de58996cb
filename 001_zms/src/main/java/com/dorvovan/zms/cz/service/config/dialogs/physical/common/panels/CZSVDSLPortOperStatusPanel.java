/*
 * Extends the generic physical status panel with VDSL operational values: a line state shown by
 * name, then downstream and upstream line rate, SNR, constellation and final RS values. The
 * parent's attributes are added first, so these fields appear after them. The resource bundle list
 * is extended with the physical properties bundle, so the labels the parent uses can still be
 * resolved next to the VDSL port strings.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class CZSVDSLPortOperStatusPanel extends CZSPhysicalStatusPanel {

  /**Constructor to be used when panel is the main dialog contents panel.
   * 
   * @param applicability applicability
   * @param op operation
   * @param ctxt context
   * @param container configpanelcontainer
   */
  public CZSVDSLPortOperStatusPanel(Map applicability, int op, CZFWContext ctxt, CZFWPanelContainer container) {
    // This constructor is for the case where the panel is the dialog's whole content; it passes
    // its own context and container to the parent.
    super("properties.vdslPort", applicability, op, ctxt, container);
  }

  /**Constructor to be used when panel is used in addition to other panels.
   * An instance of <code>CZAbstractObjectConfigPanel</code> is passed whose attributes are 
   * used for requests / responses
   * 
   * @param peerPanel peer configpanel
   */
  public CZSVDSLPortOperStatusPanel(CZAbstractObjectConfigPanel peerPanel) {
    // This constructor is for use next to another panel: requests and responses go through the
    // attributes of peerPanel rather than through a context owned by this panel.
    super("properties.vdslPort", "Status", peerPanel);
  }

  protected void addAttributes(){
    // The parent's attributes must be added first, because the VDSL fields below are placed after
    // them in order.
    super.addAttributes();
    
    // Only codes 1 to 4 are mapped to names, so a line state of 1 displays "Idle" and 3 displays
    // "Active". No other code has an entry in this table.
    Hashtable ht = new Hashtable();
    ht.put(new Integer(1), getDisplayString("Idle"));
    ht.put(new Integer(2), getDisplayString("Training"));
    ht.put(new Integer(3), getDisplayString("Active"));
    ht.put(new Integer(4), getDisplayString("Loopback"));
    // Unlike the plain numeric fields below, this enum field is given an explicit width of 15
    // along with the table.
    CZFWEnumValueTextField etf = new CZFWEnumValueTextField(15, ht);
    
    addAttribute(new CZFWEnumValueTextAttribute(
        new ZInteger("dorvovanVdslStatusLineState"),
        etf,
        getPanelName(),
        getDisplayString("LineState"),
        2));
    
    // The eight numeric fields that follow are paired: four downstream values (rate, SNR,
    // constellation, RS final), then the same four upstream, each bound to its own ZInteger name.
    CZFWNumericTextField ntf = new CZFWNumericTextField(10, 7);
    addAttribute(new CZFWTextAttribute(
        new ZInteger("dorvovanVdslStatusDsLineRate"),
        ntf,
        getPanelName(),
        getDisplayString("DsLineRate"),
        2));
    
    ntf = new CZFWNumericTextField(10, 7);
    addAttribute(new CZFWTextAttribute(
        new ZInteger("dorvovanVdslStatusDsSnr"),
        ntf,
        getPanelName(),
        getDisplayString("DsSnr"),
        2));
    
    ntf = new CZFWNumericTextField(10, 7);
    addAttribute(new CZFWTextAttribute(
        new ZInteger("dorvovanVdslStatusDsConst"),
        ntf,
        getPanelName(),
        getDisplayString("DsConst"),
        2));
    
    ntf = new CZFWNumericTextField(10, 7);
    addAttribute(new CZFWTextAttribute(
        new ZInteger("dorvovanVdslStatusDsRsFinal"),
        ntf,
        getPanelName(),
        getDisplayString("DsRSFinal"),
        2));
    
    ntf = new CZFWNumericTextField(10, 7);
    addAttribute(new CZFWTextAttribute(
        new ZInteger("dorvovanVdslStatusUsLineRate"),
        ntf,
        getPanelName(),
        getDisplayString("UsLineRate"),
        2));
    
    ntf = new CZFWNumericTextField(10, 7);
    addAttribute(new CZFWTextAttribute(
        new ZInteger("dorvovanVdslStatusUsSnr"),
        ntf,
        getPanelName(),
        getDisplayString("UsSnr"),
        2));
  
    ntf = new CZFWNumericTextField(10, 7);
    addAttribute(new CZFWTextAttribute(
        new ZInteger("dorvovanVdslStatusUsConst"),
        ntf,
        getPanelName(),
        getDisplayString("UsConst"),
        2));
    
    ntf = new CZFWNumericTextField(10, 7);
    addAttribute(new CZFWTextAttribute(
        new ZInteger("dorvovanVdslStatusUsRsFinal"),
        ntf,
        getPanelName(),
        getDisplayString("UsRSFinal"),
        2));
  }
  
  /**
   * Builds a new list instead of adding to the parent's list, so the parent's list is left
   * unchanged. Its capacity is the parent's size plus one; for example, two parent bundles give a
   * list of three, with the physical bundle last.
   */
  protected ArrayList getAdditionalResBundles(){
    ArrayList superList = super.getAdditionalResBundles();
    ArrayList list = new ArrayList(superList.size() + 1);
    list.addAll(superList);
    list.add(new CZFWPair(this.getResBundlePath(), "properties.physical"));
    return list;
  }
}
