/*
 * A right-aligned, opaque counter label on a lowered bevel that shows an integer amount in black
 * on a chosen background colour. It always asks for a preferred size of 50 by 20, and each change
 * to the amount redraws the text at once.
 */
package com.dorvovan.zms.cz.service.fault.components;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class CZFSInsetColorLabel extends JLabel {

	public CZFSInsetColorLabel() {
		// Defaults to a white background and a count of zero.
		this(Color.white);
	}
	
	public CZFSInsetColorLabel(Color color) {
    	this(color,0);
    }
	
	public CZFSInsetColorLabel(Color color, int amount) {
		this.amount = amount;
		setHorizontalAlignment(RIGHT);
		setOpaque(true);
		setBorder(BorderFactory.createLoweredBevelBorder());
		setBackground(color);
		setForeground(Color.black);
		// The amount and the displayed text are set together, and every mutator keeps them that
		// way.
		setText(new Integer(amount).toString());
	}
	  	
    public Dimension getPreferredSize() {
    	return new Dimension(50, 20);
    }

    public void setAmount(int i) {
    	amount = i;
    	setText(new Integer(amount).toString());
    }
    
    public void increment() {
    	amount++;
    	setText(new Integer(amount).toString());
    }
    
    public void decrement() {
    	amount--;
    	setText(new Integer(amount).toString());
    }
    
    public void reset() {
    	amount = 0;
    	setText(new Integer(amount).toString());
    }
    
    public int getAmount() {
    	return amount;
    }
    
    private int amount = 0;
        
}
