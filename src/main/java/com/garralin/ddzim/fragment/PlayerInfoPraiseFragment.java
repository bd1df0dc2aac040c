package com.garralin.ddzim.fragment;

import android.support.v4.app.Fragment;

/**
 * A tab of PlayInfoActivity0, which only declares it (nothing creates it).
 */
public class PlayerInfoPraiseFragment extends Fragment {
}
