/*
 * Builds a one-button prompt dialog through BaseDialogBulid. The given strings become its content
 * lines, and the left button, labelled with the confirm text on the btn_tijiao drawable, runs the
 * supplied click listener.
 */
package com.garralin.ddzim.view.dialogs;

import android.content.Context;
import android.view.View;

import com.garralin.ddzim.R;
import com.garralin.ddzim.dialog.BaseDialog;
import com.garralin.ddzim.dialog.BaseDialogBulid;

import java.util.List;

public class PromptDialog {

    protected Context context;

    public PromptDialog(Context context) {
        this.context = context;
    }

    /**
     * 创建弹框
     * @param contents 提示内容
     * @param onClickListener 确定事件监听
     */
    public BaseDialog creat(List<String> contents,View.OnClickListener onClickListener) {
        BaseDialog dialog = new BaseDialogBulid(context)
                .setContents(contents)
                .setLeft(R.drawable.btn_tijiao, "确定", onClickListener)
                .create();
        return dialog;
    }
}
