package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components;

import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.components.CZFWPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.ig.CZSIgConfigurator;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.ig.CZSIgStatusListener;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * This class represents the interface group configuration panel. It extends the
 * base panel class and is added to the workflow interface group config dialog.
 * 
 * 
 */
public class CZSIgPanel extends CZFWPanel {

	/**
	 * Constructor that creates an interface group panel without a context.
	 * 
	 * @param parent the component container of this component
	 */
	public CZSIgPanel(CZFWComponentContainer parent) {
		this(parent, null);
	}

	/**
	 * Constructor that create an interface group panel. It aggregates a
	 * CZSIgConfigurator
	 * 
	 * @param parent the component container of this component
	 * @param context the context for this component, may be null
	 */
	public CZSIgPanel(CZFWComponentContainer parent, CZFWContext context) {
		super(parent, "Interface_Group");
		layoutPanel(context);
	}

	/**
	 * API method used to set the current <code>CSV52Ig</code> into this panel
	 * for display and editing.
	 * 
	 * @param devicePath the device path to the device that owns this interface
	 * group
	 * @param ig the <code>CSV52Ig</code> to set
	 */
	public void setIg(String devicePath, CSV52IgData ig) {
		// Shown only for display; the device field cannot be edited.
		devTF.setText(devicePath);
		igConfigurator.setIg(ig);
	}

	/**
	 * API method used to initialize the this component by asking the aggregated
	 * <code>CZSIgConfigurator</code> to initialize
	 */
	public void initialize() {
		// The view only flag is passed on before initialize so the configurator is built in the
		// right mode.
		igConfigurator.setViewOnly(isViewOnly());
		igConfigurator.initialize();
	}

	/**
	 * API method used to add a status listener for when editing the interface
	 * group has resulted in a state change.
	 * 
	 * @param listener the listener to notify of changes to the interface group.
	 */
	public void addIgStatusListener(CZSIgStatusListener listener) {
		igConfigurator.addIgStatusListener(listener);
	}

	/**
	 * API method used to dispose this component and release the resources held.
	 */
	public void dispose() {
		// The field is cleared before the configurator is disposed; after dispose, setIg would
		// fail on the null field.
		devTF = null;
		igConfigurator.dispose();
		super.dispose();
	}

	/**
	 * Method used to layout this component using the supplied context. The
	 * context may be empty. This method creates a <code>Device</code> text
	 * field and a <code>CZSIgConfigurator</code>. The text field is not
	 * editable as the only purpose for it is to indicate what device is being
	 * used for this IG.
	 * 
	 * @param context the <code>CZFWContext</code> for this dialog, may be
	 * null.
	 */
	private void layoutPanel(CZFWContext context) {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		JLabel devLab = new JLabel(getContainer().getDisplayString("Device"));
		// The 40 pixel left inset indents the device row relative to the configurator below it.
		devLab.setBorder(BorderFactory.createEmptyBorder(0, 40, 0, 0));
		devTF = new JTextField(25);
		// Capping the maximum at the preferred size keeps BoxLayout from stretching the 25 column
		// field across the panel.
		devTF.setMaximumSize(devTF.getPreferredSize());
		devTF.setEditable(false);
		devTF.setBackground(getBackground());

		Box devPanel = Box.createHorizontalBox();
		devPanel.add(devLab);
		devPanel.add(Box.createRigidArea(new Dimension(4, 0)));
		devPanel.add(devTF);
		devPanel.add(Box.createHorizontalGlue());

		igConfigurator = new CZSIgConfigurator(getContainer(), context);

		Box panel = Box.createVerticalBox();
		panel.add(devPanel);
		panel.add(igConfigurator);
		add(panel);

		// Trailing glue pushes the content to the left instead of spreading it over the width.
		add(Box.createHorizontalGlue());
	} // end layoutPanel method

	// Class fields
	private JTextField devTF;

	private CZSIgConfigurator igConfigurator;
}
