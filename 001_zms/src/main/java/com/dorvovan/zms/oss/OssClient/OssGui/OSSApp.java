package com.dorvovan.zms.oss.OssClient.OssGui;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * Starts the OSS GUI client: the application frame, centred on the screen. The command-line
 * arguments are the ORB arguments the frame hands on when it connects to the gateway.
 */
public class OSSApp {

    public static void main(String[] args) {
        OSSAppFrame frame = new OSSAppFrame(args);
        frame.validate();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();
        frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        frame.setVisible(true);
    }
}
