/*
 * A non-editable text field shows the chosen IP server, next to a "..." button that opens
 * CZSDynOmciCpeIpServerListSelectorDialog with this field as its target. Read-only mode removes
 * the button and greys the background, and clearing read-only adds the button back. Text, listener
 * and clone calls from CZFWComponentIfc delegate to the inner CZFWTextField, and the text starts
 * as "0".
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

/**
 * This class is the field for the dynOmci CPE ip server, selected by using the list dialog.
 */

public class CZSDynOmciCpeIpServerListField extends JPanel implements
        CZFWComponentIfc {

    public CZSDynOmciCpeIpServerListField(JDialog parent,
            CZFWComponentContainer container, CZFWBaseDevice device,
            String prompt, int length, int maxLength) {
        this.parent = parent;
        this.prompt = prompt;
        this.container = container;
        this.device = device;
        this.length = length;
        this.maxLength = maxLength;
        selection = new CZFWTextField(length, maxLength);
        // The enabled color is captured before setEditable(false) and the disabled color after it,
        // then the enabled color is restored, so the field looks editable until read-only mode is
        // set.
        enabledColor = selection.getBackground();
        selection.setEditable(false);
        disabledColor = selection.getBackground();
        selection.setBackground(enabledColor);

        // Start with "0" as the initial text.
        selection.setText("0");

        layoutComponent();
    }

    public void setReadOnly(boolean value) {
        // Repeated calls with the same value do nothing, so the button is never added twice.
        if (readOnly != value) {
            readOnly = value;

            // These component's don't know how to handle disabled, so here we
            // will remove the button
            // component from the panel and set the background to the disabled
            // color.
            if (readOnly) {
                this.remove(button);
                selection.setBackground(disabledColor);
            } else {

                // Make sure the button exists before trying to add it
                if (button == null) {
                    createListButton();
                }

                this.add(button);
                selection.setBackground(enabledColor);
            }
        }
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Besides the text, sets the tooltip to the full value and moves scroll and caret to the
     * start, so long values show from their beginning.
     */
    public void setText(String text) {
        selection.setText(text);
        selection.setToolTipText(text);
        selection.setScrollOffset(0);
        selection.setCaretPosition(0);
    }

    public String getText() {
        return selection.getText();
    }

    public Object clone() {
        // Returns the inner text field's clone rather than a copy of this panel.
        return selection.clone();
    }

    public Object sameComponentClone() {
        // Builds a fresh panel from the same constructor arguments, so its text starts at "0" and
        // not at the current value.
        return new CZSDynOmciCpeIpServerListField(parent, container, device,
                prompt, length, maxLength);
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

    /**
     * Once disposed, the panel must not be used again because selection is null.
     */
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

        this.removeAll();
    }

    private void getListSelections() {
        new CZSDynOmciCpeIpServerListSelectorDialog(parent, container, device,
                this);
    }

    private void layoutComponent() {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(selection);
        add(Box.createRigidArea(new Dimension(4, 0)));
        add(createListButton());
    }

    /**
     * Also stores the new button in the button field, which layoutComponent and setReadOnly both
     * use.
     */
    private JButton createListButton() {
        button = new JButton("...");
        button.setPreferredSize(new Dimension(25, 15));
        button.setAlignmentY(0.5f);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                getListSelections();
            }
        });

        return button;
    }

    private JDialog parent;
    private JButton button;
    private String prompt;
    private CZFWTextField selection;
    private boolean readOnly = false;
    private int length;
    private int maxLength;
    private Color enabledColor;
    private Color disabledColor;
    private CZFWComponentContainer container = null;
    private CZFWBaseDevice device = null;
}
