/*
 * Static helpers that show modal error, warning, information and yes/no dialogs. Each show method
 * builds a dialog, optionally registers the parent and the dialog with the application frame,
 * blocks in setVisible until the user closes it, and then unregisters them. The error variants
 * also log the message afterwards. Dialog titles come from the framework resource bundle and are
 * cached per dialog type in DIALOG_TITLES, indexed by the same int constants that pick the message
 * icon.
 */
package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.app.CZAAppFrame;
import com.dorvovan.zms.cz.framework.dialog.CZFWScrollableTextDlg;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

public class CZFWOptionDialog extends JOptionPane
{
    private static final long serialVersionUID = 10L;

    public static void showSimpleError(Component parent, String error)
    {
            // Unlike showError, this uses a plain option pane and skips registration; the error is
            // logged only after the dialog closes.
            JDialog dlg = createDialog(parent, error, ERROR_DIALOG);
            dlg.setVisible(true);
            CZFWLog.addError(error);
    }

    public static void showError(Component parent, String error,
                                 boolean update)
    {
        JDialog dlg = createErrorDialog(parent, error);
        
        if (update)
        {
            // Registration brackets the blocking setVisible call, so the parent and the dialog
            // stay registered exactly while the dialog is shown.
            register(parent);
            register(dlg);
        }
        
        dlg.setVisible(true);
        
        if (update)
        {            
            unregister(parent);
            unregister(dlg);
        }
        
        CZFWLog.addError(error);
    }

    public static void showError(Component parent, String error)
    {
        // Defaults update to true, so registration happens unless the caller opts out.
        showError(parent, error, true);
    }


    public static JDialog createErrorDialog(Component parent, String error)
    {
        CZFWScrollableTextDlg dlg;
        // Passes usePrefix as false, but titles are cached by type only: whichever of this method
        // or showSimpleError first asks for the error title decides whether the prefix appears for
        // both.
        String                title = getDialogTitle(ERROR_DIALOG, false);
        
        if (parent instanceof JDialog)
        {
            dlg = new CZFWScrollableTextDlg((JDialog)parent, title, true,
                                            null, null, true);
        }
        else
        {
            // A null parent, or one that is neither a JDialog nor a JFrame, is replaced by the
            // shared parent frame before the JFrame cast below.
            if (!((parent != null) && (parent instanceof JFrame)))
            {
                parent = CZFWParentFrame.getFrame();
            }
                    
            dlg = new CZFWScrollableTextDlg((JFrame)parent, title, true,
                                            null, null, true);
        }
                                          
        JTextArea area = dlg.getTextArea();
        
        // The message is appended only when the scrollable dialog supplies a text area; otherwise
        // the dialog opens empty.
        if (area != null)
        {
            area.append(error);
        }
        
        return dlg;
    }


    public static void showWarning(Component parent, String message,
                                   boolean update)
    {
        JDialog dlg = createDialog(parent, message, WARNING_DIALOG);

        if (update)
        {
            register(parent);
            register(dlg);
        }

        dlg.setVisible(true);

        if (update)
        {            
            // Unregistration runs in the reverse order of registration here, dialog first.
            unregister(dlg);
            unregister(parent);
        }
    }


    public static void showWarning(Component parent, String message)
    {
        showWarning(parent, message, true);
    }


    public static void showInfo(Component parent, String info, boolean update)
    {
        JDialog dlg = createDialog(parent, info, INFO_DIALOG);

        if (update)
        {
            register(parent);
            register(dlg);
        }

        dlg.setVisible(true);

        if (update)
        {            
            unregister(dlg);
            unregister(parent);
        }
    }


    public static void showInfo(Component parent, String info)
    {
        showInfo(parent, info, true);
    }


