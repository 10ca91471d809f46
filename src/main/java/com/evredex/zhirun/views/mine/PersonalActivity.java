/*
 * Shows the signed-in user's avatar, name and mobile number and lets the user change the avatar or
 * open the name editor. onResume redraws from UserManager's user every time, so changes made
 * elsewhere show on return. Tapping the avatar opens a popup in which the user can pick a gallery
 * image, which is uploaded at once, or a random preset, and then confirm. Confirming sends the
 * chosen URL to changeInfo, and only on success stores it on the user and redraws. The url field
 * carries the current choice between the popup's listeners, the gallery result and the upload
 * reply.
 */
package com.evredex.zhirun.views.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.evredex.zhirun.Http.FeioouService;
import com.evredex.zhirun.Http.ServiceInterface;
import com.evredex.zhirun.R;
import com.evredex.zhirun.eventbus.EventBusEntity;
import com.evredex.zhirun.framework.util.CommonFunction;
import com.evredex.zhirun.tools.GlideRoundTransform;
import com.evredex.zhirun.model.UploadWebFile;
import com.evredex.zhirun.utils.FileHelper;
import com.evredex.zhirun.utils.FileUtil;
import com.evredex.zhirun.views.base.BaseActivity;
import com.evredex.zhirun.views.login.UserManager;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalActivity extends BaseActivity {
  @BindView(R.id.iv_include_back)
  ImageView ivIncludeBack;
  @BindView(R.id.tv_include_title)
  TextView tvIncludeTitle;
  @BindView(R.id.iv_include_right)
  ImageView ivIncludeRight;
  @BindView(R.id.iv_include_right2)
  ImageView ivIncludeRight2;
  @BindView(R.id.tv_include_right)
  TextView tvIncludeRight;
  @BindView(R.id.title_ly)
  RelativeLayout titleLy;
  @BindView(R.id.personal_head)
  ImageView personalHead;
  @BindView(R.id.personal_head_ly)
  LinearLayout personalHeadLy;
  @BindView(R.id.personal_name)
  TextView personalName;
  @BindView(R.id.personal_name_ly)
  LinearLayout personalNameLy;
  @BindView(R.id.app_num)
  TextView appNum;
  @BindView(R.id.app_num_ly)
  LinearLayout appNumLy;
  private PopupWindow popupWindow;
  /**
   * Preview image inside the popup; reassigned on each showHead and drawn into by the preset and
   * upload callbacks.
   */
  ImageView img;
  String head_url;
  String url;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personal);
    ButterKnife.bind(this);
    tvIncludeTitle.setText("个人信息");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Refreshing here rather than in onCreate means a new name or avatar shows as soon as the
    // screen is back in front.
    initView();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventBusEntity eventBusEntity) {
    switch (eventBusEntity.getId()) {
      case "PUSH_IMG":
        break;
      case "PUSH_IMG_ERROR":
        toast("上传图片失败，请重试！");
        break;
    }
  }

  private static final int REQUEST_CODE_GALLERY = 0;

  /**
   * Joins the lines of the asset region.json with no separators; on an IOException it returns
   * whatever was read so far, which may be empty.
   */
  private String getCityJson() {
    StringBuilder sb = new StringBuilder();
    try {
      AssetManager am = getAssets();
      BufferedReader br;
      br = new BufferedReader(new InputStreamReader(am.open("region.json")));
      String line;
      while ((line = br.readLine()) != null) {
        sb.append(line);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return sb.toString();
  }

  private void initView() {

    // With no user, the views keep whatever the layout gives them.
    if (UserManager.getUser() != null) {
      Glide.with(this)
          .load(UserManager.getUser().getMemberAvator())
          .asBitmap()
          .transform(new CenterCrop(PersonalActivity.this), new GlideRoundTransform(PersonalActivity.this, 60))
          .diskCacheStrategy(DiskCacheStrategy.SOURCE)
          .placeholder(R.drawable.default_head)
          .dontAnimate()
          .into(personalHead);
      // An empty name leaves the current text in place.
      if (!TextUtils.isEmpty(UserManager.getUser().getMemberName())) {
        personalName.setText(UserManager.getUser().getMemberName());
      }
      appNum.setText(UserManager.getUser().getMemberMobile());
    }
  }

  @OnClick({R.id.iv_include_back, R.id.personal_head, R.id.personal_name_ly})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_include_back:
        finish();
        break;
      case R.id.personal_head:
        showHead(titleLy);
        break;
      case R.id.personal_name_ly:
        // Passes the name currently shown to SetNameActivity under the key "name".
        jumpToOtherActivity(new Intent(this, SetNameActivity.class).putExtra("name", personalName.getText().toString()), false);
        break;
    }
  }

  /**
   * The parameter url shadows the field, so the callback stores exactly the value sent, even if
   * the field changes before the reply.
   */
  public void setHead(String url) {

    showLoading("加载中...");
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("memberAvator", url);
    FeioouService.postOkhttp(this, hashMap, ServiceInterface.changeInfo, new FeioouService.Listener() {
      @Override
      public void onFinish(boolean isSuccess, String msg, String data) {
        dismissLoading();
        if (isSuccess) {
          // The user record changes only after the server accepts; on failure the old avatar stays
          // on screen.
          UserManager.getUser().setMemberAvator(url);
          initView();
        }
      }
    });
  }

  private void showHead(View v) {
    View v_head = getLayoutInflater().inflate(R.layout.pop_sethead, null);
    popupWindow = CommonFunction.getInstance().InitPopupWindow(PersonalActivity.this, v_head, v, Gravity.CENTER_HORIZONTAL, 0, 0, 0.5f, false);
    TextView cancle = v_head.findViewById(R.id.cancle);
    TextView comfirm = v_head.findViewById(R.id.comfirm);
    TextView input_img = v_head.findViewById(R.id.input_img);
    TextView get_head = v_head.findViewById(R.id.get_head);
    img = v_head.findViewById(R.id.imghead);
    // The popup opens on the current avatar, so confirm with nothing new picked keeps it.
    url = UserManager.getUser().getMemberAvator();
    Glide.with(this)
         .load(UserManager.getUser().getMemberAvator())
         .asBitmap()
         .diskCacheStrategy(DiskCacheStrategy.SOURCE)
         .placeholder(R.drawable.default_head)
         .dontAnimate()
         .into(img);
    input_img.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 100 is the one onActivityResult checks for.
        startActivityForResult(intent, 100);
      }
    });
    get_head.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // nextInt(100) gives 0 to 99 and the +1 shifts it to 1 to 100, e.g. 0 gives 1.jpg and 99
        // gives 100.jpg.
        Random rand = new Random();

        // pick one of the 100 preset avatars at random
        url = "http://avatars.example/avator/" + (rand.nextInt(100) + 1) + ".jpg";
        Glide.with(PersonalActivity.this)
             .load(url)
             .asBitmap()
             .diskCacheStrategy(DiskCacheStrategy.SOURCE)
             .placeholder(R.drawable.default_head)
             .dontAnimate()
             .into(img);
      }
    });
    comfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (popupWindow != null) {
          popupWindow.dismiss();
        }
        // url holds whichever came last in this popup: the current avatar, a random preset or the
        // uploaded file's show URL.
        setHead(url);
      }
    });
    cancle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (popupWindow != null) {
          popupWindow.dismiss();
        }
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled picks and other request codes are ignored; the chosen content URI is turned into a
    // file path and uploaded.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 100) {
        String path = FileHelper.getFileAbsolutePath(this, data.getData());
        uploadImg(path);
      }
    }
  }


  /**
   * Writes the bitmap as a JPEG at quality 80 into the file FileUtil returns for "test", and
   * returns that file.
   */
  public File saveFile(Bitmap bm) throws IOException {
    File f = FileUtil.getOtherFile("test");
    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
    bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
    bos.flush();
    bos.close();
    return f;
  }

  public void uploadImg(String path) {
    showLoading("加载中...");

    // Multipart form with a "path" field of "img" and the image bytes as "file"; when path is
    // null, neither part is added.
    final MultipartBody.Builder builder = new MultipartBody.Builder()
        .setType(MultipartBody.FORM);
    if (path != null) {
      builder.addFormDataPart("path", "img");
      byte[] imageBytes = new byte[0];
      try {
        InputStream is = null;
        File file = new File(path);
        is = getContentResolver().openInputStream(Uri.fromFile(file));
        // The buffer is sized from available() and filled by a single read.
        imageBytes = new byte[is.available()];
        is.read(imageBytes);
        is.close();
      } catch (IOException e) {
        e.printStackTrace();
        // A read failure hides the loading indicator and stops before any request is sent.
        dismissLoading();
        toast("读取图片失败");
        return;
      }
      builder.addFormDataPart("file", FileUtil.getFileName(path), RequestBody.create(MediaType.parse("multipart/form-data"), imageBytes));
    }
    FeioouService.postOkhttpFile2(this, builder, ServiceInterface.upload, new FeioouService.Listener() {
      @Override
      public void onFinish(boolean isSuccess, String msg, String data) {
        dismissLoading();
        if (isSuccess) {
          // On success the preview switches to the uploaded image and url takes its show URL, so a
          // later confirm sends it; on failure url keeps its earlier value.
          UploadWebFile file = JSON.parseObject(data, UploadWebFile.class);
          Glide.with(PersonalActivity.this)
              .load(file.getShowUrl())
              .asBitmap()
              .diskCacheStrategy(DiskCacheStrategy.SOURCE)
              .placeholder(R.drawable.default_head)
              .dontAnimate()
              .into(img);
          url = file.getShowUrl();
        }
      }
    });

  }
}
