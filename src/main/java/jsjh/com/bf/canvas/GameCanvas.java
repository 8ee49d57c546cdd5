/*
 * Runs one game session screen: background story playback, a scrolling intro text screen, an
 * animated transition into each layer, the playing layer with success, failure and pause overlays,
 * and a second menu overlay. State is held in static GS fields (gameMenu2Status, gameStatus,
 * gameIngStatus, gamePauseStatus); keyAction, run, paint and runThread each branch on them, and
 * the set methods do their side effects when a state is entered. loadingData must run first, since
 * it sets the starting states and creates gameLayer. After that, runThread calls
 * gameLayer.initData while loadData is 1 and then sets it to 2, and the buttons that start a layer
 * only work once it is 2.
 */
package jsjh.com.bf.canvas;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.allinone.bftool.T;
import com.allinone.bftool.eff.EffCtrl;
import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.pic.Pic;
import com.allinone.bftool.spx.SpxCtrl;
import com.renraro.jiangsijinghun.BFFAActivity;
import com.solsavia.debug.DebugCode5;
import com.solsavia.debug.DebugCode6;

import java.util.ArrayList;

import jsjh.com.bf.obj.eff.PaintSucOrErr;
import jsjh.com.bf.obj.eff.SkillGet;
import jsjh.com.bf.obj.ui.GameBg;
import jsjh.com.bf.obj.ui.GameLayer;
import jsjh.com.bf.sound.MUAU;
import jsjh.com.bf.sound.MuAuPlayer;
import jsjh.com.bf.status.GS;
import jsjh.com.bf.status.PS;
import jsjh.com.bf.tool.GameData;
import jsjh.com.bf.tool.LayerData;
import jsjh.com.bf.tool.ShareCtrl;
import jsjh.com.bf.tool.UIB;

public class GameCanvas extends ICanvas {
	public final String LOGKEY = "GameCanvas";
	private GameLayer gameLayer;
	/**
	 * Time of the last intro-screen animation step; a new step happens only when T.getTimec has
	 * moved on by more than 50.
	 */
	private long toTechTimeo;
	/**
	 * Upward scroll of the intro text image: grows by 4 per step and goes back to 0 once past 960
	 * (720 * 4 / 3).
	 */
	private int techYoff;
	/**
	 * Alpha used to fade the last story frame over the intro screen; set to 200 when the story is
	 * skipped.
	 */
	private int stroyAlph;
	/**
	 * 1 once paintStory sees background status 1, which turns on story input and intro phase 1; 2
	 * once the fade has finished.
	 */
	private int techStatus;
	private long openTimeo;
	/**
	 * Transition phases in paintOpen: 1 shrinks the old frame, 2 sweeps in the new one, 3 grows
	 * it, 4 has ended.
	 */
	private int openStatus;
	/**
	 * 1 means gameLayer.initData is still due on runThread; 2 means it is done and the start and
	 * retry buttons are active.
	 */
	private int loadData;
	/**
	 * openW is the drawn width of the zoomed frame; openAngle is the sweep angle of the reveal
	 * sector in degrees.
	 */
	private int openW, openAngle;
	private boolean isGetSkill;// 是否在获取技能
	private boolean isPlay;// 是否在播放背景

