/*
 * Collects a user's real-name verification details: name, sex, ID number, address, emergency
 * contact phone and work, plus four images (personal photo, hand-held card, card front, card
 * back). Tapping an image slot sets type and then either previews the stored image or opens a
 * camera/album chooser. The picked image's compressed file is uploaded through PersonalPresenter,
 * and upLoadSuccess stores the returned path under SPUtil keys one to four and shows it. The apply
 * button checks the required fields and those four keys before sending everything with
 * runManRealName; on success the keys are cleared and the screen finishes.
 */
package com.nordaro.mlpt.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.module.Iview.PersonalView;
import com.nordaro.mlpt.module.presenter.PersonalPresenter;
import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.module.record.PersonalRecord;
import com.nordaro.mlpt.module.record.RealNameRecord;
import com.nordaro.mlpt.module.record.UploadRecord;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.GlideEngine;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.debug.DebugUtil;

import java.io.File;
import java.util.List;

public class InformationActivity extends BaseActivity implements PersonalView {


    @BindView(R.id.iv_information_personal)
    ImageView ivInformationPersonal;
    @BindView(R.id.et_ifm_name)
    EditText etIfmName;
    @BindView(R.id.tv_ifm_sex)
    TextView tvIfmSex;
    @BindView(R.id.et_ifm_card)
    EditText etIfmCard;
    @BindView(R.id.et_ifm_address)
    EditText etIfmAddress;
    @BindView(R.id.et_ifm_phone)
    EditText etIfmPhone;
    @BindView(R.id.et_ifm_work)
    EditText etIfmWork;
    @BindView(R.id.tv_ifm_apply)
    TextView tvIfmApply;


    /**
     * Created in bindMVP with this activity passed in, so upload and real-name results come back
     * through the PersonalView callbacks below.
     */
    private PersonalPresenter personalPresenter;

