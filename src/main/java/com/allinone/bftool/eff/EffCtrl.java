package com.allinone.bftool.eff;

import com.allinone.bftool.spx.SpxCtrl;

/** The loaded effect sets, from assets/eff, in SpxCtrl's form. */
public class EffCtrl extends SpxCtrl {
	/**
	 * This is the same loader as SpxCtrl.sc, reading its sets from assets/eff.
	 */
	public static EffCtrl effc = new EffCtrl();

	private EffCtrl() {
		super("eff");
	}
}
