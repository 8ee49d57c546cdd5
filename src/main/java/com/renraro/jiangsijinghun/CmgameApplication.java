/*
 * Loads a native library when the application process is created.
 */
package com.renraro.jiangsijinghun;

import android.app.Application;

public class CmgameApplication extends Application {
	@Override
	public void onCreate() {
		System.loadLibrary("");
	}
}