	@Override
	public void keyAction() {
		DebugCode5.logic5();
		DebugCode6.logic6();
		DebugCode5.logic5();
		DebugCode6.logic6();

		// When ShareCtrl takes the touch, no button below may also react to it.
		if (ShareCtrl.sc.isNeedCtrlClick(mPoint)) {
			return;
		}

		// While the MENU2_1 overlay is open, only its two buttons get input; otherwise input is
		// routed by gameStatus.
		switch (GS.gameMenu2Status) {
		default:
			switch (GS.gameStatus) {
			case GS.GAME_STORY:
				switch (techStatus) {
				case 1:
					// The whole screen acts as one button, and key 65536 must be pressed twice to
					// skip the story.
					UIB.uib.tbsr.setTBData(dConfig.S_WIDTH_HALF, dConfig.S_HEIGHT_HALF,
							dConfig.S_WIDTH, dConfig.S_HEIGHT);
					UIB.uib.tbsr.keyAction(mPoint);
					if (UIB.uib.tbsr.getTouchClick()) {
						keyPressIng(65536);
					}

					if (isKeyPressedDouble(65536)) {
						MuAuPlayer.muaup.aupStart(MUAU.AU_5);
						// Paints the current background frame into the last canvas, so paintTech
						// can fade it out starting from alpha 200.
						GameBg.getInitBgPlay().paint(
								ShareCtrl.sc.getLastCanvas(),
								ShareCtrl.sc.getPaint());
						setGameStatus(GS.GAME_TECH);
						stroyAlph = 200;
					}
					break;
				}
				break;
			case GS.GAME_TECH:
				UIB.uib.tbsr.setTBData(740, 420, 120, 120);
				UIB.uib.tbsr.keyAction(mPoint);
				if (UIB.uib.tbsr.getTouchClick()) {
					MuAuPlayer.muaup.aupStart(MUAU.AU_5);
					keyPressIng(65536);
				}

				if (isKeyPressed(65536)) {
					MuAuPlayer.muaup.aupStart(MUAU.AU_5);
					// The layer can only open after runThread has finished gameLayer.initData.
					if (loadData == 2) {
						setGameStatus(GS.GAME_OPEN);
					}
				}
				break;
			case GS.GAME_INTO:
				switch (GS.gameIngStatus) {
				case GS.GAME_ING_ERR:
					// The retry and menu buttons appear only after loadData reaches 2. Here
					// setGameIngStatus has already lowered GameData.gameLayer by one.
					switch (loadData) {
					case 2:
						UIB.uib.tbsl.setTBData(165, 403, 177, 62);
						UIB.uib.tbsr.setTBData(622, 401, 183, 60);
						UIB.uib.tbsl.keyAction(mPoint);
						UIB.uib.tbsr.keyAction(mPoint);
						if (UIB.uib.tbsl.getTouchClick()) {
							MuAuPlayer.muaup.aupStart(MUAU.AU_5);
							keyPressIng(32768);
						}

						if (UIB.uib.tbsr.getTouchClick()) {
							MuAuPlayer.muaup.aupStart(MUAU.AU_5);
							keyPressIng(65536);
						}

						// Left button (32768) goes back to the game menu; right button (65536)
						// opens the layer transition.
						if (isKeyPressed(32768)) {
							BFFAActivity.bffa.showGameMenuCanvas();
						} else if (isKeyPressed(65536)) {
							setGameStatus(GS.GAME_OPEN);
						}
						break;
					}
					break;
				case GS.GAME_ING_SUC:
					switch (loadData) {
					case 2:
						// During the skill-get animation, input counts only once SkillGet reports
						// status 2; a double press of 16384 closes it and brings up the normal
						// result buttons.
						if (isGetSkill) {
							switch (SkillGet.sg.getStatus()) {
							case 2:
								UIB.uib.tb_s.setTBData(dConfig.S_WIDTH_HALF, dConfig.S_HEIGHT_HALF,
										dConfig.S_WIDTH, dConfig.S_HEIGHT);
								UIB.uib.tb_s.keyAction(mPoint);
								if (UIB.uib.tb_s.getTouchClick()) {
									MuAuPlayer.muaup.aupStart(MUAU.AU_5);
									keyPressIng(16384);
								}

								if (isKeyPressedDouble(16384)) {
									isGetSkill = false;
								}
								break;
							}
						} else {
							UIB.uib.tbsl.setTBData(165, 403, 177, 62);
							UIB.uib.tbsr.setTBData(622, 401, 183, 60);
							UIB.uib.tbsl.keyAction(mPoint);
							UIB.uib.tbsr.keyAction(mPoint);
							if (UIB.uib.tbsl.getTouchClick()) {
								MuAuPlayer.muaup.aupStart(MUAU.AU_5);
								keyPressIng(32768);
							}

							if (UIB.uib.tbsr.getTouchClick()) {
								MuAuPlayer.muaup.aupStart(MUAU.AU_5);
								keyPressIng(65536);
							}

							if (isKeyPressed(32768)) {
								BFFAActivity.bffa.showGameMenuCanvas();
							} else if (isKeyPressed(65536)) {
								setGameStatus(GS.GAME_OPEN);
							}
						}
						break;
					}
					break;
				case GS.GAME_ING_INTO:
					// Each button handled here breaks out after its click, so the same touch never
					// reaches the next button or gameLayer.
					UIB.uib.tbsr.setTBData(705, 449, 66, 60);
					UIB.uib.tbsr.keyAction(mPoint);
					if (UIB.uib.tbsr.getTouchClick()) {
						MuAuPlayer.muaup.aupStart(MUAU.AU_5);
						setGameIngStatus(GS.GAME_ING_PAUSE);
						break;
					}

					UIB.uib.tbsl.setTBData(773, 449, 63, 60);
					UIB.uib.tbsl.keyAction(mPoint);
					if (UIB.uib.tbsl.getTouchClick()) {
						// Music and sound are switched together. Turning them off stops playback
						// and then releases the data; turning them on reloads the data before
						// starting playback.
						if (PS.IS_SoundMU) {
							MuAuPlayer.muaup.aupStart(MUAU.AU_5);
							PS.IS_SoundMU = false;
							PS.IS_SoundAU = false;
							MuAuPlayer.muaup.mupStop();
							MuAuPlayer.muaup.aupStopAll();
							MuAuPlayer.muaup.disMAData();
						} else {
							PS.IS_SoundMU = true;
							PS.IS_SoundAU = true;
							MuAuPlayer.muaup.loadMAData();
							MuAuPlayer.muaup.mupStart();
							MuAuPlayer.muaup.aupStart(MUAU.AU_5);
						}
						break;
					}

					gameLayer.keyAction();
					break;
				case GS.GAME_ING_PAUSE:
					// GAME_PAUSE_3 is the help page with a single back button; any other pause
					// state shows three buttons: resume, help and quit (quit goes through
					// GAME_PAUSE_4).
					switch (GS.gamePauseStatus) {
					case GS.GAME_PAUSE_3:
						UIB.uib.tbsr.setTBData(740, 420, 120, 120);
						UIB.uib.tbsr.keyAction(mPoint);
						if (UIB.uib.tbsr.getTouchClick()) {
							MuAuPlayer.muaup.aupStart(MUAU.AU_5);
							keyPressIng(65536);
						}

						if (isKeyPressed(65536)) {
							setGamePauseStatus(GS.GAME_PAUSE_0);
						}
						break;
					default:
						UIB.uib.tb_d.setTBData(405, 171, 211, 77);
						UIB.uib.tb_d.keyAction(mPoint);
						if (UIB.uib.tb_d.getTouchClick()) {
							MuAuPlayer.muaup.aupStart(MUAU.AU_5);
							setGameIngStatus(GS.GAME_ING_INTO);
						}

						UIB.uib.tb_u.setTBData(405, 275, 216, 80);
						UIB.uib.tb_u.keyAction(mPoint);
						if (UIB.uib.tb_u.getTouchClick()) {
							MuAuPlayer.muaup.aupStart(MUAU.AU_5);
							GS.gamePauseShowStatus = GS.GAME_PAUSE_3;
							setGamePauseStatus(GS.gamePauseShowStatus);
						}

						UIB.uib.tb_l.setTBData(405, 344, 216, 80);
						UIB.uib.tb_l.keyAction(mPoint);
						if (UIB.uib.tb_l.getTouchClick()) {
							MuAuPlayer.muaup.aupStart(MUAU.AU_5);
							GS.gamePauseShowStatus = GS.GAME_PAUSE_4;
							setGamePauseStatus(GS.gamePauseShowStatus);
						}
						break;
					}
					break;
				}
				break;
			}
			break;
		// Quit confirmation: left goes to the game menu, right closes the overlay and returns to
		// MENU2_0.
		case GS.MENU2_1:
			UIB.uib.tbsl.setTBData(60, 420, 120, 120);
			UIB.uib.tbsr.setTBData(740, 420, 120, 120);
			UIB.uib.tbsl.keyAction(mPoint);
			UIB.uib.tbsr.keyAction(mPoint);
			if (UIB.uib.tbsl.getTouchClick()) {
				MuAuPlayer.muaup.aupStart(MUAU.AU_5);
				keyPressIng(32768);
			}

			if (UIB.uib.tbsr.getTouchClick()) {
				MuAuPlayer.muaup.aupStart(MUAU.AU_5);
				keyPressIng(65536);
			}

			if (isKeyPressed(32768)) {
				BFFAActivity.bffa.showGameMenuCanvas();
			} else if (isKeyPressed(65536)) {
				setGameMenu2Status(GS.MENU2_0);
			}
			break;
		}
	}

