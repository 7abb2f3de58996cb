package com.dorvovan.zms.cz.framework.model.filter;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWApplyDeselectCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.utils.CZFWDispose;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * This class is used to create a filter dialog that contains a list of objects/attributes for the
 * objects in a container. Attributes mapped/used here must be in the same 'order' as the
 * itemTypes that are contained in the table.
 */
public class CZFWFilterDialog extends CZFWSimpleDlg implements ActionListener
{
	private static final String TITLE_KEY = "FilterDlgTitle";

	private static final String WILDCARD = "*";
	private static final String SAVE_REFRESH = "SaveAndRefresh";

	private CZFWBasePanel mainPanel;
	private CZFWAttributeLayout layout;
	/**
	 * Holds one check box for each attribute added to the panel, in the same order as attributes,
	 * so index i of one matches index i of the other.
	 */
	private Vector checkBoxes = new Vector();
	private Vector attributes;
	private BaseFilter filterElements = new BaseFilter();
	private BaseFilter deselectedFilter = new BaseFilter();
	private CZFWNotifyListener listener;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            - The parent frame
	 * @param attributes
	 *            - A vector of CZFWBaseAttributes for filtering
	 * @param dlgTitle
	 *            - The title of this dialog box
	 */
	public CZFWFilterDialog(JFrame parent,
			Vector attributes, String dlgTitle)
	{
		this(parent, attributes, dlgTitle, null);
	}

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            - The parent frame
	 * @param attributes
	 *            - A vector of CZFWBaseAttributes for filtering
	 * @param dlgTitle
	 *            - The title of this dialog box
	 * @param listener
	 *            - A NotifyListener is called when apply is pushed
	 */
	public CZFWFilterDialog(JFrame parent,
			Vector attributes, String dlgTitle, CZFWNotifyListener listener)
	{
		// The title is the resource text followed directly by dlgTitle, with no separator.
		super(parent, (getString(TITLE_KEY)+dlgTitle), true, "ContainerFilter");
		this.listener = listener;
		this.attributes = attributes;
		// The panels must already exist here, because addAttributesToPanel uses mainPanel and
		// layout.
		addAttributesToPanel(attributes);
		setSize(getPreferredSize());
	}

	/**
	 * Disposes the attributes that were passed in, so the caller must not reuse them after this
	 * call.
	 */
	public void dispose()
	{
		CZFWDispose.dispose(attributes);
		attributes = null;
		CZFWDispose.dispose(checkBoxes);
		checkBoxes = null;
		mainPanel = null;
		layout = null;
		filterElements = null;
		deselectedFilter = null;
		listener = null;
		super.dispose();
	}

	/**
	 * This is used to retrieve the filter elements that were chosen/selected by
	 * the user
	 * 
	 * @return The filter that has been created from the attributes in the filter
	 *         dialog
	 */
	public BaseFilter getFilter()
	{
		// Returns null after Close, because closeWasChosen clears it.
		return (filterElements);
	}

	/**
	 * This is used to retrieve the filter elements that were not selected by
	 * the user
	 * 
	 * @return The filter that has been created from the attributes in the filter
	 *         dialog that were un-selected
	 */
	public BaseFilter getDeselectedFilter()
	{
		return (deselectedFilter);
	}

	public void actionPerformed(java.awt.event.ActionEvent evt)
	{
		JCheckBox cb;
		JButton button;
		// See which version of the event happened: cbox or btn
		if (evt.getSource() instanceof JCheckBox)
		{
			// cbox
			cb = (JCheckBox) evt.getSource();
			// Ticking a check box enables or disables its attribute.
			handleCbox(cb);
		}
		else if (evt.getSource() instanceof JButton)
		{
			// Button
			button = (JButton) evt.getSource();
			String command = evt.getActionCommand();
			handleDlgBtns(command);

		}
	}// end actionPerformed

	protected JPanel createContextPanel()
	{
		mainPanel = new CZFWBasePanel();
		layout = new CZFWAttributeLayout(mainPanel);
		TitledBorder titleBorder = new TitledBorder(LineBorder
				.createGrayLineBorder(), getString("filterCriteria"));
		mainPanel.setBorder(titleBorder);
		return (mainPanel);
	}

	protected JPanel createTopPanel()
	{
		return (new JPanel());
	}

	protected CZFWStandardButtonSet getButtonSet()
	{
		CZFWApplyDeselectCloseButtonSet buttonSet = new CZFWApplyDeselectCloseButtonSet(
				this, "ContainerFilter");
		return (buttonSet);
	}

	/**
	 * Save & Refresh was clicked
	 */
	private void saveWasChosen()
	{
		createFilter();
		setVisible(false);
	}// end saveWasChosen

	/**
	 * Finds the box by identity; a box that is not in the list is ignored.
	 */
	private void handleCbox(JCheckBox cbox)
	{
		int pos = -1;
		JCheckBox checkbox = null;
		// Get the pos of the checkbox within the vector
		for (int i = 0; i < checkBoxes.size(); i++)
		{
			checkbox = (JCheckBox) checkBoxes.get(i);
			if (checkbox == cbox)
			{
				pos = i;
				break;
			}
		}
		// If not -1, need to toggle the attribute
		if (pos != -1)
		{
			// This relies on attributes and checkBoxes having the same order; a non-base attribute
			// in the vector would shift the indexes.
			CZFWBaseAttribute attr = (CZFWBaseAttribute) attributes.get(pos);
			attr.setEnabled(checkbox.isSelected());
		}
	}// end handleCbox

