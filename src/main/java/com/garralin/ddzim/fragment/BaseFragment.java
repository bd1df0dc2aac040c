package com.garralin.ddzim.fragment;

import android.support.v4.app.Fragment;

/**
 * 主界面各标签页Fragment的基类
 */
public class BaseFragment extends Fragment {
}
