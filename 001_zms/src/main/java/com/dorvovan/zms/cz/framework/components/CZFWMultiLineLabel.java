package com.dorvovan.zms.cz.framework.components;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Read-only label whose text wraps over several lines at word boundaries.
 * The column count sets the width; without one the text sets it.
 */
public class CZFWMultiLineLabel extends JTextArea
{
	public CZFWMultiLineLabel()
	{
		super();
		init();
	}

	public CZFWMultiLineLabel(int columns)
	{
		super(0, columns);
		init();
	}

	public CZFWMultiLineLabel(String text)
	{
		super(text);
		init();
	}

	/**
	 * Shows the new text.
	 */
	public void update(String text)
	{
		setText(text);
		revalidate();
		repaint();
	}

	private void init()
	{
		setEditable(false);
		setFocusable(false);
		setOpaque(false);
		setLineWrap(getColumns() > 0);
		setWrapStyleWord(true);
		setFont(UIManager.getFont("Label.font"));
		setForeground(UIManager.getColor("Label.foreground"));
		setBorder(null);
	}
}
