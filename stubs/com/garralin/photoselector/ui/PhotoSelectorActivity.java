// Stands in for the repackaged photo selector library, written from its caller (ActivityPublishTwit):
// lists the images of the device's MediaStore and of the DCIM/Pictures folders in a grid, lets the user
// tick up to the extra MAX_SELECTION of them, and returns them as an ArrayList<PhotoModel> in the
// result extra "photos".
package com.garralin.photoselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garralin.ddzim.R;
import com.garralin.photoselector.model.PhotoModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Only one flat grid of tickable images is offered, unlike the library, which also lets the user
 * pick an album and open a preview of the images.
 */
public class PhotoSelectorActivity extends Activity {

	private int maxSelection;
	private List<String> paths;
	private ArrayList<PhotoModel> selected = new ArrayList<PhotoModel>();
	private List<String> selectedPaths = new ArrayList<String>();
	private TextView tvCount;
	private PhotoAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photoselector);
		maxSelection = getIntent().getIntExtra("MAX_SELECTION", 9);
		paths = loadImagePaths();
		tvCount = (TextView) findViewById(R.id.tv_photoselector_count);
		GridView gridView = (GridView) findViewById(R.id.gv_photos_ar);
		adapter = new PhotoAdapter();
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				toggle(paths.get(position));
			}
		});
		findViewById(R.id.btn_photoselector_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("photos", selected);
				setResult(RESULT_OK, new Intent().putExtras(bundle));
				finish();
			}
		});
		updateCount();
	}

	private void toggle(String path) {
		int index = selectedPaths.indexOf(path);
		if (index >= 0) {
			selectedPaths.remove(index);
			selected.remove(index);
		} else if (selected.size() >= maxSelection) {
			Toast.makeText(this, "最多选择" + maxSelection + "张图片", Toast.LENGTH_SHORT).show();
			return;
		} else {
			selectedPaths.add(path);
			selected.add(new PhotoModel(path));
		}
		updateCount();
		adapter.notifyDataSetChanged();
	}

	private void updateCount() {
		tvCount.setText("已选 " + selected.size() + "/" + maxSelection);
	}

	/** MediaStore images first (newest first), then image files of DCIM and Pictures not listed yet. */
	private List<String> loadImagePaths() {
		List<String> list = new ArrayList<String>();
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				list.add(cursor.getString(0));
			}
			cursor.close();
		}
		for (String dir : new String[] { Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES }) {
			File[] files = Environment.getExternalStoragePublicDirectory(dir).listFiles();
			if (files == null) {
				continue;
			}
			for (File file : files) {
				String name = file.getName().toLowerCase();
				if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))
						&& !list.contains(file.getPath())) {
					list.add(file.getPath());
				}
			}
		}
		return list;
	}

	private class PhotoAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return paths.size();
		}

		@Override
		public Object getItem(int position) {
			return paths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.layout_photoitem, parent, false);
			}
			String path = paths.get(position);
			ImageLoader.getInstance().displayImage("file://" + path,
					(ImageView) convertView.findViewById(R.id.iv_photo_lpsi));
			((CheckBox) convertView.findViewById(R.id.cb_photo_lpsi)).setChecked(selectedPaths.contains(path));
			return convertView;
		}
	}
}