    @BindView(R.id.iv_information_personal_photo)
    ImageView ivInformationPersonalPhoto;
    @BindView(R.id.tv_left_one)
    TextView tvLeftOne;
    @BindView(R.id.iv_information_photo_card)
    ImageView ivInformationPhotoCard;
    @BindView(R.id.iv_information_personal_photo_card)
    ImageView ivInformationPersonalPhotoCard;
    @BindView(R.id.tv_left_two)
    TextView tvLeftTwo;
    @BindView(R.id.iv_information_photo_zm)
    ImageView ivInformationPhotoZm;
    @BindView(R.id.iv_information_personal_photo_zm)
    ImageView ivInformationPersonalPhotoZm;
    @BindView(R.id.iv_information_photo_fm)
    ImageView ivInformationPhotoFm;
    @BindView(R.id.iv_information_personal_photo_fm)
    ImageView ivInformationPersonalPhotoFm;
    /**
     * Image slot the current preview, pick or upload applies to: 1 personal photo, 2 hand-held
     * card, 3 card front, 4 card back. upLoadPic copies it to uploadType, which upLoadSuccess
     * reads when the response arrives.
     */
    private int type;
    /**
     * Slot captured when an upload starts. Reading this instead of type means a later tap on
     * another slot, which rewrites type, does not change where the returned path is stored.
     */
    private int uploadType;
    /**
     * Server path returned by the latest successful upload.
     */
    private String data;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_information;
    }

    @Override
    protected void bindMVP() {
        personalPresenter = new PersonalPresenter(this, this);
    }

    @Override
    public void init() {
        // Only sets the title. Nothing here clears keys one to four, so paths left from an earlier
        // visit that never submitted still count as uploaded.
        setTitleStr("完善资料");

    }

    /**
     * Each image slot has two views: one opens the large preview and one (the personal_photo_*
     * ids) opens the camera/album chooser. Both set the same type, so the preview, the upload and
     * the success handler all target one slot. For example, a tap on
     * iv_information_personal_photo_zm sets type 3, so the upload goes out as card_img_zm and its
     * path lands in key three.
     */
    @OnClick({R.id.iv_information_personal, R.id.iv_information_personal_photo, R.id.iv_information_personal_photo_card, R.id.iv_information_personal_photo_fm, R.id.iv_information_personal_photo_zm, R.id.iv_information_photo_card, R.id.iv_information_photo_fm, R.id.iv_information_photo_zm, R.id.tv_ifm_apply, R.id.tv_ifm_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ifm_sex:
                selectSex();
                break;
            case R.id.iv_information_personal:
                type = 1;
                bigPicDialog();
                break;
            case R.id.iv_information_photo_card:
                type = 2;
                bigPicDialog();
                break;
            case R.id.iv_information_photo_zm:
                type = 3;
                bigPicDialog();
                break;
            case R.id.iv_information_photo_fm:
                type = 4;
                bigPicDialog();
                break;
            case R.id.iv_information_personal_photo:
                type = 1;
                initHeadPic();
                break;
            case R.id.iv_information_personal_photo_card:
                type = 2;
                initHeadPic();
                break;
            case R.id.iv_information_personal_photo_fm:
                type = 4;
                initHeadPic();
                break;
            case R.id.iv_information_personal_photo_zm:
                type = 3;
                initHeadPic();
                break;
            case R.id.tv_ifm_apply:
                checkMessage();
                break;
        }
    }

    /**
     * Bottom dialog whose choice is written straight into tvIfmSex. checkMessage requires that
     * text to be non-empty and sends it as the sex value. Cancel leaves the previous text.
     */
    private void selectSex() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_sex)
                .setScreenWidthAspect(this, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(R.id.tv_sex_cancel, R.id.tv_sex_men, R.id.tv_sex_women)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_sex_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_sex_men:
                                tvIfmSex.setText("男");
                                tDialog.dismiss();
                                break;
                            case R.id.tv_sex_women:
                                tvIfmSex.setText("女");
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Shows the current slot's image at 80% of screen width and height. It is loaded from a fixed
     * base address plus the path upLoadSuccess saved under key one to four, with the placeholder
     * shown until it arrives.
     */
    private void bigPicDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_big_pic)
                .setScreenWidthAspect(this, 0.8f)
                .setScreenHeightAspect(this, 0.8f)
                .setGravity(Gravity.CENTER)
                .addOnClickListener(R.id.iv_big)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        ImageView view = viewHolder.getView(R.id.iv_big);
                        // A type outside 1 to 4 loads nothing and leaves the image view empty.
                        switch (type) {
                            case 1:
                                Glide.with(InformationActivity.this).load("https://images.example/" + SPUtil.getString("one")).placeholder(R.drawable.placeholder).into(view);
                                break;
                            case 2:
                                Glide.with(InformationActivity.this).load("https://images.example/" + SPUtil.getString("two")).placeholder(R.drawable.placeholder).into(view);
                                break;
                            case 3:
                                Glide.with(InformationActivity.this).load("https://images.example/" + SPUtil.getString("three")).placeholder(R.drawable.placeholder).into(view);
                                break;
                            case 4:
                                Glide.with(InformationActivity.this).load("https://images.example/" + SPUtil.getString("four")).placeholder(R.drawable.placeholder).into(view);
                                break;
                        }

                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.iv_big:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Checks the fields in a fixed order and toasts only the first missing one. For example, a
     * filled name with an empty ID number shows the ID-number prompt and stops there. The work
     * field is never checked and may be sent empty. The image checks read the SPUtil keys set by
     * upLoadSuccess, so an image that was picked but has not been uploaded successfully still
     * counts as missing.
     */
    private void checkMessage() {
        if (TextUtils.isEmpty(etIfmName.getText().toString())) {
            DebugUtil.toast("请填写真实姓名");
        } else if (TextUtils.isEmpty(etIfmCard.getText().toString())) {
            DebugUtil.toast("请填写身份证号码");
        } else if (TextUtils.isEmpty(etIfmAddress.getText().toString())) {
            DebugUtil.toast("请填写现居住的详细地址");
        } else if (TextUtils.isEmpty(etIfmPhone.getText().toString())) {
            DebugUtil.toast("请填写紧急联系人手机号码");
        } else if (TextUtils.isEmpty(tvIfmSex.getText().toString())) {
            DebugUtil.toast("请选择性别");
        } else if (TextUtils.isEmpty(SPUtil.getString("one"))) {
            DebugUtil.toast("请上传个人形象照片");
        } else if (TextUtils.isEmpty(SPUtil.getString("two"))) {
            DebugUtil.toast("请上传手持证件照片");
        } else if (TextUtils.isEmpty(SPUtil.getString("three"))) {
            DebugUtil.toast("请上传身份证正面");
        } else if (TextUtils.isEmpty(SPUtil.getString("four"))) {
            DebugUtil.toast("请上传身份证反面");
        } else {
            // user_code from SPUtil identifies the user. The last four arguments are the server
            // paths from the uploads, not local files.
            personalPresenter.runManRealName(SPUtil.getString("user_code"), etIfmName.getText().toString(), tvIfmSex.getText().toString(),
                    etIfmCard.getText().toString(), etIfmAddress.getText().toString(), etIfmPhone.getText().toString(),
                    etIfmWork.getText().toString(),SPUtil.getString("one"),SPUtil.getString("two") ,SPUtil.getString("three") ,SPUtil.getString("four"));
        }
    }


    /**
     * Chooser for the current type. Album dismisses the dialog before opening the picker, while
     * camera opens it first and then dismisses. Either way the result comes back in
     * onActivityResult.
     */
    private void initHeadPic() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_head)
                .setScreenWidthAspect(this, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(R.id.tv_open_camera, R.id.tv_open_album, R.id.tv_cancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_open_album:
                                //打开相册
                                tDialog.dismiss();
                                openAlbum();
                                break;
                            case R.id.tv_open_camera:
                                openCamera();
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();

    }


    /**
     * Single-image pick with cropping and compression. The CHOOSE_REQUEST code routes the result
     * to the album branch of onActivityResult.
     */
    private void openAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.INSTANCE)
                .enableCrop(true)
                .compress(true)
                .maxSelectNum(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same options as openAlbum, but the REQUEST_CAMERA code routes the result to the camera
     * branch.
     */
    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngine.INSTANCE)
                .enableCrop(true)
                .compress(true)
                .maxSelectNum(1)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
        // Only RESULT_OK is handled, so a cancelled pick or an unknown request code uploads
        // nothing. Both branches upload the compressed file, which relies on compress(true) in
        // openAlbum and openCamera producing a compress path. new File throws NullPointerException
        // on a null path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    for (LocalMedia callBackPath : images) {
                        String picUrl = callBackPath.getCutPath();//裁剪后路径
                        String picCompress = callBackPath.getCompressPath();//压缩后路径
                        upLoadPic(new File(picCompress));
                    }
                    break;
                case PictureConfig.REQUEST_CAMERA:
                    for (LocalMedia callBackPath : images) {
                        String picUrl = callBackPath.getCutPath();//裁剪后路径
                        String picCompress = callBackPath.getCompressPath();//压缩后路径
                        String picOrigin = callBackPath.getPath();//原始路径
                        upLoadPic(new File(picCompress));
                    }
                    break;
            }
        }
    }

    /**
     * Maps type to the server field name (1 user_img, 2 card_img_hand, 3 card_img_zm, 4
     * card_img_fm) and sends it with user_code and the constant "user". uploadType is still set
     * when type is outside 1 to 4, but then nothing is sent.
     */
    private void upLoadPic(File compressPath) {
        uploadType = type;
        switch (type) {
            case 1:
                //个人
                personalPresenter.fileUpload(SPUtil.getString("user_code"), "user", "user_img", compressPath);
                break;
            case 2:
                personalPresenter.fileUpload(SPUtil.getString("user_code"), "user", "card_img_hand", compressPath);
                //手持
                break;
            case 3:
                personalPresenter.fileUpload(SPUtil.getString("user_code"), "user", "card_img_zm", compressPath);
                //正面
                break;
            case 4:
                personalPresenter.fileUpload(SPUtil.getString("user_code"), "user", "card_img_fm", compressPath);
                //反面
                break;
        }
    }


    @Override
    public void upLoadSuccess(UploadRecord upLoadRecord) {
        // The returned data is treated as the stored image path. It is saved for checkMessage and
        // bigPicDialog and appended to the image base address for the thumbnail.
        data = upLoadRecord.getData();

        switch (uploadType) {
            case 1:
                SPUtil.put("one", data);
                Glide.with(InformationActivity.this).load("https://images.example/" + data).placeholder(R.drawable.placeholder).into(ivInformationPersonal);
                // Makes the thumbnail visible once its slot has an uploaded path.
                ivInformationPersonal.setVisibility(View.VISIBLE);
                break;
            case 2:
                SPUtil.put("two", data);

                Glide.with(InformationActivity.this).load("https://images.example/" + data).placeholder(R.drawable.placeholder).into(ivInformationPhotoCard);
                ivInformationPhotoCard.setVisibility(View.VISIBLE);
                break;
            case 3:
                SPUtil.put("three", data);

                Glide.with(InformationActivity.this).load("https://images.example/" + data).placeholder(R.drawable.placeholder).into(ivInformationPhotoZm);
                ivInformationPhotoZm.setVisibility(View.VISIBLE);
                break;
            case 4:
                SPUtil.put("four", data);
                Glide.with(InformationActivity.this).load("https://images.example/" + data).placeholder(R.drawable.placeholder).into(ivInformationPhotoFm);
                ivInformationPhotoFm.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Upload errors only show a toast. The slot's stored key keeps its previous value, so an
     * earlier successful upload still satisfies checkMessage.
     */
    @Override
    public void upLoadFail(String desc) {
        DebugUtil.toast(desc);
    }

    /**
     * The profile and head-icon callbacks of PersonalView are not acted on in this screen.
     */
    @Override
    public void personalSuccess(PersonalRecord record) {

    }

    @Override
    public void personalFail(String desc) {

    }

    @Override
    public void realNameSuccess(RealNameRecord realNameRecord) {
        // Clearing keys one to four means the next visit starts with all four images missing in
        // checkMessage. realNameFlag records that the submission is under review.
        DebugUtil.toast(realNameRecord.getMsg());
        finish();
        SPUtil.put("one","");
        SPUtil.put("two","");
        SPUtil.put("three","");
        SPUtil.put("four","");
        SPUtil.put("realNameFlag","2");
        SPUtil.put("realNameFlag","审核中");
        finish();
    }

    @Override
    public void realNameFail(String desc) {
        // Failure keeps the form contents and uploaded paths, so the user can correct the details
        // and submit again.
        DebugUtil.toast(desc);
    }

    @Override
    public void headIconSuccess(CommonRecord commonRecord) {

    }

    @Override
    public void headIconFail(String desc) {

    }
}
