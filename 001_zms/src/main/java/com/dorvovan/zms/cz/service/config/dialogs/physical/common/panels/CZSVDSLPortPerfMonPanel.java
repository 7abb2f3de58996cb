/*
 * Shows four VDSL error counters as numeric fields: corrected and uncorrected octets for the
 * downstream direction, then the same pair for the upstream direction. It can be the main content
 * of a dialog, or it can act through a peer panel whose attributes carry the requests and
 * responses.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSVDSLPortPerfMonPanel extends CZConfigPanel{
  private static final String PANEL_NAME_KEY = "PerformanceMonitoring";
  
  /**Constructor to be used when panel is the main dialog contents panel.
   * 
   * @param applicability applicability
   * @param op operation
   * @param container configpanelcontainer
   */
  public CZSVDSLPortPerfMonPanel(Map applicability, int op, CZFWPanelContainer container) {
    // The panel name is the plain key with no side prefix, unlike the per-side status panels.
    super(PANEL_NAME_KEY, "properties.vdslPort", applicability, op, container);
  }
  
  /**Constructor used when panel is used as part of multiconfigpanel.
   * 
   * @param peerPanel object whose attributes are used for requests / responses
   * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel
   */
  public CZSVDSLPortPerfMonPanel(CZAbstractObjectConfigPanel peerPanel){
    // Same name and bundle as the other constructor, but the data flows through peerPanel's
    // attributes.
    super(PANEL_NAME_KEY, "properties.vdslPort", peerPanel);
  }
  
  protected void addAttributes(){
    // Each counter is its own ZInteger attribute, added in the order downstream corrected,
    // downstream uncorrected, upstream corrected, upstream uncorrected.
    CZFWNumericTextField ntf = new CZFWNumericTextField(10, 7);
    addAttribute(new CZFWTextAttribute(
        new ZInteger("dorvovanVdslPerfMonDsCorrOctets"),
        ntf,
        getPanelName(),
        getDisplayString("DsCorrOctets"),
        2));

    ntf = new CZFWNumericTextField(10, 7);
    addAttribute(new CZFWTextAttribute(
        new ZInteger("dorvovanVdslPerfMonDsUncorrOctets"),
        ntf,
        getPanelName(),
        getDisplayString("DsUnCorrOctets"),
        2));
    
    ntf = new CZFWNumericTextField(10, 7);
    addAttribute(new CZFWTextAttribute(
        new ZInteger("dorvovanVdslPerfMonUsCorrOctets"),
        ntf,
        getPanelName(),
        getDisplayString("UsCorrOctets"),
        2));

    ntf = new CZFWNumericTextField(10, 7);
    addAttribute(new CZFWTextAttribute(
        new ZInteger("dorvovanVdslPerfMonUsUncorrOctets"),
        ntf,
        getPanelName(),
        getDisplayString("UsUnCorrOctets"),
        2));
  }
}
