package com.dorvovan.zms.cz.framework.layout;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * Layout that works well for layout out key/value attribute pairs that are consistent with one or more panels.
 * For instance, it may be used in a JPanel for displaying properties in a Property Editor, or for displaying
 * various viewport properties inside the viewport panel.
 *
 *
 */

public class CZFWAttributeLayout extends GridBagLayout
{
    /**
     * Installs itself as the panel's layout. The single shared gbc is changed by every add method,
     * and values not reset carry over to the next call.
     */
    public CZFWAttributeLayout(JPanel panel)
    {
        this.panel = panel;
        this.panel.setLayout(this);
	  	gbc.anchor = GridBagConstraints.WEST;
    }

    /**
     * Set the column to start adding components
     */
    public void setColumn(int column)
	{
		// Negative values are ignored, and the current column is kept.
		if (column >= 0)
			this.column = column;
	}

    /**
     * Increment the column index
     */
    public void nextColumn()
	{
		++column;
	}

    /**
     * Get the column index
     */
    public int getColumn()
	{
		return column;
	}

    /**
     * Add empty row, used to create a visual separation
     */
    public void addEmptyRow()
	{
		addLabel(new JLabel(" "));
		addComponent(new JLabel(" "), 0, 0, GridBagConstraints.NONE);
	}


	/**
	 * Add a separating line to the layout.
	 */
	public void addSeparator()
	{
		GridBagConstraints gbc1 = new GridBagConstraints();
		gbc1.fill = GridBagConstraints.HORIZONTAL;
		gbc1.anchor = GridBagConstraints.NORTH;
		gbc1.gridwidth = GridBagConstraints.REMAINDER;

		// The separator spans the rest of the row, with 16 pixels above it and 12 below.
		gbc1.insets = new Insets(16, 0, 12, 0);

		gbc1.gridx = 0;
		gbc1.weightx = 0;
		gbc1.weighty = 0;
		
		JSeparator sep = new JSeparator();
		panel.add(sep, gbc1);
	}
	
    /**
     * Add attribute pair (key/value pair)
     */
    public void addAttribute(String label, JComponent component)
	{
		addLabel(label);
		addComponent(component, 0, 0, GridBagConstraints.NONE);
	}

    /**
     * Add attribute pair (label/key/value pair)
     */
    public void addAttribute(JLabel label, JComponent component)
	{
		addLabel(label);
		addComponent(component, 0, 0, GridBagConstraints.NONE);
	}
	
	public void addAttribute(JComponent label, JComponent component, int gridwidth)
	{
		addLabel(label);
		// gridwidth is reset to 1 afterwards so that later rows are not widened.
		gbc.gridwidth = gridwidth;
		addComponent(component, 0, 0, GridBagConstraints.NONE);
		gbc.gridwidth = 1;
	}

    /**
     * Add left justified component
     */
    public void addAttribute(JComponent component)
	{
		addAttribute(component, new JLabel());
	}
	
    /**
     * Add attribute pair (key/value pair)
     */
    public void addAttribute(String label, JComponent component, double weightx, double weigthy)
	{
		addLabel(label);
		addComponent(component, weightx, weigthy, GridBagConstraints.NONE);
	}

    /**
     * Add attribute pair (label/value component pair)
     */
    public void addAttribute(JLabel label, JComponent component, double weightx, double weigthy)
	{
		addLabel(label);
		addComponent(component, weightx, weigthy, GridBagConstraints.NONE);
	}

    /**
     * Add attribute pair (key/value pair)
     */
    public void addAttribute(String label, JComponent component, double weightx, double weigthy, int fill)
	{
		addLabel(label);
		addComponent(component, weightx, weigthy, fill);
	}

    /**
     * Add attribute pair (label/value component pair)
     */
    public void addAttribute(JLabel label, JComponent component, double weightx, double weigthy, int fill)
	{
		addLabel(label);
		addComponent(component, weightx, weigthy, fill);
	}

    /**
     * Add attribute pair (label/value pair)
     */
    public void addAttribute(String label, JComponent component, GridBagConstraints gbc)
	{
		addLabel(label);
		addComponent(component, gbc);
	}

    /**
     * Add attribute pair (label/value pair)
     */
    public void addAttribute(JLabel label, JComponent component, GridBagConstraints gbc)
	{
		addLabel(label);
		addComponent(component, gbc);
	}

