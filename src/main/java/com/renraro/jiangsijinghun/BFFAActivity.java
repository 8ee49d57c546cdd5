/*
 * Hosts the game: builds a CanvasView subclass in onCreate, and on the first onStart sets it as
 * content, copies PS settings into the shared T, ICanvas and Pic globals, creates the four screen
 * canvases and opens the menu. Each screen switch sets LoadingCanvas.status, raises isLoading,
 * shows the loading canvas and starts a thread whose refData frees every screen's data and loads
 * only the target's, then clears isLoading. Touches are scaled to the fixed logical resolution and
 * sent only to the menu canvas, and bffa exposes the latest instance to AndSms and the billing SDK
 * calls.
 */
package com.renraro.jiangsijinghun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

import cn.cmgame.billing.api.GameInterface;

import com.allinone.bftool.T;
import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.i.IDisplay;
import com.allinone.bftool.pic.Pic;
import com.allinone.bftool.plugin.CanvasView;
import com.allinone.bftool.spx.SpxCtrl;
import com.solsavia.debug.DebugCode5;
import com.solsavia.debug.DebugCode6;

import jsjh.com.bf.canvas.GameCanvas;
import jsjh.com.bf.canvas.GameLogoCanvas;
import jsjh.com.bf.canvas.GameMenuCanvas;
import jsjh.com.bf.canvas.LoadingCanvas;
import jsjh.com.bf.obj.ui.GameLayer;
import jsjh.com.bf.sound.MuAuPlayer;
import jsjh.com.bf.status.PS;

public class BFFAActivity extends Activity {
    /**
     * Sends each touch to the activity's mapping before CanvasView's own handling, so the game
     * sees touches the view would otherwise consume.
     */
    class clView extends CanvasView {
        public clView(Context c) {
            super(c);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            bffa.onTouchEvent(e);
            return super.onTouchEvent(e);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    }

    public static BFFAActivity bffa;

    public static VideoView videoView;

    /**
     * bffa is set at construction, before onCreate, so static callers see the newest instance even
     * before it has a view.
     */
    public BFFAActivity() {
        bffa = this;
        T.logTag(LOGKEY, "");
        DebugCode5.logic5();
        DebugCode6.logic6();
    }

    public final String LOGKEY = "BFFAActivity";

    public LoadingCanvas loadingCanvas;

    public GameLogoCanvas gameLogoCanvas;

    public GameMenuCanvas gameMenuCanvas;

    public GameCanvas gameCanvas;

    public boolean isLoading = false;

    private SensorEventListener myAccelerometerListener = null;

    private SensorManager sm = null;

    private void pointReleased(int x, int y) {
        gameMenuCanvas.pointReleased(x, y);
        DebugCode5.logic5();
        DebugCode6.logic6();
    }

    private void pointPressed(int x, int y) {
        gameMenuCanvas.pointPressed(x, y);
        DebugCode5.logic5();
        DebugCode6.logic6();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scales device pixels to the fixed logical size, e.g. x 540 on a 1080-wide screen with
        // w_fixed 800 gives 400. y is cast to int before scaling, so its fraction is dropped
        // first, while x keeps it until the final cast.
        int x = (int) (event.getX() * ICanvas.w_fixed / ICanvas.system_w);
        int y = (int) event.getY() * ICanvas.h_fixed / ICanvas.system_h;

        // Only down and up reach the menu canvas; moves are ignored, and every event is reported
        // as handled.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            pointPressed(x, y);

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            pointReleased(x, y);

        }
        return true;
    }

    /**
     * Copies screen size, fonts, image encryption and touch settings from PS into the shared
     * globals and allocates the back buffer; showMainView calls it before any canvas is created.
     */
    private void initTData() {
        DebugCode5.logic5();
        DebugCode6.logic6();
        T.setResources(getResources());
        ICanvas.screenType = PS.screenType; // 横屏
        ICanvas.w_fixed = PS.screenw;
        ICanvas.h_fixed = PS.screenh;
        T.sWTemp = PS.screenw;
        T.shTemp = PS.screenh;

        T.isDebug = PS.IS_DEBUG;

        Pic.imageSrcsNoDis = PS.imageSrcsNoDis;
        // 使用加密图片包
        switch (PS.picEnStatus) {
            case 1:
            case 2:
                T.TP.setEncryption(0, PS.picEnData);
                break;
        }
        // -------------------------------------------------------
        T.fontSize = PS.FONTSIZE;
        T.FG.linew = PS.FONT_LINEW;
        T.FG.offsetW = PS.FONT_OFFSETW;
        T.FG.offsetH = PS.FONT_OFFSETH;
        SpxCtrl.sc.isLoadSpxdb = PS.IS_LOADSPXDB;

        T.isLoadDefFont = PS.IS_LOADDEFFONT;

        T.isAdaTouchPoint = PS.IS_ADATOUCHPOINT;

        // ARGB_8888 takes 4 bytes per pixel, so an 800 by 480 buffer is 1,536,000 bytes.
        Pic.systemA = Bitmap.createBitmap(ICanvas.w_fixed, ICanvas.h_fixed, Bitmap.Config.ARGB_8888);
    }

