/*
 * Lets the user change their display name. The current name arrives in the "name" intent extra and
 * is placed in the edit box with the cursor at its end. A clear icon is shown only while the
 * trimmed text is non-empty. Tapping the right-hand title text checks the trimmed input and posts
 * it as "memberName" to the changeInfo endpoint. On success, the cached user from UserManager gets
 * the same trimmed name and the screen closes.
 */
package com.evredex.zhirun.views.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.model.UserBO;
import com.evredex.zhirun.views.base.BaseActivity;
import com.evredex.zhirun.views.login.UserManager;

import java.util.HashMap;

/**
 * 设置名字页面
 */
public class SetNameActivity extends BaseActivity {
    @BindView(R.id.iv_include_back)
    ImageView ivIncludeBack;
    @BindView(R.id.tv_include_title)
    TextView tvIncludeTitle;
    @BindView(R.id.iv_include_right)
    ImageView ivIncludeRight;
    @BindView(R.id.tv_include_right)
    TextView tvIncludeRight;
    @BindView(R.id.set_name_edit)
    EditText setNameEdit;
    @BindView(R.id.set_name_delete)
    ImageView setNameDelete;

    private UserBO userBean;

    private String fid, name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_name);
        // Binding must follow setContentView and come before initView, because initView reads the
        // bound fields.
        ButterKnife.bind(this);
        name = getIntent().getStringExtra("name");
        tvIncludeTitle.setText("设置名字");
        tvIncludeRight.setText("保存");
        tvIncludeRight.setVisibility(View.VISIBLE);
        ivIncludeRight.setVisibility(View.GONE);
        initView();
    }

    private void initView() {
        setNameEdit.setText(name);
        // Moves the cursor past the last character so typing appends; for example, "Tom" gives
        // selection 3.
        setNameEdit.setSelection(setNameEdit.getText().toString().length());
        // The initial icon state is set here because the watcher below fires only on later edits.
        // Whitespace-only text counts as empty, so "  " hides the icon.
        if (TextUtils.isEmpty(setNameEdit.getText().toString().trim())) {
            setNameDelete.setVisibility(View.GONE);
        }
        setNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the same trim rule as the initial check, so the icon state matches in both
                // places.
                if (s.toString().trim().length() > 0) {
                    setNameDelete.setVisibility(View.VISIBLE);
                } else {
                    setNameDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.iv_include_back, R.id.tv_include_right, R.id.set_name_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_include_back:
                doBack();
                break;
            case R.id.tv_include_right:
                setName();
                break;
            case R.id.set_name_delete:
                // Clearing the text fires onTextChanged, which hides the clear icon.
                setNameEdit.setText("");
                break;
        }
    }

    public void setName() {
        // Rejects empty and whitespace-only names with a toast and sends nothing.
        if (TextUtils.isEmpty(setNameEdit.getText().toString().trim())) {
            toast("请输入昵称");
            return;
        }
        showLoading("加载中...");
        HashMap<String, Object> map = new HashMap<>();
        // The value is trimmed, so leading and trailing spaces never reach the server.
        map.put("memberName", setNameEdit.getText().toString().trim());
        FeioouService.postOkhttp(this, map, ServiceInterface.changeInfo, new FeioouService.Listener() {
            @Override
            public void onFinish(boolean isSuccess, String message, String json) {
                // Loading is dismissed on both outcomes. On failure the screen stays open with its
                // text as it was.
                dismissLoading();
                if (isSuccess) {
                    // Reads the edit box again rather than reusing the sent value. The two match
                    // unless the user typed while the request was running.
                    UserManager.getUser().setMemberName(setNameEdit.getText().toString().trim());
                    doBack();
                }
            }
        });
    }

}
