/*
 * Keeps a windows menu matched to the window manager's registered components. Each time the view
 * menu gains focus, the windows menu is emptied and refilled with one item per registered
 * component. The menu is disabled when the list is empty. Choosing an item asks the window manager
 * to bring that component to the front.
 */
package com.dorvovan.zms.cz.resources.menus.listeners;

import com.dorvovan.zms.cz.app.ControlDorvovan;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class CZRWindowsFocusListener implements FocusListener
{
	/**
	 * Holds only items built during the latest focus gain, because focusGained removes everything
	 * first.
	 */
	private JMenu windowsMenu;
	
	public CZRWindowsFocusListener(JMenu viewMenu, JMenu windowsMenu)
	{
		this.windowsMenu = windowsMenu;
		
		/**
		 * The windows menu is rebuilt from the registered windows whenever
		 * the view menu gains focus.
		 */
		viewMenu.addFocusListener(this);	
	}
			
	public void focusGained(FocusEvent e)
	{
		windowsMenu.removeAll();
		// The list is read in full on each focus gain, so windows registered or removed since the
		// last rebuild are reflected.
		List l = ControlDorvovan.instance().getWindowManager().getRegisteredComponents();
		for(int i = 0; i < l.size(); i++)
		{
			Component comp = (Component) l.get(i);	
			windowsMenu.add(new WindowsMenuItem(this, comp));	
		}

		// With no registered components the menu is disabled rather than shown empty.
		windowsMenu.setEnabled(windowsMenu.getItemCount() > 0);
	}

	public void focusLost(FocusEvent e)
	{
		// no-op
	}

	/**
	 * Simple menu utility-- pulls the title from the component and provides an action to
	 * request the bring-to-front operation.
	 */
	private static class WindowsMenuItem extends JMenuItem implements ActionListener
	{
		private Component comp;
		private final CZRWindowsFocusListener owner;
		
		public WindowsMenuItem(CZRWindowsFocusListener owner, Component comp)
		{
			this.owner = owner;
			this.comp = comp;
			setText(getDisplayText(comp));
			addActionListener(this);
		}
		
		public void actionPerformed(ActionEvent e)
		{
			// Passes the component captured when the item was built, even if it has since been
			// unregistered.
			ControlDorvovan.instance().getWindowManager().popComponentToFront(comp);
		}
		
		private String getDisplayText(Component comp)
		{
			// Dialogs and frames show their title; any other component falls back to getName.
			if(comp instanceof JDialog)
				return ((JDialog) comp).getTitle();
			else if(comp instanceof JFrame)
				return ((JFrame) comp).getTitle();
			else
				return comp.getName();			
		}
	}
}
