/*
 * Shows a single-selection list of the given elements with Ok and Cancel buttons. On Ok, or on a
 * left double-click, it hides itself and passes the selected element to a CZFWNotifyListener.
 * Every constructor ends in one of two full constructors, which call the superclass with a
 * resource-bundle title and then run initialize. initialize fills the label and list that
 * createContextPanel built, selects the first item and sizes the list. It also adds an optional
 * details panel that follows the selection, then packs and shows or hides the dialog. Hiding the
 * dialog also unregisters it from the window manager.
 */
package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.panel.CZFPBaseSelectViewPanel;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.MouseInputAdapter;

/**
 * Purpose: Used when requiring the User to make a selection out of a list
 */
public class CZFWListSelectionDialog extends CZFWSimpleDlg implements ActionListener{

    /**
     * Upper bound for the list's visible row count set in initialize; longer lists scroll inside
     * the JScrollPane.
     */
    private static int MAX_VISIBLE_ROWS = 25;
    private JList list; //list of display names
	private CZFWNotifyListener notifyListener;
    private StringBuffer title;
    private JLabel label;
    private Box contextPanelBox;
    /**
     * Set only when a constructor receives a details panel. createViewPanel places it to the right
     * of the list and registers it as a selection listener, so it tracks the current item.
     */
    private CZFPBaseSelectViewPanel detailsPanel;

    /**
     *
     * @param parent JFrame
     * @param title String
     * @param modality boolean
     * @param elements Vector
     * @param notifyListener CZFWNotifyListener
     * @param helpID String
     */
    public CZFWListSelectionDialog(JFrame parent,
                        String title,
                        boolean modality,
						Vector elements,
                        CZFWNotifyListener notifyListener,
                        String helpID) {
        // Defaults visible to true and the details panel to null, and keeps the caller's help ID.
        this(parent,title,modality,true,elements,notifyListener,null,helpID);
    }

    public CZFWListSelectionDialog(JFrame parent,
                        String title,
                        boolean modality,
                        boolean visible,
                        Vector elements,
                        CZFWNotifyListener notifyListener) {
        // Uses SELECTOBJECT as the help ID because this overload takes none.
        this(parent,title,modality,visible,elements,notifyListener,null,SELECTOBJECT);
    }

    /**
     * This allows any data summary view panel that is supplied frasturcuture to display
     * the panels.
     * @param parent JFrame
     * @param title String
     * @param modality boolean
     * @param elements Vector
     * @param notifyListener CZFWNotifyListener
     * @param detailPanel CZFPBaseSelectViewPanel
     */
    public CZFWListSelectionDialog(JFrame parent,
                        String title,
                        boolean modality,
                        Vector elements,
                        CZFWNotifyListener notifyListener,
                        CZFPBaseSelectViewPanel detailPanel) {
        this(parent, title, modality, true, elements, notifyListener, detailPanel, SELECTOBJECT);
    }