    /**
     * Add attribute pair (label/value pair)
     */
    public void addAttribute(JComponent component1, JComponent component2)
	{

		// Build the row insets from the current bottom and right insets
		// of the GridBagConstraints.
		Insets insets = new Insets( 4, 4, gbc.insets.bottom, gbc.insets.right );

		// Fixed grid columns 0 and 1, regardless of the current column setting.
		int gridx = 0;
		addComponent(component1, gridx, insets, 0, 0, GridBagConstraints.NONE);
		gridx = 1;
		addComponent(component2, gridx, insets, 0, 0, GridBagConstraints.NONE);

	}

    /**
     * Add label component
     */
    private void addLabel(String label)
	{
		JLabel attrLab = new JLabel(label + ":");

		// Each logical column takes two grid columns, the label at column*2 and the value at
		// column*2+1. For example, column 1 puts the label at gridx 2 and the value at gridx 3.
		gbc.gridx = column * 2;

		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.NONE;

		gbc.insets = INSETS;

		// Columns after the first get a 15-pixel left inset to separate them from the previous
		// column.
		if (column != 0)
		{
	  		gbc.insets = columnInsets;
		}

		setConstraints(attrLab, gbc);
		panel.add(attrLab);
	}

    /**
     * Add label component
     */
    private void addLabel(JComponent label)
	{
		gbc.gridx = column * 2;

		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.NONE;

		gbc.insets = INSETS;

		if (column != 0)
		{
	  		gbc.insets = columnInsets;
		}

		setConstraints(label, gbc);
		panel.add(label);
	}
	

	public void addComponent(JComponent component, int gridx, int gridy)
	{
		// Only gridx and gridy are restored; the other gbc fields keep whatever values were last
		// set.
		int savegridx = gbc.gridx;
		int savegridy = gbc.gridy;
		
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		setConstraints(component, gbc);
		panel.add(component);
		gbc.gridx = savegridx;
		gbc.gridy = savegridy;						
	}
		


    /**
     * Add component
     */
    public void addComponent(JComponent component, int gridWidth)
	{
		
		gbc.gridwidth = gridWidth;
		// Placed in the label slot of the current column, not the value slot.
		gbc.gridx = column * 2;

		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.NONE;

		gbc.insets = INSETS;

	    if (column != 0)
	    {
	        gbc.insets = columnInsets;
	    }

		setConstraints(component, gbc);
		panel.add(component);
		gbc.gridwidth = 1;
	}


    /**
     * Add component
     */
    private void addComponent(JComponent component, int gridx, Insets insets, double weightx, double weigthy, int fill)
	{
		gbc.gridx = gridx;
		gbc.weightx = weightx;
		gbc.weighty = weigthy;
		gbc.fill = fill;
		gbc.insets = insets;

		setConstraints(component, gbc);
		panel.add(component);
	}


    /**
     * Add component
     */
    private void addComponent(JComponent component, GridBagConstraints gbc)
	{
		// Changes the caller's constraints object: gridx and insets are overwritten, and reusing
		// the same object adds another 4 pixels to the left inset each time.
		Insets insets = new Insets( gbc.insets.top, gbc.insets.left + 4, gbc.insets.bottom, gbc.insets.right );
		gbc.gridx = column * 2 + 1;
		gbc.insets = insets;

		setConstraints(component, gbc);
		panel.add(component);
	}


    /**
     * Add component
     */
    private void addComponent(JComponent component, double weightx, double weigthy, int fill)
	{
		// Builds on the insets left by addLabel, so the label must be added first. INSETS
		// (4,0,0,0) becomes (4,4,0,0), and columnInsets (0,15,0,0) becomes (0,19,0,0).
		Insets insets = new Insets( gbc.insets.top, gbc.insets.left + 4, gbc.insets.bottom, gbc.insets.right );
		gbc.gridx = column * 2 + 1;
		gbc.weightx = weightx;
		gbc.weighty = weigthy;
		gbc.fill = fill;
		gbc.insets = insets;

		setConstraints(component, gbc);
		panel.add(component);
	}

    /**
     * Dispose method deallocates objects, so they can be garbage collected
     */
    public void dispose()
	{
		// After dispose, any add call throws NullPointerException.
		componentInsets  = null;
		columnInsets = null;
		panel = null;
		gbc = null;

	}

	private static final Insets INSETS = new Insets( 4, 0, 0, 0 );


    private Insets componentInsets = new Insets(0,0,0,0);
    private Insets columnInsets = new Insets(0,15,0,0);

    private int column = 0;
	private JPanel panel;
    private GridBagConstraints gbc = new GridBagConstraints();
}
