/*
 * Lets the logged-in user edit their profile (name, birthday, signature, sex) and manage a strip
 * of album photos, keeping the app-wide login user object, a local image table and the server in
 * step. onCreate copies the login user into userdata, fills the form and draws cached photos, then
 * asks the server for the image list; recvUserImageList reconciles the table, rebuilds the login
 * user's imagelist and the parallel originalImageUrlList with the head image first, and redraws
 * the strip. Picked or cropped photos reach the static handler as message 1000 and are queued in
 * uploadImagePathList. saveModify posts only the changed fields and uploads the queue. A 500 ms
 * press on a thumbnail posts message 1005, which opens EditImageDialog; its callbacks send
 * SetHeadImage or DeleteImage requests.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.DatePicker.OnDateChangedListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.bean.DBAddress;
import com.garralin.ddzim.bean.DeleteImageJson;
import com.garralin.ddzim.bean.ModifyEditSuccessJson;
import com.garralin.ddzim.bean.SetImageJson;
import com.garralin.ddzim.bean.UserImageInfo;
import com.garralin.ddzim.bean.UserImageListJson;
import com.garralin.ddzim.bean.UserInfo;
import com.garralin.ddzim.db.exception.DbException;
import com.garralin.ddzim.db.sqlite.Selector;
import com.garralin.ddzim.dialog.EditImageDialog;
import com.garralin.ddzim.http.HttpClientBase;
import com.garralin.ddzim.http.ImageUpLoadClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.garralin.ddzim.util.ActivityUtil;
import com.garralin.ddzim.util.DbUtils;
import com.garralin.ddzim.util.ToastUtil;
import com.garralin.ddzim.util.UserCamera;
import com.garralin.ddzim.view.dialogs.ProgressDialogFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class NewEditDataActivity extends ActivityBase {
	/**
	 * Editable copy built by copyUserInfo; getModifyedData compares it and the text fields against
	 * the login user to decide what to send.
	 */
	public UserInfo userdata = null;
	/**
	 * Set in onCreate to the newest instance; the anonymous listeners, the static handler and
	 * getImageFilePath reach the activity through it, so each new instance replaces the previous
	 * one.
	 */
	public static NewEditDataActivity actInstance;
	private EditText et_edit_name;
	private Button btn_edit_birthday;
	private EditText edituser_signtureText;
	private Button btn_save;
	/**
	 * Reassigned each time the birthday dialog opens; onDateChange reads it, so it must only run
	 * after that dialog has been built.
	 */
	public DatePicker datePicker = null;
	/**
	 * Filled by findViews from the parts of userdata.birthday; a missing or empty part leaves the
	 * matching field as "".
	 */
	public String yearTemp = "";
	public String monthTemp = "";
	public String dayTemp = "";
	List<Integer> InteatinalIdList = new ArrayList<Integer>();
	List<Integer> CharacteristicIdList = new ArrayList<Integer>();
	Dialog dialog = null;

	/**
	 * Fades an image in only the first time its URI finishes loading; the static synchronized list
	 * is shared by all instances and outlives the activity, so thumbnails redrawn later, or on a
	 * later visit, appear without the fade.
	 */
	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// A null bitmap (failed load) is not recorded, so that URI still gets the fade when a
			// later load succeeds.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
	/**
	 * One listener instance is shared by every thumbnail that getPlayerPhoto loads.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	/**
	 * Progress dialog created by saveModify when there is anything to send; both the save callback
	 * and the upload callback dismiss it.
	 */
	private DialogFragment dialogFragment;
	/**
	 * Local crop paths queued by getImagePath; getPlayerPhoto shows them as pending tiles,
	 * saveModify uploads them, and the upload callback clears the list.
	 */
	public List<String> uploadImagePathList = new ArrayList<String>();
	/**
	 * Kept index-aligned with the login user's imagelist (head image first), so the index from
	 * getIndexForUserImageList picks the matching full-size URL and DeleteImage can remove the
	 * same index from both lists.
	 */
	public ArrayList<String> originalImageUrlList = new ArrayList<String>();//大图URl
	/**
	 * Both codes are 1; RESULT_Changed is passed to setResult after any successful save, upload,
	 * head change or delete.
	 */
	public static int REQUEST_CODE_Edit = 1;
	public static int RESULT_Changed = 1;
	/**
	 * Directory from DBAddress; "City" is appended for the copy target and passed as the name to
	 * DBAddress.create.
	 */
	public String addressDBPath;
	public DBAddress addressManage;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Any exception during setup is printed and the activity finishes instead of showing a
		// half-built screen.
		try {
			super.onCreate(savedInstanceState);
			// The theme is set before any view is inflated so that it applies to the content.
			setTheme(R.style.DefaultLightTheme);
			actInstance = this;
			addressDBPath = DBAddress.getAddressDBPath(actInstance);
			// A failed copy is only logged; DBAddress.create still runs against whatever is at
			// that path.
			try {
				DBAddress.copyAddressDBToSD(actInstance, addressDBPath + "City");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			addressManage = DBAddress.create(this, addressDBPath, "City");
			ActivityUtil.addActivity(this, 5);
			// Android requires window features to be requested before setContentView, or it
			// throws.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_edit_user_data_layout);
			// getPlayerPhoto inflates tiles with this inflater, and findViews reaches
			// getPlayerPhoto through initData, so it must be set before findViews runs.
			mLayoutInflater = LayoutInflater.from(this);
			// findViews and setSexData both read userdata, so the copy must exist first.
			userdata = copyUserInfo();
			findViews();
			setSexData();
			// A Handler created here binds to the main thread's looper, so messages posted from
			// the long-press Timer thread are handled on the UI thread. 1000 queues a crop path,
			// 1004 opens the photo picker and 1005 shows the image menu.
			handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case 1000:// 获取图片UrL处理结果
						// The path is kept in the static filePath as well as being queued and
						// drawn by getImagePath.
						filePath = (String) msg.obj;
						getImagePath(filePath);
						break;
					case 1004: // 获取获取 普通图片
						// Posted by getCamImage, so the picker is launched on a later turn of the
						// main loop rather than inside the tap handler.
						UserCamera.doPickPhotoAction(actInstance);
						break;
					case 1005:{ // 出现长按菜单
						int imageid = msg.getData().getInt("imageid");
						// The flag also makes showOriginalPhoto return early, so the release of a
						// long press does not also open the full-size viewer.
						if (mFuncLongPresseding){
							System.out.println("正在处理中 就忽略长按");
						}else{
							mFuncLongPresseding = true;
							EditImageDialog dialog = new EditImageDialog(actInstance, imageid);
							dialog.show();
						}
						break;
					}
					default:
						break;
					}
					super.handleMessage(msg);
				}
			};
			// The response arrives asynchronously through recvUserImageList, which replaces the
			// cached photos that findViews already drew.
			getUserImageList();
		} catch (Exception ex) {
			ex.printStackTrace();
			finish();
		}
	}

    /**
     * Returns the root of the inflated layout: the first child of the window's content frame.
     */
    public View getRootView(){
          return ((ViewGroup)actInstance.findViewById(android.R.id.content)).getChildAt(0);
    }

	/**
	 * Static so that the Timer task and the static helpers can post to it; each onCreate replaces
	 * it.
	 */
	static Handler handler = null;
	
	//点击设为头像 按钮的回调
	public void doSetHeadPhoto(View v, int imageId) {
		// Looks up the compressed URL for imageId in the login user's list; the last match wins,
		// and an id that is not found sends an empty URL. The request itself is asynchronous.
		String url = "";
		UserInfo curUserInfo = XHCApplication.getInstance().getLoginUser();
		for (int i = 0; i < curUserInfo.imagelist.size(); i++) {
			if (imageId == curUserInfo.imagelist.get(i).imageid) {
				url = curUserInfo.imagelist.get(i).compress_image_url;
			}
		}
		SetHeadImage(imageId, url);
		if (dialog != null) {
			dialog.dismiss();
		}
	}
	
	//点击删除照片 按钮的回调
	public void doDeletePhoto(View v, int imageId) {
		// DeleteImage may refuse (the last image cannot be deleted), but the dialog is dismissed
		// either way.
		DeleteImage(imageId);
		if (dialog != null) {
			dialog.dismiss();
		}
	}


	/**
	 * Copies the login user field by field into a new UserInfo; reference fields are shared, not
	 * duplicated. As a side effect it rebuilds originalImageUrlList in the login user's image
	 * order.
	 */
	public UserInfo copyUserInfo() {
		System.out.println("copyUserInfo");
		UserInfo curUserInfo = XHCApplication.getInstance().getLoginUser();;
		UserInfo userinfo = new UserInfo();

		userinfo.user = curUserInfo.user;
		userinfo.name = curUserInfo.name;
		userinfo.skey = curUserInfo.skey;
		userinfo.original_head_url = curUserInfo.original_head_url;
		userinfo.compress_head_url = curUserInfo.compress_head_url;
		userinfo.signature = curUserInfo.signature;
		userinfo.hobbies = curUserInfo.hobbies;
		userinfo.personality = curUserInfo.personality;
		userinfo.province = curUserInfo.province;
		userinfo.region = curUserInfo.region;
		userinfo.birthday = curUserInfo.birthday;
		userinfo.upDefSig = curUserInfo.upDefSig;
		userinfo.location = curUserInfo.location;
		userinfo.uid = curUserInfo.uid;
		userinfo.sex = curUserInfo.sex;
		userinfo.age = curUserInfo.age;
		userinfo.star_typeid = curUserInfo.star_typeid;
		userinfo.blood_typeid = curUserInfo.blood_typeid;

		userinfo.education_typeid = curUserInfo.education_typeid;
		userinfo.home_province = curUserInfo.home_province;
		userinfo.home_city = curUserInfo.home_city;
		userinfo.height = curUserInfo.height;
		userinfo.weight = curUserInfo.weight;
		userinfo.monthly_income_typeid = curUserInfo.monthly_income_typeid;
		userinfo.occupation_typeid = curUserInfo.occupation_typeid;
		userinfo.attractive_part_typeid = curUserInfo.attractive_part_typeid;
		userinfo.house_typeid = curUserInfo.house_typeid;

		userinfo.car_typeid = curUserInfo.car_typeid;
		userinfo.distance_love_typeid = curUserInfo.distance_love_typeid;
		userinfo.lovetype_typeid = curUserInfo.lovetype_typeid;
		userinfo.premarital_sex_typeid = curUserInfo.premarital_sex_typeid;
		userinfo.livewith_parents_typeid = curUserInfo.livewith_parents_typeid;
		userinfo.want_children_typeid = curUserInfo.want_children_typeid;
		userinfo.marital_status_typeid = curUserInfo.marital_status_typeid;
		userinfo.latitude = curUserInfo.latitude;
		userinfo.longitude = curUserInfo.longitude;
		userinfo.latelylogin = curUserInfo.latelylogin;
		userinfo.distance = curUserInfo.distance;
		// The copy gets its own list, but it holds the same ImageInfo objects as the login user's
		// list.
		userinfo.imagelist.addAll(curUserInfo.imagelist);
		// Cleared first so that repeated calls do not append duplicate URLs.
		originalImageUrlList.clear();
		for (int i = 0; i < curUserInfo.imagelist.size(); i++) {
			originalImageUrlList.add(curUserInfo.imagelist.get(i).original_image_url);
			System.out.println("小头像 :" + curUserInfo.imagelist.get(i).original_image_url);
		}
		System.out.println("copyUserInfo over");
		return userinfo;
	}

	/**
	 * The anonymous client's getFilePaths hands over the live queue, so the queue must not be
	 * cleared before the upload reads it; getResult refetches the album, empties the queue, closes
	 * the progress dialog and marks the result as changed.
	 */
	public void upload_head_image() {
		ImageUpLoadClient imageUpLoadClient = new ImageUpLoadClient() {

			@Override
			public String getParams() {
				return "{}";
			}

			@Override
			public List<String> getFilePaths() {
				return uploadImagePathList;
			}

			@Override
			public String getAction() {
				return "UploadImage";
			}

			@Override
			public void getResult(List<String> result) {
				System.err.println("getUserImageList");
				// The refetch is asynchronous, while the clear on the next line is not, so by the
				// time the new list redraws the strip the pending tiles are gone.
				actInstance.getUserImageList();
				uploadImagePathList.clear();
				// This dialog exists because saveModify only starts an upload after creating it
				// when the queue is non-empty.
				dialogFragment.dismiss();
				Intent intent = new Intent();
				NewEditDataActivity.this.setResult(RESULT_Changed, intent);
			}

		};
		imageUpLoadClient.imageUpLoad(userdata.uid,"ffffff");
	}

	/**
	 * Returns only the changed fields, as strings keyed by server field name. Name and signature
	 * come from the text fields and are also written into userdata; sex, age and birthday were
	 * already set by the dialogs. Example: picking a new birthday makes onDateChange recompute
	 * age, so the map holds "birthday" and, when the age differs from the stored one, "age". An
	 * empty map means there are no profile changes.
	 */
	public Map<String, String> getModifyedData() {
		
		UserInfo curUserInfo = XHCApplication.getInstance().getLoginUser();
		Map<String, String> map = new HashMap<String, String>();
		System.out.println("name");
		if (!curUserInfo.name.equals(et_edit_name.getText().toString())) {
			userdata.name = et_edit_name.getText().toString();
			map.put("name", userdata.name);
		}
		System.out.println("name over");
		// Sex and age are ints, compared by value; the rest are strings compared with equals.
		if (curUserInfo.sex != userdata.sex) {
			System.out.println("性别 修改了");
			map.put("sex", "" + userdata.sex);
		}
		if (curUserInfo.age != userdata.age) {
			map.put("age", "" + userdata.age);
		}
		System.out.println("signature");
		if (!curUserInfo.signature.equals(edituser_signtureText.getText()
				.toString())) {
			userdata.signature = edituser_signtureText.getText().toString();
			map.put("signature", "" + userdata.signature);
		}
		System.out.println("birthday ");
		// Both birthday values use the yyyy|MM|dd form produced by onDateChange.
		if (!curUserInfo.birthday.equals(userdata.birthday)) {
			map.put("birthday", "" + userdata.birthday);
		}

		return map;
	}
	
	@Override
	protected void onDestroy() {
		// Pairs with ActivityUtil.addActivity in onCreate.
		super.onDestroy();
		ActivityUtil.removeActivity(this);
	}

	/**
	 * Reads one byte at a time until read returns -1 and returns everything read; an empty stream
	 * gives a zero-length array. The input stream is left open for the caller.
	 */
	public byte[] InputStreamToByte(InputStream is) throws IOException {
		ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
		int ch;
		while ((ch = is.read()) != -1) {
			bytestream.write(ch);
		}
		byte imgdata[] = bytestream.toByteArray();
		// Closing a ByteArrayOutputStream has no effect; the array was already taken.
		bytestream.close();
		return imgdata;
	}

	/**
	 * Goes through the handler (message 1004) instead of calling UserCamera directly, so it works
	 * from any caller holding the activity.
	 */
	public void getCamImage() {
		System.out.println("void getCamImage");

		Message msg = handler.obtainMessage();
		msg.what = 1004;
		System.out.println("void getCamImage:msd:what:" + msg.what);
		handler.sendMessage(msg);
		System.out.println("void getCamImage:msd:what2:" + msg.what);
	}

	/**
	 * Last crop path received by handler message 1000.
	 */
	public static String filePath;

	/**
	 * Static helper that resolves the image cache path through the current actInstance.
	 */
	public static String getImageFilePath() {
		return UserCamera.getImageCachPath(actInstance);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println(" onActivityResult");
		// Cancelled or failed results are ignored for every request code.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		switch (requestCode) {
		// A camera shot leads on to the crop step; a picked photo and a crop both read the crop
		// result. A null crop path does nothing.
		case UserCamera.CAMERA_WITH_DATA: {

			UserCamera.doCropPhoto(actInstance);

			break;
		}
		case UserCamera.PHOTO_PICKED_WITH_DATA: {
			String cropPath = UserCamera.getCropPath(actInstance);
			if (cropPath == null) {

			} else {
				// A result of "1" is treated as an image too small to use: a toast is shown and
				// nothing is queued.
				if (cropPath == "1") {
					ToastUtil.showToast(actInstance, "您要上传的图片太小，不能做为头像使用");
				} else {
					// Routed through message 1000 so that getImagePath queues the path and redraws
					// the strip.
					Message msg = handler.obtainMessage();
					msg.what = 1000;
					msg.obj = cropPath;
					handler.sendMessage(msg);
				}
			}
			break;
		}
		case UserCamera.PHOTO_CROP: {
			String cropPath = UserCamera.getCropPath(actInstance);
			System.out.println("path2:" + cropPath);
			if (cropPath == null) {

			} else {
				if (cropPath == "1") {
					ToastUtil.showToast(actInstance, "您要上传的图片太小，不能做为头像使用");
				} else {
					Message msg = handler.obtainMessage();
					msg.what = 1000;
					msg.obj = cropPath;
					handler.sendMessage(msg);
				}
			}
			break;
		}

		default:
			break;
		}
	}

	private LayoutInflater mLayoutInflater;

	/**
	 * Binds the form views, fills them from userdata, wires the birthday dialog and the save
	 * button, and ends with initData, which draws the cached photos.
	 */
	private void findViews() {

		et_edit_name = (EditText) findViewById(R.id.et_edit_name);
		btn_edit_birthday = (Button) findViewById(R.id.btn_edit_birthday);
		edituser_signtureText = (EditText) findViewById(R.id.edituser_signtureText);
		btn_save = (Button) findViewById(R.id.btn_save);

		et_edit_name.setText(userdata.name);
		// 设置出生日期，格式 yyyy|MM|dd
		String[] strarray = userdata.birthday.split("\\|");

		for (int j = 0; j < strarray.length; j++) {
			if (strarray[j].length()>0) {
				if (j == 0) {
					yearTemp = strarray[j];
				} else if (j == 1) {
					monthTemp = strarray[j];
				} else if (j == 2) {
					dayTemp = strarray[j];
				}
			}
		}

		btn_edit_birthday.setText(userdata.getBirthday(userdata.birthday));

		edituser_signtureText.setText(userdata.signature);
		// 点击出生日期
		btn_edit_birthday.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new dialog is built on every tap, and the datePicker field is repointed to its
				// picker.
				final Dialog dialog = new Dialog(actInstance,
						R.style.datePicker_beautify_style);
				dialog.setContentView(R.layout.dl_birth_choose);
				datePicker = (DatePicker) dialog.findViewById(R.id.datpck_brith);
				// The picker always opens on 1 January 1990 (months are zero-based), not on the
				// stored birthday. The listener snaps back to that date whenever the year leaves
				// 1900–2015, for example a scroll to 2016, and passing this keeps the same
				// listener attached.
				datePicker.init(1990, 0, 1, new OnDateChangedListener() {
					@Override
					public void onDateChanged(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
			            // 超出 1900~2015 年范围时重置日期
			            if (isDateAfter(view)) {
			                view.init(1990, 0,  1, this);
			            }
			            if (isDateBefore(view)) {
			                view.init(1990, 0,1, this);
			            }
					}
					private boolean isDateAfter(DatePicker tempView) {  
				    	
					    if(tempView.getYear()> 2015){  
					        return true;  
					    } else {  
					        return false;  
					    }  
					}  
					private boolean isDateBefore(DatePicker tempView) {  
				    	
					    if(tempView.getYear()<1900 ){  
					        return true;  
					    } else {  
					        return false;  
					    }  
					}  

				});
				// setMaxDate needs API level 11 or higher; older devices get no upper limit.
				if (Build.VERSION.SDK_INT > 11) {
					Calendar cal = Calendar.getInstance();

					// Clamps the time to today's midnight so that today is the latest date that
					// can be selected.
					cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
							cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
					long time = cal.getTimeInMillis();

					datePicker.setMaxDate(time);
				}
				Button btnBrithSet = (Button) dialog
						.findViewById(R.id.btn_brith_set);
				Button btnbrithCancel = (Button) dialog
						.findViewById(R.id.btn_brith_cancel);
				btnBrithSet.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// The picker keeps its values after the dialog is dismissed, so
						// onDateChange can still read them.
						dialog.dismiss();
						onDateChange(); // 提交 修改的出生日期  
					}
				});
				btnbrithCancel.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
				});

				dialog.show();

			}
		});
		btn_save.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				saveModify();
			}
		});
		// Draws from the local table at once, before the server list arrives.
		initData();

	}

	private void initData() {
		// The lists must be rebuilt from the table before getPlayerPhoto renders them.
		getLocalPlayerPhoto();
		getPlayerPhoto();
	}

	/**
	 * Takes the picker's date into a Calendar (both use zero-based months) and formats it, for
	 * example year 1990, month index 0, day 1 gives "1990|01|01". Stores it in userdata.birthday,
	 * recomputes the age and updates the button text; nothing is sent until the save.
	 */
	public void onDateChange() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(datePicker.getYear(), datePicker.getMonth(),
				datePicker.getDayOfMonth());
		SimpleDateFormat jsonDateSDF = new SimpleDateFormat("yyyy|MM|dd");
		String dateStr = jsonDateSDF.format(calendar.getTime());
		userdata.birthday = dateStr;
		// Recomputes userdata.age from the new birth year, so getModifyedData can also report an
		// age change.
		getBrithday();
		String birthday = userdata.getBirthday(dateStr);
		System.out.println("dateStr:" + dateStr);
		System.out.println("birthday:" + birthday);
		btn_edit_birthday.setText(birthday);
	}

	public void saveModify() {

		// The check counts bytes in the platform charset, not characters; on Android that is
		// UTF-8, so 18 ASCII letters pass while 7 CJK characters (21 bytes) are rejected.
		System.out.println("et_edit_name 字节数："+et_edit_name.getText().toString().getBytes().length);
		
		if (et_edit_name.getText().toString().getBytes().length < 1) {
			ToastUtil.showToast(actInstance, "昵称不能为空，请重新填写");
		}else if (et_edit_name.getText().toString().getBytes().length > 18) {
			ToastUtil.showToast(actInstance, "昵称太长，请重新填写");
		} else {
			Map<String, String> modifyedMap = actInstance.getModifyedData();

			// With no changed fields and no queued photos nothing happens at all, not even a
			// toast.
			if ((modifyedMap.size() > 0) || (uploadImagePathList.size() > 0)) {
				dialogFragment = ProgressDialogFragment
						.createBuilder(this, getSupportFragmentManager())
						.setMessage("修改资料中，请稍后...").setRequestCode(0)
						.setTitle("提示").show();
			}


			// Sends the changed-field map as JSON with action ModifyInfo; an empty result is
			// treated as a network failure.
			if (modifyedMap.size() > 0) {
				HttpClientBase saveRequest = new HttpClientBase() {

					@Override
					protected String getVer() {
						return "common";
					}

					@Override
					protected void onPostExecute(String result) {
						System.out.println("saveModify:" + result);
						// Every outcome of this callback dismisses the shared progress dialog.
						if (result.equals("")) {
							ToastUtil.showToast(actInstance, "修改资料失败, 请检查您的网络设置!");
							dialogFragment.dismiss();
						} else {
							Gson gson = new Gson();
							ModifyEditSuccessJson responseJson;
							try {
								responseJson = gson.fromJson(result,
										ModifyEditSuccessJson.class);
							} catch (Exception e) {
								ToastUtil
										.showToast(actInstance, "保存信息失败, 请检查您的网络...");
								dialogFragment.dismiss();
								return;
							}
							// On ret 0 the server's returned profile is copied into the shared
							// login user, so later comparisons use the saved values; only the
							// fields listed are overwritten, and the head URLs, location and image
							// list keep their values.
							if (responseJson.ret == 0) {

								UserInfo curUserInfo = XHCApplication.getInstance().getLoginUser();
								curUserInfo.uid = responseJson.data.uid;
								curUserInfo.name = responseJson.data.name;
								curUserInfo.sex = responseJson.data.sex;
								curUserInfo.age = responseJson.data.age;
								curUserInfo.signature = responseJson.data.signature;
								curUserInfo.blood_typeid = responseJson.data.blood_typeid;
								curUserInfo.star_typeid = responseJson.data.star_typeid;
								curUserInfo.birthday = responseJson.data.birthday;
								curUserInfo.education_typeid = responseJson.data.education_typeid;
								curUserInfo.home_province = responseJson.data.home_province;
								curUserInfo.home_city = responseJson.data.home_city;
								curUserInfo.height = responseJson.data.height;
								curUserInfo.weight = responseJson.data.weight;
								curUserInfo.monthly_income_typeid = responseJson.data.monthly_income_typeid;
								curUserInfo.occupation_typeid = responseJson.data.occupation_typeid;
								curUserInfo.attractive_part_typeid = responseJson.data.attractive_part_typeid;
								curUserInfo.house_typeid = responseJson.data.house_typeid;
								curUserInfo.car_typeid = responseJson.data.car_typeid;
								curUserInfo.distance_love_typeid = responseJson.data.distance_love_typeid;
								curUserInfo.lovetype_typeid = responseJson.data.lovetype_typeid;
								curUserInfo.premarital_sex_typeid = responseJson.data.premarital_sex_typeid;
								curUserInfo.livewith_parents_typeid = responseJson.data.livewith_parents_typeid;
								curUserInfo.want_children_typeid = responseJson.data.want_children_typeid;
								curUserInfo.marital_status_typeid = responseJson.data.marital_status_typeid;
								curUserInfo.hobbies = responseJson.data.hobbies;
								curUserInfo.personality = responseJson.data.personality;

								ToastUtil.showToast(actInstance, "修改资料成功");
								// Applies the same rule as setSexData: once sex is 0 or 1, the sex
								// row is hidden, so sex can only be chosen while it holds another
								// value.
								RelativeLayout layoutEditSex = (RelativeLayout) findViewById(R.id.rl_edit_sex);
								if (layoutEditSex!=null)
								{
									if ((curUserInfo.sex == 0)||(curUserInfo.sex == 1)) {
										layoutEditSex.setVisibility(View.GONE);
									}
								}

								// Marks the result as changed for the caller and sends an ordered
								// broadcast so other screens can refresh.
								Intent intent = new Intent();
								NewEditDataActivity.this.setResult(RESULT_Changed, intent);
								sentBroadcastUserInfoChanged();
								dialogFragment.dismiss();
							} else {
								ToastUtil.showToast(actInstance,
										responseJson.desc);
								dialogFragment.dismiss();
							}
						}
					}

					@Override
					protected String getParamJson() {
						Gson gson = new Gson();
						// modifyedMap is effectively final, so the request serializes exactly the
						// map built before it was sent.
						return gson.toJson(modifyedMap);
					}

					@Override
					protected String getAction() {
						return "ModifyInfo";
					}
				};
				saveRequest.execute();

			}
			// The upload runs alongside the ModifyInfo request, and both callbacks dismiss the
			// same dialog, so it closes when the first of them finishes.
			if (uploadImagePathList.size() > 0) {
				upload_head_image();
			}

		}

	}
	
	/**
	 * Ordered broadcast with no receiver permission.
	 */
	private void sentBroadcastUserInfoChanged() {
		Intent intent = new Intent("BROADCAST_USERINFO_CHANGED");
		sendOrderedBroadcast(intent, null);
	}

	/**
	 * Loads the cached image rows for the login user and rebuilds imagelist and
	 * originalImageUrlList, putting the image whose compressed URL equals compress_head_url at
	 * index 0 of both. Example: rows A, B, C with B as head give [B, A, C]. A database error
	 * leaves both lists empty.
	 */
	public void getLocalPlayerPhoto(){
		UserInfo curUserInfo = XHCApplication.getInstance().getLoginUser();

		DbUtils db = DbUtils.INSTANCE();
		List<UserImageInfo> list = null;

		try {
			list = db.findAll(Selector.from(UserImageInfo.class).where("uid", "=", curUserInfo.uid));
		} catch (DbException e1) {
			e1.printStackTrace();
		}
		curUserInfo.imagelist.clear();
		originalImageUrlList.clear();
		if (list == null) {
			
		}else{
			int ds = list.size();
			for (int i = 0; i < ds; i++) {
				UserInfo.ImageInfo item = new UserInfo.ImageInfo();

				item.imageid = list.get(i).imageid;
				item.original_image_url = list.get(i).original_image_url;
				item.compress_image_url = list.get(i).compress_image_url;
				if (item.compress_image_url.equals(curUserInfo.compress_head_url)) {
					System.out.println("是頭像");
					curUserInfo.imagelist.add(0, item);
					originalImageUrlList.add(0,item.original_image_url);
				} else {
					curUserInfo.imagelist.add(item);
					originalImageUrlList.add(item.original_image_url);
				}
			}
		}
	}

	/**
	 * Rebuilds the photo strip from scratch: the head tile, then the other server images, then the
	 * pending local files, then an add tile. With no images and nothing pending it shows only the
	 * add tile; a layout without the strip view makes it return at once.
	 */
	public void getPlayerPhoto() {

		LinearLayout layout = (LinearLayout) findViewById(R.id.play_photo_list);
		UserInfo curUserInfo = XHCApplication.getInstance().getLoginUser();
		if (layout != null) {
			layout.removeAllViews();
		} else {
			return;
		}

		if (curUserInfo.imagelist.size() == 0 && uploadImagePathList.size() == 0) {
			System.out.println("  没有头像  ");
			View view = mLayoutInflater.inflate(R.layout.edituser_photo, null);
			layout.addView(view);

			ImageView imageView =  (ImageView) view.findViewById(R.id.imagephoto);
				imageView.setBackgroundResource(R.drawable.tianjiatx);
				imageView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						System.out.println("addPhoto");
						actInstance.addPhoto(v);

					}
				});
				System.out.println("增加 添加头像的按钮");
			return;
		}

		int i;
		int imageid = 0;
		// If no image has the head URL, imageid stays 0 and no head tile is drawn; the loop below
		// still draws every non-head image.
		for (i = 0; i < curUserInfo.imagelist.size(); i++) {
			System.out.println("寻找头像的imageid:" + i);
			if (curUserInfo.imagelist.get(i).compress_image_url
					.equals(curUserInfo.compress_head_url)) {
				imageid = curUserInfo.imagelist.get(i).imageid;
				System.out.println("找到头像的imageid:" + imageid);
				break;
			}
		}
		if (imageid>0) {
			View view = mLayoutInflater.inflate(R.layout.edituser_photo, null);
			layout.addView(view);
			final int curImageid = imageid;

			ImageView imageView = (ImageView) view.findViewById(R.id.imagephoto);
			// The tag holds the compressed URL, which showOriginalPhoto maps back to a list index.
			imageView.setTag(""
					+ curUserInfo.compress_head_url);
			imageView.setClickable(true);
			imageView.setLongClickable(true);
			// The listener returns false, so the touch is not consumed and the view's own click
			// handling still runs after doTouchEvent has tracked the long press.
			imageView.setOnTouchListener(new OnTouchListener(){
				@Override
				public boolean onTouch(View arg0, MotionEvent arg1) {
					actInstance.doTouchEvent(arg0, arg1, curImageid);
					return false;
				}
			});
			ImageLoader.getInstance().displayImage(curUserInfo.compress_head_url,
					imageView, options, animateFirstListener);
		}

		for (i = 0; i < curUserInfo.imagelist.size(); i++) {
			System.out.println("跟新图片:" + i);
			// Entries matching the head URL are skipped because the head tile was already drawn
			// first.
			if (curUserInfo.imagelist.get(i).compress_image_url
					.equals(curUserInfo.compress_head_url)) {
				System.out.println(" 头像 搞过 ");
			} else {
				View view = mLayoutInflater.inflate(R.layout.edituser_photo, null);
				layout.addView(view);
				final int curImageid = curUserInfo.imagelist.get(i).imageid;
				ImageView imageView = (ImageView) view.findViewById(R.id.imagephoto);
				imageView.setTag(""+ curUserInfo.imagelist.get(i).compress_image_url);
				imageView.setClickable(true);
				imageView.setLongClickable(true);
				imageView.setOnTouchListener(new OnTouchListener(){
					@Override
					public boolean onTouch(View arg0, MotionEvent arg1) {
						actInstance.doTouchEvent(arg0, arg1, curImageid);
						return false;
					}
				});
				ImageLoader.getInstance().displayImage(curUserInfo.imagelist.get(i).compress_image_url,
						imageView, options, animateFirstListener);
			}


		}

		for (i = 0; i < uploadImagePathList.size(); i++) {
			System.out.println("显示待上传的头像:" + i);

			View view = mLayoutInflater.inflate(R.layout.edituser_photo, null);
			layout.addView(view);
			ImageView imageView = (ImageView) view
					.findViewById(R.id.imagephoto);
			// Decodes the local file at its path on each redraw; pending tiles get no touch
			// listener, so they have no long-press menu.
			BitmapDrawable bitmap = new BitmapDrawable(uploadImagePathList
					.get(i));
			imageView.setBackgroundDrawable(bitmap);
			// This tag tells showOriginalPhoto not to open the viewer for a photo that has not
			// been uploaded.
			imageView.setTag("noUpLoad");
		}

		// The add tile is always appended last, after the pending photos.
		View view = mLayoutInflater.inflate(R.layout.edituser_photo, null);
		view.setTag("addPhotoTag");
		layout.addView(view);
		ImageView imageView = (ImageView) view.findViewById(R.id.imagephoto);
		System.out.println("增加 添加头像的按钮");
		imageView.setBackgroundResource(R.drawable.tianjiatx);
		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("addPhoto");
				actInstance.addPhoto(v);
			}
		});

	}

	/**
	 * Default header image while loading or for an empty URI, an error image on failure, memory
	 * and disk caching, EXIF rotation respected, and corners rounded with a radius of 10 pixels.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.user_default_header)
			.showImageForEmptyUri(R.drawable.user_default_header)
			.showImageOnFail(R.drawable.img_error_small).cacheInMemory(true)
			.cacheOnDisk(true).considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(10))
			// 设置成圆角图
			.build();

	public class ImageListItem {
		public int imageid = 0;
		public String original_image_url="";
		public String compress_image_url="";
		public Integer is_head = 0;
		public Boolean haveSendRequest = false;
		public int posTag = 0;
		public Boolean isTemp = false;
	}
	public List<ImageListItem> userImageList=new ArrayList<ImageListItem>();
	public List<ImageListItem> TempImageList=new ArrayList<ImageListItem>();


	/**
	 * Returns the first index whose compressed URL equals url. Example: the URL of the third entry
	 * gives 2; an unmatched URL gives 0, so the viewer opens on the first (head) image.
	 */
	public int getIndexForUserImageList(String url) {
	
		UserInfo curUserInfo = XHCApplication.getInstance().getLoginUser();
		for (int i = 0; i < curUserInfo.imagelist.size(); i++) {
			if (curUserInfo.imagelist.get(i).compress_image_url.equals(url)) {
				return i;
			}
		}
		return 0;

	}
	
	/**
	 * Asks for the album of userdata.uid with action UserImageList and passes a non-empty response
	 * to recvUserImageList.
	 */
	public void getUserImageList() {
		HttpClientBase imageListRequest = new HttpClientBase() {

			@Override
			protected void onPostExecute(String result) {
				if (result.equals("")) {
					ToastUtil.showToast(actInstance, "获取相册列表失败, 请检查您的网络设置!");
				} else {
					System.out.println("onPostExecute 成功");
					recvUserImageList(result);

				}
			}

			@Override
			protected String getParamJson() {
				Gson gson = new Gson();
				Map<String, String> map = new HashMap<String, String>();
				map.put("uid", "" + userdata.uid);
				return gson.toJson(map);
			}

			@Override
			protected String getAction() {
				return "UserImageList";
			}
		};
		imageListRequest.execute();

	}

	/**
	 * Parses the album response. On ret 0 it deletes cached rows whose imageid the server no
	 * longer lists, rebuilds both in-memory lists with the head image first, saves the new rows
	 * and redraws. When the server sends no image list, ds stays 0, so every cached row is deleted
	 * and the strip shows only the add tile.
	 */
	public void recvUserImageList(String result) {
		Gson gson = new Gson();
		UserImageListJson responseJson;
		try {
			responseJson = gson.fromJson(result, UserImageListJson.class);
		} catch (Exception e) {
			ToastUtil.showToast(actInstance, "recvUserImageList 请检查您的网络");
			return;
		}
		if (responseJson.ret == 0) {
			int i, ds = 0;
			if (responseJson.data.images != null) {
				ds = responseJson.data.images.size();
				int downUid = responseJson.data.uid;
				System.out.println("recvUserImageList downUid :" + downUid);

				// A response for another uid returns before anything is cleared, leaving the lists
				// and the table unchanged.
				if (downUid != userdata.uid) {// 相册列表请求者 不是 当前uid 返回
					System.out.println("相册列表请求者 不是 当前uid 返回");
					return;
				}
			}

			originalImageUrlList.clear();
			UserInfo curUserInfo = XHCApplication.getInstance().getLoginUser();
			curUserInfo.imagelist.clear();

			DbUtils db = DbUtils.INSTANCE();

			List<UserImageInfo> oldlist = null;

			try {
				oldlist = db.findAll(Selector.from(UserImageInfo.class).where(
						"uid", "=", curUserInfo.uid));
			} catch (DbException e1) {
				e1.printStackTrace();
			}

			int oldlen = 0;
			if (oldlist != null) {
				oldlen = oldlist.size();
			}

			// Compares every cached id with every server id (old count × new count checks); a
			// cached id with no server match is removed from the table.
			for (int j = 0; j < oldlen; j++) {
				System.out.println("oldlImage:" + j);
				int imageid = oldlist.get(j).imageid;
				boolean exists = false;
				for (i = 0; i < ds; i++) {
					System.out.println("imageidNet:" + i);
					int imageidNet = responseJson.data.images.get(i).imageid;
					if (imageid == imageidNet) {
						exists = true;
						System.out.println("imageidNet hasExit");
						break;
					}
				}
				if (exists == false) {// 删除英数据库多余的图片
					try {
						db.deleteById(UserImageInfo.class, imageid);
					} catch (DbException e) {
						e.printStackTrace();
					}
					System.out.println("removeimageid imageid:" + imageid);
				}

			}

			// Built in the same head-first order as the in-memory lists.
			List<UserImageInfo> userImageInfos = new ArrayList<UserImageInfo>();
			if (responseJson.data.images != null) {
				
				for (i = 0; i < ds; i++) {
					System.out.println("recvUserImageList 解析 :" + i);
					UserInfo.ImageInfo item = new UserInfo.ImageInfo();

					item.imageid = responseJson.data.images.get(i).imageid;
					item.original_image_url = responseJson.data.images.get(i).original_image_url;
					item.compress_image_url = responseJson.data.images.get(i).compress_image_url;
					
					UserImageInfo userImageInfo = new UserImageInfo();
					userImageInfo.imageid = item.imageid;
					userImageInfo.uid = curUserInfo.uid;
					userImageInfo.original_image_url = item.original_image_url;
					userImageInfo.compress_image_url = item.compress_image_url;

					if (item.compress_image_url.equals(curUserInfo.compress_head_url)) {
						System.out.println("是頭像");
						originalImageUrlList.add(0,item.original_image_url);
						curUserInfo.imagelist.add(0, item);
						userImageInfos.add(0, userImageInfo);
					} else {
						curUserInfo.imagelist.add(item);
						originalImageUrlList.add(item.original_image_url);
						userImageInfos.add(userImageInfo);
					}
				}
			}

			// The table is created if needed before the rows are saved.
			try {

				db.createTableIfNotExist(UserImageInfo.class);
				db.saveAll(userImageInfos);

			} catch (DbException e) {
				e.printStackTrace();
			}

			// Redraws only after both lists and the table have been rebuilt.
			getPlayerPhoto();

		} else {
			ToastUtil.showToast(actInstance, responseJson.desc);
		}
	}

	/**
	 * Opens the full-size viewer on the tapped image. Pending uploads are skipped by their tag,
	 * and taps are ignored while the long-press flag is set.
	 */
	public void showOriginalPhoto(View view) {
		if ((String) view.getTag() == "noUpLoad") {
			// 还没有上传的图片不显示大图
		} else {
			if (mFuncLongPresseding){
				return;
			}

				// With no album URLs the login user's original head URL is added so the viewer has
				// one entry; it stays in the list until the list is rebuilt.
				if (originalImageUrlList.size()==0) {
					UserInfo curUserInfo = XHCApplication.getInstance().getLoginUser();
					originalImageUrlList.add(curUserInfo.original_head_url);
				}

			
				System.out.println("  showOriginalPhoto  xx");
				Intent intent = new Intent();
				intent.putExtra("VIEW_PAGE_IMG_URL_LIST", originalImageUrlList);
				// The index comes from the tile's compressed-URL tag, matched against imagelist,
				// which is kept in the same order as originalImageUrlList.
				intent.putExtra("VIEW_PAGE_IMG_POSITION", getIndexForUserImageList((String) view.getTag()));
				intent.setClass(this, ViewPagerActivity.class);
				startActivity(intent);
				System.out.println("  showOriginalPhoto  over");
		}

	}

	/**
	 * Sends uid, imageid and the compressed URL with action SetHeadImage. On ret 0 it adopts the
	 * server's head URLs and redraws, which moves the new head tile to the front; imagelist and
	 * originalImageUrlList keep their order, so indices still line up.
	 */
	public void SetHeadImage(final int imageid, final String url) {
		System.out.println("SetHeadImage imageid:" + imageid + "comurl:" + url);
		HttpClientBase setHeadRequest = new HttpClientBase() {

			@Override
			protected void onPostExecute(String result) {
				System.out.println("SetHeadImage:" + result);
				// An empty response is treated as a network failure, and a response that cannot be
				// parsed shows its own failure toast.
				if (result.equals("")) {
					ToastUtil
							.showToast(actInstance, "设置头像失败, 请检查您的网络设置!");
				} else {
					Gson gson = new Gson();
					SetImageJson responseJson;
					try {
						responseJson = gson.fromJson(result,
								SetImageJson.class);
					} catch (Exception e) {
						ToastUtil.showToast(actInstance, "设置头像失败, 请检查您的网络");
						return;
					}

					if (responseJson.ret == 0) {

						UserInfo curUserInfo = XHCApplication.getInstance().getLoginUser();
						curUserInfo.original_head_url = responseJson.data.original_head_url;
						curUserInfo.compress_head_url = responseJson.data.compress_head_url;
						
						ToastUtil.showToast(actInstance, "修改头像成功");
						actInstance.getPlayerPhoto();
						sentBroadcastUserInfoChanged();
						
						Intent intent = new Intent();
						NewEditDataActivity.this.setResult(RESULT_Changed, intent);

					} else {
						ToastUtil.showToast(actInstance, responseJson.desc);
					}
				}
			}

			@Override
			protected String getParamJson() {
				Gson gson = new Gson();
				Map<String, String> map = new HashMap<String, String>();
				map.put("uid", "" + userdata.uid);
				map.put("imageid", "" + imageid);
				map.put("compress_image_url", url);
				return gson.toJson(map);
			}

			@Override
			protected String getAction() {
				return "SetHeadImage";
			}
		};
		setHeadRequest.execute();
	}

	/**
	 * Refuses, with a toast and no request, when the login user has one image or none. On ret 0 it
	 * adopts the server's head URLs, which may change when the head was deleted, removes the entry
	 * from both lists and the table, redraws and marks the result as changed.
	 */
	public void DeleteImage(final int imageid) {
		System.out.println("DeleteImage imageid:" + imageid);
	
		UserInfo curUserInfo = XHCApplication.getInstance().getLoginUser();
		if (curUserInfo.imagelist.size() <= 1) {
			ToastUtil.showToast(actInstance, "最后一张不能删除");
		} else {
			HttpClientBase deleteRequest = new HttpClientBase() {

				@Override
				protected void onPostExecute(String result) {
					System.out.println("DeleteImage:" + result);

					if (result.equals("")) {
						ToastUtil.showToast(actInstance,
								"删除图片失败, 请检查您的网络设置!");
					} else {
						Gson gson = new Gson();
						DeleteImageJson responseJson;
						try {
							responseJson = gson.fromJson(result,
									DeleteImageJson.class);
						} catch (Exception e) {
							ToastUtil.showToast(actInstance, "删除头像失败, 请检查您的网络");
							return;
						}

						if (responseJson.ret == 0) {

							UserInfo curUserInfo = XHCApplication.getInstance().getLoginUser();
							curUserInfo.compress_head_url = responseJson.data.compress_head_url;
							curUserInfo.original_head_url = responseJson.data.original_head_url;
							ToastUtil.showToast(actInstance, "删除图片成功");
							sentBroadcastUserInfoChanged();
							
							// Removes the same index from both lists so they stay aligned; an id
							// that is not found removes nothing.
							for (int i = 0; i < curUserInfo.imagelist.size(); i++) {
								if (curUserInfo.imagelist.get(i).imageid == imageid) {
									originalImageUrlList.remove(i);
									curUserInfo.imagelist.remove(i);
									break;
								}
							}

							// The cached row goes as well, so a later getLocalPlayerPhoto will not
							// bring the image back.
							DbUtils db = DbUtils.INSTANCE();
							try {
								db.deleteById(UserImageInfo.class, imageid);
							} catch (DbException e) {
								e.printStackTrace();
							}
							actInstance.getPlayerPhoto();

							Intent intent = new Intent();
							NewEditDataActivity.this.setResult(RESULT_Changed, intent);

						} else {
							ToastUtil.showToast(actInstance,
									responseJson.desc);

						}
					}
				}

				@Override
				protected String getParamJson() {
					Gson gson = new Gson();
					Map<String, String> map = new HashMap<String, String>();
					map.put("uid", "" + userdata.uid);
					map.put("imageid", "" + imageid);
					return gson.toJson(map);
				}

				@Override
				protected String getAction() {
					return "DeleteImage";
				}
			};
			deleteRequest.execute();
		}
	}

	/**
	 * The view argument is ignored; every add tile goes through the same picker path.
	 */
	public void addPhoto(View view) {
		getCamImage();
	}

	/**
	 * Only queues and redraws; the file is uploaded when the user saves.
	 */
	void getImagePath(String imagePath) {
		System.out.println("getImagePath" + imagePath);
		uploadImagePathList.add(imagePath);
		System.out.println("uploadImagePathList num:"
				+ uploadImagePathList.size());
		getPlayerPhoto();

	}

	/**
	 * Turns a count of seconds into one coarse unit using 60, 3600, 86400, 30-day months (2592000)
	 * and 360-day years (31104000), with integer division. Zero or negative input is treated as 1,
	 * and anything under 60 gives the fixed one-minute text. Example: 7300 / 3600 = 2, so the
	 * hour-unit text with 2.
	 */
	public String getLastTime(long onlinetime) {
		String temp = "";

		if (onlinetime <= 0) {
			onlinetime = 1;
		}

		System.out.println("onlinetime:" + onlinetime);
		if ((onlinetime / 60 < 1)) {
			temp = "1分钟";
			System.out.println("1分钟");
		} else if ((onlinetime / 60 >= 1) && (onlinetime / 3600 < 1)) {
			temp = (onlinetime / 60) + "分钟";
			System.out.println("分钟");
		} else if ((onlinetime / 3600 >= 1) && (onlinetime / 86400 < 1)) {
			temp = (onlinetime / 3600) + "小钟";
			System.out.println("小时");
		} else if ((onlinetime / 86400 >= 1) && (onlinetime / 2592000 < 1)) {
			temp = (onlinetime / 86400) + "天";
			System.out.println("天");
		} else if ((onlinetime / 2592000 >= 1) && (onlinetime / 31104000 < 1)) {
			temp = (onlinetime / 2592000) + "月";
			System.out.println("月");
		} else if ((onlinetime / 31104000 >= 1)) {
			temp = (onlinetime / 31104000) + "年";
			System.out.println("年");
		}
		return temp;
	}

	/**
	 * Sets userdata.age to the current year, taken in the GMT+8 zone, minus the first part of the
	 * birthday. Only the years are subtracted, so birth year 1990 gives the current year − 1990
	 * whatever the month and day; an empty year part leaves the age unchanged, and a non-numeric
	 * one makes parseInt throw.
	 */
	public void getBrithday() {

		// Only the year is used; the other fields are only printed.
		Time t = new Time("GMT+8"); // 加入Time Zone资料。
		t.setToNow(); // 取得系统时间。
		int year = t.year;
		int month = t.month;
		int day = t.monthDay;
		int minute = t.minute;
		int hour = t.hour; // 24小时制
		int sec = t.second;
		System.out.println("当前时间为：" + year + "年 " + month + "月 " + day + "日 " + hour
				+ "时 " + minute + "分 " + sec + "秒");

		String birthYearString ="";
		
		String bri[] = userdata.birthday.split("\\|");
		if (bri.length>0) {
			birthYearString = birthYearString + bri[0];
		}
		if (birthYearString.length()>0) {
			userdata.age = year -Integer.parseInt(birthYearString);
			System.out.println("age:"+userdata.age);
		}
	}

	/**
	 * Detects a long press on a thumbnail. DOWN records the position and starts a 500 ms Timer; UP
	 * or CANCEL stops it, and so does a MOVE of more than 10 pixels. If the timer fires, it posts
	 * message 1005 with the image id. It always returns false so other handlers still get the
	 * event.
	 */
	public boolean doTouchEvent(View arg0, MotionEvent ev, final int imageid) {
		System.out.println("doTouchEvent");
		// Touches on other views only hide the soft keyboard.
		if (arg0.getId() == R.id.imagephoto) {

			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				System.out.println("ACTION_DOWN");
				lastX = ev.getX();
				lastY = ev.getY();
				lastDownTime = System.currentTimeMillis();
				System.out.println("lastX:" + lastX + " lastY:" + lastY
						+ " lastDownTime:" + lastDownTime);
				// A fresh Timer is created on every DOWN; only the one held in timer can later be
				// cancelled.
				timer = new Timer();
				timer.schedule(new TimerTask() {

					@Override
					public void run() {
						// This runs on the Timer's background thread, so it reaches the UI by
						// posting to the handler instead of touching views.
						mIsLongPressed = true;
						System.out.println(" "
								+ (mIsLongPressed ? "长按" : "非长按"));
						Message msg = handler.obtainMessage();
						msg.what = 1005;
						Bundle bundle = new Bundle();
						bundle.putInt("imageid", imageid);
						msg.setData(bundle);
						handler.sendMessage(msg);
					}
				}, 500);
				break;
			case MotionEvent.ACTION_CANCEL:
			// Releasing or cancelling before 500 ms stops the pending task, so no menu appears.
			case MotionEvent.ACTION_UP:
				mIsLongPressed = false;
				if (timer != null) {
					timer.cancel();
					timer = null;
				}
				System.out.println("ACTION_UP");
				break;
			case MotionEvent.ACTION_MOVE:// 计算位移
				System.out.println("ACTION_MOVE");
				float offsetX = ev.getX() - lastX;
				float offsetY = ev.getY() - lastY;
				// Straight-line distance from the DOWN point. Example: offsets 6 and 8 give
				// exactly 10, which keeps the timer; 7 and 8 give about 10.6, which cancels it.
				double offset = Math.sqrt(offsetX * offsetX + offsetY * offsetY);
				if (offset > 10 && timer != null) {
					timer.cancel();
					timer = null;
				}
				break;

			default:
				break;
			}

		}else{
			hideSoftInputView();
		}
		return false;

	}


	/**
	 * Position and time of the last DOWN; MOVE events measure their distance from here.
	 */
	public float lastX, lastY;
	public float thisX, thisY;
	public long lastDownTime, thisEventTime;
	public float longPressTime;
	public Timer timer;
	/**
	 * Set by the timer thread and cleared on UP or CANCEL.
	 */
	public boolean mIsLongPressed = false;
	public boolean mFuncLongPresseding = false;
	

	/**
	 * Plain, unordered broadcast carrying ProgressActivity's completion action.
	 */
	public void SendProgressOverBroadcast() {
		Intent intent = new Intent(ProgressActivity.Progress_Over_action);
		sendBroadcast(intent);
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	/**
	 * Takes a View so it has the signature of a click handler; opens the password screen without
	 * leaving this one.
	 */
	public void modifyPassword(View view)
	{
		System.out.println("modifyPassword");
		Intent intent = new Intent();
		intent.setClass(this, PswModifyActivity.class);
		startActivity(intent);
	}
	/**
	 * Finishes without saving; unsaved edits in userdata and the text fields are dropped.
	 */
	public void exitEdit(View view)
	{
			finish();
	}
	/**
	 * When sex is 0 or 1 the sex row is hidden and nothing else is wired. For any other value the
	 * button shows a default label (2 gives the female one) and opens editSex when tapped.
	 * Example: sex 2, then picking male, sets userdata.sex to 1, so getModifyedData sends
	 * "sex":"1".
	 */
	public void setSexData()
	{
		RelativeLayout layoutEditSex = (RelativeLayout) findViewById(R.id.rl_edit_sex);
		if (layoutEditSex!=null)
		{
			// The early return happens only when the row exists; without the row the button is
			// still looked up and wired.
			if ((userdata.sex == 0)||(userdata.sex == 1)) {
				layoutEditSex.setVisibility(View.GONE);
				return;
			}
		}

		Button buttonEditSex = (Button) findViewById(R.id.buttonEditSex);
		
		if (userdata.sex == 2) {
			buttonEditSex.setText("默认女");
		}else{
			buttonEditSex.setText("默认男");
		}

		buttonEditSex.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				editSex();
			}
		});
		
	}
	/**
	 * Shows a two-choice dialog; each choice toggles its check mark, writes userdata.sex (1 for
	 * the male button, 0 for the female one) and relabels the button straight away. Closing only
	 * dismisses the dialog, the choice is kept, and nothing is sent until the save.
	 */
	public void editSex(){

		final Dialog dialog = new Dialog(actInstance,
				R.style.datePicker_beautify_style);
		dialog.setContentView(R.layout.edituser_sex);

		ImageButton imgbtnMan = (ImageButton) dialog
				.findViewById(R.id.edituser_sex_nan);
		ImageButton imgbtnWomen = (ImageButton) dialog
				.findViewById(R.id.edituser_sex_nv);

		ImageView sexclose = (ImageView) dialog
				.findViewById(R.id.edituser_sex_close);
		final ImageView imgManSelected = (ImageView) dialog
				.findViewById(R.id.edituser_sex_manSelected);
		final ImageView imgWomenSelected = (ImageView) dialog
				.findViewById(R.id.edituser_sex_womenSelect);
		
		final Button buttonEditSex = (Button) findViewById(R.id.buttonEditSex);
		
		imgbtnMan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				imgManSelected.setVisibility(View.VISIBLE);
				imgWomenSelected.setVisibility(View.INVISIBLE);
				userdata.sex = 1;
				buttonEditSex.setText("男");
			}

		});
		imgbtnWomen.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				imgWomenSelected.setVisibility(View.VISIBLE);
				imgManSelected.setVisibility(View.INVISIBLE);
				userdata.sex = 0;
				buttonEditSex.setText("女");
			}

		});
		sexclose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				dialog.dismiss();

			}

		});
		dialog.show();
	}

}
