/*
 * Chooses a billing backend from the SIM's operator code and forwards orders to it. The
 * constructor calls init, which builds and initializes MMIAPExecute for type 1 or builds
 * PayExecute for type 2. order recomputes the type on each call and dispatches the same way. For
 * any other type, including when no SIM is ready, no backend is built and order does nothing.
 */
package com.android.billing;

import android.app.ProgressDialog;
import android.content.Context;
import android.telephony.TelephonyManager;

import mm.purchasesdk.Purchase;

public class XHCBilling {
	private XHCBillingListener m_listener;
	private PayExecute mpayExecute;
	private MMIAPExecute iapExecute;
	private Context m_context;
	private ProgressDialog mProgressDialog = null;
	
	public XHCBilling(Context context, XHCBillingListener listener, String AppId, String AppKey, int skintype) {
		this.m_context = context;
		m_listener = listener;
		init(AppId, AppKey, skintype);
	}
	
	private boolean XHCGetActiveSim()// 判断是否安装有SIM卡
	{
		TelephonyManager telManager = null;

		telManager = (TelephonyManager) m_context
				.getSystemService(Context.TELEPHONY_SERVICE);

		if (null != telManager
				&& TelephonyManager.SIM_STATE_READY == telManager.getSimState())
			return true;
		else
			return false;

	}
	
	/**
	 * Returns the operator code only when the SIM state is READY, and otherwise an empty string
	 * rather than null, so getPlmnType can call equals without a null check.
	 */
	private String XHCGetPlmn() {
		String tmpPlmn = "";
		TelephonyManager mncManager = null;

		mncManager = (TelephonyManager) m_context
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (null != mncManager && true == XHCGetActiveSim())
			tmpPlmn = mncManager.getSimOperator();
		if (null == tmpPlmn)
			tmpPlmn = "";
		return tmpPlmn;
	}
	
	/**
	 * Maps the listed operator codes to 1, 2 or 3; any other code, including the empty result for
	 * a missing SIM, gives 0.
	 */
	private int getPlmnType()//计费类型
	{
		int PayType = 0;
		String plmn = XHCGetPlmn();
		if( plmn.equals("46000")
				|| plmn.equals("46002")
				|| plmn.equals("46007")
				|| plmn.equals("898600"))
		{
			PayType = 1; //MM计费
		}else if( plmn.equals("46001")
				|| plmn.equals("46010"))
		{
			PayType = 2; //联通计费
		}else if( plmn.equals("46003"))
		{
			PayType = 3; //电信计费
		}
		
		return PayType;
	}
	
	/**
	 * Creates a new indeterminate dialog on each call and shows it, replacing the reference held
	 * in mProgressDialog.
	 */
	private void showDialog(){
		mProgressDialog = new ProgressDialog(m_context);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("请稍后...");
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
	}
	
	private void init(String AppId, String AppKey, int skintype) {
		int type = getPlmnType();
		if(1 == type)
		{	
			iapExecute = new MMIAPExecute(m_context,Purchase.getInstance());
			iapExecute.init( m_listener, AppId, AppKey, skintype);
		}else if(2 == type)
		{
			mpayExecute = new PayExecute(m_context);
		}

	}
		
	/**
	 * Type 1 sends paycode as the product code. Type 2 treats it as a goods name, which must equal
	 * one of PayExecute's descriptions. Each branch uses the backend built at construction for
	 * that type.
	 */
	public void order(int paycodeIndex, String paycode, String Orderid, String Username, String Cid, String Vercode, String Paypoint)
	{
		int type  = getPlmnType();
		if(1 == type)
		{
			iapExecute.order(m_context,paycode, m_listener, Username, Cid, Vercode, Paypoint);
		}else if(2 == type)
		{
			String goodsnameString = paycode;
			
			mpayExecute.order(m_context, goodsnameString, Orderid, Username, m_listener);
		}
	}
	
	/**
	 * Later orders pass this context on to the backends.
	 */
	public void setContext(Context context){
		m_context = context;
	}
}
