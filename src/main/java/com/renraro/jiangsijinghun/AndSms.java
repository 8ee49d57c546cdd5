/*
 * Runs in-game purchases through the cmgame GameInterface billing SDK and keeps bought items and
 * currency across launches, all in static state. initSms loads product tables and text from the
 * raw resource ms.bin, then restores purchase flags, per-type counters and the jinbi and baoshi
 * balances from a record store. into_Message stores the product index in messageType and posts a
 * doBilling call to handler. billingCallback later reads messageType to credit the reward and
 * save, and isJifei blocks a second request until that callback has run.
 */
package com.renraro.jiangsijinghun;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import cn.cmgame.billing.api.GameInterface;

import com.solsavia.debug.DebugCode2;
import com.solsavia.debug.DebugCode5;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;

import jsjh.javax.microedition.rms.RecordStore;

public class AndSms {
	private static final boolean isShowPrint = false;
	/**
	 * Number of purchase slots; it sizes isHavaBuy and sendCount and sets how many of each go into
	 * the saved record, so changing it changes the record layout.
	 */
	private static final byte MESSAGE_TYPE_COUNT = (byte) 14;
	public static final byte GAME_STATE_SMS = (byte) 100;
	private static final String STR_RMS = "";
	private static final String MES_FILE = "ms.bin";
	public static AndSms andSms = null;
	/**
	 * SDK billing codes indexed by product type, e.g. type 0 bills as 001 and TYPE_BUY_dalibao
	 * (10) as 011; slots 11 to 13 have codes but no reward case.
	 */
	static String[] billingName = { "001", "002", "003", "004", "005", "006",
			"007", "008", "009", "010", "011", "012", "013", "014" };
	private static boolean isShowSmsTitle = false;
	public static String[] str_About = null;
	public static String[] strRecommand = null;
	public static String[] strGamelist = null;
	public static boolean QQ_FLAG;
	/**
	 * True while a billing request is outstanding; into_Message posts nothing new until
	 * billingCallback clears it.
	 */
	public static boolean isJifei = false;
	// 购买礼包对应的内容ID
	public static final int TYPE_BUY_JIN0 = 0;
	/**
	 * Product types are the consecutive indices 0 to 10; each indexes billingName, isHavaBuy and
	 * sendCount and selects a case in sendSuccessLogic.
	 */
	public static final int TYPE_BUY_bao0 = TYPE_BUY_JIN0 + 1;
	public static final int TYPE_BUY_JIN1 = TYPE_BUY_bao0 + 1;
	public static final int TYPE_BUY_bao1 = TYPE_BUY_JIN1 + 1;
	public static final int TYPE_BUY_JIN2 = TYPE_BUY_bao1 + 1;
	public static final int TYPE_BUY_bao2 = TYPE_BUY_JIN2 + 1;
	public static final int TYPE_BUY_JIN3 = TYPE_BUY_bao2 + 1;
	public static final int TYPE_BUY_bao3 = TYPE_BUY_JIN3 + 1;
	public static final int TYPE_BUY_JIN4 = TYPE_BUY_bao3 + 1;
	public static final int TYPE_BUY_bao4 = TYPE_BUY_JIN4 + 1;
	public static final int TYPE_BUY_dalibao = TYPE_BUY_bao4 + 1;

	/**
	 * Receives the SDK's billing result; every branch clears isJifei so the next into_Message call
	 * can bill again.
	 */
	static GameInterface.IPayCallback billingCallback = new GameInterface.IPayCallback() {

		public void onResult(int resultCode, String billingIndex, Object arg2) {
			switch (resultCode) {
			case 1: // 计费成功
				isJifei = false;
				sendSuccessLogic();
				// sendCount holds bytes, so the 128th success for one type wraps its counter to
				// -128.
				sendCount[messageType]++;
				isHavaBuy[messageType] = true;
				// Saved again because sendSuccessLogic saved before sendCount and isHavaBuy
				// changed.
				saveMessageData();
				break;

			// Any code other than 1 grants nothing, and sendMessageCancel takes no action for any
			// type.
			case 2:
				isJifei = false;
				sendMessageCancel();
				break;

			default:
				isJifei = false;
				sendMessageCancel();
				break;
			}
		}
	};

