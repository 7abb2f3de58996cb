/*
 * Extends the shared identity panel for V5.2 interface groups with local and remote interface ID
 * fields.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.Map;

public class CZSIdentityPanel
    extends CZSIdentityConfigPanel
{
  // Attributes
  private static final String LOCAL_IF_ID_KEY = "Local_Interface_ID";
  private static final String REMOTE_IF_ID_KEY = "Remote_Interface_ID";


  public CZSIdentityPanel(Map applicability, int op, CZFWPanelContainer container)
  {
    super("properties.v52Ig", applicability, op, 4, container);
  }

  protected void addAttributes()
  {
    // The base identity attributes are added first, so the two interface IDs follow them.
    super.addAttributes();

    CZFWTextField tf = new CZFWNumericTextField(8, 8);
    // The local ID is a numeric field bound as a ZInteger and marked for quick configuration. The
    // remote ID is a plain text field bound as a ZString, with flag 2 passed to its attribute.
    CZFWTextAttribute ta =
        new CZFWTextAttribute(new ZInteger("localInterfaceId"), tf,
                      getPanelName(), getDisplayString(LOCAL_IF_ID_KEY));
    addAttribute(ta);
    ta.setQuickConfig(true);

    tf = new CZFWTextField(8, 8);
    ta = new CZFWTextAttribute(new ZString("remoteInterfaceId"), tf,
                               getPanelName(), getDisplayString(REMOTE_IF_ID_KEY), 2);
    addAttribute(ta);


    // Called after both IDs are added, so a new identity attribute belongs above it.
    addingComplete();
  }
}
