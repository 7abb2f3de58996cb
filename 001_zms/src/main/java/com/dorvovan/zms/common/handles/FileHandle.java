/*
 * Handle of type "File" that is always created under a new RootHandle with id 0.
 */
package com.dorvovan.zms.common.handles;

public class FileHandle extends BasicEntityHandle {

    public FileHandle() {
        super("File", new RootHandle(), 0);
    }

    public FileHandle(FileHandle handle) {
        super(handle);
    }
    
    public Object clone() {
        return new FileHandle(this);
    }
}