	// --------------------------
	private static int[] intCount = null;
	private static int[] intPrice = null;
	private static int[] intMoney = null;
	private static int[] intExp = null;
	private static int[] intLevel = null;
	private static String[] strContents = null;
	private static String[] strTexts = null;
	private static String[] cipherNames = null;
	private static String[] plainNames = null;
	private static String[] passWord = null;
	public static int DoLength = 0;
	public static String[][] DoString = new String[8][2];
	public static String[][] TempDoString = new String[8][2];
	public static byte messageType = 0;// 当前短信状态
	public static boolean[] isHavaBuy = new boolean[MESSAGE_TYPE_COUNT];
	public static boolean isDemoEnd = false;
	private static int KEY_NONE = -1;
	private static int KEY_SELECT = KEY_NONE + 7;
	private static int KEY_CANCEL = KEY_SELECT + 1;

	private AndSms() {
		DebugCode5.logic2();
	}

	/**
	 * Creates the single instance, loads the resource tables and saved state, then clears isJifei
	 * so no request counts as pending after startup.
	 */
	public static void initSms() {
		DebugCode5.logic2();
		andSms = new AndSms();
		andSms.initMessage();
		isJifei = false;
	}

	public void initMessage() {
		DebugCode5.logic2();
		DebugCode2.logic2();
		readMessageInfo();
		readMessageData();
	}

	/**
	 * Reads the broadcast result code, discards it, and unregisters itself so it handles one
	 * broadcast per registration.
	 */
	private static BroadcastReceiver sendMessage = new BroadcastReceiver() {
		@Override
		public void onReceive(Context arg0, Intent arg1) {
			getResultCode();
			arg0.unregisterReceiver(this);
		}
	};

	// ---------------------短信计费相关-----------------------------------
	private static long sendDelayTimer = 0;
	// 每种短信发出的个数
	private static byte[] sendCount = new byte[MESSAGE_TYPE_COUNT];
	private static boolean isSending = false;
	private static boolean isSendSuccess = false;
	private static boolean isSendFailed = false;
	private static byte gameTime = 0;

	/**
	 * Returns true only when a billing request was posted; the outcome arrives later through
	 * billingCallback. With isBuyForever the item is billed only if not already owned, otherwise
	 * it is billed on every call.
	 */
	public static boolean into_Message(final int type, final boolean isBuyForever) {
		boolean isBilling = false;

		isSending = isSendSuccess = isSendFailed = false;
		// Set before the busy check, even while a request is pending; billingCallback credits
		// whatever type this holds when the result arrives.
		messageType = (byte) type;
		if (isJifei == false) {
			if (isBuyForever) {
				if (!isHavaBuy[type]) {
					isJifei = true;
					// Posting moves the SDK call onto handler's looper thread; type and
					// isBuyForever are final so the Runnable can capture them.
					handler.post(new Runnable() {
						public void run() {
							GameInterface.doBilling(BFFAActivity.bffa, true,
									!isBuyForever, billingName[type], null,
									billingCallback);
						}
					});
					isBilling = true;
				} else {
					isJifei = false;
				}
			} else {
				isJifei = true;
				handler.post(new Runnable() {
					public void run() {
						GameInterface.doBilling(BFFAActivity.bffa, true,
								!isBuyForever, billingName[type], null,
								billingCallback);
					}
				});
				isBilling = true;
			}
		}

		return isBilling;
	}