	private void handleDlgBtns(String command)
	{
		// These command strings must match the ones set by the button set.
		if (command.compareTo("CZFWStdBtn-Close") == 0)
		{
			closeWasChosen();
		}
		else if (command.compareTo("CZFWStdBtn-Apply") == 0)
		{
			applyWasChosen();
		}
		else if (command
				.compareTo("CZFWStdBtn-DeselectAll") == 0)
		{
			deselectWasChosen();
		}
	}// end handleDlgBtns

	/**
	 * Every attribute goes into the deselected filter, whatever its box shows, and the selected
	 * filter becomes null.
	 */
	protected void closeWasChosen()
	{
		// Add all attributes to the deselected filter
		filterElements = null;
		deselectedFilter = new BaseFilter();
		for (int i = 0; i < checkBoxes.size(); i++)
		{
			CZFWBaseAttribute attr = (CZFWBaseAttribute) attributes.get(i);
			JCheckBox cbox = (JCheckBox) checkBoxes.get(i);
			deselectedFilter.setQueryElement(attr
					.getType().getAttrName(), attr.getValue());
		}
		closeDialog();
	}// end closeWasChosen

	/**
	 * Unlike Save & Refresh, Apply keeps the dialog open.
	 */
	private void applyWasChosen()
	{
		createFilter();
		// Notify the listener with the new filter
		if (listener != null)
		{
			listener.notify(filterElements);
		}
	}// end applyWasChosen

	/**
	 * Clears every box and disables its attribute, giving an empty selected filter and putting
	 * every attribute in the deselected one.
	 */
	private void deselectWasChosen()
	{
		filterElements = new BaseFilter();
		deselectedFilter = new BaseFilter();
		for (int i = 0; i < checkBoxes.size(); i++)
		{
			((JCheckBox) checkBoxes.get(i)).setSelected(false);
			CZFWBaseAttribute attr = (CZFWBaseAttribute) attributes.get(i);
			attr.setEnabled(false);
			deselectedFilter.setQueryElement(attr.getType()
					.getAttrName(), attr.getValue());
		}
	}// end deselectWasChosen

	/**
	 * Only ticked attributes are added, keyed by attribute name with the current value; if no box
	 * is ticked the filter is empty.
	 */
	private void createFilter()
	{
		filterElements = new BaseFilter();
		for (int i = 0; i < checkBoxes.size(); i++)
		{
			CZFWBaseAttribute attr = (CZFWBaseAttribute) attributes.get(i);
			JCheckBox cbox = (JCheckBox) checkBoxes.get(i);
			if (cbox.isSelected())
			{
				filterElements.setQueryElement(attr.getType()
						.getAttrName(), attr.getValue());
			}
		}
	}// end createFilter

	/**
	 * Only CZFWBaseAttribute entries get a check box; all others are skipped.
	 */
	private void addAttributesToPanel(Vector attrs)
	{
		CZFWBaseAttribute attr;
		JPanel cboxPanel;
		int width = 0;
		for (int i = 0; i < attrs.size(); i++)
		{
			/* Only base attributes are added to the panel */
			if (attrs.get(i) instanceof CZFWBaseAttribute)
			{
				attr = (CZFWBaseAttribute) attrs.get(i);
				mainPanel.addAttribute(attr);
				cboxPanel = createCheckBoxPanel(attr
						.getAttributeLabel(), attr.isEnabled());
				// The check box with its label takes the label position, beside the attribute's
				// own component.
				layout.addAttribute(cboxPanel, attr.getPanelComponent());
				// Setting the value back to itself makes the component show the current value.
				attr.setValue(attr.getValue());
			}
		}
	}// end addAttributesToPanel

	private JPanel createCheckBoxPanel(JLabel label, boolean selected)
	{
		JPanel cboxPanel = new JPanel();
		BoxLayout layout = new BoxLayout(cboxPanel, BoxLayout.X_AXIS);
		cboxPanel.setLayout(layout);
		JCheckBox checkbox = new JCheckBox();
		checkbox.setSelected(selected);
		// This dialog hears each toggle through actionPerformed.
		checkbox.addActionListener(this);
		// The box is added in the same order as its attribute, which keeps the indexes matched.
		checkBoxes.add(checkbox);
		cboxPanel.add(checkbox);
		cboxPanel.add(Box.createHorizontalStrut(1));
		// A new label is made from the text so that the attribute's own label is not moved into
		// this panel.
		JLabel newLabel = new JLabel(label.getText());
		cboxPanel.add(newLabel);
		return (cboxPanel);
	}// end createCheckBoxPanel

	// Private methods
	private static String getString(String key)
	{
		// Reads keys from the modelfilter properties file.
		return (CZRResBundle.getString( "com.dorvovan.zms.cz.resources.",
										"properties.modelfilter",
										key));
	}// end getString
    private static String getString( String resBundle, String propFile, String key ) {
        return CZRResBundle.getString(resBundle, propFile, key);
    }

	// Test Main
	public static void main(String[] args)
	{
		// Build up some attributes
		Vector attrs = new Vector();
		// Builds a test dialog with two text attributes.
		CZFWTextField tf = new CZFWTextField(14, 32);

		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("Name"), tf, "panel", "Name");
		attrs.add(ta);

		tf = new CZFWTextField(14, 32);
		ta = new CZFWTextAttribute(new ZString("TimeSlot"), tf, "panel", "name");
		attrs.add(ta);

		// Now build up to dlg
		CZFWFilterDialog filterDlg = new CZFWFilterDialog(new JFrame(), attrs, "Test");
		filterDlg.setVisible(true);
	}// end test dialog
}// end class CZFWFilterDialog
