/*
 * Shows a progress dialog for a full update of one device, with an animated image, a status line
 * and Details, Done and Help buttons. The dialog registers itself with the fault model. Each fault
 * added there enables Details and shows a warning label. The caller reports the outcome through
 * finishedSuccessfully or finishedWithErrors. Both end in setFinished, which enables Done,
 * retitles the dialog and stops the animation. The details and success flags together decide
 * whether the detail panel sits in the main panel and which text the Details button shows.
 */
package com.dorvovan.zms.cz.service.fault.dialogs;

import com.dorvovan.zms.css.CssData.CSSUpdateStatusData;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseJDialog;
import com.dorvovan.zms.cz.framework.help.CZFWHelpManager;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.fault.dialogs.panels.CZFSEventDisplayPanel;
import com.dorvovan.zms.cz.service.fault.dialogs.panels.CZFSUpdateTallyPanel;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeEvent;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeListener;
import com.dorvovan.zms.cz.service.fault.model.CZFSEvent;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class CZFSFullUpdateDialog extends CZFWBaseJDialog implements CZFSFaultModelChangeListener
{
	private CZFSFaultModel faultModel;

	private JPanel mainPanel, detailPanel, warnPanel;
	private JLabel warnLabel;
	private JButton detailButton;

	/**
	 * The dialog shows itself as the last step. With modality true, setVisible blocks here until
	 * the dialog is closed, so the caller only gets the instance back after that.
	 */
	public CZFSFullUpdateDialog(JFrame f, CZFSFaultModel model, String deviceName, String ip, ImageIcon image, boolean modality)
	{
		super(f, getString("title") + " " + deviceName + " " 
				+ getString("progress"), modality);
		faultModel = model;
		faultModel.addFaultModelChangeListener(this);
		this.deviceName = deviceName;
		this.ip = ip;
		this.image = image;
		format();
		this.pack();
		this.setLocationRelativeTo(f);
		this.setVisible(true);
	}

	/**
	 * Non-modal variant: the constructor returns while the dialog stays open, so the caller can
	 * keep sending status messages and events.
	 */
	public CZFSFullUpdateDialog(JFrame f, CZFSFaultModel model, String deviceName, String ip, ImageIcon image)
	{
		this(f, model, deviceName, ip, image, false);
	}

	/**
	 * The detail panel is built here but kept out of the window. It only enters the main panel's
	 * CENTER through the Details toggle or finishedSuccessfully.
	 */
	private void format()
	{
		createMainPanel();
		createDetailPanel();
		getContentPane().add(mainPanel);
		setResizable(true);	
	}
	
	private void createMainPanel()
	{
		mainPanel = new JPanel(new BorderLayout());		
		mainPanel.add(getTopPanel(),BorderLayout.NORTH);
	}
	public String getIP()
	{
		return this.ip;
	}
	
	/**
	 * Top row holds the device image next to the animation, the status label goes in the middle
	 * and the button bar at the bottom. All of it sits in a SizedPanel, so this area packs to 600
	 * by 125 whatever its contents ask for.
	 */
	private JPanel getTopPanel()
	{
		JPanel topRightPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
		animationLabel = new JLabel(CZRImageLoader.getImageIcon(
				"com/dorvovan/zms/cz/resources/images/","bits.gif"));
		topRightPanel.add(animationLabel);	

		JPanel topLeftPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
		
		// Users for whom isNetVisionUser is true see a fixed image instead of the image passed to
		// the constructor.
		if(CZUser.instance.isNetVisionUser()) {
			topLeftPanel.add(new JLabel(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "malcZmsLt.gif")));
		} else {
			topLeftPanel.add(new JLabel(image));	
		}
		
		JPanel topPanel = new JPanel(new FlowLayout(FlowLayout.CENTER,0,20));
		topPanel.add(topLeftPanel);
		topPanel.add(topRightPanel);

		JPanel returnPanel = new SizedPanel(this, new BorderLayout());
		returnPanel.add(topPanel, BorderLayout.NORTH);

		JPanel statusPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,20,0));
		statusLabel = new JLabel(getString("start"));
		statusPanel.add(statusLabel);
		returnPanel.add(statusPanel, BorderLayout.CENTER);

		returnPanel.add(createButtonBar(), BorderLayout.SOUTH);
		return returnPanel;
	}
	/**
	 * The event list and the tally both read faultModel, the same model whose additions drive
	 * faultModelAdd.
	 */
	private void createDetailPanel()
	{
		detailPanel = new JPanel(new BorderLayout());
		detailPanel.add(new CZFSEventDisplayPanel(this,
				this.getTitle(), faultModel, null));
		detailPanel.add(getSummaryBar(), BorderLayout.SOUTH);
	}
	private JPanel getSummaryBar()
	{
		CZFSUpdateTallyPanel tallyPanel =
			new CZFSUpdateTallyPanel(getString("fail_totals"), faultModel);
		return tallyPanel;
	}
	private JPanel createButtonBar()
	{
		warnPanel = new JPanel(new BorderLayout());
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,5,5));		

		detailButton = new JButton(getString("details"));
		// Adds or removes the detail panel and repacks. The button text always offers the opposite
		// action. Before success it alternates between details and no_detail; after success it
		// alternates between status and no_status, because finishedSuccessfully replaces the
		// detail panel with the status text.
		detailButton.addActionListener(
				new ActionListener(){
					public void actionPerformed(ActionEvent e) {
						if(!details)
						{
							details = true;
							if(!success)
								detailButton.setText(getString("no_detail"));
							else
								detailButton.setText(getString("no_status"));
							mainPanel.add(detailPanel, BorderLayout.CENTER);
							pack();
						}
						else
						{
							details = false;
							if(!success)
								detailButton.setText(getString("details"));
							else
								detailButton.setText(getString("status"));
							mainPanel.remove(detailPanel);
							pack();
						}
					}
				}
		);
		// Details stays disabled until a fault is added or the update succeeds. Done stays
		// disabled until setFinished, so this button cannot close the dialog mid-update.
		detailButton.setEnabled(false);
		cancelButton = new JButton(getString("done"));
		cancelButton.setEnabled(false);
		cancelButton.addActionListener(
				new ActionListener(){
					public void actionPerformed(ActionEvent e) {
						// Calls CZFWBaseJDialog's closeDialog through the outer instance, since
						// plain super inside the anonymous class would mean ActionListener's
						// superclass.
						CZFSFullUpdateDialog.super.closeDialog();
					}
				}
		);
		JButton helpButton = new JButton(getString("help"));
		helpButton.addActionListener(
				new ActionListener(){
					public void actionPerformed(ActionEvent e) {
						if(CZFWHelpManager.instance != null) {
						
							String helpID = "ConfigSyncProgress";
							CZFWHelpManager.instance.setHelpID(helpID);
							CZFWHelpManager.instance.displayHelp(true, null);
						}
					}
				}
		);

		buttonPanel.add(detailButton);
		buttonPanel.add(cancelButton);
		buttonPanel.add(helpButton);
		// The warning label is created here but is only placed in the bar's WEST slot by
		// faultModelAdd.
		warnLabel = new JLabel(getString("issues"),
				CZRImageLoader.getImageIcon(
						"com/dorvovan/zms/cz/resources/images/","warn.gif"),
						SwingConstants.LEADING);
		warnPanel.add(buttonPanel, BorderLayout.EAST);
		return warnPanel;
	}

	/**
	 * Clear, acknowledge and assign events leave this dialog unchanged; only additions affect it.
	 */
	public void faultModelClear(CZFSFaultModelChangeEvent e)
	{
	}
	public void faultModelAck(CZFSFaultModelChangeEvent e)
	{
	}
	public void faultModelAssign(CZFSFaultModelChangeEvent e)
	{
	}
	/**
	 * Runs for every added fault. Adding the same label again keeps it in WEST, and pack grows the
	 * window to fit it.
	 */
	public void faultModelAdd(CZFSFaultModelChangeEvent e)
	{
		detailButton.setEnabled(true);
		warnPanel.add(warnLabel, BorderLayout.WEST);
		this.pack();
	}

	protected static String getString(String key)
	{
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.",
			"properties.fullupdatedialog", key);
	}

	public void setStatusMessage(String message) {
		statusLabel.setText(message);
	}
	public void finishedWithErrors() {
		setFinished();
	}
	/**
	 * details becomes true because the status text goes into the main panel right away, so the
	 * next Details click hides it. Each '|' in the description becomes a line break, so "a|b"
	 * shows as two lines. detailPanel now refers to this text, so the toggle shows and hides the
	 * text instead of the fault list.
	 */
	public void finishedSuccessfully(CSSUpdateStatusData data) {
		success = true;
		details = true;

		detailButton.setText(getString("no_status"));
		detailButton.setEnabled(true);

		detailPanel = new JPanel(new BorderLayout());
		detailPanel.setBorder(new EmptyBorder(10,10,10,10));
		JTextArea text = new JTextArea();
		text.setEditable(false);
		text.setLineWrap(true);
		text.setAutoscrolls(true);
		text.append(data.getDescription().replace('|', '\n'));
		detailPanel.add(text);
		mainPanel.add(detailPanel, BorderLayout.CENTER);
		pack();	
		setFinished();
	}

	/**
	 * Shared end step for both outcomes: enables Done, switches the title and status to the
	 * complete texts, and swaps the animated image for a still one.
	 */
	public void setFinished() {
		cancelButton.setEnabled(true);
		setTitle(getString("title") + " " + deviceName + " "
				+ getString("complete") );
		setStatusMessage(getString("completed")
				+ " " + deviceName + " " + getString("complete"));
		animationLabel.setIcon( CZRImageLoader.getImageIcon(
				"com/dorvovan/zms/cz/resources/images/","nobits.gif"));
	}

	public void addEvent(CZFSEvent event){faultModel.addFault(event);}

	/**
	 * Empties the panels and drops every reference before the superclass dispose. Calls made
	 * afterwards, such as setStatusMessage or faultModelAdd, would meet null fields.
	 */
	public void dispose()
	{
		faultModel = null;
		if(mainPanel != null)
			mainPanel.removeAll();
		mainPanel = null;
		if(detailPanel != null)
			detailPanel.removeAll();
		detailPanel = null;
		if(warnPanel != null)
			warnPanel.removeAll();
		warnPanel = null;

		warnLabel = null;
		detailButton = null;
		statusLabel = null;
		cancelButton = null;
		deviceName = null;
		animationLabel = null;
		ip = null;
		image = null;
		super.dispose();
	}

	/**
	 * Reports a fixed preferred size of 600 by 125 whatever its content asks for.
	 */
	static class SizedPanel extends JPanel
	{
		private final CZFSFullUpdateDialog dialog;
		public SizedPanel(CZFSFullUpdateDialog oldDialog, LayoutManager manager)
		{
			super(manager);
			dialog = oldDialog;
		}
		public Dimension getPreferredSize()
		{
			return new Dimension(600,125);
		}
	}

	/**
	 * Tracks whether detailPanel is currently inside mainPanel; the toggle and
	 * finishedSuccessfully keep it in step.
	 */
	private boolean details = false;
	private JLabel statusLabel;
	private JButton cancelButton;
	private String deviceName;
	private JLabel animationLabel;
	private String ip;
	private ImageIcon image;
	/**
	 * Set once by finishedSuccessfully and never reset. It makes the toggle use the status and
	 * no_status labels instead of details and no_detail.
	 */
	private boolean success = false;
}
