package com.dorvovan.zms.cz.service.fault.dialogs;

import com.dorvovan.zms.cz.framework.components.tree.CZTTree;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWTreeSelectionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWOperatorContainer;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/** This Class is designed to allow the user
 * to select a person (troubleShooter) from the 
 * CZFWTreeSelectionDialog class.  In particular, 
 * the user will be able to drill down through 
 * the Tree to select an individual from within
 * the operator container, and add a note for the alarm.
 * @see CZFWTreeSelectionDialog
 */
 public class CZFSAssignmentDialog extends CZFWTreeSelectionDialog {
	 
	 JTextArea textarea;
	 
	 /**
	  * Creates the modal assignment dialog on the
	  * given parent window and centers it there.
	  */
	 public CZFSAssignmentDialog(JFrame parent, CZFWNotifyListener parentlistener) {
		 
		 // Modal, with a selection filter; the trailing true is passed on to the parent
		 // constructor unchanged.
		 super(parent,"Assign TroubleShooter to an Alarm",true, parentlistener,null,null,new CZTTreeSelectionFilter(), true);
         setLocationRelativeTo(getParent());

	 }
	  
	 /*
	  * The abstract method, createTree(), is called from  
	  * the parent class (CZFWTreeSelectionDialog).
	  */
	 protected CZTTree createTree() {
		 
		 // Tree root is an operator container, so drilling down reaches individual operators.
		 node = new CZFWOperatorContainer(new CZFWRoot());
		 hierarchy = new CZFWModelHierarchy();
		 // Only the operator level is added under Root, so no other node types are shown in the
		 // tree.
		 hierarchy.addChildContainer("Root", "operator");
		 return new CZTTree(node, hierarchy);
	 }
	 
	 protected JPanel createContextPanel(){
		 JPanel returnPanel = new JPanel(new BorderLayout());
		 JLabel chooseLabel = new JLabel("Choose your troubleshooter:");
		 JPanel treePanel = super.createContextPanel();
		 JPanel notePanel = new JPanel(new BorderLayout());
		 JLabel noteLabel = new JLabel("Alarm Note:");
		 // Three rows by thirty columns; this text area is created only when the context panel is
		 // built, so getNote depends on that having happened first.
		 textarea = new JTextArea(3,30);
		 notePanel.add(noteLabel, BorderLayout.NORTH);
		 notePanel.add(textarea, BorderLayout.CENTER);
		 
		 returnPanel.add(chooseLabel, BorderLayout.NORTH);
		 returnPanel.add(treePanel, BorderLayout.CENTER);
		 returnPanel.add(notePanel,BorderLayout.SOUTH);
		 return returnPanel;
	 }
	 
	 /**
	  * Returns whatever was typed, which may be an empty string.
	  */
	 public String getNote(){
		 return textarea.getText();
	 }
	 
	 public String getHelpID(){
		 return "SelectTroubleshooter";
	 }
	 
	 /**
	  * The parent's handling runs before the dialog closes, so the selection and the note can
	  * still be read during it.
	  */
	 public void okWasChosen(){
		 super.okWasChosen();
		 closeTheDialog();
	 }
	 
	 public void cancelWasChosen(){
		 super.cancelWasChosen();
		 closeTheDialog();
	 }
	 
	
}
