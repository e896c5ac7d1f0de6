/*
 * A binder for InformationActivity's layout, in the style of ButterKnife. The constructor finds
 * each required view under a root view by its resource id and stores it in one of the activity's
 * 17 fields. Ten of those views also get a debouncing click listener, and every one of those
 * listeners forwards to the activity's single onViewClicked method. The binder keeps its own
 * reference to each clickable view. unbind nulls the activity's fields and then removes the
 * listeners, and it may be called only once per binder.
 */
package com.nordaro.mlpt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

public class InformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity this binder fills. unbind sets it to null, and that null is how a second unbind
   * call is detected and rejected.
   */
  private InformationActivity target;

  /**
   * Holds the same view as the activity's field, but kept here so that unbind can still reach the
   * view and remove its listener after the activity's field has been nulled. Each of the ten View
   * fields below follows this pattern.
   */
  private View personalPhotoView;

  private View personalView;

  private View personalPhotoCardView;

  private View personalPhotoZmView;

  private View personalPhotoFmView;

  private View photoCardView;

  private View photoZmView;

  private View photoFmView;

  private View ifmSexView;

  private View ifmApplyView;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be set. If it is not, the lookups find nothing and the required-view check throws.
   */
  public InformationActivity_ViewBinding(InformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in this fixed order. A missing id, or a view that is not the expected class,
   * throws IllegalStateException naming the field given in the description string. Fields assigned
   * before that point stay assigned.
   */
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView returns the raw View, castView checks it
    // against the field's type, and that same instance is then kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_information_personal_photo, "field 'ivInformationPersonalPhoto' and method 'onViewClicked'");
    target.ivInformationPersonalPhoto = Utils.castView(view, R.id.iv_information_personal_photo, "field 'ivInformationPersonalPhoto'", ImageView.class);
    personalPhotoView = view;
    // This click and every one below goes to the one onViewClicked method, so the activity must
    // branch on the id of clickedView. The debouncing base class drops a repeat click that arrives
    // before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views get no listener, so findRequiredViewAsType does the lookup and the cast
    // in one call, and nothing is kept here for unbind.
    target.tvLeftOne = Utils.findRequiredViewAsType(source, R.id.tv_left_one, "field 'tvLeftOne'", TextView.class);
    target.tvLeftTwo = Utils.findRequiredViewAsType(source, R.id.tv_left_two, "field 'tvLeftTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_information_personal, "field 'ivInformationPersonal' and method 'onViewClicked'");
    target.ivInformationPersonal = Utils.castView(view, R.id.iv_information_personal, "field 'ivInformationPersonal'", ImageView.class);
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_information_personal_photo_card, "field 'ivInformationPersonalPhotoCard' and method 'onViewClicked'");
    target.ivInformationPersonalPhotoCard = Utils.castView(view, R.id.iv_information_personal_photo_card, "field 'ivInformationPersonalPhotoCard'", ImageView.class);
    personalPhotoCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_information_personal_photo_zm, "field 'ivInformationPersonalPhotoZm' and method 'onViewClicked'");
    target.ivInformationPersonalPhotoZm = Utils.castView(view, R.id.iv_information_personal_photo_zm, "field 'ivInformationPersonalPhotoZm'", ImageView.class);
    personalPhotoZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_information_personal_photo_fm, "field 'ivInformationPersonalPhotoFm' and method 'onViewClicked'");
    target.ivInformationPersonalPhotoFm = Utils.castView(view, R.id.iv_information_personal_photo_fm, "field 'ivInformationPersonalPhotoFm'", ImageView.class);
    personalPhotoFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_information_photo_card, "field 'ivInformationPhotoCard' and method 'onViewClicked'");
    target.ivInformationPhotoCard = Utils.castView(view, R.id.iv_information_photo_card, "field 'ivInformationPhotoCard'", ImageView.class);
    photoCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_information_photo_zm, "field 'ivInformationPhotoZm' and method 'onViewClicked'");
    target.ivInformationPhotoZm = Utils.castView(view, R.id.iv_information_photo_zm, "field 'ivInformationPhotoZm'", ImageView.class);
    photoZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_information_photo_fm, "field 'ivInformationPhotoFm' and method 'onViewClicked'");
    target.ivInformationPhotoFm = Utils.castView(view, R.id.iv_information_photo_fm, "field 'ivInformationPhotoFm'", ImageView.class);
    photoFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The text inputs are bound without listeners. This differs from tvIfmSex and tvIfmApply,
    // which sit between and after them and do report clicks.
    target.etIfmName = Utils.findRequiredViewAsType(source, R.id.et_ifm_name, "field 'etIfmName'", EditText.class);
    target.etIfmCard = Utils.findRequiredViewAsType(source, R.id.et_ifm_card, "field 'etIfmCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ifm_sex, "field 'tvIfmSex' and method 'onViewClicked'");
    target.tvIfmSex = Utils.castView(view, R.id.tv_ifm_sex, "field 'tvIfmSex'", TextView.class);
    ifmSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etIfmAddress = Utils.findRequiredViewAsType(source, R.id.et_ifm_address, "field 'etIfmAddress'", EditText.class);
    target.etIfmPhone = Utils.findRequiredViewAsType(source, R.id.et_ifm_phone, "field 'etIfmPhone'", EditText.class);
    target.etIfmWork = Utils.findRequiredViewAsType(source, R.id.et_ifm_work, "field 'etIfmWork'", EditText.class);
    // The last clickable view. Like the other nine, it reports to onViewClicked rather than to a
    // method of its own.
    view = Utils.findRequiredView(source, R.id.tv_ifm_apply, "field 'tvIfmApply' and method 'onViewClicked'");
    target.tvIfmApply = Utils.castView(view, R.id.tv_ifm_apply, "field 'tvIfmApply'", TextView.class);
    ifmApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInformationPersonalPhoto = null;
    target.tvLeftOne = null;
    target.tvLeftTwo = null;
    target.ivInformationPersonal = null;
    target.ivInformationPersonalPhotoCard = null;
    target.ivInformationPersonalPhotoZm = null;
    target.ivInformationPersonalPhotoFm = null;
    target.ivInformationPhotoCard = null;
    target.ivInformationPhotoZm = null;
    target.ivInformationPhotoFm = null;
    target.etIfmName = null;
    target.etIfmCard = null;
    target.tvIfmSex = null;
    target.etIfmAddress = null;
    target.etIfmPhone = null;
    target.etIfmWork = null;
    target.tvIfmApply = null;

    // Removing each listener drops the activity reference that the anonymous listener captured, so
    // views that outlive this binder no longer keep the activity reachable. This works only
    // because this class kept its own View fields; the activity's fields are already null at this
    // point.
    personalPhotoView.setOnClickListener(null);
    personalPhotoView = null;
    personalView.setOnClickListener(null);
    personalView = null;
    personalPhotoCardView.setOnClickListener(null);
    personalPhotoCardView = null;
    personalPhotoZmView.setOnClickListener(null);
    personalPhotoZmView = null;
    personalPhotoFmView.setOnClickListener(null);
    personalPhotoFmView = null;
    photoCardView.setOnClickListener(null);
    photoCardView = null;
    photoZmView.setOnClickListener(null);
    photoZmView = null;
    photoFmView.setOnClickListener(null);
    photoFmView = null;
    ifmSexView.setOnClickListener(null);
    ifmSexView = null;
    ifmApplyView.setOnClickListener(null);
    ifmApplyView = null;
  }
}
