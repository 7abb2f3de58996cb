/*
 * Text field whose background follows its editable state: white when editable, the look-and-feel
 * "control" color when not.
 */
package com.dorvovan.zms.cz.service.config.components;

import java.awt.Color;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.Document;

public class CZSTextField extends JTextField {

	public CZSTextField() {
		super();
	}

	public CZSTextField(String text) {
		super(text);
	}

	public CZSTextField(int columns) {
		super(columns);
	}

	public CZSTextField(String text, int columns) {
		super(text, columns);
	}

	public CZSTextField(Document doc, String text, int columns) {
		super(doc, text, columns);
	}

	public void setEditable(boolean editable) {
		// The superclass is updated first, then the background is set to match the new editable
		// flag.
		super.setEditable(editable);
		if(editable){
			setBackground(Color.white);
		}else{
			setBackground(UIManager.getColor("control"));
		}
	}
	
}
