package com.dorvovan.zms.cz.framework.console;

import com.dorvovan.zms.cz.framework.components.CZFWToolBar;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This class extends JFrame and displays the messages appended to it.
 */
public class CZFWConsole
        extends CZFWParentFrame
        implements ActionListener, CZFWConsoleItf
{
    /** 
     * The top level panel used to handle all of the frame contents.
     */
    private JPanel          mainPanel;
    
    /**
     * The text area used to hold the text that is in the console.
     */
    private JTextArea       textArea;
    
    /**
     * The owner of the console.
     */
    private JFrame          owner;

    /**
     * The buttons for this class.
     */
	private JPanel		    btnPanel;

    /**
     * The button set for this console. 
     */
	protected CZFWStandardButtonSet		buttonSet;	
    
    /**
     * The menu bar added to the console
     */
    private CZFWConsoleMenuBar menuBar;

    /**
     * The tool bar used in console.
     */
    private CZFWToolBar  toolBar;
    
    /**
     * Creates a new instance of CZFWConsole without an owner.
     */
    public CZFWConsole()
    {
        // Delegates with a null owner; the owner field is stored but not read anywhere in this
        // class.
        this(null); 
    }
    
    /**
     * Creates a new instance of CZFWConsole
     * @param parent the parent if it exists.
     */
    public CZFWConsole(JFrame parent)
    {
        owner = parent;
        
        // The title is resolved before layout, so a subclass overriding getConsoleTitleKey must
        // return its key without relying on fields set in layoutFrame.
        setTitle(getTitleString());
        // layoutFrame calls overridable factory methods from the constructor, so subclass fields
        // are not yet initialized when those overrides run.
        layoutFrame();
        // Always places the frame at the screen origin.
        setLocation();
    }
    
    /**
     * 
     * Method for appending a string to this component.
     * @param text    The text to append.
     */
    public void append(String text)
    {
        // Each call adds one line; the newline is appended separately, so text that already ends
        // in a newline produces a blank line.
        textArea.append(text);
        textArea.append("\n");
    }

    /**
     * Implements ActionListener to capture the events.
     * @param e the action event
     */
    public void actionPerformed(ActionEvent e)
    {
        // Casts the source to JButton, so an event from any other component throws
        // ClassCastException before the command is checked.
        JButton b      = (JButton)e.getSource();
        String cmd     = e.getActionCommand();

        // Commands are matched by exact string; an unmatched command, including a null-free
        // unknown one, is ignored.
        if (cmd.compareTo("CZFWStdBtn-Close") == 0)
        {
            closeWasChosen();
        }
        else if (cmd.compareTo("CZFWStdBtn-Clear") == 0)        
        {
            clearWasChosen();            
        }
        else if (cmd.compareTo("CZFWStdBtn-Help") == 0)
        {
            helpWasChosen();
        }
    }
    
    /**
     * The close button in this window was chosen.
     */
    public void closeWasChosen ()
    {
        // Hides rather than disposes, so the text and frame survive and can be shown again.
        setVisible(false);    
    }

    /**
     * The clear button in this window was chosen.
     */
    protected void clearWasChosen()
    {
        clear();
    }
    
    /**
     * The help button in this window was chosen.
     */
    protected void helpWasChosen()
    {
    }    

    /**
     * Clears the text area.
     */
    public void clear()
    {
        // Clearing through select-all and replace works even though the area is not editable,
        // because setEditable only blocks user input.
        getTextArea().selectAll();
        getTextArea().replaceSelection("");
    }

    /**
     * Setup the textArea of the console.
     */
    protected void setupTextArea()
    {
        // Five rows by fifty columns is only the preferred size; layoutFrame sets a fixed frame
        // size after pack.
        textArea = new JTextArea(5, 50);
        // Word wrap style has no effect unless line wrap is also enabled, so long lines scroll
        // horizontally.
        textArea.setWrapStyleWord(true);
        textArea.setEditable(false);
    }
    

    /**
     * Method for laying out the frame.
     */
    protected void layoutFrame()
    {
    	getContentPane().setLayout(new BorderLayout());

        //tool bar has to be defined first for menu bar handling. 
    	setToolBar();
        // The tool bar must exist first because the menu bar adds its action buttons to it during
        // initialization.
        setMenuBar();
        // Must run after both setToolBar and setMenuBar, since it passes the tool bar into the
        // menu bar.
        initializeMenuBarAndToolBar();
        
        getContentPane().add(getToolBar(), BorderLayout.NORTH);
                	
        mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());
        // createCenterComponent creates the text area, so getTextArea returns null until this line
        // has run.
        mainPanel.add(createCenterComponent(), BorderLayout.CENTER);
                
        getContentPane().add(mainPanel);

		pack();
        
        // Set after pack so the fixed 510 by 235 size overrides the packed preferred size.
        setSize(new Dimension(510,235));
    }
    
    /**
     * Creates the center component added to the frame.
     * @return JComponent
     */
    protected JComponent createCenterComponent()
    {
        setupTextArea();
    	JScrollPane scrollPane = new JScrollPane(textArea, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    	return scrollPane;
    }
    
    /**
     * Accessor for textArea
     * @return JTextArea
     */
    protected JTextArea getTextArea()
    {
        return textArea;
    }

    /**
     * Define the menu bar
     */
    protected void setMenuBar()
    {
        menuBar = createMenuBar();    
        setJMenuBar(menuBar); 
    }
    
    /**
     * Returns the menu bar to be added to the frame.
     * @return CZFWConsoleMenuBar
     */
    protected CZFWConsoleMenuBar createMenuBar()
    {
        return new CZFWConsoleMenuBar(this);
    }

    /**
     * Defines the menus contained in the menu bar
     */
    protected void initializeMenuBarAndToolBar()
    {
        // initialize the menu items for the menu bar.
        menuBar.initialize(toolBar);
    }

    /**
     * Sets up the tool bar for the frame.
     */
    protected void setToolBar()
    {
        toolBar = new CZFWToolBar();        
    }

    /**
     * Returns the controller tool bar.
     * @return CZFWToolBar
     */
    protected CZFWToolBar getToolBar()
    {
        return toolBar;
    }
    
    /**
     * Returns the title of the console frame.
     */
    protected String getTitleString()
    {
        // Title is the shared dialog prefix, a space, then the console title, both from the
        // framework resource bundle.
        return new StringBuffer().
            append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", 
                    "Dialog_Title_Prefix")).append(" ").
            append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", 
                    getConsoleTitleKey())).toString();
    }    

    /**
     * Gets the key used to reference the internationalization string for
     * the console title.
     * @return String
     */
    protected String getConsoleTitleKey()
    {
        return "ConsoleTitle";
    }

    /**
     * Sets the location of the frame.
     */
    private void setLocation()
    {
        setLocation(0,0);
    }

    /**
     * Sets the size of this frame.
     */
    private void setFrameSize()
    {
        // Not called anywhere in this class.
        setSize(new Dimension(10000,5000));
    }

    /**
     * This function is for testing the layout of the frame.
     * It will add text to the textArea to show the scrollbar stuff.
     */
    private void appendTestData()
    {
        append("This is the Error Console for NetHorizhon.");
        append("All errors and debug statements are appended here. What do you think of this really long"+
            ", sentence with nothing important?  I want to see if the scrollbar on the bottom appears or "+
            "the line is wrapped.......");
        
        // Three thousand lines make the vertical scroll bar appear when testing layout.
        for (int i = 0; i < 3000; i++)
        {
            append("All errors and debug statements are appended here.");
        }
              
    }
    
    /**
     * Creates a console and fills it with sample lines.
     * @param args contains the command line arguments.
     */
    public static void main(String[] args)
    {
        // The console is never made visible here, so the appended lines are not shown.
        CZFWConsole consoleFrame = new CZFWConsole();           
       
        for(int n=0; n< 100; n++)
            consoleFrame.append("This is the NetHorizhon console window." + n);
    }
}
