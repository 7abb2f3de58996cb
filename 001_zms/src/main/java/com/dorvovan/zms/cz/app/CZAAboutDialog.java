package com.dorvovan.zms.cz.app;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCloseButtonSet;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseJDialog;
import com.dorvovan.zms.cz.map.view.CZMAbstractView;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class CZAAboutDialog extends CZFWBaseJDialog {

	public CZAAboutDialog(JFrame owner) {
		// The title helper has to be static because it is evaluated as an argument to super,
		// before any instance method may run. The title is the "Title" value, a single space, then
		// "Product_Name".
		super(owner, getDialogTitle(), true);
		layoutDialog();
		positionDialog();
	}

	// begin private methods.

	private void layoutDialog() {

		// set layout of content pane
		getContentPane().setLayout(new BorderLayout());

		// prepare content of dialog
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		JLabel appLogoLab = new JLabel(getFrameworkString("Product_Name"), CZRImageLoader.getImageIcon(
				"com/dorvovan/zms/cz/resources/images/", "company.gif"), SwingConstants.LEFT);
		// Keeps the label's current font family and replaces only the style (bold plus italic) and
		// the size (24 points).
		appLogoLab.setFont(new Font(appLogoLab.getFont().getName(), Font.BOLD | Font.ITALIC, 24));
		panel.add(appLogoLab);
		// The rigid areas are fixed vertical gaps in the Y-axis box (30, 10, 10 and 25 pixels)
		// that separate the groups of labels.
		panel.add(Box.createRigidArea(new Dimension(0, 30)));

		panel.add(new JLabel(getString("Version")));
		panel.add(new JLabel(getString("Copyright") + "  " + getString("AllRights")));

		panel.add(Box.createRigidArea(new Dimension(0, 10)));

		panel.add(new JLabel(getString("Ilog") + " " + CZMAbstractView.getTgoVersion() + "."));
		panel.add(new JLabel(getString("IlogCopyright")));

		panel.add(Box.createRigidArea(new Dimension(0, 10)));

		panel.add(new JLabel(getString("Misc1")));
		panel.add(new JLabel(getString("Misc2")));

		panel.add(Box.createRigidArea(new Dimension(0, 25)));

		// add app-specific panel to center
		getContentPane().add(panel, BorderLayout.CENTER);

		// button panel
		CZFWCloseButtonSet closeBtn = new CZFWCloseButtonSet(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The qualified super call runs the base class's closeWasChosen from inside the
				// anonymous listener; a plain super there would mean the anonymous class's own
				// superclass.
				CZAAboutDialog.super.closeWasChosen();
			}
		});
		// The help button is removed so that the row offers only the close action.
		closeBtn.removeHelpButton();
		CZFWButtonPanel btnPanel = new CZFWButtonPanel(closeBtn);
		btnPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 10));
		getContentPane().add(btnPanel, BorderLayout.SOUTH);
	}

	private static String getDialogTitle() {
		return getString("Title") + " " + getFrameworkString("Product_Name");
	}

	private static String getString(String key) {
		// Both lookup helpers use the same package prefix and differ only in the bundle name.
		return CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.about", key);
	}

	private static String getFrameworkString(String key) {
		return CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", key);
	}
}
