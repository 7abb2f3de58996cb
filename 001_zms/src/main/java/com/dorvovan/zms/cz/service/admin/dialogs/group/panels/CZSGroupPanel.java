/*
 * Lays out the group properties panel as a single horizontal row: a group toolbar icon, then a
 * sub-panel holding one labelled name text field. The field is wrapped in a text attribute keyed
 * "GroupName" and added to the panel's attribute list, which links the widget to the group data
 * the dialog edits. Labels are looked up through getString under the resource path that
 * getResBundlePath returns.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.group.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * A panel that allows configuration of Group properties
 */
public class CZSGroupPanel extends CZConfigPanel
{
  /**
   * Constructs the group panel.
   */
  public CZSGroupPanel(Map applicability, int op, CZFWPanelContainer container)
  {
    // PANEL_NAME_KEY becomes the panel name, which the name attribute below also receives through
    // getPanelName.
    super(PANEL_NAME_KEY,"properties.group", applicability, op, container);
  }
  
   protected void addAttributes() 
  {
    
      
      // Children are laid out left to right, so the order of the add calls at the end is the
      // on-screen order.
      setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

    // Create GUI
    JLabel iconLabel = new JLabel();
    // Five pixels of empty space on the left and right keep the icon off the panel edge and the
    // field.
    iconLabel.setBorder(new EmptyBorder(0, 5, 0, 5));

    iconLabel.setIcon(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","grouptoolbar.gif"));
    
    JPanel groupPanel = new JPanel();

    // The attribute layout arranges labels and fields inside groupPanel, not inside this panel.
    CZFWAttributeLayout groupLayout = new CZFWAttributeLayout(groupPanel);

    CZFWTextField tf = new CZFWTextField(20, 32);
    // The attribute ties the text field to the "GroupName" attribute under this panel's name, with
    // the localized "Name" text as its label.
    CZFWTextAttribute tfa = 
      new CZFWTextAttribute(new ZString("GroupName"), tf, 
                            getPanelName(), getString("Name"));
    
    // Placing the field in the layout and registering it in the attribute list are separate steps:
    // the first shows it, the second makes it part of the panel's attributes.
    groupLayout.addAttribute(getString("Name"), tf);
    addToAttributeList(tfa);


    add(iconLabel);
    // A fixed 4 px gap follows the icon and 10 px trails the sub-panel, and the two glues take up
    // any leftover width.
    add(Box.createHorizontalStrut(4));
    add(Box.createHorizontalGlue());
    add(groupPanel);
    add(Box.createHorizontalStrut(10));
    add(Box.createHorizontalGlue());
  }   
  
  /**
   * Returns the path to the resource bundle that corresponds to our panel.
   * 
   * @return  the path to the resource bundle, starting with "com."
   */
 protected String getResBundlePath()
  {
    return "com.dorvovan.zms.cz.service.admin.";
  }
 
  private static final String PANEL_NAME_KEY = "DialogTitle";
 

}
