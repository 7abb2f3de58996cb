/*
 * Builds the LAPV tab of the V5.2 interface group dialog. Numeric fields for max outstanding
 * frames, N200 and N201 are followed by combos for T200 and T203. Each field is bound as a
 * ZInteger and labelled from its key, every attribute gets flag 1, and addingComplete closes the
 * list.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52T200;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52T203;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSLapvPanel
    extends CZConfigPanel
{
  // Panel Name
  private static final String PANEL_NAME_KEY = "LAPV";
  
  private static final String MAX_OUTSTANDING_FRAMES_KEY = "Max_Outstanding_Frames";
  private static final String N200_KEY = "N200";
  private static final String N201_KEY = "N201";
  private static final String T200_KEY = "T200";
  private static final String T203_KEY = "T203";
  
  public CZSLapvPanel(Map applicability, int op, CZFWPanelContainer container)
  {
    super(PANEL_NAME_KEY, "properties.v52Ig", applicability, op, container);
  }
  
 
  protected void addAttributes()
  {
    // Max Outstanding Frames
    CZFWNumericTextField numberBox = new CZFWNumericTextField(1, 1);
    int flags = 1;
    CZFWTextAttribute ta = 
      new CZFWTextAttribute(new ZInteger("maxOutstandingFrames"), numberBox, 
                            getPanelName(), getDisplayString(MAX_OUTSTANDING_FRAMES_KEY), flags);
    addAttribute(ta);
    
    
    // N200
    numberBox = new CZFWNumericTextField(2, 2);
    // flags is set to 1 again before each counter but not before the timers, so T200 and T203
    // reuse the value 1. Giving one timer another flag needs its own assignment.
    flags = 1;
    ta = new CZFWTextAttribute(new ZInteger("n200"), numberBox, 
                               getPanelName(), getDisplayString(N200_KEY), flags);
    addAttribute(ta);
    
    
    // N201
    numberBox = new CZFWNumericTextField(3, 3);
    flags = 1;
    ta = new CZFWTextAttribute(new ZInteger("n201"), numberBox, 
                               getPanelName(), getDisplayString(N201_KEY), flags);
    addAttribute(ta);


    // T200
    CZFWComboBox            t200 = new CZSv52T200();
    CZFWComboBoxAttribute   t200a = new CZFWComboBoxAttribute(new ZInteger("t200"), t200, 
                                                              getPanelName(), getDisplayString(T200_KEY), flags);
    
    addAttribute(t200a);
    
    
    // T203
    CZFWComboBox            t203 = new CZSv52T203();
    CZFWComboBoxAttribute   t203a = new CZFWComboBoxAttribute(new ZInteger("t203"), t203, 
                                                              getPanelName(), getDisplayString(T203_KEY), flags);
    
    addAttribute(t203a);


    // Called once after the fifth attribute, so any new LAPV attribute goes above it.
    addingComplete();
  }
  
  
  
}
