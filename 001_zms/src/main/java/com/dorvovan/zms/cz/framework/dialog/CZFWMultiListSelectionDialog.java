/*
 * Works like the single-selection list dialog, but allows several selection intervals. When Ok is
 * pressed or an item is left double-clicked, it passes an Object array of every selected item to
 * the CZFWNotifyListener. Constructors funnel into two full constructors, which call the
 * superclass with the Selection resource as window title and then run initialize. initialize
 * depends on the label and list built by createContextPanel. It selects the first item, caps the
 * visible rows, attaches an optional details panel that follows the selection, then packs and
 * shows or hides the dialog. Hiding always unregisters the dialog from the window manager.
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

public class CZFWMultiListSelectionDialog extends CZFWSimpleDlg implements ActionListener{

    /**
     * Upper bound on visible rows applied in initialize; longer lists scroll.
     */
    private static int MAX_VISIBLE_ROWS = 25;
    private JList list; //list of display names
	private CZFWNotifyListener notifyListener;
    private StringBuffer title;
    private JLabel label;
    private Box contextPanelBox;
    /**
     * Set only when a constructor receives a details panel. It is added beside the list and
     * registered as its selection listener, so it is updated as the selection changes.
     */
    private CZFPBaseSelectViewPanel detailsPanel;

    public CZFWMultiListSelectionDialog(JFrame parent,
                        String title,
                        boolean modality,
						Vector elements,
                        CZFWNotifyListener notifyListener,
                        String helpID) {
        // Defaults visible to true and the details panel to null, and passes the caller's help ID
        // through.
        this(parent,title,modality,true,elements,notifyListener,null,helpID);
    }

    public CZFWMultiListSelectionDialog(JFrame parent,
                        String title,
                        boolean modality,
                        boolean visible,
                        Vector elements,
                        CZFWNotifyListener notifyListener) {
        // Supplies SELECTOBJECT as the help ID because this overload takes none.
        this(parent,title,modality,visible,elements,notifyListener,null,SELECTOBJECT);
    }

    /**
     * This allows any data summary view panel that is supplied frasturcuture to display
     * the panels.
     */
    public CZFWMultiListSelectionDialog(JFrame parent,
                        String title,
                        boolean modality,
                        Vector elements,
                        CZFWNotifyListener notifyListener,
                        CZFPBaseSelectViewPanel detailPanel) {
        this(parent, title, modality, true, elements, notifyListener, detailPanel, SELECTOBJECT);
    }

    public CZFWMultiListSelectionDialog(JFrame parent,
                        String title,
                        boolean modality,
                        boolean visible,
                        Vector elements,
                        CZFWNotifyListener notifyListener,
                        CZFPBaseSelectViewPanel detailPanel,
                        String helpID) {
        // The window title is always the Selection resource; the caller's title goes into the
        // label instead.
        super(parent, CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Selection"), modality, helpID);
        initialize(title, visible,elements,notifyListener,detailPanel);
    }

    public CZFWMultiListSelectionDialog(JDialog parent,
                        String title,
                        boolean modality,
						Vector elements,
                        CZFWNotifyListener notifyListener) {

        this(parent,title,modality,true,elements,notifyListener,null,SELECTOBJECT);
    }

    public CZFWMultiListSelectionDialog(JDialog parent,
                        String title,
                        boolean modality,
                        boolean visible,
                        Vector elements,
                        CZFWNotifyListener notifyListener) {

        this(parent,title,modality,visible,elements,notifyListener,null,SELECTOBJECT);
    }

    public CZFWMultiListSelectionDialog(JDialog parent,
                        String title,
                        boolean modality,
                        Vector elements,
                        CZFWNotifyListener notifyListener,
                        CZFPBaseSelectViewPanel detailPanel) {
        this(parent,title,modality,true,elements,notifyListener,detailPanel,SELECTOBJECT);
    }

    public CZFWMultiListSelectionDialog(JDialog parent,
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
     * Reads label and list, which only createContextPanel assigns, so that method must have run
     * during the superclass constructor before this call.
     */
    private void initialize(String title,
                        boolean visible,
						Vector elements,
                        CZFWNotifyListener notifyListener,
                        CZFPBaseSelectViewPanel detailPanel) {
        this.title = new StringBuffer(title);

        // For a title of Port, the label becomes the Select resource text, a space, Port, then a
        // space, a colon and a space.
        String labelText = (new StringBuffer())
                .append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Select"))
                .append( " ")
                .append(title)
                .append(" : ")
                .toString();
        label.setText(labelText);

        list.setListData(elements);

        // elements must not be null because its size is read. With zero elements nothing is
        // selected and the default row count stays.
        int listSize = elements.size();
        if (listSize > 0) {
            // Only index 0 starts selected; MULTIPLE_INTERVAL_SELECTION lets the user extend this
            // with Shift or Ctrl clicks.
            list.setSelectedIndex(0);
            // The row count changes only when the list is longer than the current count. With the
            // default of 8 rows, 6 elements keep 8, 20 elements give 20, and 25 or 40 elements
            // give 25.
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

        // Packing after rows and the details panel are in place sizes the dialog to fit both.
        pack(); //packs the dialog according to size

        setVisible(visible);
    }

    /**
     * Swaps in new items without selecting the first one or recomputing the row count. Any details
     * panel is cleared because it described the old selection. The null checks let this run after
     * dispose.
     */
    public void setList(Vector newList) {
        if (list != null) list.removeAll();

        if(detailsPanel != null)
            detailsPanel.clear();
        
        if (list != null) list.setListData(newList);
    }

    /**
     * setSelectedValue replaces the whole selection with the matching item rather than adding it
     * to the current selection.
     */
    public void select(Object object) {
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
	 * Sends an Object array of all selected items in list order, not a single element as the
	 * single-selection dialog does. The dialog is hidden, and so unregistered, before the listener
	 * runs.
	 */
	public void okWasChosen() {
        if(list.getSelectedValues() != null){
		    this.setVisible(false);
            notifyListener.notify(list.getSelectedValues());
        }
    }

	public void cancelWasChosen() {
        this.setVisible(false);
    }

	/**
	 * Any hide unregisters the dialog from the window manager; showing does not register it here.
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
        // removeAll only drops the JList's child components. The fields are then cleared so the
        // disposed dialog holds no listener, label or panels.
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
     * Left empty, so window-closing events reaching this hook are ignored; the dialog closes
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
        // Allows any set of items, including separate ranges, which getSelectedValues returns
        // together in okWasChosen.
        list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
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

        // A double-click acts like Ok. Because an unmodified click already replaces the selection
        // with the clicked item, it usually sends just that one item.
        list.addMouseListener(new MouseHandler(this));


        //Put the vbox in the hbox
        contextPanelBox.add(listPanel);

        return contextPanel;
    }

    static class MouseHandler extends MouseInputAdapter {

      private final CZFWMultiListSelectionDialog dialog;

        MouseHandler(CZFWMultiListSelectionDialog dialog) {
            this.dialog=dialog;
        }

        public void mouseClicked(MouseEvent evt) {
            if(evt.getClickCount() == 2) {
                // Requires the modifiers to equal the left button alone, so Shift- or
                // Ctrl-double-clicks used while building a multiple selection do not submit.
                if(evt.getModifiers() == MouseEvent.BUTTON1_MASK) {
                  dialog.okWasChosen();
                }
            }
        }
    }

    /**
     * Runs only from initialize when a details panel is supplied, and needs contextPanelBox and
     * list from createContextPanel.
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
        // The details column goes to the right of the list column, 10 pixels apart, inside the
        // horizontal box.
        contextPanelBox.add(viewPanel);
        
        //add feature so panel gets updated as listitems change
        list.addListSelectionListener(detailsPanel);
    }
    
    /**
     * Help ID used by the constructors that take none. As a static field it is initialized before
     * any constructor runs.
     */
    private static String SELECTOBJECT = "SelectObject";
    
}
