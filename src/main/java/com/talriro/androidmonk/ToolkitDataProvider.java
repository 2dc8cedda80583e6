/*
 * Exposes Toolkit.getResourceStream through an instance method taking a resource id.
 */
package com.talriro.androidmonk;

import java.io.DataInputStream;

public class ToolkitDataProvider {
	public DataInputStream getResourceData(int resourceId) {
		return Toolkit.getResourceStream(resourceId);
		
	}
}
