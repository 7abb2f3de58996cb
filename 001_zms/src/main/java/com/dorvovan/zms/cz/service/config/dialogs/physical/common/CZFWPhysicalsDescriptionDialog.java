/*
 * Shows a port description in a scrollable text dialog and, in add mode, writes the edited text
 * back to a field. One constructor reads the text from the first context selection and makes it
 * read-only. The other takes its text from a text-field button's description field and later
 * returns the result there. When Ok is pressed in add mode, the text is trimmed, its line breaks
 * become spaces, and it is copied back. Every action closes the dialog. The mode lives in a static
 * field, so all instances share it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common;

import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWTextArea;
import com.dorvovan.zms.cz.framework.components.CZFWTextFieldButton;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWScrollableTextDlg;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;

/**
 * The dialog for viewing or entering a physical port's description.
 */
public class CZFWPhysicalsDescriptionDialog extends CZFWScrollableTextDlg
{
    /**
     * Supplies the initial text and receives the Ok result. Only the second constructor sets it.
     */
    CZFWTextFieldButton fieldButtonPanel;
    /**
     * Created in createContextPanel. The second constructor and actionPerformed both need it to be
     * non-null by the time they run.
     */
    CZFWTextArea fwtext;
    /**
     * Stays null until createContextPanel first needs it, then holds 400 by 150.
     */
    Dimension prefSize;
    private static final long serialVersionUID = 670637792546750268L;

    public CZFWPhysicalsDescriptionDialog(CZFWContext context, JFrame parent)
    {
        super(parent, "View Port Description", true, "PortDescription", null, true);
        this.setLocationRelativeTo(this.getParent());
        // dialogMode is static, so this assignment also changes the mode seen by every other open
        // instance.
        dialogMode = MODE_READ;

        getTextArea().setEditable(false);
        getTextArea().setLineWrap(true);


        // Casts the first selected object's data to CSPhysicalData. A null description is shown as
        // empty text instead.
        if (((CSPhysicalData) context.getSelection(0).getData()).getPortDesc() != null)
        {
            getTextArea().setText(
                ((CSPhysicalData) context.getSelection(0).getData()).getPortDesc().toString());
        }
        else
        {
            getTextArea().setText("");
        }

        ((CZFWTextArea) getTextArea()).setInvalidCharString(invalidCharString.toString());
    }

    /**
     * The mode value decides whether the text can be edited and whether Ok copies the text back.
     */
    public CZFWPhysicalsDescriptionDialog(JFrame parent, CZFWTextFieldButton fieldButtonPanel,
        int mode, String dialogTitle)
    {
        super(parent, dialogTitle, true, "PortDescription", null, true);
        this.setLocationRelativeTo(this.getParent());

        // Being static, this value replaces the mode of every existing instance.
        dialogMode = mode;
        this.fieldButtonPanel = fieldButtonPanel;

        fwtext.setInvalidCharString(invalidCharString.toString());

        // Any mode other than MODE_ADD or MODE_READ leaves editability as the text area already
        // has it.
        if (dialogMode == MODE_ADD)
        {
            fwtext.setEditable(true);
        }
        else if (dialogMode == MODE_READ)
        {
            fwtext.setEditable(false);
        }
        // With no description field, the text area keeps whatever text it already holds.
        if (fieldButtonPanel.getDescriptionField() != null)
        {
            fwtext.setText(fieldButtonPanel.getDescriptionField().getText());
        }

    }

    /**
     * Gives Ok and Cancel with the help button removed. createButtonPanel consumes this set.
     */
    protected CZFWStandardButtonSet getButtonSet()
    {
        CZFWStandardButtonSet buttonSet = new CZFWOkCancelButtonSet(this);
        buttonSet.removeHelpButton();
        return buttonSet;
    }

    public void actionPerformed(ActionEvent e)
    {
        String str = e.getActionCommand();

        /*
         * if user selected "Ok", get the text, turn it into a single line and
         * update the appropriate field button panel
         */
        if (str.compareTo("CZFWStdBtn-Ok") == 0)
        {
            // Only MODE_ADD copies text back; in any other mode Ok just closes. The first
            // constructor sets MODE_READ, so Ok on such a dialog just closes.
            if (dialogMode == MODE_ADD)
            {
                // Trimming first removes leading and trailing line breaks. For example, "a\r\nb\n"
                // becomes "a\r\nb" and then "a  b", with one space each for the \r and the \n.
                String descriptionText = fwtext.getText();
                descriptionText = getSingleLineText(descriptionText.trim());

                fieldButtonPanel.getDescriptionField().setText(descriptionText);
            }
        }
        // Runs for every action command, including Cancel and Ok in read mode.
        closeTheDialog();
    }

    protected JPanel createContextPanel()
    {
        JPanel panel;
        JScrollPane sp;
        panel = new JPanel(new BorderLayout());

        sp = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        fwtext = new CZFWTextArea();
        // Caps the text length typed into this area.
        fwtext.setMaxLength(63);
        fwtext.setLineWrap(true);
        fwtext.setAutoscrolls(true);
        sp.getViewport().add(fwtext);
        sp.setEnabled(false);

        // The size is created only on the first call; a later call reuses the same Dimension for
        // both the scroll pane and the panel.
        if (null == prefSize)
        {
            prefSize = new Dimension(400, 150);
        }
        sp.setPreferredSize(prefSize);
        sp.setBorder(BorderFactory.createLoweredBevelBorder());
        panel.add(sp, BorderLayout.CENTER);
        panel.setPreferredSize(prefSize);
        panel.setBorder(new EtchedBorder());

        //--------------------------------------------------------------------------------

        JPanel lPanel = new JPanel(new BorderLayout());

        lPanel.add(panel, BorderLayout.CENTER);
        // The label sits under the text area in the wrapping panel.
        lPanel.add(new JLabel("Maximum characters allowed: 64"), BorderLayout.SOUTH);

        return lPanel;
    }

    protected JPanel createButtonPanel()
    {
        CZFWStandardButtonSet buttons = getButtonSet();
        if (isModal())
        {
            buttons.setModalDialog(this);
        }
        // Stored in the buttonPanel field as well as returned.
        buttonPanel = new CZFWButtonPanel(buttons);
        return buttonPanel;
    }

    /**
     * Translates all instances of \n and \r into spaces.
     */
    private String getSingleLineText(String text)
    {
        // break the string
        char[] descText = text.toCharArray();

        // The output has the same length as the input, because each character maps to exactly one
        // character.
        StringBuffer sb = new StringBuffer(descText.length);

        for (int i = 0; i < descText.length; i++)
        {
            char c = descText[i];

            // Every \r and every \n is replaced by one space each, so a CRLF pair yields two
            // spaces.
            if ((c != '\n') && (c != '\r'))
            {
                sb.append(descText[i]);
            }
            else
            { // c == \n or c == \r
                sb.append(" ");
            }
        }

        return sb.toString();
    }

    public static void main(String[] args)
    {
    }

    // the data field for the different dialog modes
    static final int MODE_ADD = 0;
    static final int MODE_READ = 2;
    /**
     * -1 until a constructor sets it; the first constructor sets MODE_READ, so a dialog built
     * through it never takes the MODE_ADD branch.
     */
    static int dialogMode = -1;

    // the invalid characters for a giving port description
    private StringBuffer invalidCharString = new StringBuffer("'\"^");
}
