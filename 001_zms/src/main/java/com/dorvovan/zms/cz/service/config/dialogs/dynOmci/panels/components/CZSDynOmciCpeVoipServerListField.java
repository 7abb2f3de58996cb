/*
 * Provides a read-only text field plus a "..." button for choosing CPE VOIP server indices.
 * Pressing the button opens the server list selector dialog for the stored parent, container and
 * device; that dialog reads this field's text to pre-tick entries and writes the result back
 * through setText. setReadOnly adds or removes the button and swaps the background colour. Most
 * CZFWComponentIfc calls are passed straight to the inner text field.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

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

public class CZSDynOmciCpeVoipServerListField extends JPanel
                                       implements CZFWComponentIfc {

    private JDialog parent;
    private JButton button;
    private String prompt;
    private CZFWTextField selection;

    /**
     * Toggled only through setReadOnly, which compares against it so repeat calls do nothing.
     */
    private boolean readOnly=false;
    private int length;
    private int maxLength;
    private Color enabledColor;
    private Color disabledColor;
    private CZFWComponentContainer container = null;
    private CZFWBaseDevice device = null;

    public CZSDynOmciCpeVoipServerListField(JDialog parent,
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


        // Captured before setEditable(false) so the editable look can be restored.
        enabledColor = selection.getBackground();
        selection.setEditable(false);
        // Captured after setEditable(false), so it holds whatever background a non-editable field
        // takes on.
        disabledColor = selection.getBackground();
        // Although never user-editable, the field starts with the editable look; only setReadOnly
        // switches to the other colour.
        selection.setBackground(enabledColor);
        // Starting value before any selection is made.
        selection.setText("1");

        layoutComponent();
    }

    public void setReadOnly(boolean value) {
        if(readOnly != value) {
            readOnly = value;
            if(readOnly) {
                // Read-only hides the picker button, so no dialog can be opened.
                remove(button);
                selection.setBackground(disabledColor);
            }
            else {
                // A fresh button is made only if none exists yet; otherwise the existing one is
                // re-added.
                if(button == null) {
                    createListButton();
                }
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
        // The tooltip mirrors the text so a long index list can be read in full.
        selection.setToolTipText(text);
        selection.setScrollOffset(0);
        // Scroll and caret are reset so the start of the list stays in view.
        selection.setCaretPosition(0);
    }

    public String getText() {
        return selection.getText();
    }

    public Object clone() {
        // Returns the inner text field's clone, not a new panel.
        return selection.clone();
    }

    public Object sameComponentClone() {
        // Builds a new panel with the same settings; the current text is not copied, so it starts
        // at "1".
        return new CZSDynOmciCpeVoipServerListField(parent,
                                             container,
                                             device,
                                             prompt,
                                             length,
                                             maxLength);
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
        // The button is dropped so setReadOnly(false) would build a new one.
        if (button != null) {
           button.removeAll();
           button = null;
        }
        prompt = null;
        if (selection != null) {
            selection.dispose();
            selection = null;
        }
        enabledColor=null;
        disabledColor=null;
        removeAll();
    }

    private void getListSelections(){
        // The dialog fetches the list itself and shows itself when data arrives; the instance is
        // not kept.
        new CZSDynOmciCpeVoipServerListSelectorDialog(parent, container, device, this);
    }

    private void layoutComponent() {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(selection);
        add(Box.createRigidArea(new Dimension(4,0)));
        add(createListButton());
    }

    private JButton createListButton() {
        button = new JButton("...");
        // Small fixed size keeps the button beside the text field in the horizontal box.
        button.setPreferredSize(new Dimension(25,15));
        button.setAlignmentY(0.5f);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                getListSelections();
            }
        });

        return button;
    }

}
