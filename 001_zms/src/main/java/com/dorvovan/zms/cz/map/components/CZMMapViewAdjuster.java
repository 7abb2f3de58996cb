package com.dorvovan.zms.cz.map.components;

import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The panel that contains the components needed for use in the view adjuster
 * when the CZMMapView is the enclosed view.
 * In addition to the base adjuster components, there is also a "Set" button.
 */
public class CZMMapViewAdjuster extends CZMBaseMapViewAdjuster {

    /**
     * The base adjuster lays out its components through layoutComponent, which this subclass
     * extends with the Set button.
     */
    public CZMMapViewAdjuster(CZFWBaseAttribute map) {
        super(map);
    }

    /**
     * Read-only mode only disables the Set button. It relies on the button panel having been built
     * already, otherwise setBtn is null.
     */
    public void setReadOnly(boolean readOnly) {
        setBtn.setEnabled(!readOnly);
    }

    protected void layoutComponent() {
        super.layoutComponent();

        // Set button column sits on the east side, beside the base adjuster components.
        add(createButtonPanel(), BorderLayout.EAST);
    }

    private JPanel createButtonPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 10));

        setBtn = new JButton(
            CZRResBundle.getString("properties.framework", "Set") //$NON-NLS-1$ $NON-NLS-2$
        );
        setBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                set();
            }
        });
        panel.add(setBtn);

        return panel;
    }

    private JButton setBtn;
}
