/*
 * Lays out a title and a coloured counter side by side in two equal grid cells. The title is
 * right-aligned in the left cell and the counter left-aligned in the right cell. The count can be
 * changed through the wrapped counter label.
 */
package com.dorvovan.zms.cz.service.fault.components;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class CZFSLabelValuePanel extends javax.swing.JPanel  {    
    public CZFSLabelValuePanel() {
        // Defaults to a single-space title and a white counter.
        this(" ",Color.white);        
    }
    
    public CZFSLabelValuePanel(String s) {
    	this(s,Color.white);        
    }
    
    public CZFSLabelValuePanel(String s, Color c) {
        // The labels used here already exist, because the instance initializer at the end of the
        // class runs before this constructor body.
        setText(s);
        setInsetColor(c);        
        init();
    }
    
    void init() {
    	setLayout(new GridLayout(1,2,0,0));
    	JPanel labelPanel = new JPanel();
    	JPanel amountsPanel = new JPanel();
    	
		titleLabel.setHorizontalAlignment(JLabel.RIGHT);
		titleLabel.setVerticalAlignment(JLabel.TOP);
    	labelPanel.setLayout(new FlowLayout(FlowLayout.RIGHT,0,0));
    	labelPanel.add(titleLabel);
		amountInsetLabel.setVerticalAlignment(JLabel.TOP);
    	amountsPanel.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    	amountsPanel.add(amountInsetLabel);
    	
    	add(labelPanel);
    	add(amountsPanel);    
    }
    
    public void setInsetColor(Color c) {
    	amountInsetLabel.setBackground(c);
    }

    public void setText(String s) {
        titleLabel.setText(s);
    }

    public void increment() {
    	amountInsetLabel.increment();
    }

    public void decrement() {
    	amountInsetLabel.decrement();
    }

    public void reset() {
    	amountInsetLabel.reset();
    } 

    public Color getInsetColor() {
        return amountInsetLabel.getBackground();
    }

    public String getText() {
    	return titleLabel.getText();
    }
    
    /**
     * Returns the title and count joined by "=", so a title "A" with count 3 gives "A=3".
     */
    public String getAmount() {
    	return new StringBuffer().append(titleLabel.getText()).append("=").append(amountInsetLabel.getAmount()).toString();
    }

	private JLabel titleLabel;
	private CZFSInsetColorLabel amountInsetLabel;

    {
    	titleLabel = new JLabel();
    	amountInsetLabel = new CZFSInsetColorLabel();
    }
}
