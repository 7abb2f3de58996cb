/*
 * Shows six read-only OMCI status values of an ONT in a two-column grid of labels and text fields.
 * addAttributes builds the grid and creates the fields. processServerResponse later fills three of
 * them at a time, chosen by the ME identity the response belongs to, so an ME 256 response and an
 * ME 257 response are both needed to fill all six.
 */
package com.dorvovan.zms.cz.service.config.dialogs.omci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciPortStatusData;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Map;

/**
 * Read-only panel showing the OMCI status values of an ONT.
 */

public class CZSOmciOntStatusPanel
        extends CZConfigPanel
{
  /**
   * Created in addAttributes; processServerResponse writes into them, so it must run only after
   * the grid is built.
   */
  private CZFWTextField adminStateTF;
  private CZFWTextField operStateTF;
  private CZFWTextField batteryBackupTF;
  private CZFWTextField omccVersionTF;
  private CZFWTextField secCapabilityTF;
  private CZFWTextField secModeTF;

  private static final String PANEL_NAME_KEY = "OmciOntStatus";

  public CZSOmciOntStatusPanel(Map attrList, int op, CZFWPanelContainer container, CZFWContext context)
  {
    super(PANEL_NAME_KEY, "properties.omci", attrList, op, container, context);
    // The panel registers nothing through addAttribute, so display is requested even with no
    // attributes.
    setDisplayIfNoAttributes(true);
  }

  protected void addAttributes()
  {
    // Replaces the inherited layout; labels and fields are added straight to the panel rather than
    // as attributes.
    GridBagLayout layout = new GridBagLayout();
    setLayout(layout);
    GridBagConstraints c = new GridBagConstraints();

    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.BOTH;
    // Every cell gets 5 pixels of space above and on both sides, and none below.
    c.insets = new Insets(5,5, 0,5);

    c.gridx = 0;
    c.gridy = 0;

    add(new CZFWLabel(getString("AdminState"), false), c);
    c.gridx = 1;
    adminStateTF = new CZFWTextField(15,50);
    adminStateTF.setEditable(false);
    add(adminStateTF, c);
    c.gridx = 0;
    // For each pair, gridx goes back to 0 for the label and gridy moves down one row, then the
    // field goes at gridx 1.
    c.gridy++;
    add(new CZFWLabel(getString("OperState"), false), c);
    c.gridx = 1;
    operStateTF = new CZFWTextField(15,50);
    operStateTF.setEditable(false);
    add(operStateTF, c);
    c.gridx = 0;
    c.gridy++;
    add(new CZFWLabel(getString("BatteryBackup"), false), c);
    c.gridx = 1;
    batteryBackupTF = new CZFWTextField(15,50);
    batteryBackupTF.setEditable(false);
    add(batteryBackupTF, c);
    c.gridx = 0;
    c.gridy++;
    add(new CZFWLabel(getString("OmccVersion"), false), c);
    c.gridx = 1;
    omccVersionTF = new CZFWTextField(15,50);
    omccVersionTF.setEditable(false);
    add(omccVersionTF, c);
    c.gridx = 0;
    c.gridy++;
    add(new CZFWLabel(getString("SecCapability"), false), c);
    c.gridx = 1;
    secCapabilityTF = new CZFWTextField(15,50);
    secCapabilityTF.setEditable(false);
    add(secCapabilityTF, c);
    c.gridx = 0;
    c.gridy++;
    add(new CZFWLabel(getString("SecMode"), false), c);
    c.gridx = 1;
    secModeTF = new CZFWTextField(15,50);
    secModeTF.setEditable(false);
    add(secModeTF, c);
  }

  public void processServerResponse(BaseData requestData)
  {
    CSOmciPortStatusData statusData = (CSOmciPortStatusData)requestData;
    // The ME identity is the id of the entity handle's parent; any value other than 256 or 257
    // leaves all fields unchanged.
    int meIdent = statusData.getEntityHandle().getParentHandle().getHandleId();

    // ME 256 carries the ONT states, ME 257 the OMCC and security values
    if (meIdent == 256)
    {
      // Values are trimmed before display.
      adminStateTF.setText(statusData.getAdminStateStringValue().trim());
      operStateTF.setText(statusData.getOperStateStringValue().trim());
      batteryBackupTF.setText(statusData.getBatteryBackupStringValue().trim());
    }
    else if (meIdent == 257)
    {
      omccVersionTF.setText(statusData.getOmccVersionStringValue().trim());
      secCapabilityTF.setText(statusData.getSecCapabilityStringValue().trim());
      secModeTF.setText(statusData.getSecModeStringValue().trim());
    }

  }


}