    /**
     * Each canvas is created only while still null, so calling this again reuses existing screens.
     */
    private void initData() {
        DebugCode5.logic5();
        DebugCode6.logic6();
        if (loadingCanvas == null) {
            loadingCanvas = new LoadingCanvas();
        }

        if (gameLogoCanvas == null) {
            gameLogoCanvas = new GameLogoCanvas();
        }

        if (gameMenuCanvas == null) {
            gameMenuCanvas = new GameMenuCanvas();
        }

        if (gameCanvas == null) {
            gameCanvas = new GameCanvas();
        }

    }

    /**
     * Runs on a worker thread started by a show method. It reads LoadingCanvas.status once, clears
     * the dynamic font and disposes all three screens before loading only the one that status
     * names; a status matching none of them leaves every screen unloaded.
     */
    private void refData() {
        DebugCode5.logic5();
        DebugCode6.logic6();
        int LoadingStatus = LoadingCanvas.status;
        // 去掉动态字库
        T.FG.clearVSFont();
        gameLogoCanvas.disingData();
        gameMenuCanvas.disingData();
        gameCanvas.disingData();

        // 1 - 标志, 2 - 菜单, 3 - 游戏
        switch (LoadingStatus) {
            case LoadingCanvas.LOGO:
                gameLogoCanvas.loadingData();
                break;
            case LoadingCanvas.MENU:
                gameMenuCanvas.loadingData();
                break;
            case LoadingCanvas.GAME:
                gameCanvas.loadingData();
                break;
        }
    }

    // ---------上层发出命令接口
    public void showGameLogoCanvas() {
        DebugCode5.logic5();
        DebugCode6.logic6();
        isLoading = true;
        LoadingCanvas.status = LoadingCanvas.LOGO;
        showLoadingCanvas();
        new Thread(rb1).start();
    }

    public void showGameLogoCanvasImpl() {
        gameLogoCanvas.show();
        DebugCode5.logic5();
        DebugCode6.logic6();
    }

    public Runnable rb1 = new Runnable() {
        @Override
        public void run() {
            refData();
            isLoading = false;
            DebugCode5.logic5();
            DebugCode6.logic6();
        }
    };

    public void showGameMenuCanvas() {
        DebugCode5.logic5();
        DebugCode6.logic6();
        // The menu sets isPointreturn false and the game sets it true; both entries reset
        // GameLayer.jifeiCount and isInto.
        GameMenuCanvas.isPointreturn = false;
        isLoading = true;
        LoadingCanvas.status = LoadingCanvas.MENU;
        showLoadingCanvas();
        new Thread(rb2).start();
        GameLayer.jifeiCount = 0;
        GameLayer.isInto = false;
    }

    public void showGameMenuCanvasImpl() {
        gameMenuCanvas.show();
    }

    public Runnable rb2 = new Runnable() {
        @Override
        public void run() {
            refData();
            isLoading = false;

            DebugCode5.logic5();
            DebugCode6.logic6();
        }
    };

    public void showGameCanvas() {
        DebugCode5.logic5();
        DebugCode6.logic6();
        GameMenuCanvas.isPointreturn = true;
        isLoading = true;
        // 初始化弹框次数
        GameLayer.jifeiCount = 0;
        GameLayer.isInto = false;

        LoadingCanvas.status = LoadingCanvas.GAME;
        showLoadingCanvas();
        new Thread(rb3).start();
    }

    public void showGameCanvasImpl() {
        DebugCode5.logic5();
        DebugCode6.logic6();
        gameCanvas.show();
    }

    public Runnable rb3 = new Runnable() {
        @Override
        public void run() {
            refData();
            isLoading = false;
            DebugCode5.logic5();
            DebugCode6.logic6();
        }
    };

    public void showLoadingCanvas() {
        DebugCode5.logic5();
        DebugCode6.logic6();
        loadingCanvas.show();
    }

    public Runnable rb4 = new Runnable() {
        @Override
        public void run() {
            T.FG.loaderFont();
            DebugCode5.logic5();
            DebugCode6.logic6();
        }
    };

