package com.dorvovan.zms.cz.framework.components;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A checkbox with a separate label to its right; the label text is not part of the checkbox.
 */
public class CZFWCheckBoxPanel extends JPanel {

    /** Create a Panel with a Checkbox and a Label. */
    public CZFWCheckBoxPanel(String label, boolean enabled, boolean selected) {

        // Set up this panel component
        this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        // Add a checkbox with label
        cBox = new JCheckBox();
        cBox.setEnabled(enabled);
        cBox.setSelected(selected);
        add(cBox);
        // A one-pixel gap between the box and the label.
        add(Box.createHorizontalStrut(1));
        add(new JLabel(label));
    }

    public boolean isSelected() {
        return cBox.isSelected();
    }

    private JCheckBox cBox;
}
