package com.dorvovan.zms.cz.framework.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;

/**
 *-----------------------------------------------------------------<br>
 * Class:           CZFWHtmlLabel<br>
 * 
 *<br>
 * <b>Description : </b><br>
 * Label that displays its text as html with the given font
 * and color.
 *  
 *-----------------------------------------------------------------
 */

public class CZFWHtmlLabel extends JLabel{
	
	/**
	 * Create an unset string into html format with new font family and color
	 * for this html lable.
	 * 
	 * @param text base string
	 * @param font new font
	 * @param color new color
	 */
	public CZFWHtmlLabel(String text, Font font, Color color)
	{
		// Font and color must be set before the header is built, because createHeaderandTailer
		// reads both.
		this.font = font;
		this.color = color;
		createHeaderandTailer();
		super.setText(header + text + tailer);
	}
	
	public CZFWHtmlLabel()
	{
		font = this.getFont();
		color = this.getForeground();
		createHeaderandTailer();
	}
		
	public Dimension getPreferredSize()
	{
		Dimension d = super.getPreferredSize();
		int h=(int) d.getHeight();
		// The width is fixed at 450 so the HTML wraps, while the height follows the content.
		int w=WIDTH;
		return new Dimension(w,h);
	}
	
	public void setText(String text)
	{
		// The header and tailer wrap the text, so getText returns the HTML markup, not the plain
		// text.
		super.setText(header + text + tailer);
	}
	
	public void setText(String text, Font font, Color color)
	{
		this.font = font;
		this.color = color;
		createHeaderandTailer();
		super.setText(header + text + tailer);
	}
	
	public void dispose()
	{
		
		font = null;
		color = null;
		header = null;
		tailer = null;
		removeAll();
	}
	
	private void createHeaderandTailer()
	{
		String fontName = font.getName();
		int size = font.getSize();
		
		String fontColor = Integer.toHexString(color.getRGB());
		// Drops the alpha byte: getRGB gives ARGB, so opaque red 0xFFFF0000 becomes "ffff0000" and
		// then "ff0000". A color whose alpha is below 0x10 gives fewer than 8 hex digits, and this
		// cut then loses color digits.
		fontColor = fontColor.substring(2,fontColor.length());
		
		header  = "<html><font face=\"" + fontName + "\">" + "<font color=\"#" + fontColor + "\">";
		tailer = "</font></font></html>";
		String sizeString;
		// Only sizes 12 and 18 map to HTML sizes -1 and +1; any other point size keeps the
		// default.
		if(size == 12)
		{
			sizeString = "-1";
			header = header + "<font size=" + sizeString + ">";
			tailer = "</font>" + tailer;
		}
		else if(size == 18)
		{
			sizeString = "+1";
			header = header + "<font size=" + sizeString + ">";
			tailer = "</font>" + tailer;
		}
		
		if(font.isBold())
		{
			header = header + "<b>";
			tailer = "</b>" + tailer;
		}
		
		if(font.isItalic())
		{
			header = header + "<i>";
			tailer = "</i>" + tailer;
		}
	}
	
	
	
	private Font font;
	private Color color;
	private String header;
	private String tailer;
	private static final int WIDTH = 450;
}
