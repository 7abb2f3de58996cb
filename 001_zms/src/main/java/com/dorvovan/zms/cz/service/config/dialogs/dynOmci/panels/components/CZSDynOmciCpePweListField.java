/*
 * Shows a non-editable text field next to a "..." button. Pressing the button opens the PWE
 * selector dialog, which writes the chosen indexes back through setText. The text starts as "0".
 * Read-only mode removes the button and switches the field to its non-editable background, and the
 * remaining component-interface calls are forwarded to the inner text field.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.cz.framework.components.CZFWComponentIfc;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class CZSDynOmciCpePweListField extends JPanel implements CZFWComponentIfc {

	private JDialog parent;
	private JButton button;
	private String prompt;
	private CZFWTextField selection;
	
	public CZSDynOmciCpePweListField(JDialog parent,
								   CZFWComponentContainer container,
								   CZFWBaseDevice device,
								   String prompt,
								   int length,
								   int maxLength) {
		
	    this.parent = parent;
	    this.prompt = prompt;
	    this.container = container; 
	    this.device = device;
	    this.length = length;
	    this.maxLength = maxLength;

	    selection = new CZFWTextField(length, maxLength);
	    // enabledColor is sampled before setEditable(false) and disabledColor after it, so they
	    // hold the editable and non-editable backgrounds. The field is then painted with the
	    // editable one, so it looks active even though typing is blocked.
	    enabledColor = selection.getBackground();
	    selection.setEditable(false);
	    disabledColor = selection.getBackground();
	    selection.setBackground(enabledColor);
	    selection.setText("0");
	    layoutComponent();
		
	}
	
	public void setReadOnly(boolean value) {
	    // Nothing happens when the state is unchanged, which keeps the button from being added
	    // twice.
	    if (readOnly != value) {
	      readOnly = value;
	      if (readOnly) {
			  remove(button);
			  selection.setBackground(disabledColor);
	      } else {
			  // The button is created again only if it is null, as after dispose; otherwise the
			  // removed one is reused and appended after the spacer.
			  if (button == null) createListButton();
			  add(button);
			  selection.setBackground(enabledColor);
	      }
	    }
	  }
	
	  public boolean isReadOnly() {
	    return readOnly;
	  }
	
	  public void setText(String text) {
	      selection.setText(text);
	      // The tooltip repeats the whole value, which may be longer than the visible width.
	      selection.setToolTipText(text);
	      // Make sure the beginning of the text is visible in the field.
	      selection.setScrollOffset(0);
	      selection.setCaretPosition(0);
	  }
	
	  public String getText() {
	    return selection.getText();
	  }
	
	  public Object clone() {
	    // Returns a clone of the inner text field, not of this panel.
	    return selection.clone();
	  }
	
	  public Object sameComponentClone() {
	    // Builds a fresh field from the same settings; the current text is not carried over, so
	    // the copy starts at "0".
	    return new CZSDynOmciCpePweListField(parent, container, device, prompt,
	    									  length, maxLength);
	  }
	
	  public void textChanged(String text) {
	    selection.textChanged(text);
	  }
	
	  public void addClonedListener(CZFWComponentIfc listener) {
	    selection.addClonedListener(listener);
	  }
	
	  public void addAttributeChangeListener(PropertyChangeListener listener) {
	    selection.addAttributeChangeListener(listener);
	  }
	
	  public void dispose() {
	    if (button != null) {
	      button.removeAll();
	      button = null;
	    }
	
	    prompt = null;
	
	    if (selection != null) {
	      selection.dispose();
	      selection = null;
	    }
	
	    enabledColor = null;
	    disabledColor = null;
	
		removeAll();
	  }
	  
	  
	  /**
	   * Method that invokes the field's List Management dialog.
	   */
	  private void getListSelections() {
		  
		  // Creating the dialog is enough: its constructor starts the list request, and on OK the
		  // dialog calls setText on this field.
		  new CZSDynOmciCpePweListSelectorDialog(parent, container, device, this);
	    }
	  
	  
	  /**
	   * Layout the field and the button.
	   */
	  private void layoutComponent() {
	    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
	
	    add(selection);
	    add(Box.createRigidArea(new Dimension(4, 0)));
	    // The button goes last, after a 4-pixel gap from the text field.
	    add(createListButton());
	  }
	  
	  /**
	   * Create the button that invokes the field's List Management dialog.
	   */
	  private JButton createListButton() {
	    button = new JButton("...");
	    button.setPreferredSize(new Dimension(25, 15));
	    button.setAlignmentY(Component.CENTER_ALIGNMENT);
	    button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { getListSelections(); }});
	    return button;
	  }
	
	  //----------------------------------------------------------------------------
	  // MEMBER VARIABLE(S)
	  //
	  
	  private boolean readOnly = false;
	  /**
	   * Kept so that sameComponentClone can rebuild a field with the same sizes.
	   */
	  private int length;
	  private int maxLength;
	  private Color enabledColor;
	  private Color disabledColor;
	  
	  private CZFWComponentContainer container = null;
	  private CZFWBaseDevice device = null;

	  
}
