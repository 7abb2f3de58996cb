package com.dorvovan.zms.cz.framework.panel;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * <p>A base panel for viewing based on filter selection. This
 * class simply adds generic methods, common to base view panels.
 */
public abstract class CZFPBaseSelectViewPanel extends JPanel 
   implements ListSelectionListener {
         
	/**
    * Clear the table.
    */
   public abstract void clear();
    
   /**
    * Called when a user selects a row in the table.
    * All subclasses must implement this.
    *
    * @param ev Event information
    */
   public abstract void valueChanged(ListSelectionEvent ev);
   
}
