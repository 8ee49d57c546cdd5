/*
 * Screen canvas where the player picks sound on or off. loadingData loads the image numbers in
 * imageNumsPNG through Pic and then puts the canvas into the LOGO_SOUND state. keyAction then
 * reads two touch buttons from UIB, stores the choice in PS, starts or releases audio through
 * MuAuPlayer and opens the game menu. paint draws through ShareCtrl, and disingData releases the
 * lists that loadingImage filled.
 */
package jsjh.com.bf.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.pic.Pic;
import com.renraro.jiangsijinghun.BFFAActivity;
import com.solsavia.debug.DebugCode3;
import com.solsavia.debug.DebugCode5;

import java.util.ArrayList;

import jsjh.com.bf.sound.MUAU;
import jsjh.com.bf.sound.MuAuPlayer;
import jsjh.com.bf.status.PS;
import jsjh.com.bf.tool.ShareCtrl;
import jsjh.com.bf.tool.UIB;

public class GameLogoCanvas extends ICanvas {

	public final String LOGKEY = "GameLogoCanvas";

	/**
	 * Holds LOGO_PIC or LOGO_SOUND; setLogoStatus sets it, and keyAction reads it to decide
	 * whether touches are handled.
	 */
	public int logoStatus;
	public final int LOGO_PIC = 0x00;
	public final int LOGO_SOUND = 0x01;
	private int logoNumc = 0;
	private int logoNumo = 1;
	private int logoDelay = 3000;
	private long logoTimeo;

	private int[] imageNumsPNG = { 22, 23 };
	private int[] imageNumsJPG = {  };

	private ArrayList<Integer> imageAsPNG = new ArrayList<Integer>();
	private ArrayList<Integer> imageAsJPG = new ArrayList<Integer>();

	public GameLogoCanvas() {
		DebugCode5.logic3();
		DebugCode3.logic2();
	}
  
	@Override
	public void keyAction() {
	    switch (logoStatus) {
		case LOGO_PIC:
			break;
		case LOGO_SOUND:
			// The button rectangles are set again on every call before mPoint is tested, so this
			// layout holds even if other code changed the shared UIB buttons.
			UIB.uib.tbsl.setTBData(147, 415, 100,
					100);
			UIB.uib.tbsr.setTBData(653, 415, 100,
					100);
			UIB.uib.tbsl.keyAction(mPoint);
			UIB.uib.tbsr.keyAction(mPoint);
			// left button turns sound on, right button turns it off
			if(UIB.uib.tbsl.getTouchClick()){
				// A click is fed in as a key code, so the isKeyPressed checks below decide the
				// outcome.
				keyPressIng(32768);
			}
			if(UIB.uib.tbsr.getTouchClick()){
				keyPressIng(65536);
			}
			// Because of the else-if, the sound-on branch wins when both codes are pressed.
			if (isKeyPressed(32768)) {
				PS.IS_SoundMU = true;
				PS.IS_SoundAU = true;
				MuAuPlayer.muaup.loadMAData();
				MuAuPlayer.muaup.mupStart();
				MuAuPlayer.muaup.aupStart(MUAU.AU_5);
				BFFAActivity.bffa.showGameMenuCanvas();
			} else if (isKeyPressed(65536)) {
				// The sound effect starts before the flags are cleared and the audio data is
				// released.
				MuAuPlayer.muaup.aupStart(MUAU.AU_5);
				PS.IS_SoundMU = false;
				PS.IS_SoundAU = false;
				MuAuPlayer.muaup.disMAData();
				BFFAActivity.bffa.showGameMenuCanvas();
			}
			break;
		}
	}

	@Override
	public void run() {
		DebugCode5.logic3();
		DebugCode3.logic2();
		DebugCode5.logic3();
		DebugCode3.logic2();
	}

	@Override
	public void runThread() {
	}

	private void initData() {
		// Called only from loadingData, after the images are loaded, so the screen always opens in
		// the sound state.
		setLogoStatus(LOGO_SOUND);
	}

	private void setLogoStatus(int logoStatus) {
		this.logoStatus = logoStatus;
		switch (logoStatus) {
		// Entering LOGO_PIC resets the counter and timer; LOGO_SOUND leaves them as they are.
		case LOGO_PIC:
			logoNumc = 0;
			logoTimeo = 0;
			break;
		case LOGO_SOUND:
			break;
		}
	}

	@Override
	public void paint(Canvas g, Paint p) {
		ShareCtrl.sc.paintSound(g, p);
	}

	private void paintDebug(Canvas g, Paint p) {
	}

	public void loadingData() {
		DebugCode5.logic3();
		DebugCode3.logic2();
		loadingImage();
		
		initData();
	}

	public void disingData() {
		
		// Frees the same lists that loadingImage filled, so it needs to run after loadingData.
		Pic.disImage(imageAsPNG, imageAsJPG);
	}

	private void loadingImage() {
		DebugCode5.logic3();
		DebugCode3.logic2();
		// The lists are cleared first, so repeated loads do not add the numbers twice.
		imageAsPNG.clear();
		imageAsJPG.clear();
		for (int intTemp : imageNumsPNG) {
			imageAsPNG.add(intTemp);
		}
		for (int intTemp : imageNumsJPG) {
			imageAsJPG.add(intTemp);
		}
		// imageNumsJPG is empty, so only the PNG list has entries here.
		Pic.loadImage(imageAsPNG, imageAsJPG);
		
	}

}