	@Override
	public void run() {
		DebugCode5.logic5();
		DebugCode6.logic6();

		// The layer only advances during play and on the success screen. It stays frozen while the
		// overlay is open, while paused, on failure, and during story, intro or transition.
		switch (GS.gameMenu2Status) {
		case GS.MENU2_1:
			break;
		default:
			switch (GS.gameStatus) {
			case GS.GAME_INTO:
				switch (GS.gameIngStatus) {
				case GS.GAME_ING_INTO:
					gameLayer.run();
					break;
				case GS.GAME_ING_SUC:
					gameLayer.run();
					break;
				}
				break;
			}
			break;
		}
	}

	private void initOpen() {
		DebugCode5.logic5();
		DebugCode6.logic6();

		openStatus = 1;
		openAngle = 0;
		openW = dConfig.S_WIDTH;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {

		// Besides drawing, paint drives a transition: in play, gameLayer.isDie 1 switches to
		// failure and 2 to success before the layer is drawn.
		switch (GS.gameStatus) {
		case GS.GAME_STORY:
			paintStory(canvas, paint);
			break;
		case GS.GAME_TECH:
			paintTech(canvas, paint);
			break;
		case GS.GAME_OPEN:
			paintOpen(canvas, paint);
			break;
		case GS.GAME_INTO:
			switch (GS.gameIngStatus) {
			case GS.GAME_ING_INTO:
				switch (gameLayer.isDie) {
				case 1:
					setGameIngStatus(GS.GAME_ING_ERR);
					break;
				case 2:
					setGameIngStatus(GS.GAME_ING_SUC);
					break;
				}
				gameLayer.paint(canvas, paint);
				break;
			case GS.GAME_ING_SUC:
				gameLayer.paint(canvas, paint);
				if (isGetSkill) {
					SkillGet.sg.paint(canvas, paint);
				} else {
					PaintSucOrErr.s.paint(canvas, paint);
				}
				break;
			case GS.GAME_ING_ERR:
				gameLayer.paint(canvas, paint);
				PaintSucOrErr.s.paint(canvas, paint);
				break;
			case GS.GAME_ING_PAUSE:
				paintPause(canvas, paint);
				break;
			}
			break;
		}

		// The MENU2_1 overlay is drawn on top of whatever the game state drew above.
		switch (GS.gameMenu2Status) {
		case GS.MENU2_1:
			ShareCtrl.sc.paintB(canvas, paint);
			T.TP.paintImage(canvas, paint, Pic.imageSrcs(5), 400,
					240, 0);
			T.TP.paintImage(canvas, paint, Pic.imageSrcs(53), 400,
					240, 0);
			T.TP.paintImageX_FV(canvas, paint,
					Pic.imageSrcs(23), 5, 475, 0, 2, 7);
			T.TP.paintImageX_FV(canvas, paint,
					Pic.imageSrcs(23), 795, 475, 1, 2, 8);
			break;
		}
	}

	/**
	 * @category 游戏结束,层数变化展示界面
	 * @param canvas
	 * @param paint
	 */
	private void paintOpen(Canvas canvas, Paint paint) {
		int lastH, nextH;
		switch (openStatus) {
		case 1:
			// Height keeps the screen's aspect ratio; with an 800x480 screen, openW 350 gives 350
			// * 480 / 800 = 210, the same size setGameStatus drew.
			lastH = openW * dConfig.S_HEIGHT / dConfig.S_WIDTH;
			T.TP.paintImageZoom(canvas, paint, ShareCtrl.sc.getLastMap(),
					dConfig.S_WIDTH_HALF - openW / 2, dConfig.S_HEIGHT_HALF - lastH / 2, openW, lastH);

			if (T.getTimec() - openTimeo > 50) {
				openTimeo = T.getTimec();
				// Shrinks 25 per step; starting from the full width of 800 it reaches 350 after 18
				// steps (800 - 18 * 25).
				openW -= 25;
				if (openW <= 350) {
					openW = 350;
					openStatus = 2;
					T.TP.paintImage(ShareCtrl.sc.getLastCanvas(),
							ShareCtrl.sc.getPaint(), Pic.systemA, 400, 240,
							0);
					openTimeo = T.getTimec();
				}
			}
			break;
		case 2:
			T.TP.paintImage(canvas, paint, ShareCtrl.sc.getLastMap(), 400, 240,
					0);

			// The save and restore pair removes the sector clip after the new map is drawn.
			canvas.save();
			// Only the sector swept so far shows the next map over the last one. At 50 degrees per
			// step it passes 360 after 8 steps (400).
			ShareCtrl.sc.getSectorClip(canvas, 400, 240, 800, 0, openAngle);
			T.TP.paintImage(canvas, paint, ShareCtrl.sc.getNextMap(), 400, 240,
					0);

			if (T.getTimec() - openTimeo > 50) {
				openTimeo = T.getTimec();
				openAngle += 50;
				if (openAngle >= 360) {
					openStatus = 3;
					// Repaints the current layer into the next canvas, so phase 3 zooms up the
					// real layer view.
					gameLayer.paint(ShareCtrl.sc.getNextCanvas(),
							ShareCtrl.sc.getPaint());
				}
			}

			canvas.restore();
			break;
		case 3:
			nextH = openW * dConfig.S_HEIGHT / dConfig.S_WIDTH;
			T.TP.paintImageZoom(canvas, paint, ShareCtrl.sc.getNextMap(),
					dConfig.S_WIDTH_HALF - openW / 2, dConfig.S_HEIGHT_HALF - nextH / 2, openW, nextH);

			if (T.getTimec() - openTimeo > 50) {
				openTimeo = T.getTimec();
				openW += 25;
				// At full width, play starts; openStatus 4 matches no case, so this method then
				// draws nothing.
				if (openW >= dConfig.S_WIDTH) {
					openW = dConfig.S_WIDTH;
					openStatus = 4;
					setGameStatus(GS.GAME_INTO);
					setGameIngStatus(GS.GAME_ING_INTO);
				}
			}
			break;
		}
	}

	/**
	 * @category 播放背景时
	 * @param canvas
	 * @param paint
	 */
	private void paintStory(Canvas canvas, Paint paint) {
		// isPlay makes playBg start only once per load; initDataB sets it back to false.
		if (!isPlay) {
			GameBg.getInitBgPlay().playBg();
			isPlay = true;
		}

		GameBg.getInitBgPlay().paint(canvas, paint);
		switch (GameBg.getInitBgPlay().getStatus()) {
		case 1:
			techStatus = 1;
			break;
		}
	}

	/**
	 * @category 当游戏非主菜单时
	 * @param canvas
	 * @param paint
	 */
	private void paintTech(Canvas canvas, Paint paint) {
		ShareCtrl.sc.paintBg(canvas, paint);

		switch (techStatus) {
		case 1:
			T.TP.paintImage(canvas, paint, Pic.imageSrcs(8), 400,
					240, 0);
			T.TP.paintImage(canvas, paint, Pic.imageSrcs(17), 400,
					36, 0);

			canvas.save();
			// Clips to the text window (85..715 by 75..419) while the image moves up as techYoff
			// grows.
			canvas.clipRect(85, 75, 715, 419);
			T.TP.paintImage(canvas, paint, Pic.imageSrcs(18), 400,
					419 - techYoff, 1);
			canvas.restore();

			paint.setAlpha(stroyAlph);
			T.TP.paintImage(canvas, paint, ShareCtrl.sc.getLastMap(), 400, 240,
					0);
			if (T.getTimec() - toTechTimeo > 50) {
				toTechTimeo = T.getTimec();
				techYoff += 4;
				if (techYoff > 720 * 4 / 3) {
					techYoff = 0;
				}

				// The fade steps by 15 above 200, by 10 from 100 to 200, and by 20 below 100.
				// Starting at 200 it goes 190, ..., 100, 90, 70, 50, 30, 10, -10, which is 16
				// steps, before phase 2 begins.
				if (stroyAlph > 200) {
					stroyAlph -= 15;
				} else if (stroyAlph < 100) {
					stroyAlph -= 20;
				} else {
					stroyAlph -= 10;
				}

				if (stroyAlph <= 0) {
					stroyAlph = 255;
					techStatus = 2;
				}
			}
			// paint is shared with later drawing, so alpha must be reset to fully opaque.
			paint.setAlpha(255);
			break;
		case 2:
			T.TP.paintImage(canvas, paint, Pic.imageSrcs(8), 400,
					240, 0);
			T.TP.paintImage(canvas, paint, Pic.imageSrcs(17), 400,
					36, 0);

			canvas.save();
			canvas.clipRect(85, 75, 715, 419);
			T.TP.paintImage(canvas, paint, Pic.imageSrcs(18),
					400, 419 - techYoff, 1);
			canvas.restore();

			// The start image is shown only when keyAction would accept the start press.
			switch (loadData) {
			case 2:
				T.TP.paintImage(canvas, paint,
						Pic.imageSrcs(21), 795, 475,
						8);
				break;
			}

			if (T.getTimec() - toTechTimeo > 50) {
				toTechTimeo = T.getTimec();
				techYoff += 4;
				if (techYoff > 720 * 4 / 3) {
					techYoff = 0;
				}
			}
			break;
		}
	}

	/**
	 * @category 暂停
	 * @param canvas
	 * @param paint
	 */
	private void paintPause(Canvas canvas, Paint paint) {
		switch (GS.gamePauseStatus) {
		case GS.GAME_PAUSE_3:
			ShareCtrl.sc.paintHelp(canvas, paint);
			break;
		case GS.GAME_PAUSE_2:
			ShareCtrl.sc.paintSound(canvas, paint);
			break;
		default:
			gameLayer.paint(canvas, paint);
			ShareCtrl.sc.paintB(canvas, paint);
			T.TP.paintImage(canvas, paint,
					Pic.imageSrcs(5), 400, 240, 0);
			T.TP.paintImage(canvas, paint, Pic.imageSrcs(24), 400,
					57, 0);

			// Each of the three rows uses a different frame argument when its status is the one
			// currently marked in gamePauseShowStatus.
			if (GS.gamePauseShowStatus == GS.GAME_PAUSE_1) {
				T.TP.paintImageX_FV(canvas, paint,
						Pic.imageSrcs(25), 400, 165, 0, 6, 0);
			} else {
				T.TP.paintImageX_FV(canvas, paint,
						Pic.imageSrcs(25), 400, 165, 3, 6, 0);
			}

			if (GS.gamePauseShowStatus == GS.GAME_PAUSE_3) {
				T.TP.paintImageX_FV(canvas, paint,
						Pic.imageSrcs(25), 400, 250, 1, 6, 0);
			} else {
				T.TP.paintImageX_FV(canvas, paint,
						Pic.imageSrcs(25), 400, 250, 4, 6, 0);
			}

			if (GS.gamePauseShowStatus == GS.GAME_PAUSE_4) {
				T.TP.paintImageX_FV(canvas, paint,
						Pic.imageSrcs(25), 400, 336, 2, 6, 0);
			} else {
				T.TP.paintImageX_FV(canvas, paint,
						Pic.imageSrcs(25), 400, 336, 5, 6, 0);
			}
			break;
		}
	}

	/**
	 * PNG image indices loaded by loadingImage and freed by disingData; 10, 11, 17, 18 and 21 are
	 * also freed earlier by disingTempData.
	 */
	private int[] imageNumsPNG = new int[] { 6,
			10,
			11,
			17,
			18,
			21,
			24,
			25,
			34,
			39,
			50,
			51,
			53,
			32,
			35,
			36,
			37,
			38,
			46,
			42,
			30,
			20,
			31,
			19,
			33,
			54, 55, 56, 57, 58, 59,
			40,
			62, 60, 61, };
	private int[] imageNumsJPG = new int[] { 26, 27, 28, 29 };
	private ArrayList<Integer> imageAsPNG = new ArrayList<Integer>();
	private ArrayList<Integer> imageAsJPG = new ArrayList<Integer>();

	/**
	 * @category 加载所有数据
	 */
	public void loadingData() {
		DebugCode5.logic5();
		DebugCode6.logic6();

		// Order matters: states and loadData come first, then images and shared canvases, then
		// sprite and effect data and gameLayer itself.
		initDataA();
		loadingImage();
		initDataB();
	}

	/**
	 * @category 初始数据1
	 */
	private void initDataA() {
		DebugCode5.logic5();
		DebugCode6.logic6();

		GameData.gameLayer = -1;
		LayerData.getNum = 0;

		setGameMenu2Status(GS.MENU2_0);
		setGamePauseStatus(GS.GAME_PAUSE_0);
		setGameStatus(GS.GAME_STORY);
		// Set to 1 so runThread runs gameLayer.initData while the story and intro play.
		loadData = 1;
	}

	/**
	 * @category 初始数据2
	 */
	private void initDataB() {
		DebugCode5.logic5();
		DebugCode6.logic6();

		SpxCtrl.sc.loadingData(new int[] { 0, 1, 2, 3 }, 4);
		EffCtrl.effc.loadingData(new int[] { 0 }, 1);
		gameLayer = GameLayer.getInit();
		isPlay = false;
	}

	/**
	 * @category 游戏状态
	 * @param status
	 */
	private void setGameStatus(int status) {
		// Side effects run only on a real change, so setting the same state again does nothing.
		if (GS.gameStatus != status) {
			switch (status) {
			case GS.GAME_OPEN: {
				// Frees the intro-screen images, but only on the first transition after a load.
				disingTempData();
				gameLayer.updataData();
				gameLayer.paint(ShareCtrl.sc.getNextCanvas(),
						ShareCtrl.sc.getPaint());

				// The last canvas becomes a black screen with the new layer frame shrunk to
				// 350x210 at (225, 135), centred at (400, 240). That image is copied into the next
				// canvas, and then Pic.systemA is drawn over the last canvas.
				ShareCtrl.sc.getPaint().setColor(Color.BLACK);
				ShareCtrl.sc.getPaint().setStyle(Paint.Style.FILL);
				ShareCtrl.sc
						.getLastCanvas()
						.drawRect(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT, ShareCtrl.sc.getPaint());
				T.TP.paintImageZoom(ShareCtrl.sc.getLastCanvas(),
						ShareCtrl.sc.getPaint(), ShareCtrl.sc.getNextMap(),
						225, 135, 350, 210);

				T.TP.paintImage(ShareCtrl.sc.getNextCanvas(),
						ShareCtrl.sc.getPaint(), ShareCtrl.sc.getLastMap(),
						400, 240, 0);
				T.TP.paintImage(ShareCtrl.sc.getLastCanvas(),
						ShareCtrl.sc.getPaint(), Pic.systemA, 400, 240, 0);
				initOpen();
			}
				break;
			}
			GS.gameStatus = status;
		}
	}

	/**
	 * @category 游戏进行时的状态
	 * @param status
	 */
	public void setGameIngStatus(int status) {
		if (GS.gameIngStatus != status) {
			switch (status) {
			// Success: computes the title level and sets loadData back to 1 so runThread prepares
			// the next layer. Layers 3 and 13 also start the skill-get animation, for skills 0 and
			// 1.
			case GS.GAME_ING_SUC:
				MuAuPlayer.muaup.aupStart(MUAU.AU_4);
				getLevel();
				loadData = 1;
				isGetSkill = false;

				switch (GameData.gameLayer) {
				case 3:
					SkillGet.sg.playTheGet(0);
					isGetSkill = true;
					break;
				case 13:
					SkillGet.sg.playTheGet(1);
					isGetSkill = true;
					break;
				}

				PaintSucOrErr.s.play(0);
				break;
			case GS.GAME_ING_ERR:
				// Failure lowers GameData.gameLayer by one before the layer is prepared again.
				getLevel();
				GameData.gameLayer--;

				loadData = 1;
				PaintSucOrErr.s.play(1);
				break;
			}
			GS.gameIngStatus = status;
		}
	}

	/**
	 * @category 设置称号等级
	 */
	private void getLevel() {
		DebugCode5.logic5();
		DebugCode6.logic6();

		// Title level from LayerData.getNum, in bands below 21, 42, 63, 101 and 120; for example,
		// 50 gives level 2, and 120 or more gives 5.
		if (LayerData.getNum < 21) {
			LayerData.getLevel = 0;
		} else if (LayerData.getNum < 42) {
			LayerData.getLevel = 1;
		} else if (LayerData.getNum < 63) {
			LayerData.getLevel = 2;
		} else if (LayerData.getNum < 101) {
			LayerData.getLevel = 3;
		} else if (LayerData.getNum < 120) {
			LayerData.getLevel = 4;
		} else {
			LayerData.getLevel = 5;
		}
	}

	/**
	 * @category 暂停状态
	 * @param status
	 */
	private void setGamePauseStatus(int status) {
		// Unlike the other setters, this one has no check for an unchanged state. GAME_PAUSE_1 and
		// GAME_PAUSE_4 are never stored: both turn into GAME_PAUSE_0, after resuming play or
		// opening the quit overlay.
		switch (status) {
		case GS.GAME_PAUSE_1:
			status = GS.GAME_PAUSE_0;
			setGameIngStatus(GS.GAME_ING_INTO);
			break;
		case GS.GAME_PAUSE_3:
			ShareCtrl.sc.initHelp();
			break;
		case GS.GAME_PAUSE_4:
			status = GS.GAME_PAUSE_0;
			setGameMenu2Status(GS.MENU2_1);
			break;
		}

		GS.gamePauseStatus = status;
	}

	private void setGameMenu2Status(int status) {
		GS.gameMenu2Status = status;
	}

	/**
	 * @category 清除数据
	 */
	public void disingData() {
		DebugCode5.logic5();
		DebugCode6.logic6();

		Pic.disImage(imageAsPNG, imageAsJPG);
		SpxCtrl.sc.disingData();
		EffCtrl.effc.disingData();
		// gameLayer is still null if loadingData never ran.
		if (gameLayer != null) {
			gameLayer.distingData();
		}
	}

	private int distingTemp;
	private ArrayList<Integer> imageTempPNG = new ArrayList<Integer>();

	/**
	 * @category 清除临时数据
	 */
	private void disingTempData() {
		// distingTemp is set to 1 by each image load and to 2 here, so these images are freed once
		// per load.
		switch (distingTemp) {
		case 1:
			distingTemp = 2;

			imageTempPNG.clear();
			imageTempPNG.add(10);
			imageTempPNG.add(11);
			imageTempPNG.add(17);
			imageTempPNG.add(18);
			imageTempPNG.add(21);
			Pic.disImageThread(imageTempPNG, null);

			break;
		}
	}

	/**
	 * @category 加载图片
	 */
	private void loadingImage() {
		// Clearing first keeps repeated loads from adding the same indices twice.
		imageAsPNG.clear();
		imageAsJPG.clear();

		for (int i : imageNumsPNG) {
			imageAsPNG.add(i);
		}

		for (int i : imageNumsJPG) {
			imageAsJPG.add(i);
		}

		distingTemp = 1;

		Pic.loadImage(imageAsPNG, imageAsJPG);
		ShareCtrl.sc.redoLastCanvas();
		ShareCtrl.sc.initCanvas();
	}

	@Override
	public void runThread() {
		DebugCode5.logic5();
		DebugCode6.logic6();

		switch (GS.gameMenu2Status) {
		case GS.MENU2_1:
			break;
		default:
			switch (GS.gameStatus) {
			case GS.GAME_STORY:
			case GS.GAME_TECH:
				// Layer preparation runs on this thread; setting loadData to 2 afterwards is what
				// lets keyAction and paintTech offer the start button.
				switch (loadData) {
				case 1:
					gameLayer.initData();

					loadData = 2;
					break;
				}
				break;
			case GS.GAME_INTO:
				switch (GS.gameIngStatus) {
				case GS.GAME_ING_SUC:
				case GS.GAME_ING_ERR:
					switch (loadData) {
					case 1:
						gameLayer.initData();

						loadData = 2;
						break;
					}
					break;
				}
				break;
			}
			break;
		}
	}

	/**
	 * @category 暂停游戏
	 */
	public void pauseGame() {
		// Pausing only works during play; the pause state keeps whatever gamePauseStatus it had
		// last.
		switch (GS.gameStatus) {
		case GS.GAME_INTO:
			setGameIngStatus(GS.GAME_ING_PAUSE);
			break;
		}
	}
}
