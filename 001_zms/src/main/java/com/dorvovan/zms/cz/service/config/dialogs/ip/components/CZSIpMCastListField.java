/*
 * Provides a panel that pairs a non-editable text field with a "..." button. The button opens a
 * CZSIpMCastListSelector for the given dialog, container and device, passing this field as well.
 * Read-only mode hides the button and greys the field, and dispose releases the button, the field
 * and the colours.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.components;

import com.dorvovan.zms.cz.framework.components.CZFWComponentIfc;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
Creates a text field that launches an MCastList selection dialog.
*/

public class CZSIpMCastListField extends JPanel implements CZFWComponentIfc {

    public CZSIpMCastListField(JDialog parent, CZFWComponentContainer container, CZFWBaseDevice device, String prompt, int length, int maxLength) {
        this.parent = parent;
        this.prompt = prompt;
        this.container = container;
        this.device = device;
        this.length = length;
        this.maxLength = maxLength;

        selection = new CZFWTextField(length, maxLength);
        // The background is read before and after making the field non-editable, so setReadOnly
        // can swap between the two colours. The enabled colour is restored below so the field
        // looks editable, even though only the dialog changes it.
        enabledColor = selection.getBackground();
        selection.setEditable(false);
        disabledColor = selection.getBackground();
        selection.setBackground(enabledColor);
        // Starts with "0" until a value is set.
        selection.setText("0");
        
        layoutComponent();
    }

    public void setReadOnly(boolean value) {
        if (readOnly != value) {
            readOnly = value;
            if (readOnly) {
                remove(button);
                selection.setBackground(disabledColor);
            }
            else {
        	// The button is null after dispose, so it is rebuilt before being added back.
        	if (button == null)
        	    createListButton();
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
      // The tooltip mirrors the text, so a list longer than the field can still be read in full.
      selection.setToolTipText(text);

      // Scrolls back to the start so the beginning of a long list is visible.
      selection.setScrollOffset(0);
      selection.setCaretPosition(0);
     }

    public String getText() {
      return(selection.getText());
    }

    public Object clone() {
        // Clones only the inner text field, not this panel; sameComponentClone builds a whole new
        // panel instead.
        return selection.clone();
    }

      public Object sameComponentClone(){
      	  // The new panel has the same settings but starts with "0" and with its button showing;
      	  // text and read-only state are not copied.
      	  return new CZSIpMCastListField(parent, container, device, prompt, length, maxLength);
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

    private void getListSelections() {
	    // The selector is created here and not kept; it receives this field as its target.
	    new CZSIpMCastListSelector(parent, container, device, this);
    }
    private void layoutComponent() {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(selection);
        add(Box.createRigidArea(new Dimension(4, 0)));
        add(createListButton());
    }

    private JButton createListButton() {
        button = new JButton("...");
        button.setPreferredSize(new Dimension(25,15));
        button.setAlignmentY((float)0.5);

        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                getListSelections();
            }
        });
        return button;
    }
    private JDialog parent;
    private boolean readOnly = false;
    private JButton button;
    private String prompt;
    private CZFWTextField selection;
    private int length;
    private int maxLength;
    private Color enabledColor;
    private Color disabledColor;
    private CZSIpMCastListSelector mclSelector = null;
    private CZFWComponentContainer container = null;
    private CZFWBaseDevice device = null;
}
