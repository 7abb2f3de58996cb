/*
 * Builds the shelf dialog's asset panel. It holds text attributes for the CLEI code and for the
 * serial numbers and revision codes of the shelf, backplane and fan tray. Each attribute binds an
 * attribute name, carried in a ZString, to its own text field and to a label looked up by key
 * through getString.
 */
package com.dorvovan.zms.cz.service.config.dialogs.shelf.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZShelfDataPanel extends CZConfigPanel
{
  private static final String PANEL_NAME_KEY = "shelfAssets";

  public CZShelfDataPanel(int inDialogType, Map inApplicability, CZFWPanelContainer inContainer)
  {
    super(PANEL_NAME_KEY, "properties.shelf", inApplicability,
        inDialogType, inContainer);
  }

  /**
   * Every attribute gets a freshly created CZFWTextField, because each attribute keeps its own
   * component and a field is never shared between two of them. Attributes are registered with the
   * panel in the order of these addAttribute calls.
   */
  protected void addAttributes()
  {
    /*****************************************************************************************
     * Asset attributes of the shelf, backplane and fan tray.
     */
    /*** mfgCLEICode ***/

    CZFWTextField tf = new CZFWTextField(20, 30);
    // The ZString name and the label key passed to getString need not match: mfgCLEICode, for
    // example, is labelled through the cleiCode key. A change to one therefore leaves the other
    // untouched.
    CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("mfgCLEICode"), tf, 
        getPanelName(), getString("cleiCode"), 2);
    addAttribute(ta);

    /*** shelfSerialNumber ***/

    tf = new CZFWTextField(20, 30);
    ta = new CZFWTextAttribute(new ZString("shelfSerialNumber"), tf, 
        getPanelName(), getString("serialNumber"), 2);
    addAttribute(ta);

    /*** shelfRevisionCode ***/

    tf = new CZFWTextField(20, 30);
    ta = new CZFWTextAttribute(new ZString("shelfRevisionCode"), tf, 
        getPanelName(), getString("revisionCode"), 2);
    addAttribute(ta);

    /*** bkplaneSerialNumber ***/

    tf = new CZFWTextField(20, 30);
    ta = new CZFWTextAttribute(new ZString("bkplaneSerialNumber"), tf, 
        getPanelName(), getString("backplaneSerialNumber"), 2);
    addAttribute(ta);

    /*** bkplaneRevisionCode ***/

    tf = new CZFWTextField(20, 30);
    ta = new CZFWTextAttribute(new ZString("bkplaneRevisionCode"), tf, 
        getPanelName(), getString("backplaneRevisionCode"), 2);
    addAttribute(ta);

    /*** fanTraySerialNumber ***/

    tf = new CZFWTextField(20, 30);
    ta = new CZFWTextAttribute(new ZString("fanTraySerialNumber"), tf, 
        getPanelName(), getString("fanTraySerialNumber"), 2);
    addAttribute(ta);

    /*** fanTrayRevisionCode ***/

    tf = new CZFWTextField(20, 30);
    ta = new CZFWTextAttribute(new ZString("fanTrayRevisionCode"), tf, 
        getPanelName(), getString("fanTrayRevisionCode"), 2);
    addAttribute(ta);

  }

}
