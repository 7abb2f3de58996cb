package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.cz.framework.components.CZFWHtmlLabel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialog showing a busy message with an optionally rotating image.
 */
public class CZFWBusyInfoDialog extends CZFWSimpleDlg implements ActionListener, Runnable {
    /**
     * delay in milliseconds between image changes when rotating images
     */
    protected int sleepTime;
    /**
     * Receives each image in turn while rotation runs; init sets its text and first icon.
     */
    protected JLabel label;
    /**
     * Kept as a copy of the array handed to setImages, so later changes to the caller's array are
     * not seen.
     */
    protected ImageIcon images[];

    private boolean rotateImages;
    private Thread imageManager;
    /**
     * True tells the rotation thread to leave its loop; false lets it keep cycling.
     */
    private boolean imageManagerStatus;
    private CZFWBusyInfoDialogIf callback;

    /**
     * constructor which binds the dialog to the parent JFrame
     *
     * @param parent JFrame object (e.g. Main Window instance)
     * @param title title of the dialog
     * @param message message shown in the dialog
     * @param modal defines if this dialog is modal (true) or modeless (false)
     * @param cb instance of a class which implements the <code>CZFWBusyInfoDialogIf</code>  interface.
     */
    public CZFWBusyInfoDialog (JFrame parent,
                               String title,
                               String message,
                               boolean modal,
                               CZFWBusyInfoDialogIf cb) {
        // A null fourth argument is passed to the base dialog; init then depends on
        // createContextPanel having already created the label.
        super(parent, title, modal,null);
        init(message, cb);
    }


    /**
     * constructor which binds the dialog to the parent <code>javax.swing.JDialog</code> instance
     *
     * @param parent  javax.swing.JDialog object
     * @param title title of the dialog
     * @param message message shown in the dialog
     * @param modal defines if this dialog is modal (true) or modeless (false)
     * @param cb instance of a class which implements the <code>CZFWBusyInfoDialogIf</code>  interface.
     */
    public CZFWBusyInfoDialog (JDialog parent,
                               String title,
                               String message,
                               boolean modal,
                               CZFWBusyInfoDialogIf cb) {
        super(parent, title, modal,null);
        init(message, cb);
    }

    /**
     * if this flag is true, the images get rotated. If flag is false image changes are disabled
     *
     * @param flag describes if the rotation is active or not
     */
    public void rotateImages (boolean flag) {
        this.rotateImages = flag;
    }

    /**
     * set the call back after the dialog is creatred. If it was assigned to a null during
     * creation, a valid call back can be set after creating the dialog
     * @param cb call back
     */
    public void setCallBack(CZFWBusyInfoDialogIf cb) {
        callback = cb;
    }



    /**
     * set the image to be shown in the dialog. These images must be inserted in the order
     * needed.
     * @param newImages array of images
     */
    public void setImages (ImageIcon newImages[]) {
        // A null array throws NullPointerException here, and an empty array makes run index past
        // its end once rotation starts.
        images =  new ImageIcon[newImages.length];
        // copy the images
        for (int i = 0; i < newImages.length; i++ ) {
            images[i] = newImages[i];
        }
    }


    /**
     * set the foreground color
     * @param col combination of color type and rgb values
     */
    public void setForeground ( Color col ) {
        super.setForeground(col);
    }


    /**
     * set the background color
     * @param col combination of color type and rgb values
     */
    public void setBackground ( Color col ) {
        super.setBackground(col);
    }



