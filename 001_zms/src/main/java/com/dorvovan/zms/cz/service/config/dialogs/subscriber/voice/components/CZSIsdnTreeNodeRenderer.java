/*
 * Draws each row of the ISDN tree on one shared panel that is emptied and refilled on every call.
 * A card row shows a single checkbox with the node's text. A port row shows the port name and,
 * when any channel is open, D, B1 and B2 checkboxes. The editor builds its own instance of this
 * renderer and attaches listeners to that instance's checkboxes through the getters below.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.components;

import com.dorvovan.zms.cz.framework.model.CZFWPhysical;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class CZSIsdnTreeNodeRenderer extends DefaultTreeCellRenderer {
    
  /**
   * All parts are made once and reused for every row; the panel and the D checkbox are transparent
   * so the tree background shows through.
   */
  public CZSIsdnTreeNodeRenderer() {
    
    super();
    
    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    dCheckBox = new JCheckBox("D");
    b1CheckBox = new JCheckBox("B1");
    b2CheckBox = new JCheckBox("B2");
    cardCheckBox = new JCheckBox();
    portLabel = new JLabel();
    gap2 = Box.createHorizontalStrut(5);
    gap1 = Box.createHorizontalStrut(5);
    labelGap = Box.createHorizontalStrut(10);
    panel.setOpaque(false);
    dCheckBox.setOpaque(false);
  }

  public Component getTreeCellRendererComponent(
    JTree tree,
    Object object,
    boolean selected,
    boolean expanded,
    boolean leaf,
    int row,
    boolean hasFocus) {
      
    node = (DefaultMutableTreeNode)object;
    
    try {
    	CZSIsdnTreeNode checkBoxNode = (CZSIsdnTreeNode) node.getUserObject();
    	  // Every child is removed first so nothing from the previous row's layout remains, such
    	  // as a card checkbox on a port row.
    	  panel.remove(dCheckBox);
    	  panel.remove(b1CheckBox);
    	  panel.remove(b2CheckBox);
    	  panel.remove(gap1);
    	  panel.remove(gap2);
    	  panel.remove(portLabel);
    	  panel.remove(labelGap);
    	  panel.remove(cardCheckBox);
    	  if (checkBoxNode.isCardNode()) {
    		  panel.add(cardCheckBox);
        	  cardCheckBox.setText(checkBoxNode.toString());
        	  cardCheckBox.setSelected(checkBoxNode.isSelected());
        	  cardCheckBox.setEnabled(checkBoxNode.isEnabled());
    	  } else {
    		  // Port rows need the node data to be a CZFWPhysical; otherwise the cast throws and
    		  // the catch below returns the panel as far as it was built.
    		  String name = ((CZFWPhysical)checkBoxNode.getData()).getName();
    		  portLabel.setText(name);
    		  panel.add(portLabel);
    		  panel.add(labelGap);
    		  if (checkBoxNode.isAnyChannelAvailable()) {
    			  panel.add(dCheckBox);
            	  panel.add(gap1);
            	  panel.add(b1CheckBox);
            	  panel.add(gap2);
            	  panel.add(b2CheckBox);
    		  } else {
    			  // A port with no open channel keeps only the label and gap, with its name marked
    			  // as used.
    			  portLabel.setText(name + " (Already Used) ");
    		  }
    		  
        	  portLabel.setEnabled(checkBoxNode.isEnabled());
        	  dCheckBox.setEnabled(checkBoxNode.isDChannelEnabled());
        	  // B1 and B2 are always drawn disabled here, whatever isB1ChannelEnabled reports, but
        	  // their checked state still mirrors the node's flags.
        	  b1CheckBox.setEnabled(false);
        	  b2CheckBox.setEnabled(false);
        	  
        	  dCheckBox.setSelected(checkBoxNode.isDChannelSelected());
        	  b1CheckBox.setSelected(checkBoxNode.isB1ChannelSelected());
        	  b2CheckBox.setSelected(checkBoxNode.isB2ChannelSelected());
    	  }
    	  

          // Red marks a selected node whose inherited hasError is true. It is set on the renderer
          // itself, while the panel children below take the tree's colors.
          if (checkBoxNode.isSelected()) {
            if (checkBoxNode.hasError()) {
              setForeground(Color.red);
            } else {
              setForeground(tree.getForeground());
            }
          } else {
            setForeground(tree.getForeground());
          }
          dCheckBox.setForeground(tree.getForeground());
          b1CheckBox.setForeground(tree.getForeground());
          b2CheckBox.setForeground(tree.getForeground());
          cardCheckBox.setForeground(tree.getForeground());
          panel.setForeground(tree.getForeground());
          dCheckBox.setBackground(tree.getBackground());
          b1CheckBox.setBackground(tree.getBackground());
          b2CheckBox.setBackground(tree.getBackground());
          cardCheckBox.setBackground(tree.getBackground());
          panel.setBackground(tree.getBackground());
    	  

      
    } catch (ClassCastException ex) {
    	
    }

    return panel;
  }
  
  /**
   * The editor reads these same instances to attach its click listeners.
   */
  public JCheckBox getDChannelCheckBox() {
	  return dCheckBox;
  }
  
  public JCheckBox getB1ChannelCheckBox() {
	  return b1CheckBox;
  }
  
  public JCheckBox getB2ChannelCheckBox() {
	  return b2CheckBox;
  }
  
  
  
  private DefaultMutableTreeNode  node;

  protected static boolean selected = false;
  
  private JCheckBox dCheckBox;
  private JCheckBox b1CheckBox;
  private JCheckBox b2CheckBox;
  private JCheckBox cardCheckBox;
  private Component gap1;
  private Component gap2;
  private Component labelGap;
  private JLabel portLabel;
  private JPanel panel = new JPanel();
  
}
