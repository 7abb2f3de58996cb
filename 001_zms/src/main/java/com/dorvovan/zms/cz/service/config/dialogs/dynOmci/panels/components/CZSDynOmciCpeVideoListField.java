/*
 * Shows a read-only text field of selected CPE video indexes next to a "..." button. The button
 * opens CZSDynOmciCpeVideoListSelectorDialog, which reads this field's text to preselect entries
 * and writes the chosen indexes back through setText. Most CZFWComponentIfc calls are forwarded to
 * the inner text field. Read-only mode removes the button and switches the field background.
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

public class CZSDynOmciCpeVideoListField extends JPanel implements CZFWComponentIfc {

    /** 
     * Read-only text field holding the selected CPE video indexes, with a
     * button that opens the selection dialog.
     *
     * <CODE>
     * <PRE>
     *
     * Pre-Conditions:
     *
     *   None.
     *
     * Post-Conditions:
     *
     *   This Object is ready to use.
     *
     * </PRE>
     * </CODE>
     * @param parent The parent dialog.
     * @param container The component container.
     * @param device The device the list is read from.
     * @param prompt PortList prompt.
     * @param length ListField length.
     * @param maxLength max length of the field.
     */
    public CZSDynOmciCpeVideoListField(JDialog parent,
            CZFWComponentContainer container, CZFWBaseDevice device,
            String prompt, int length, int maxLength) {
        super();
        this.parent = parent;
        this.prompt = prompt;
        this.container = container;
        this.device = device;
        this.length = length;
        this.maxLength = maxLength;

        // The background is captured before and after setEditable(false), so enabledColor and
        // disabledColor record the editable and non-editable backgrounds. The field is then
        // painted with the editable colour. It starts at "0", the same text the dialog stores when
        // nothing is checked.
        selection = new CZFWTextField(length, maxLength);
        enabledColor = selection.getBackground();
        selection.setEditable(false);
        disabledColor = selection.getBackground();
        selection.setBackground(enabledColor);
        selection.setText("0");
        layoutComponent();
    }

    /**
     * Acts only on a change of state. Read-only removes the button and uses the non-editable
     * background. Leaving read-only re-adds the button, creating a new one if dispose cleared it.
     */
    public void setReadOnly(boolean value) {
        if (readOnly != value) {
            readOnly = value;
            if (readOnly) {
                remove(button);
                selection.setBackground(disabledColor);
            } else {
                if (button == null) {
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

    /**
     * The full text also becomes the tooltip, and the field is scrolled to its start so a long
     * index list shows from the first entry.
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

    /**
     * Returns a clone of the inner text field, not of this panel.
     */
    public Object clone() {
        return selection.clone();
    }

    /**
     * Builds a new panel from the same constructor arguments; its text starts at "0" rather than
     * copying this one's.
     */
    public Object sameComponentClone() {
        return new CZSDynOmciCpeVideoListField(parent, container, device, prompt, length, maxLength);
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
     * Releases the button, the inner field and the colours, and empties the panel; the object is
     * not usable afterwards.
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

        removeAll();
    }

    /**
     * The dialog fetches the list and shows itself; no reference is kept, because results come
     * back through setText.
     */
    private void getListSelections() {
        new CZSDynOmciCpeVideoListSelectorDialog(parent, container, device, this);
    }

    /**
     * Lays out the text field, a 4-pixel gap and the button along the X axis.
     */
    private void layoutComponent() {
        this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        this.add(selection);
        this.add(Box.createRigidArea(new Dimension(4, 0)));
        this.add(createListButton());
    }

    /**
     * Stores the new button in the field as well as returning it, so setReadOnly and dispose can
     * reach it.
     */
    private JButton createListButton() {
        button = new JButton("...");
        button.setPreferredSize(new Dimension(25, 15));
        button.setAlignmentY(0.5f);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                getListSelections();
            }
        }
        );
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