    /**
     * Makes the Dialog visible
     * @param visible paramter describes the visibility of the dialog
     */
    public void setVisible(boolean visible) {
        if (visible) {
            if (rotateImages) {
                // Only one rotation thread is created per showing; a live thread is reused by
                // clearing the stop flag.
                if (imageManager == null)  {
                      imageManager = new Thread(this);
                      imageManagerStatus = false;
                      imageManager.start();
                } else {
                      imageManagerStatus = false;
                      // a finished thread cannot be started again
                      if (!imageManager.isAlive()) {
                          imageManager = new Thread(this);
                          imageManager.start();
                      }
                }
            }

            if (!isModal()) { // call super.setVisible immediately
                super.setVisible(visible);
            } else {
                super.setVisible(true);
            }
            // Forces an immediate repaint so the message shows before any blocking work on the
            // calling thread.
            paint(getGraphics());
        } else {
            // A modal dialog is hidden twice here; the second call is harmless because hiding is
            // idempotent.
            if (isModal())  // close the modal dialog
                super.setVisible(false);
            super.setVisible(false);

            //stop the thread manager
            imageManagerStatus = true;

        }

    }


    /**
     * thread which alternates the images if this flag is set to true
     */
    public void run() {
          // Rotation is checked once at start, so turning it off later does not stop a running
          // thread; only the stop flag does.
          if (rotateImages) {
            if (images == null) {
                return;
            }

            int i = 0;
            int length = images.length;

            // With two images and sleepTime 1000, each icon shows for one second, giving a two
            // second cycle.
            while (!imageManagerStatus) {
                // Sets the icon from this worker thread rather than the event thread, and throws
                // NullPointerException if dispose has cleared the label.
                label.setIcon(images[i]);
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ivtex) {
                    // An interrupt is only logged, so the loop keeps going until the stop flag is
                    // set.
                    CZFWLog.level2Trace("Error: Sleep interrupted exception in CZFWBusyInfoDialog ");
                }

                // Wraps the index back to the first image after the last one.
                if (i == (length -1)){
                    i = 0;
                } else {
                   i++;
                }
            }
        }
    } // end run method


    /**
     * receives the action events
     * @param e describes the event
     */
    public void actionPerformed(ActionEvent e) {
        JButton source = (JButton)e.getSource();
        String str = e.getActionCommand();
        // Matches the action command of the standard OK button; a null callback makes the click do
        // nothing.
        if (str.compareTo("CZFWStdBtn-Ok") == 0) {
            if (callback != null)
                callback.okSelected(this);
        } else if (str.compareTo("CZFWStdBtn-Cancel")  == 0) {
            if (callback != null)
                callback.cancelSelected(this);
        }


    }

    protected void stopImageThread() {
        this.imageManagerStatus = true;
    }

    /**
     * generate the default icon from the images
     */
    protected void loadImages() {
        // Default pair of icons, alternated when rotation is turned on.
        images = new ImageIcon[2];
        images[0] = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","refresh.gif");
        images[1] = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","nothing.gif");
    }

    protected CZFWStandardButtonSet getButtonSet() {
        CZFWOkCancelButtonSet bs =  new CZFWOkCancelButtonSet(this);
        bs.removeHelpButton();
        return bs;

    }

    protected void removeOkButton() {
        buttonPanel.removeButton("CZFWStdBtn-Ok");
    }
    protected void removeCancelButton() {
        buttonPanel.removeButton("CZFWStdBtn-Cancel");
    }


    protected JPanel createContextPanel() {
        JPanel jp = new JPanel();

        label = new CZFWHtmlLabel();
        jp.add(label);

        return jp;
    }


    protected void init(String message,  CZFWBusyInfoDialogIf cb) {
        callback = cb;
        sleepTime = 1000; // milliseconds between image changes
        loadImages();
        // The label has to exist by now, so the base constructor must call createContextPanel
        // before init runs.
        label.setText(message);
        if (images != null) {
            label.setIcon(images[0]);
        }
        // Rotation is off until rotateImages(true) is called, which must happen before
        // setVisible(true) to start the thread.
        rotateImages = false;
        pack();
    }


    /**
     * Clears references only; the stop flag is not set, so call setVisible(false) first or a
     * running thread will hit a null label.
     */
    public void dispose() {
        label = null;
        images = null;
        imageManager = null;
        super.dispose();
    }
}
