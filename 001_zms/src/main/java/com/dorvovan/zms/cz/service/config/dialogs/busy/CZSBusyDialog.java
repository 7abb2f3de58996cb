package com.dorvovan.zms.cz.service.config.dialogs.busy;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBusyInfoDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBusyInfoDialogIf;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Busy dialog with no OK or Cancel button, titled and worded from the busy resource file; the
 * context is held only until dispose.
 */
public class CZSBusyDialog extends CZFWBusyInfoDialog
{

    private  CZFWContext context = null;

    /**
     * Standard constructor
     *
     * @param parent
     *            the parent window
     * @param modal
     *            indicates if this dialog is modal
     */
    public CZSBusyDialog(JFrame parent, boolean modal)
      {
       // Passes a null context, so nothing in this class may dereference context without a check.
       this(parent, modal,null);
      }

    /**
     * Standard constructor
     *
     * @param parent
     *            the parent window
     * @param modal
     *            indicates if this dialog is modal
     * @param context Context to get last selected objects.
     */
    public CZSBusyDialog(JFrame parent, boolean modal,CZFWContext context)
    {
      // getString is static because no instance method can run before super returns; both texts
      // come from the busy resource file.
      super(parent,
            getString("DialogTitle"),
            getString("InProgress"),
            modal,
            null);
       this.context  = context;
      /*for the Busy dialog by default always fix the size*/
      setSize(205,100);
     }


      /**
       * Same as the frame form but owned by a dialog, with a null context.
       */
      public CZSBusyDialog(JDialog parent, boolean modal)
      {
       this(parent, modal,null);
      }

      public CZSBusyDialog(JDialog parent, boolean modal,CZFWContext context)
      {
       super(parent,
        getString("DialogTitle"),
        getString("InProgress"),
        modal,
        null);
       this.context = context;
       setSize(205,100); /*Fix the size*/
      }

       /**
        * Unlike the other constructors, this one keeps the caller's message and does not fix the
        * size, so the dialog keeps whatever size the superclass gives it.
        */
       public CZSBusyDialog(JFrame parent, boolean modal, CZFWContext context, String message)
      {
       super(parent,
            getString("DialogTitle"),
            message,
            modal,
            null);
       this.context = context;
      }

   

    /**
     * Load the image in order to use them
     */
    protected void loadImages()
    {
        // Index 0 is the busy image and index 1 the idle image; subclasses that end a wait set
        // images[1] on the label.
        images = new ImageIcon[2];
        images[0] = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "refresh.gif");
        images[1] = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "nothing.gif");
    }


    protected void init(String message, CZFWBusyInfoDialogIf callback)
    {
        // Both buttons are removed before super.init, which builds the dialog, so the user cannot
        // dismiss a busy dialog.
        removeOkButton();
        removeCancelButton();

        super.init(message, callback);
    }
    /**
     * Makes a special mapping required string since this dialog
     * has a special resource property file.
     *
     * @param  key  the key name for the property
     * @return a String with the corresponding message
     */
    private static String getString(String key)
    {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.","properties.busy",key);
    }

    public void dispose()
      {
       // Clears the context reference before the window is released so the dialog does not keep
       // the selected objects alive.
       context = null;
       super.dispose();
       }
    
    /**
     * Manual launch with a throwaway frame, no modality and no context.
     */
    public static void main(String[] args){
        CZSBusyDialog busyDlg = new CZSBusyDialog(new JFrame(), false, null);
        busyDlg.setVisible(true);
    }
}
