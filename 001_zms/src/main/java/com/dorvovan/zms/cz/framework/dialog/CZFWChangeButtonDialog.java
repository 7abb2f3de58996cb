/*
 * Modal dialog that lets the user edit a copy of the text field held by a
 * CZFWChangeButtonTextField. The copy is laid out beside a copied label in the panel built by
 * createContextPanel, and the dialog opens at the original field's screen position. OK writes the
 * copy's text back into the original field, while Cancel only hides the dialog. Every setVisible
 * call first reloads the copy from the original, so abandoned edits are discarded.
 */
package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.cz.framework.components.CZFWChangeButtonTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CZFWChangeButtonDialog extends CZFWSimpleDlg implements ActionListener {

    /**
     * Only the text of l is copied into a new label, so the caller's JLabel is never added to this
     * dialog's panel.
     */
    public CZFWChangeButtonDialog (JFrame parent, String resid, CZFWChangeButtonTextField tf, JLabel l)
    {
        super (parent, resid, true, "helpId");
        text = tf;
        label = new JLabel(l.getText());
        finish();
    }

    public CZFWChangeButtonDialog(JDialog parent, String resid, CZFWChangeButtonTextField tf, JLabel l)
    {
        super(parent, resid, true, "helpId");
        text = tf;
        label = new JLabel(l.getText());
        finish();
    }

    protected javax.swing.JPanel createContextPanel()
    {
        panel = new JPanel();
        panel.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
        return panel;
    }

    private void finish()
    {
        // Relies on panel having already been set by createContextPanel, because the layout adds
        // its components to that panel.
        CZFWAttributeLayout attrLayout = new CZFWAttributeLayout(panel);

        // Works on a clone, so typing in the dialog leaves the original field untouched until OK
        // is chosen.
        attribute = (CZFWTextField)text.getText().clone();
        attribute.setEditable(true);

        attrLayout.addAttribute(label, attribute, (double) 0, 1.0);
        // getLocationOnScreen throws if the original field is not showing, so this dialog can only
        // be built for a visible field.
        setLocation(text.getLocationOnScreen());
        pack();

    }

    public void actionPerformed(ActionEvent e)
    {
        String s = e.getActionCommand();
        if(s.compareTo("CZFWStdBtn-Ok") == 0)
            okWasChosen();
        else
        if(s.compareTo("CZFWStdBtn-Cancel") == 0)
            cancelWasChosen();
    }

    public void okWasChosen()
    {
        // Copies the edited text into the original field; the setVisible call that follows reloads
        // the copy from it, so both end up equal.
        text.getText().setText(attribute.getText());
        setVisible(false);
    }

    public void cancelWasChosen()
    {
        setVisible(false);
    }

    public void setVisible(boolean flag)
    {
        // The null check covers calls made before finish has set the fields or after dispose has
        // cleared them.
        if(attribute != null && text != null)
        attribute.setText(text.getText().getText());
        super.setVisible(flag);
        // Hiding also unregisters the dialog from the window manager, on both the OK and Cancel
        // paths.
        if(!flag)
        getWindowManager().unregisterComponent(this);
    }

    public void dispose()
    {
        label = null;
        text = null;
        attribute = null;
        super.dispose();
    }

    protected CZFWStandardButtonSet getButtonSet()
    {
        CZFWOkCancelButtonSet btns = new CZFWOkCancelButtonSet(this);
        btns.removeHelpButton();
        return btns;
    }

    private CZFWTextField attribute;
    private CZFWChangeButtonTextField text;
    private javax.swing.JLabel label;
    private javax.swing.JPanel panel;
    private static String SELECTOBJECT = "SelectObject";

}
