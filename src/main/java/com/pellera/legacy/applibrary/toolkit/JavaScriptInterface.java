/*
 * Holds a version name, a version code, an isRC flag and a metadata map, all set once in the
 * constructor and read back through getters.
 */
package com.pellera.legacy.applibrary.toolkit;

import java.util.Map;

public final class JavaScriptInterface {

	final String versionName;
	final int versionCode;
	final boolean isRC;
	final Map<String, String> metadata;
	
	public JavaScriptInterface(String versionName, int versionCode, boolean isRC, Map<String, String> metadata) {
		this.versionName = versionName;
		this.versionCode = versionCode;
		this.isRC = isRC;
		this.metadata = metadata;
	}
    
    public String getVersionName() {
		return versionName;
	}

    public int getVersionCode() {
		return versionCode;
	}

    /**
     * Returns the primitive field boxed as a Boolean.
     */
    public Boolean isRC() {
		return isRC;
	}
    
    /**
     * Reads from the map passed to the constructor. Only the reference is stored, so later changes
     * the caller makes to that map show up here.
     */
    public String getMeta(String key) {
    	return metadata.get(key);
    }
    
}