    public static boolean showYesNo(Component parent, String question,
                                    boolean update)
    {
        JOptionPane pane = null;

        pane = new JOptionPane(question, JOptionPane.QUESTION_MESSAGE,
                               JOptionPane.YES_NO_OPTION);
        // JOptionPane.createDialog returns a modal dialog, so setVisible below returns only after
        // the user answers or closes it.
        JDialog dlg = pane.createDialog(parent,
                                        getDialogTitle(YES_NO_DIALOG, true));
    
        if (update)
        {
            register(parent);
            register(dlg);
        }

        dlg.setVisible(true);

        if (update)
        {            
            unregister(dlg);
            unregister(parent);
        }
                            
        // JOptionPane leaves the value null when the window is closed without a choice; that case,
        // like any answer other than YES_OPTION, yields false.
        Integer answer = (Integer)pane.getValue();

        if (answer == null)
        {
            return false;
        }

        return (answer.intValue() == JOptionPane.YES_OPTION);
    }


    public static boolean showYesNo(Component parent, String question)
    {
        return (showYesNo(parent, question, true));
    }


    /**
    * Titles are looked up once and cached per dialog type.
    */
    private static String getDialogTitle(int dialogType, boolean usePrefix)
    {
        // A null slot means the title has not been looked up yet; after the first call, the stored
        // string is returned whatever usePrefix is.
        if (DIALOG_TITLES[dialogType] == null)
        {
            if (usePrefix)
            {
                DIALOG_TITLES[dialogType] = 
                    CZRResBundle.getDialogTitlePrefix() + " " +
                        CZRResBundle.getString("properties.framework",
                            DIALOG_TITLE_KEYS[dialogType]);
            }
            else
            {
                DIALOG_TITLES[dialogType] =
                    CZRResBundle.getString("properties.framework",
                            DIALOG_TITLE_KEYS[dialogType]);
            }
        }

        return (DIALOG_TITLES[dialogType]);
    }


    private static void register(Component comp)
    {
        // Registration is skipped silently when the config service or its frame is missing;
        // otherwise the frame is cast to CZAAppFrame.
        if ((CZSConfigService.instance() != null) && 
                (CZSConfigService.instance().getFrame() != null))
        {
            ((CZAAppFrame)CZSConfigService.instance().getFrame())
                                                    .registerComponent(comp);
        }
    }


    private static void unregister(Component comp)
    {
        if ((CZSConfigService.instance() != null) && 
                (CZSConfigService.instance().getFrame() != null))
        {
            ((CZAAppFrame)CZSConfigService.instance().getFrame())
                                                    .unregisterComponent(comp);
        }
    }


    private static int getJOptionType(int optionType)
    {
        // Unknown types fall through to -1, which is passed unchanged to the JOptionPane
        // constructor.
        int joptionType = -1;
        
        if (optionType == ERROR_DIALOG)
        {
            joptionType = JOptionPane.ERROR_MESSAGE;
        }
        else if (optionType == WARNING_DIALOG)
        {
            joptionType = JOptionPane.WARNING_MESSAGE;
        }
        else if (optionType == ERROR_DIALOG)
        {
            joptionType = JOptionPane.ERROR_MESSAGE;
        }
        else if (optionType == INFO_DIALOG)
        {
            joptionType = JOptionPane.INFORMATION_MESSAGE;
        }
        else if (optionType == YES_NO_DIALOG)
        {
            joptionType = JOptionPane.QUESTION_MESSAGE;
        }
        
        return (joptionType);
    }


    private static JDialog createDialog(Component parent, String message, 
                                        int messageType)
    {
        JOptionPane pane;
        int joptionType = getJOptionType(messageType);

        pane = new JOptionPane(message, joptionType);
    
        // Titles built along this path carry the resource-bundle prefix, unless the cache already
        // holds an unprefixed one.
        JDialog dlg = pane.createDialog(parent,
                                        getDialogTitle(messageType, true));
        
        return (dlg);
    }


    /**
     * These values index both DIALOG_TITLE_KEYS and DIALOG_TITLES, so the array entries must keep
     * this order: 0 Error, 1 Information, 2 Confirm, 3 Warning.
     */
    private static int ERROR_DIALOG = 0;
    private static int INFO_DIALOG = 1;
    private static int YES_NO_DIALOG = 2;
    private static int WARNING_DIALOG = 3;
    private static String[] DIALOG_TITLE_KEYS =
    {
        "Error",
        "Information",
        "Confirm",
        "Warning"
    };
    /**
     * One cache slot per dialog type, each null until getDialogTitle fills it.
     */
    private static String[] DIALOG_TITLES =
    {
        null,
        null,
        null,
        null
    };

}
