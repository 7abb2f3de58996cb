package com.dorvovan.zms.cz.framework.utils;

import java.util.ArrayList;

/**
 * Maintains a log of at most size entries.
 * getHtmlString() returns an html representation of the log (newest entry at top).
 * 
 */
public class CZFWFormattedLog
{
    private ArrayList log;
    private int size = 0;
    
    public CZFWFormattedLog(int size)
    {
        log = new ArrayList(size);
        this.size = size;
    }


    public void add(Object entry)
    {
        // When full, the oldest entry is dropped; lowering the size with setSize later removes
        // two entries per add until the log fits, so it shrinks gradually.
        if (log.size() > getSize())
        {
            log.remove(0);
        }
        if (log.size() >= getSize())
        {
            log.remove(0);
        }
        
        // Entries are stored as strings, and a null entry throws.
        log.add(entry.toString());
    }
    
    public String getHtmlString()
    {
        StringBuffer s = new StringBuffer(200);
        s.append("<html>");
        // Newest first, with "<p>" between entries but not after the last.
        for (int i=log.size()-1; i >= 0; i--) {
            s.append(log.get(i));
            if (i > 0) s.append("<p>");
        }
        s.append("</html>");
        
        return s.toString();
    }


	/**
	 * @return the size
	 */
	public int getSize() {
		return size;
	}


	/**
	 * @param size the size to set
	 */
	public void setSize(int size) {
		this.size = size;
	}
}
