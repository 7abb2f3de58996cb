package com.dorvovan.zms.cz.framework.dialog;

import java.util.Hashtable;

/**
 * DialogHash holds the responseData that is received
 * from the server, together with other values stored by key.
 */
public class CZFWDialogHash {  
    /**
     * Plain map of keys to values; a Hashtable rejects null keys and values.
     */
    public CZFWDialogHash() {    
        data = new Hashtable();
    }
    public void put(Hashtable h) {
        // The server response is always stored under the key "responseData", replacing any earlier
        // one.
        data.put("responseData", h);
    }
    public void put(String s, Object o) {
        data.put(s, o);
    }
    public Object get(String s) {
        return data.get(s);
    }
    private Hashtable data;
}
