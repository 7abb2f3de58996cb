/*
 * Shows a modal, editable text area pre-filled with an alarm's existing notes. OK passes the alarm
 * to the listener and closes the dialog, and Cancel only closes it.
 */
package com.dorvovan.zms.cz.service.fault.dialogs;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.dialog.CZFWScrollableTextDlg;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.fault.model.CZFSAlarm;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;

public class CZFSNotesDialog extends CZFWScrollableTextDlg { 

// -----------------------------------------------------------------------
// Instance variables
// ----------------------------------------------------------------------- 

private CZFWNotifyListener listener;
private CZFSAlarm alarm;

// -----------------------------------------------------------------------
// Constructor
// ----------------------------------------------------------------------- 

public CZFSNotesDialog( JFrame parent,
                       CZFWNotifyListener listener,
                       CZFSAlarm alarm) {

    // The help ID passed here matches the one getHelpID returns, even though getButtonSet removes
    // the help button.
    super( parent, "Assign Notes to an Alarm", true, "AlarmNotes", null, true);

	setLocationRelativeTo( getParent());

    getTextArea().setEditable( true);
    // Line wrapping is off, so long note lines scroll sideways instead of wrapping.
    getTextArea().setLineWrap( false);
    this.listener = listener;
    this.alarm = alarm;
    getTextArea().setText( alarm.getData().getNotesAsString());
}

public String getNote() {
    return ( getTextArea().getText());
}
public String getHelpID() {

	return "AlarmNotes";
}


protected CZFWStandardButtonSet getButtonSet() {

	CZFWOkCancelButtonSet projBtns = new CZFWOkCancelButtonSet(this);
	projBtns.removeHelpButton();

	return (projBtns);

}

// Handles the OK and Cancel buttons.
public void actionPerformed( ActionEvent e) {

	String str = e.getActionCommand();
	if( str.compareTo( "CZFWStdBtn-Ok") == 0) {
        // The listener receives the alarm object, not the typed text. The edited text is available
        // through getNote().
        listener.notify(alarm);
        closeTheDialog();
	} else if( str.compareTo( "CZFWStdBtn-Cancel") == 0) {
        // Cancel closes the dialog without notifying the listener, so edits are thrown away.
        closeTheDialog();
    }
}
}
