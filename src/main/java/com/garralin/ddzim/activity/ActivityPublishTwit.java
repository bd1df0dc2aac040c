/*
 * Lets the user compose and publish a post made of text, a limited number of images and, for the
 * login uid 10001 only, an optional link. Each picked photo is copied under a UUID-prefixed name
 * into FrameConfig.XHC_PICTURE_PATH and compressed, and its path is kept in uploadImgPaths, which
 * GridAdapter shows followed by an add-image cell. On publish, each path is uploaded separately,
 * and the callbacks collect the returned ImgUrl objects. Once their count equals the number of
 * paths, publishTwit sends the post with the text, the images and the last location pushed by
 * BaiduLocationUtil. The spinner's choice sets twit_type and MAX_NUM_OF_IMG, which the picker
 * limit, the grid and the publish validation all read.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.http.HttpGzonUploadImg;
import com.garralin.ddzim.http.HttpPublishTwit;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garralin.ddzim.util.BaiduLocationUtil;
import com.garralin.ddzim.util.FileUtils;
import com.garralin.ddzim.util.FrameConfig;
import com.garralin.ddzim.util.HttpRetultBase;
import com.garralin.ddzim.util.ImageUtil;
import com.garralin.ddzim.util.ToastUtil;
import com.garralin.photoselector.model.PhotoModel;
import com.garralin.photoselector.ui.PhotoSelectorActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class ActivityPublishTwit extends Activity implements BaiduLocationUtil.LocationCallback {

	// 选择发布图片请求标记值
	private final int SELECT_IMG_INTENT_REQUEST = 0xff01;
	// 预览图片请求标记值
	private final int PREVIEW_PUBLISH_IMG = 0xff03;
	// 最大上传图片数量
	public static int MAX_NUM_OF_IMG = 9;
	/**
	 * Absolute paths of the copied images in display order; the grid, the picker limit, validation
	 * and the upload loop all read this one list.
	 */
	private List<String> uploadImgPaths = new ArrayList<String>();

	private GridView gv_noScrollgridview;
	private GridAdapter adapter;
	// 百度定位
	private BDLocation bdLocation;
	private EditText et_publish_twit_content;
	// 发布twit类型 1:普通消息 2：链接消息
	private int twit_type = 1;
	// 分享链接页面的链接字符串
	private String linkStr;
	// 下拉列表
	private Spinner spinner;
	// 链接
	private EditText et_publish_linkurl, et_publish_linkText;
	/**
	 * When false, spinner and both link EditTexts are never looked up and stay null.
	 */
	private boolean isService;
	// 数据请求对话框
	private ProgressDialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_twit_old);
		// 管理员账号
		XHCApplication app = (XHCApplication) this.getApplicationContext();
		// Must be set before findViews and setViews, because both branch on isService.
		if (app.getLoginUid() == 10001) {
			isService = true;
		}
		linkStr = getIntent().getStringExtra("LINK");
		// Created before setViews, which attaches it to the grid.
		adapter = new GridAdapter(this);
		findViews();
		setViews();
		// 更新位置
		BaiduLocationUtil.getInstance(getApplicationContext()).startLocate(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void onBackClick(View view) {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result from PhotoSelectorActivity carrying a serialized list of PhotoModel under
		// "photos".
		if (requestCode == SELECT_IMG_INTENT_REQUEST) {
			if (resultCode == RESULT_OK && data != null) {
				try {
					if (data.getExtras() != null) {
						@SuppressWarnings("unchecked")
						List<PhotoModel> imgs = (List<PhotoModel>) data.getExtras().getSerializable("photos");
						if (imgs == null || imgs.isEmpty()) {
							return;
						}
						// Each photo is read whole into memory and then written out as a new file,
						// so the copy, not the picked original, is what gets compressed, shown and
						// uploaded.
						for (final PhotoModel photo : imgs) {
							// 将图片拷贝到保存文件夹中，给每张图片更名为UUID+图片名称的形式
							String imageName = photo.getOriginalPath();

							final String imagePath = imageName;

							FileInputStream fin = new FileInputStream(imagePath);
							byte[] buffer = new byte[1024];
							int size = 0;

							// 将图片以二进制流的形式读取
							ByteArrayOutputStream bout = new ByteArrayOutputStream();
							while ((size = fin.read(buffer)) != -1) {
								bout.write(buffer, 0, size);
							}

							bout.close();
							fin.close();

							// 更名
							imageName = UUID.randomUUID().toString() + FileUtils.getFileName(imagePath);
							final String destPath = FrameConfig.XHC_PICTURE_PATH + imageName;

							// 保存重命名图片到保存文件夹中
							FileUtils.createFile(FrameConfig.XHC_PICTURE_PATH, imageName);
							FileOutputStream imageFileOutput = new FileOutputStream(destPath);
							imageFileOutput.write(bout.toByteArray());
							imageFileOutput.close();

							// Only the copy's path is passed, so the source file is not opened for
							// writing here.
							ImageUtil.compressBmpToFile(destPath);

							uploadImgPaths.add(destPath);
							adapter.notifyDataSetChanged();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (requestCode == PREVIEW_PUBLISH_IMG) {
			if (resultCode == RESULT_OK && data != null) {
				// The preview screen returns the path to drop as "imgPath".
				deleteImg(data);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void btnOnPublishTwit(View view) {
		// Type 1 needs text or at least one image; type 2 needs text, an image, a link URL and
		// link text, and any one missing blocks publishing.
		switch (twit_type) {
		case 1: {
			if (et_publish_twit_content.getText().toString().length() == 0 && uploadImgPaths.size() == 0) {
				ToastUtil.showToast(this, "请先输入文字或添加图片!");
				return;
			}
			break;
		}
		case 2: {
			if (et_publish_twit_content.getText().toString().length() == 0 || uploadImgPaths.size() == 0
					|| et_publish_linkurl.getText().toString().length() == 0
					|| et_publish_linkText.getText().toString().length() == 0) {
				ToastUtil.showToast(this, "请先输入文字或添加图片、链接Url、链接文本!");
				return;
			}
			break;
		}
		default:
			break;
		}
		// Cancelable, so the user can dismiss it while uploads continue in the background.
		dialog = ProgressDialog.show(this,"提示","正在发表中...");
		dialog.setCancelable(true);
		final List<HttpGzonUploadImg.ImgUrl> imgUrls = new ArrayList<HttpGzonUploadImg.ImgUrl>();
		// 无图片
		if (uploadImgPaths.size() == 0) {
			publishTwit(imgUrls);
		} else {
			// 上传图片
			for (int i = 0; i < uploadImgPaths.size(); i++) {
				// One callback per image; all share imgUrls, which grows in the order results
				// arrive, not necessarily the order of uploadImgPaths.
				final HttpCallback httpCallback = new HttpCallback() {
					@Override
					public void OnHttpComplete(String result) {
						// An empty result counts as a failed upload; checking isShowing means only
						// the first failure dismisses the dialog and shows the toast.
						if (result.equals("")) {
							if (dialog.isShowing()) {
								dialog.dismiss();  
								ToastUtil.showToast(ActivityPublishTwit.this,"图片上传失败, 请检查网络并重试!");
							}
						} else {
							try {
								Type type = new TypeToken<HttpRetultBase<HttpGzonUploadImg.ImgUrl>>() {
								}.getType();
								Gson gson = new Gson();
								HttpRetultBase<HttpGzonUploadImg.ImgUrl> base = gson.fromJson(result, type);
								imgUrls.add(base.data);
								// With 3 images, only the third successful callback finds 3 == 3
								// and publishes; if any upload fails the count never matches and
								// the post is not sent.
								if (imgUrls.size() == uploadImgPaths.size()) {
									publishTwit(imgUrls);
								}
							} catch (Exception e) {
								if (dialog.isShowing()) {
									dialog.dismiss();  
									ToastUtil.showToast(ActivityPublishTwit.this,"图片上传失败, 请检查网络并重试!");
								}
								e.printStackTrace();
							}
						}
					}
				};

				HttpGzonUploadImg httpGzonUploadImg = new HttpGzonUploadImg(uploadImgPaths.get(i), httpCallback);
				httpGzonUploadImg.execute();
			}
		}

	}

	/**
	 * 查找控件
	 */
	private void findViews() {
		gv_noScrollgridview = (GridView) findViewById(R.id.gv_noScrollgridview);
		et_publish_twit_content = (EditText) findViewById(R.id.et_publish_twit_content);
		// 管理员可以有链接
		if (isService) {
			spinner = (Spinner) findViewById(R.id.sp_publish_select);
			spinner.setVisibility(View.VISIBLE);
			et_publish_linkurl = (EditText) findViewById(R.id.et_publish_linkurl);
			et_publish_linkText = (EditText) findViewById(R.id.et_publish_linkText);
		}
	}

	private void setViews() {
		// Allows the content box to wrap across several lines.
		et_publish_twit_content.setSingleLine(false);
		// For linkStr "abc" the text becomes "#abc#" and the cursor goes to 3 + 2 = 5, just after
		// the closing #.
		if (linkStr != null) {
			// 第一个#
			et_publish_twit_content.setText("#" + linkStr + "#");
			// 第二个#
			et_publish_twit_content.setSelection(linkStr.length() + 2);
		}
		gv_noScrollgridview.setAdapter(adapter);

		// 管理员可以有链接
		if (isService) {
			// 下拉列表添加
			ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
			spinnerAdapter.add("普通");
			spinnerAdapter.add("链接");
			spinnerAdapter.setDropDownViewResource(android.R.layout.select_dialog_item);
			spinner.setAdapter(spinnerAdapter);
			// 下拉列表事件
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
					// Besides showing or hiding the link fields, each choice resets the image
					// limit (9 plain, 1 link).
					switch (pos) {
					case 0:
						// 普通
						et_publish_linkurl.setVisibility(View.GONE);
						et_publish_linkText.setVisibility(View.GONE);
						twit_type = 1;
						MAX_NUM_OF_IMG = 9;
						break;
					case 1:
						// 链接
						et_publish_linkurl.setVisibility(View.VISIBLE);
						et_publish_linkText.setVisibility(View.VISIBLE);
						twit_type = 2;
						MAX_NUM_OF_IMG = 1;
						break;
					default:
						break;
					}
					// 清除图片
					uploadImgPaths.clear();
					adapter.notifyDataSetChanged();
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		}
	}

	/**
	 * 打开图片选择器
	 */
	private void systemPhoto() {
		Intent intent = new Intent(this, PhotoSelectorActivity.class);
		// Asks only for the remaining slots, e.g. a limit of 9 with 2 images already chosen allows
		// 7 more.
		intent.putExtra("MAX_SELECTION", MAX_NUM_OF_IMG - uploadImgPaths.size());
		startActivityForResult(intent, SELECT_IMG_INTENT_REQUEST);
	}

	/**
	 * 发表twit
	 * 
	 * @param imgUrls
	 */
	private void publishTwit(List<HttpGzonUploadImg.ImgUrl> imgUrls) {
		HttpPublishTwit mHttpPublishTwit = null;
		// Closes the dialog first; only a JSON reply with ret equal to 0 returns RESULT_OK to the
		// caller and closes this screen.
		HttpCallback callback = new HttpCallback() {

			@Override
			public void OnHttpComplete(String result) {
				try {
					dialog.dismiss();  
					if (result.equals("")) {
						ToastUtil.showToast(ActivityPublishTwit.this,"发表失败,请查检网络设置并重试!");
					} else {
						JSONObject obj = new JSONObject(result);
						int ret = obj.getInt("ret");
						if (ret == 0) {
							// 提示发表成功
							ToastUtil.showToast(ActivityPublishTwit.this,"发表成功!");
							setResult(RESULT_OK);
							finish();

						} else {
							ToastUtil.showToast(ActivityPublishTwit.this,"发表失败!");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.showToast(ActivityPublishTwit.this,"发表失败!");
				}
			}

		};

		// Type 1 uses the constructor without link fields; bdLocation may still be null if no
		// location has arrived yet.
		switch (twit_type) {
		case 1:
			mHttpPublishTwit = new HttpPublishTwit(callback, 1, et_publish_twit_content
					.getText().toString(), imgUrls, bdLocation);
			break;
		case 2:
			mHttpPublishTwit = new HttpPublishTwit(callback, 2, et_publish_twit_content.getText()
					.toString(), imgUrls, et_publish_linkurl.getText().toString(), et_publish_linkText
					.getText().toString(), bdLocation);
			break;
		default:
			break;
		}

		mHttpPublishTwit.execute();
		
	}

	/**
	 * 删除图片
	 * 
	 * @param data
	 */
	private void deleteImg(Intent data) {
		String imgPath = data.getStringExtra("imgPath");
		// Removes the first entry equal to the returned path, then redraws the grid.
		uploadImgPaths.remove(imgPath);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onUpdateLocation(BDLocation location, boolean isUpdateToServer) {
		// Each update replaces the previous one, so publishing uses the latest location received.
		bdLocation = location;
	}

	/**
	 * 图片网格适配器
	 */
	private class GridAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public GridAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// One extra cell beyond the images for the add-image button.
			return uploadImgPaths.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return uploadImgPaths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public class ViewHolder {
			public ImageView image;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			// A new cell inflates the layout and stores a ViewHolder in its tag; a recycled cell
			// reuses that holder, avoiding another findViewById.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			DisplayImageOptions options = new DisplayImageOptions.Builder()
			// 设置图片下载期间显示的图片
			.showImageOnLoading(R.drawable.user_default_header)
					// 设置图片URL为空或是错误的时候显示的图片
					.showImageForEmptyUri(R.drawable.user_default_header)
					// 设置图片加载或解码过程中发生错误显示的图片
					.showImageOnFail(R.drawable.img_error_small).cacheInMemory(true) // 设置下载的图片是否缓存在内存中
					.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
					.considerExifParams(true)
					.build(); // 创建配置过得DisplayImageOption对象

			// Visibility is reset on every bind because a recycled cell may have been hidden as
			// the add button before.
			holder.image.setVisibility(View.VISIBLE);
			// The cell after the last image is the add button; it is hidden once the list is full,
			// e.g. in link mode with 1 image, position 1 equals MAX_NUM_OF_IMG 1.
			if (position == uploadImgPaths.size()) {
				ImageLoader.getInstance().displayImage("drawable://" + R.drawable.icon_addpic_unfocused, holder.image,
						options);
				// 最大选择图片数量隐藏添加图片button
				if (position == MAX_NUM_OF_IMG) {
					holder.image.setVisibility(View.GONE);
				}
			} else {
				ImageLoader.getInstance().displayImage("file:///" + uploadImgPaths.get(position), holder.image, options);
			}

			// The listener is replaced on each bind so it uses this binding's position: the add
			// cell opens the picker and an image cell opens the preview.
			holder.image.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (position == uploadImgPaths.size()) {
						systemPhoto();
					} else {
						Intent intent = new Intent(ActivityPublishTwit.this, ActivityPublishImgPreview.class);
						intent.putExtra("imgPath", uploadImgPaths.get(position));
						startActivityForResult(intent, PREVIEW_PUBLISH_IMG);
					}
				}
			});

			return convertView;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On each press, hides the keyboard when the touch falls outside the focused EditText; the
		// event is still passed on either way.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {
				hideSoftInput(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	public void onGotoRegister(View v) {
		Intent intent = new Intent(this, RegisterActivity.class);
		startActivity(intent);
	}

	/**
	 * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
	 * 
	 * @param v
	 * @param event
	 * @return
	 */
	private boolean isShouldHideInput(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			v.getLocationInWindow(leftTop);
			// Bounds of the focused view in window coordinates; the strict comparisons treat a
			// touch exactly on an edge as outside.
			int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
				// 点击EditText的事件，忽略它。
				return false;
			} else {
				return true;
			}
		}
		// 如果焦点不是EditText则忽略
		return false;
	}

	/**
	 * 隐藏软键盘
	 * 
	 * @param token
	 */
	private void hideSoftInput(IBinder token) {
		// Without a window token there is no window to hide the keyboard from, so nothing is done.
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

}
