/*
 * Payment channel 19, which charges through Xiaomi's WeChat WAP payment. init stores the context
 * and callback and creates an IAPHandler on the calling thread's Looper. doBilling posts a
 * START_PAY message carrying the purchase entity, and the handler then starts the payment in
 * miweixinpay. Results come back asynchronously through the callback as doSuccess or doFail, with
 * KEY_ID and the entity's key. init must run before doBilling or any lifecycle method, because
 * mHandler is null until then.
 */
package com.plugin.Channel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lanbetia.sdk.control.ISDKLoginCallBack;
import com.lanbetia.sdk.control.SDKControl;
import com.lanbetia.sdk.control.data.ConsumeCodeEntity;
import com.lanbetia.sdk.control.data.SdkEntity;
import com.lanbetia.sdk.control.sdk.SDKIFaceCallBack;
import com.lanbetia.sdk.control.sdk.SDKIFaceExitCallBack;
import com.lanbetia.sdk.control.sdk.SdkIFace;
import com.xiaomi.gamecenter.wxwap.HyWxWapPay;
import com.xiaomi.gamecenter.wxwap.PayResultCallback;
import com.xiaomi.gamecenter.wxwap.purchase.FeePurchase;

public final class SdkXMWeiXin implements SdkIFace {
	/**
	 * Passed as the channel id in every success or failure callback.
	 */
	public static final int KEY_ID = 19;
	public static final String TAG = "SDK-XIAOMI-WEIXIN";
	
	public static final int START_PAY = 10000;

	private SDKIFaceCallBack mCallBack;
	private Context mContext;

	private IAPHandler mHandler;

	public SdkXMWeiXin() {
	}

	public int getSdkId() {
		return KEY_ID;
	}

	public void init(Context context, SdkEntity sdkEnety, SDKIFaceCallBack billCallBack) {
 
		this.mContext = context;
		this.mCallBack = billCallBack;

		// new Handler() binds to the Looper of the thread that calls init, so payments start on
		// that thread.
		mHandler = new IAPHandler();
	}

	public void doBilling(ConsumeCodeEntity consumeCodeEnety) {
		// Returns at once; the outcome arrives later through mCallBack.
		Message message = Message.obtain();
		message.what = START_PAY;
		message.obj = consumeCodeEnety;
		mHandler.sendMessage(message);
	}

	private void showPayDialog(ConsumeCodeEntity consumeCodeEnety) {
	}

	/**
	 * The CP order id is the current time in milliseconds, the fee is getFeeNum as a string, and
	 * the platform's cpOrderId is not passed on in the success callback.
	 */
	private void miweixinpay(final ConsumeCodeEntity consumeCodeEnety) {
		FeePurchase purchase = new FeePurchase();
		// 以当前时间戳作为CP订单号
		purchase.setCpOrderId(String.valueOf(System.currentTimeMillis()));
		purchase.setFeeValue(String.valueOf(consumeCodeEnety.getFeeNum()));
		// mContext must be an Activity; otherwise the cast throws, and the handler reports it
		// through doFail with an "error:" prefix.
		HyWxWapPay.getInstance().pay((Activity) mContext, purchase, new PayResultCallback() {
			@Override
			public void onError(int code, String msg) {
				mCallBack.doFail(KEY_ID, consumeCodeEnety.getKey(), msg);
			}

			@Override
			public void onSuccess(String cpOrderId) {
				mCallBack.doSuccess(KEY_ID, consumeCodeEnety.getKey());
			}
		});
	}

	private void pay(ConsumeCodeEntity consumeCodeEnety, int currentPayType) {
		if (currentPayType == 0) {
			int sdkId = SDKControl.getCurrentSmsSdkId();
			if (sdkId > 0)
				SDKControl.pay(sdkId, consumeCodeEnety.getKey(),
						"TELECOM_SDK");
			else
				mCallBack
						.doFail(KEY_ID, consumeCodeEnety.getKey(), "ERROR:当前没有支持SMS支付的SDK!");
		} else if (currentPayType == 1) {
			SDKControl.pay(
					12,
					consumeCodeEnety.getKey(),
					null);
		} else if (currentPayType == 2) {
			miweixinpay(consumeCodeEnety);
		}
	}

	/**
	 * IAPHandler's switch has a case only for START_PAY, so messages 20000 to 20003 from these
	 * lifecycle methods arrive there and do nothing.
	 */
	public void doResume() {
		Message message = Message.obtain();
		message.what = 20001;
		mHandler.sendMessage(message);
	}

	public void doPause() {
		Message message = Message.obtain();
		message.what = 20000;
		mHandler.sendMessage(message);
	}

	public boolean doMute() {
		return true;
	}

	public void doMore() {
		Message message = Message.obtain();
		message.what = 20002;
		mHandler.sendMessage(message);
	}

	public void doExit() {
		Message message = Message.obtain();
		message.what = 20003;
		mHandler.sendMessage(message);
	} 

	public boolean doExitGame(Context paramContext, SDKIFaceExitCallBack callback) {
		return false;
	}

	public void sdkLogin(ISDKLoginCallBack loginCallBack) {
	}

	private class IAPHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case START_PAY:
				final ConsumeCodeEntity consumeCodeEnety = (ConsumeCodeEntity) msg.obj;
				// A message with no entity is reported as a failure under the key "NULL" and is
				// not paid.
				if (consumeCodeEnety == null) {
					mCallBack.doFail(KEY_ID, "NULL",
							"payKey is NULL!");
					Log.w("PayUtil", "payKey is NULL!");
					return;
				}

				try {
					Log.w("PayUtil", "consumeCodeEnety.getCpParameter()->"+consumeCodeEnety.getCpParameter());
					Log.w("PayUtil", "consumeCodeEnety.getCpParameter()->"+consumeCodeEnety.getCpParameter());
					Log.w("PayUtil", "consumeCodeEnety.getCode()->"+consumeCodeEnety.getCode());
					// Payment starts for every non-null entity, whatever getCpParameter returns;
					// the branch below only chooses between showPayDialog and a log line.
					miweixinpay(consumeCodeEnety);
					if (consumeCodeEnety.getCpParameter() == null	|| 
							!"2".equals(consumeCodeEnety.getCpParameter()))
					{
						Log.w("PayUtil", "showPayDialog");
						showPayDialog(consumeCodeEnety);
					} else if(("2".equals(consumeCodeEnety.getCpParameter()))){
						
						Log.w("PayUtil", consumeCodeEnety.getCode() );
					}
				} catch (Exception e) {
					// Only exceptions thrown while the payment is being started land here; later
					// errors come through onError.
					mCallBack.doFail(KEY_ID, consumeCodeEnety.getKey(),
							"error:" + e.getMessage());
				}
				break;				
			}
		}
	}
}