    public CZFWListSelectionDialog(JFrame parent,
                        String title,
                        boolean modality,
                        boolean visible,
                        Vector elements,
                        CZFWNotifyListener notifyListener,
                        CZFPBaseSelectViewPanel detailPanel,
                        String helpID) {
        // The window title is always the Selection resource string; the caller's title only
        // appears in the label that initialize builds.
        super(parent, CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Selection"), modality, helpID);
        initialize(title, visible,elements,notifyListener,detailPanel);
    }

    public CZFWListSelectionDialog(JDialog parent,
                        String title,
                        boolean modality,
						Vector elements,
                        CZFWNotifyListener notifyListener) {

        this(parent,title,modality,true,elements,notifyListener,null,SELECTOBJECT);
    }

    public CZFWListSelectionDialog(JDialog parent,
                        String title,
                        boolean modality,
                        boolean visible,
                        Vector elements,
                        CZFWNotifyListener notifyListener) {

        this(parent,title,modality,visible,elements,notifyListener,null,SELECTOBJECT);
    }

    public CZFWListSelectionDialog(JDialog parent,
                        String title,
                        boolean modality,
                        Vector elements,
                        CZFWNotifyListener notifyListener,
                        CZFPBaseSelectViewPanel detailPanel) {
        this(parent,title,modality,true,elements,notifyListener,detailPanel,SELECTOBJECT);
    }

    public CZFWListSelectionDialog(JDialog parent,
                        String title,
                        boolean modality,
                        boolean visible,
                        Vector elements,
                        CZFWNotifyListener notifyListener,
                        CZFPBaseSelectViewPanel detailPanel,
                        String helpID) {
        super(parent, CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Selection"), modality, helpID);
        initialize(title, visible,elements,notifyListener,detailPanel);
    }

    /**
     * Uses label and list, which are only assigned in createContextPanel. That method must
     * therefore have run inside the superclass constructor before this call, or the first setText
     * fails.
     */
    private void initialize(String title,
                        boolean visible,
						Vector elements,
                        CZFWNotifyListener notifyListener,
                        CZFPBaseSelectViewPanel detailPanel) {
        this.title = new StringBuffer(title);

        // For a title of Zone, the label is the Select resource text, a space, Zone, then a space,
        // a colon and a space.
        String labelText = (new StringBuffer())
                .append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Select"))
                .append( " ")
                .append(title)
                .append(" : ")
                .toString();
        label.setText(labelText);

        list.setListData(elements);

        // elements must not be null, since its size is read here. An empty list gets no selection
        // and keeps the default row count.
        int listSize = elements.size();
        if (listSize > 0) {
            list.setSelectedIndex(0);
            // Rows are raised only when the list is longer than the current count, capped at
            // MAX_VISIBLE_ROWS. With the JList default of 8 rows, 5 elements keep 8, 12 elements
            // give 12, and 30 elements give 25.
            if (listSize > list.getVisibleRowCount() ) {
                if (listSize < MAX_VISIBLE_ROWS) {
                    list.setVisibleRowCount(listSize);
                } else {
                    list.setVisibleRowCount(MAX_VISIBLE_ROWS);
                }
            }
        }

        this.notifyListener = notifyListener;

        if(detailPanel != null) {
            detailsPanel = detailPanel;
            createViewPanel();
        }

        // Packing after the row count and details panel are set lets the dialog size itself to
        // both.
        pack(); //packs the dialog according to size

        setVisible(visible);
    }

    /**
     * Replaces the items but does not reselect the first item or recompute the visible row count.
     * The details panel is cleared first because its content described the old selection. The list
     * null checks let this run after dispose without failing.
     */
    public void setList(Vector newList) {
        // removeAll drops child components of the JList, not its items; setListData below is what
        // replaces the items.
        if (list != null) list.removeAll();

        if(detailsPanel != null)
            detailsPanel.clear();
        
        if (list != null) list.setListData(newList);
    }

    public void select(Object object) {
        // Selects the item equal to object and scrolls the list so it is visible.
        list.setSelectedValue(object,true);
    }

    public void actionPerformed(ActionEvent e) {
        String str = e.getActionCommand();
        if(str.compareTo("CZFWStdBtn-Ok")==0) {
            okWasChosen();
        }
        else if(str.compareTo("CZFWStdBtn-Cancel")==0) {
            cancelWasChosen();
        }
    }

	/**
	 * Does nothing while no item is selected. The dialog is hidden, and so unregistered, before
	 * the listener runs with the chosen element.
	 */
	public void okWasChosen() {
        if(list.getSelectedValue() != null){
		    this.setVisible(false);
            notifyListener.notify(list.getSelectedValue());
        }
    }

	public void cancelWasChosen() {
        this.setVisible(false);
    }

	/**
	 * Every hide, whether from Ok, Cancel or a direct call, unregisters the dialog from the window
	 * manager. Showing it does not register it here.
	 */
	public void setVisible(boolean value) {
		super.setVisible(value);
		if(!value)
			getWindowManager().unregisterComponent(this);
	}

    /**
     * The dialog's dispose method... called to dispose of JFrames, etc.
     */
    public void dispose() {
        // Clears every reference so the disposed dialog keeps no list, listener, label or panels.
        // setList checks for the null list that remains.
        if (list != null) list.removeAll();

        list = null;
        notifyListener = null;
		title = null;
		label = null;
		contextPanelBox = null;
        detailsPanel = null;
        super.dispose();
	}

    /**
     * Left empty, so window-closing events reaching this hook are ignored; the dialog is left
     * through Ok, Cancel or a double-click.
     */
    public void catchWindowClosing(WindowEvent e) {
        //Don't allow
    }

    protected CZFWStandardButtonSet getButtonSet() {
        return new CZFWOkCancelButtonSet(this);
    }

    protected JPanel createContextPanel() {
        //Create a scroll panel to hold the list
        JScrollPane pane = new JScrollPane();
        //Create the actual list
        list = new JList();
        // Single selection means getSelectedValue in okWasChosen is the whole choice.
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        pane.getViewport().add(list);
        pane.setAlignmentX(JScrollPane.LEFT_ALIGNMENT);
        label = new JLabel();
        label.setAlignmentX(JLabel.LEFT_ALIGNMENT);

        JPanel contextPanel = new JPanel();
        contextPanel.setLayout(new BorderLayout());

        //Put the horizontal box in the dialog
        contextPanelBox = Box.createHorizontalBox();
        contextPanel.add(contextPanelBox, BorderLayout.CENTER);

        JPanel listPanel = new JPanel();
        listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.Y_AXIS));

        //Put the label and the scroll panel that hold the JList in the vbox
        listPanel.add(Box.createVerticalStrut(4));
        listPanel.add(label);
        listPanel.add(Box.createVerticalStrut(4));
        listPanel.add(pane);

        // A double-click on an item acts like pressing Ok.
        list.addMouseListener(new MouseHandler(this));


        //Put the vbox in the hbox
        contextPanelBox.add(listPanel);

        return contextPanel;
    }

    static class MouseHandler extends MouseInputAdapter {

      private final CZFWListSelectionDialog dialog;

        MouseHandler(CZFWListSelectionDialog dialog) {
            this.dialog=dialog;
        }

        public void mouseClicked(MouseEvent evt) {
            if(evt.getClickCount() == 2) {
                // Modifiers are compared for equality. A double-click with Shift or Ctrl held, or
                // with another button, is therefore ignored.
                if(evt.getModifiers() == MouseEvent.BUTTON1_MASK) {
                  dialog.okWasChosen();
                }
            }
        }
    }

    /**
     * Called only from initialize when a details panel is given. It needs contextPanelBox and
     * list, both made in createContextPanel.
     */
    private void createViewPanel() {
        JPanel viewPanel = new JPanel();
        viewPanel.setLayout(new BoxLayout(viewPanel, BoxLayout.Y_AXIS));
        detailsPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

        //Put the detailsPanel in
        viewPanel.add(Box.createVerticalStrut(4));
        viewPanel.add(detailsPanel);

        //Put the vbox in the hbox
        contextPanelBox.add(Box.createHorizontalStrut(10));
        // The strut keeps 10 pixels between the list column and the details column in the
        // horizontal box.
        contextPanelBox.add(viewPanel);
        
        //add feature so panel gets updated as listitems change
        list.addListSelectionListener(detailsPanel);
    }

    /**
     * Default help ID for constructors without one. It is static, so it is set before any
     * constructor reads it.
     */
    private static String SELECTOBJECT = "SelectObject";

}