    /**
     * Window flags and requestWindowFeature come before any setContentView, which first happens in
     * onStart. AndSms.initSms runs before GameInterface.initializeApp, and gameStart then reads
     * the SDK's music setting.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ------
        T.isAlive = true;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉Activity的topView
        // ------
        T.cv = new clView(this);
        T.cv.setFocusable(true);
        T.cv.setFocusableInTouchMode(true);
        // -------
        // Debug begin
        T.logTag(LOGKEY, "");
        AndSms.initSms();
        GameInterface.initializeApp(this);
        gameStart();
        DebugCode5.logic5();
        DebugCode6.logic6();
        // End Debug
    }

    // 是否可以播放音效和背景音乐
    public static boolean gameStart() {
        DebugCode5.logic5();
        DebugCode6.logic6();
        if (GameInterface.isMusicEnabled()) {
            System.out.println("music-------" + true);
            PS.IS_SoundMU = true;
            PS.IS_SoundAU = true;
            return true;
        } else {
            System.out.println("music-------" + false);
            PS.IS_SoundMU = false;
            PS.IS_SoundAU = false;
            return false;
        }
    }

    // 打开更多游戏，调用中国移动的GameInterface.viewMoreGames
    public static void moreGame() {
        DebugCode5.logic5();
        DebugCode6.logic6();
        GameInterface.viewMoreGames(bffa);
    }

    // 退出游戏时调用中国移动的GameInterface.exit
    public static void exitGame() {
        DebugCode5.logic5();
        DebugCode6.logic6();
        GameInterface.exit(bffa, new GameInterface.GameExitCallback() {
            // 如果用户选择确认退出则执行该方法
            public void onConfirmExit() {
                bffa.finish();
                System.exit(0);
            }

            // 如果用户选择取消退出则执行该方法
            public void onCancelExit() {
            }
        });
    }

    private void showViewCtrl() {
        DebugCode5.logic5();
        DebugCode6.logic6();
        showMainView();

    }

    /**
     * Order matters: initTData sets the fixed size used for the back buffer, and initData must
     * create the canvases before showGameMenuCanvas shows loadingCanvas and starts refData.
     */
    private void showMainView() {
        DebugCode5.logic5();
        DebugCode6.logic6();
        setContentView(T.cv);
        isStarted = true;

        initTData();
        IDisplay.INSTANCE.init();
        IDisplay.INSTANCE.setFPS(PS.gameFPS);
        initData();
        PS.initDebug();
        showGameMenuCanvas();

    }

    /**
     * Guards showViewCtrl so view setup runs once per instance rather than on every onStart.
     */
    private boolean isStarted;

    @Override
    protected void onStart() {
        super.onStart();

        if (!isStarted) {
            showViewCtrl();
        }
        T.logTag(LOGKEY, "");
        DebugCode5.logic5();
        DebugCode6.logic6();
    }

    @Override
    protected void onResume() {
        DebugCode5.logic5();
        DebugCode6.logic6();
        super.onResume();
        // Audio data freed in onPause is reloaded here before music restarts.
        if (PS.IS_SoundMU && PS.IS_SoundAU) {
            MuAuPlayer.muaup.loadMAData();
            MuAuPlayer.muaup.mupStart();
        }
        T.logTag(LOGKEY, "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // gameCanvas exists from the first onStart, which precedes any onPause; audio data
        // released here is reloaded by onResume.
        gameCanvas.pauseGame();
        MuAuPlayer.muaup.mupStop();
        MuAuPlayer.muaup.aupStopAll();
        MuAuPlayer.muaup.disMAData();
        T.logTag(LOGKEY, "");
        DebugCode5.logic5();
        DebugCode6.logic6();
    }

    @Override
    protected void onStop() {
        super.onStop();
        T.logTag(LOGKEY, "");
        DebugCode5.logic5();
        DebugCode6.logic6();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disApp();

        DebugCode5.logic5();
        DebugCode6.logic6();
    }

    // --------------------
    private void disData() {
        DebugCode5.logic5();
        DebugCode6.logic6();
        MuAuPlayer.muaup.disMAData();
        Pic.systemA = null;
        Pic.clearSrcs();
        T.cv.destroyDrawingCache();
        T.cv = null;
        T.logTag(LOGKEY, "");
    }

    /**
     * Clears T.isAlive before disposing the view and images, then ends the process so no static
     * state carries into a new launch.
     */
    private void disApp() {
        T.isAlive = false;
        disData();
        DebugCode5.logic5();
        DebugCode6.logic6();
        System.exit(0);
    }

}
