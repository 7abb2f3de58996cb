/*
 * Modal dialog that tells the user a device's configuration has changed and offers to refresh it.
 * The message is HTML built from resource strings, the device name and IP, styled to match the
 * look and feel's OptionPane font and colour. A refresh button calls refresh() on the watched
 * object, and every button closes the dialog. The dialog also registers as a delete listener and
 * closes itself if the object is deleted.
 */
package com.dorvovan.zms.cz.service.fault.dialogs;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.event.CZFWDeleteListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class CZFSConfigNotificationDialog extends CZFWSimpleDlg
	implements ActionListener, CZFWDeleteListener
{
    private static final String HELP_ID = "UpdateNotify";
    
    private CZFWBaseObject object;
    private String ip;
    private String device;
    
    /**
     * The device and IP are set here without any base object or delete listener.
     */
    public CZFSConfigNotificationDialog(JFrame parent)
    {
        super(parent,getString("title"), true, HELP_ID, false);
        this.device = "Gambit";
        this.ip = "172.16.28.206";
        initialize();
    }
    
    /**
     * Device name and IP come from the event data, and both are assigned before initialize() runs,
     * since the message built in createContextPanel reads them.
     */
    public CZFSConfigNotificationDialog(JFrame parent,CZFWBaseObject baseobject,FSInfoEventData data)
    {
        super(parent,getString("title"), true, HELP_ID, false);
        this.object = baseobject;
        // Registering here makes delete() close this dialog when the object is removed.
        this.object.addDeleteListener(this);
        this.ip = data.getDeviceIpAsString();
        this.device = data.getDeviceNameAsString();
    	initialize();
    }
    
    
    public CZFWStandardButtonSet getButtonSet()
    {     
        return new CZFWRefreshCancelButtonSet(this);
    }
    
    protected JPanel createContextPanel()
    {
        JPanel contextPanel = new JPanel();
        
        Font optionPaneFont = UIManager.getFont("OptionPane.font");
        Color color = UIManager.getColor("OptionPane.foreground");
        
        // getRGB packs alpha into the top byte, so for an opaque colour the hex string has eight
        // digits; opaque black gives ff000000, which becomes 000000 below.
        String font = optionPaneFont.getName();
        int size = optionPaneFont.getSize();
        String fontColor = Integer.toHexString(color.getRGB());
        // drop the alpha byte
        fontColor = fontColor.substring(2, fontColor.length());
        
		// The header opens a font face tag and a font color tag; the tailer closes both and the
		// html element.
		String header = 
			new StringBuffer().append("<html><font face=").append("\"").append(font).append("\"").append(">").
				append("<font color=").append("\"").append("#").append(fontColor).append("\"").append(">").toString();
		String tailer = 
			new StringBuffer().append("</font>").append("</font>").append("</html>").toString();

        
        // Only point sizes 12 and 18 add a size tag, mapped to relative sizes -1 and +1; any other
        // size keeps the default and adds nothing.
        if( size == 12 )
        {
			String sizeString = "-1";
			header = 
				new StringBuffer().append(header).append("<font size=").append(sizeString).append(">").toString();
			// Each added size tag puts one more closing font tag in front of the tailer.
			tailer = 
				new StringBuffer().append("</font>").append(tailer).toString();
		} 
        else if( size == 18 )
        {
			String sizeString = "+1";
			header = 
				new StringBuffer().append(header).append("<font size=").append(sizeString).append(">").toString();
			tailer = 
				new StringBuffer().append("</font>").append(tailer).toString();
        }
        
        // A bold or italic OptionPane font puts the matching tag after the header, so the message
        // takes that style too.
        if( optionPaneFont.isBold() )
        {
			header = new StringBuffer().append(header).append("<b>").toString();
			tailer = new StringBuffer().append("<b>").append(tailer).toString();       
        }
        
        if( optionPaneFont.isItalic() )
        {
			header = new StringBuffer().append(header).append("<i>").toString();
			tailer = new StringBuffer().append("<i>").append(tailer).toString();        	
        }
        
         
        // The message reads: device label, name, IP, the changed text, then the update, cancel,
        // tree, anytime and choose lines, each separated by HTML line breaks.
        String configChanged = 
			new StringBuffer().append(header).
			    append("<br>").
			    append(getString("device")).append(" ").append(this.device).append(", ").
			    append(this.ip).append(", ").
			    append(" ").append(getString("changed")).append("<br><br>").
			    append(getString("update")).append("<br><br>").
			    append(getString("cancel")).append("<br>").
				append(getString("tree")).append("<br>").
				append(getString("anytime")).append("<br>").
				append(getString("choose")).append("<br>").
			    append(tailer).toString();
        
        JLabel firstLabel = new HtmlLabel(this, configChanged);
        contextPanel.add(firstLabel);
       
        
        return contextPanel;
    }
    
    
    /**
     * Whatever the command, even one matching neither branch, the dialog closes once the branch
     * has run.
     */
    public void actionPerformed(ActionEvent e)
    {
        String str = e.getActionCommand();
        if (str.equals("CZFWStdBtn-Update"))
            refresh();
        else if (str.equals("CZFWStdBtn-Cancel"))
            cancel();
        this.closeTheDialog();
    }
    
    public void refresh()
    {
        this.object.refresh();
    }
    
    public void cancel()
    {
        ;
    }
    
    /**
     * A deletion of the watched object closes the dialog without refreshing.
     */
    public void delete(CZFWModelChangeEvent e)
    {
        this.closeTheDialog();
    }
    
    private static String getString(String key)
    {
        String subpack = "properties.confignotificationdialog";
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.",subpack,key);
    }
    
    /**
     * Label whose preferred width is fixed at 450 pixels while its height comes from the normal
     * HTML layout.
     */
    public static class HtmlLabel extends JLabel
    {
    	private static final int WIDTH = 450;
    	private final CZFSConfigNotificationDialog dialog;
    	
    	public HtmlLabel(CZFSConfigNotificationDialog dialog, String s)
    	{
    		super(s);
    		this.dialog = dialog;
    	}
    	
    	public Dimension getPreferredSize()
    	{
    		Dimension d = super.getPreferredSize(); 
    		
    		int h = (int) d.getHeight();
    		int w = WIDTH;
    		return new Dimension(w,h);
    	}
    }
    
    /**
     * Opens the dialog on a new, unshown JFrame using the one-argument constructor.
     */
    public static final void main(String []args)
    {
        JFrame jf = new JFrame();
        CZFSConfigNotificationDialog nd = new CZFSConfigNotificationDialog(jf);
        nd.setVisible(true);
    }
}
