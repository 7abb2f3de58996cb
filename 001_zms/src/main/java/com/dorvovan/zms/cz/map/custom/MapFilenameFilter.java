/*
 * Accepts file names ending in .ivl, .gif, .jpg, .jif or .jpeg and ignores the directory argument;
 * a null name is rejected.
 */
package com.dorvovan.zms.cz.map.custom;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 文件名称过滤器
 */
public class MapFilenameFilter implements FilenameFilter {
	public MapFilenameFilter() {
		super();
	}

	public boolean accept(File dir, String name) {
		boolean accept = false;
		if (null != name) {
			// The suffix checks are case-sensitive, so a name such as MAP.GIF is rejected.
			if (name.endsWith(".ivl") || name.endsWith(".gif")
					|| name.endsWith(".jpg") || name.endsWith(".jif")
					|| name.endsWith(".jpeg")) {
				accept = true;
			}
		}
		return accept;
	}
}
