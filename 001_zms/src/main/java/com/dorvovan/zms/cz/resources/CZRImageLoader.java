/*
 * Loads an image from the system class path, with path and file name joined directly, and wraps it
 * in an ImageIcon, logging a trace first.
 */
package com.dorvovan.zms.cz.resources;

import com.dorvovan.zms.cz.framework.utils.CZFWLog;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;

public abstract class CZRImageLoader
{
    public static ImageIcon getImageIcon(String path, String image)
    {
        CZFWLog.level2Trace("In getImage ..." + path + " " + image);

        URL imgURL = ClassLoader.getSystemResource(path + image);
        Image img = Toolkit.getDefaultToolkit().getImage(imgURL);
        return new ImageIcon(img);
    }

}