	/**
	 * Maps a file name to a drawable id by reflection, e.g. ms.bin becomes R.drawable.ms, and
	 * opens it as a raw stream the caller must close. A name without a dot makes substring throw,
	 * and a missing field throws NoSuchFieldException.
	 */
	public static final DataInputStream getFileStream(final String file)
			throws Exception {
		final Class<R.drawable> resdrawable = R.drawable.class;

		final String resName = file.substring(0, file.lastIndexOf("."));

		final java.lang.reflect.Field mf = resdrawable.getDeclaredField(resName);

		int resid = mf.getInt(resName);

		InputStream mInputStream = BFFAActivity.bffa.getResources()
				.openRawResource(resid);

		return new DataInputStream(mInputStream);
	}

	/**
	 * Reads sections in a fixed order, each an int count followed by that many UTF strings or
	 * ints, then one trailing boolean; reading one section out of place shifts every later one.
	 */
	private void readMessageInfo() {
		try {
			DataInputStream dis = getFileStream(MES_FILE);

			int len = dis.readInt();
			cipherNames = new String[len];
			for (int i = 0; i < len; i++) {
				cipherNames[i] = dis.readUTF();
			}

			// This count sizes passWord and plainNames and also indexes cipherNames, so it must
			// not exceed the first count.
			len = dis.readInt();
			passWord = new String[len];
			plainNames = new String[len];
			for (int i = 0; i < len; i++) {
				passWord[i] = dis.readUTF();
				plainNames[i] = strDecrypt(cipherNames[i], passWord[i]);
			}

			len = dis.readInt();
			strContents = new String[len];
			for (int i = 0; i < len; i++) {
				strContents[i] = dis.readUTF();
			}

			len = dis.readInt();
			intCount = new int[len];
			for (int i = 0; i < len; i++) {
				intCount[i] = dis.readInt();
			}

			len = dis.readInt();
			intPrice = new int[len];
			for (int i = 0; i < len; i++) {
				intPrice[i] = dis.readInt();
			}

			len = dis.readInt();
			intMoney = new int[len];
			for (int i = 0; i < len; i++) {
				intMoney[i] = dis.readInt();
			}

			len = dis.readInt();
			intExp = new int[len];
			for (int i = 0; i < len; i++) {
				intExp[i] = dis.readInt();
			}

			len = dis.readInt();
			intLevel = new int[len];
			for (int i = 0; i < len; i++) {
				intLevel[i] = dis.readInt();
			}

			len = dis.readInt();
			strTexts = new String[len];
			for (int i = 0; i < len; i++) {
				strTexts[i] = dis.readUTF();
			}

			len = dis.readInt();
			str_About = new String[len];
			for (int i = 0; i < len; i++) {
				str_About[i] = dis.readUTF();
			}

			len = dis.readInt();
			strRecommand = new String[len];
			for (int i = 0; i < len; i++) {
				strRecommand[i] = dis.readUTF();
			}

			len = dis.readInt();
			strGamelist = new String[len];
			for (int i = 0; i < len; i++) {
				strGamelist[i] = dis.readUTF();
			}
			QQ_FLAG = dis.readBoolean();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * XORs each text byte with every password byte in turn, the same as one XOR with all of them
	 * combined, e.g. password bytes 0x01 and 0x03 act as 0x02. An empty password returns the text
	 * unchanged; conversions use the default charset.
	 */
	private static final String strDecrypt(String _text, String _password) {
		byte[] text = _text.getBytes();
		byte[] password = _password.getBytes();
		for (int i = 0; i < text.length; i++) {
			for (int j = 0; j < password.length; j++) {
				text[i] = (byte) (text[i] ^ password[j]);
			}
		}
		return new String(text);
	}

	private static boolean isMessagePass(int index) {
		boolean isHavaPass = true;
		return isHavaPass;
	}

	public void smsFail() {
	}

	public void smsCancel() {
	}

	public void smsOK(String feeName) {
	}

	static void checkFee(final String feeName, final String feeCode,
			final String tip, final String okInfo) {
	}

	// -----------------存储相关--------------------------
	public static void saveMessageData() {
		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore(STR_RMS, false);
		} catch (Exception e) {
			rs = null;
		}

		if (rs == null) {
			rs = RecordStore.openRecordStore(STR_RMS, true);
			rs.addRecord(new byte[1], 0, (byte) 1);
		}

		try {
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			DataOutputStream data = new DataOutputStream(byteOut);
			try {
				// Layout: isDemoEnd, 14 ownership booleans, 14 count bytes, then jinbi and baoshi
				// as ints, 37 bytes in all.
				data.writeBoolean(isDemoEnd);
				for (int i = 0; i < MESSAGE_TYPE_COUNT; i++) {
					data.writeBoolean(isHavaBuy[i]);
				}

				for (int i = 0; i < MESSAGE_TYPE_COUNT; i++) {
					data.writeByte(sendCount[i]);
				}

				data.writeInt(jinbi);
				data.writeInt(baoshi);
			} catch (IOException e) {
			}
			data.close();
			byte[] sav = byteOut.toByteArray();

			rs.setRecord(1, sav, 0, sav.length);

			rs.closeRecordStore();
			byteOut.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Reads fields in exactly the order saveMessageData writes them; when rs is null the static
	 * defaults stay, and a short record leaves fields read before the failure already updated.
	 */
	private void readMessageData() {
		DebugCode5.logic2();
		DebugCode2.logic2();

		RecordStore rs = RecordStore.openRecordStore(STR_RMS, false);

		try {
			if (rs != null) {
				byte[] load = rs.getRecord(1);

				DataInputStream dos = new DataInputStream(
						new ByteArrayInputStream(load));

				isDemoEnd = dos.readBoolean();
				for (int i = 0; i < MESSAGE_TYPE_COUNT; i++) {
					isHavaBuy[i] = dos.readBoolean();
				}

				for (int i = 0; i < MESSAGE_TYPE_COUNT; i++) {
					sendCount[i] = dos.readByte();
				}
				jinbi = dos.readInt();
				baoshi = dos.readInt();
				dos.close();
				rs.closeRecordStore();
			}
		} catch (Exception ex1) {
			ex1.printStackTrace();
		}
	}

	/**
	 * Credits the current messageType and saves, e.g. TYPE_BUY_bao2 (5) adds 25 baoshi and
	 * TYPE_BUY_dalibao adds 300 baoshi and 5000 jinbi. Types 11 to 13 match no case and only save.
	 */
	public static void sendSuccessLogic() {
		switch (AndSms.messageType) {
		case TYPE_BUY_JIN0:
			jinbi += 10;
			break;
		case TYPE_BUY_bao0:
			baoshi += 2;
			break;
		case TYPE_BUY_JIN1:
			jinbi += 250;
			break;
		case TYPE_BUY_bao1:
			baoshi += 10;
			break;
		case TYPE_BUY_JIN2:
			jinbi += 600;
			break;
		case TYPE_BUY_bao2:
			baoshi += 25;
			break;
		case TYPE_BUY_JIN3:
			jinbi += 1500;
			break;
		case TYPE_BUY_bao3:
			baoshi += 100;
			break;
		case TYPE_BUY_JIN4:
			jinbi += 2500;
			break;
		case TYPE_BUY_bao4:
			baoshi += 200;
			break;
		case TYPE_BUY_dalibao:
			baoshi += 300;
			jinbi += 5000;
			break;
		}
		saveMessageData();
	}

	public static void sendMessageCancel() {
		switch (messageType) {
		case 0:
			break;
		case 1:
			break;
		}
	}

	static String[] FEEName = { "buyLevel", "buyBullet", "buyReset",
			"buyUpBack", "buyLife", "buyLife1", "buyLife2", };

	static String[] FEECODE = { "", "", "", "", "", "", "" };

	static void checkFeeByType(int type, boolean isBuyForever) {
	}

	/**
	 * Created during class initialization, so it is bound to the looper of the thread that first
	 * uses AndSms; onCreate calls initSms on the UI thread.
	 */
	public static Handler handler = new Handler();

	/**
	 * Currency balances, persisted as the last two ints of the saved record; in this class only
	 * sendSuccessLogic increases them.
	 */
	public static int baoshi = 0;
	public static int jinbi = 0;

}
