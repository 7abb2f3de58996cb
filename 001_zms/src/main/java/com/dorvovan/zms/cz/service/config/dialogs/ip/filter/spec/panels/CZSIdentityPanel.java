/*
 * Identity panel for an IP filter spec that adds a description text field after the attributes of
 * the common identity panel. Attribute setup runs from the constructor once the handle field is
 * assigned, not through the overridable addAttributes hook.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.filter.spec.panels;

import com.dorvovan.zms.common.handles.IpFilterSpecHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.awt.Dimension;
import java.util.Map;

public class CZSIdentityPanel extends CZSIdentityConfigPanel {

  private final static String TEMPL_DESC_KEY = "Description";
  private final static String DESC_KEY = "Description";
  private final static String VERSION_1_KEY = "Version1";
  private final static String VERSION_2_KEY = "Version2";
  private final static String LANG_VERSION_KEY = "LanguageVersion";
  private IpFilterSpecHandle filterSpecHandle;

  public CZSIdentityPanel(Map applicability,
                            int op,
                            IpFilterSpecHandle filterSpecHandle,
                            CZFWPanelContainer container) {
    super("properties.ipFilterSpec", applicability, op, container);
    
    // The handle is assigned before addPanelAttributes runs, so setup sees the value passed in,
    // which is null in add mode.
    this.filterSpecHandle = filterSpecHandle;
    addPanelAttributes();
  }

  protected void addAttributes() {
    // attributes are added from the constructor through addPanelAttributes()
  }

  private void addPanelAttributes() {

    // Calls the inherited attributes explicitly, because this class's own addAttributes override
    // does nothing.
    super.addAttributes();
    CZFWTextField tf;
    CZFWTextAttribute ta;

    tf = new CZFWTextField(25);
    // The field is 25 columns wide and bound to the attribute name specDescription, with its label
    // taken from the Description key.
    ta = new CZFWTextAttribute(new ZString("specDescription"), tf, getPanelName(), getDisplayString(DESC_KEY));
    addAttribute(ta);

    // Keeps the computed width and adds 50 to the height, so a preferred size of 300 by 200
    // becomes 300 by 250.
    setPreferredSize(new Dimension(getPreferredSize().width, getPreferredSize().height + 50));
  }
}
