/*
 * Connects a PersonalActivity to the views in its layout, and detaches them again on unbind. The
 * constructor looks up 23 required views by id, casts each to the field's type and stores it in
 * the activity. Eleven of them also get a click listener that forwards to the activity's single
 * onViewClicked(View) method. Those eleven views are also kept here, because unbind needs the
 * exact views to remove the listeners from. unbind may run only once: it nulls every field it
 * filled and then every listener it set.
 */
package com.nordaro.mlpt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordaro.mlpt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and a second unbind call then
   * throws.
   */
  private PersonalActivity target;

  /**
   * One field per view that has a click handler, eleven in all. They are held only so unbind can
   * clear the listener on the same view instance it was set on.
   */
  private View civPersonalHeadClickView;
  private View tvPersonalNickNameClickView;
  private View llPersonalInformationClickView;
  private View ivFinishClickView;
  private View tvPersonalSetClickView;
  private View tvPersonalLookClickView;
  private View llPersonalMessageClickView;
  private View llPersonalCustomerClickView;
  private View llPriceClickView;
  private View llXyfClickView;
  private View llPersonalLevelClickView;

  /**
   * Searches the activity's whole window decor view. It must run after the content view is set, or
   * the required lookups below will not find their ids.
   */
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a click listener.
    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent from
    // source. castView then checks that the view is a CircleImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.civ_personal_head, "field 'civPersonalHead' and method 'onViewClicked'");
    target.civPersonalHead = Utils.castView(view, R.id.civ_personal_head, "field 'civPersonalHead'", CircleImageView.class);
    civPersonalHeadClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler in this constructor calls the same method with the clicked view, so
        // the activity must tell the views apart itself, by id or by identity.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_nickName, "field 'tvPersonalNickName' and method 'onViewClicked'");
    target.tvPersonalNickName = Utils.castView(view, R.id.tv_personal_nickName, "field 'tvPersonalNickName'", TextView.class);
    tvPersonalNickNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // step; no click view is kept for them.
    target.tvPersonalMd = Utils.findRequiredViewAsType(source, R.id.tv_personal_md, "field 'tvPersonalMd'", TextView.class);
    target.vpPersonal = Utils.findRequiredViewAsType(source, R.id.vp_personal, "field 'vpPersonal'", ViewPager.class);
    target.llDots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'llDots'", LinearLayout.class);
    target.ivPersonalLeft = Utils.findRequiredViewAsType(source, R.id.iv_personal_left, "field 'ivPersonalLeft'", ImageView.class);
    target.ivPersonalRight = Utils.findRequiredViewAsType(source, R.id.iv_personal_right, "field 'ivPersonalRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_information, "field 'llPersonalInformation' and method 'onViewClicked'");
    target.llPersonalInformation = Utils.castView(view, R.id.ll_personal_information, "field 'llPersonalInformation'", LinearLayout.class);
    llPersonalInformationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup uses only source and its own id, so the order of these blocks can change without
    // effect.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_set, "field 'tvPersonalSet' and method 'onViewClicked'");
    target.tvPersonalSet = Utils.castView(view, R.id.tv_personal_set, "field 'tvPersonalSet'", TextView.class);
    tvPersonalSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPersonalLevel = Utils.findRequiredViewAsType(source, R.id.tv_personal_level, "field 'tvPersonalLevel'", TextView.class);
    target.tvPersonalBh = Utils.findRequiredViewAsType(source, R.id.tv_personal_bh, "field 'tvPersonalBh'", TextView.class);
    target.tvPersonalYqm = Utils.findRequiredViewAsType(source, R.id.tv_personal_yqm, "field 'tvPersonalYqm'", TextView.class);
    target.tvPersonalAmount = Utils.findRequiredViewAsType(source, R.id.tv_personal_amount, "field 'tvPersonalAmount'", TextView.class);
    target.tvPersonalXyf = Utils.findRequiredViewAsType(source, R.id.tv_personal_xyf, "field 'tvPersonalXyf'", TextView.class);
    target.ivPersonalStatue = Utils.findRequiredViewAsType(source, R.id.iv_personal_statue, "field 'ivPersonalStatue'", ImageView.class);
    // Same pattern as above: the field, a retained click view and a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_personal_look, "field 'tvPersonalLook' and method 'onViewClicked'");
    target.tvPersonalLook = Utils.castView(view, R.id.tv_personal_look, "field 'tvPersonalLook'", TextView.class);
    tvPersonalLookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_message, "field 'llPersonalMessage' and method 'onViewClicked'");
    target.llPersonalMessage = Utils.castView(view, R.id.ll_personal_message, "field 'llPersonalMessage'", LinearLayout.class);
    llPersonalMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_customer, "field 'llPersonalCustomer' and method 'onViewClicked'");
    target.llPersonalCustomer = Utils.castView(view, R.id.ll_personal_customer, "field 'llPersonalCustomer'", LinearLayout.class);
    llPersonalCustomerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    llPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xyf, "field 'llXyf' and method 'onViewClicked'");
    target.llXyf = Utils.castView(view, R.id.ll_xyf, "field 'llXyf'", LinearLayout.class);
    llXyfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display field with no click handling, so unbind only nulls it.
    target.tvPersonalData = Utils.findRequiredViewAsType(source, R.id.tv_personal_data, "field 'tvPersonalData'", TextView.class);
    // The last click binding; unbind must clear all eleven, including this one.
    view = Utils.findRequiredView(source, R.id.ll_personal_level, "field 'llPersonalLevel' and method 'onViewClicked'");
    target.llPersonalLevel = Utils.castView(view, R.id.ll_personal_level, "field 'llPersonalLevel'", LinearLayout.class);
    llPersonalLevelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 23 fields so the activity no longer holds view references after unbind.
    target.civPersonalHead = null;
    target.tvPersonalNickName = null;
    target.tvPersonalMd = null;
    target.vpPersonal = null;
    target.llDots = null;
    target.ivPersonalLeft = null;
    target.ivPersonalRight = null;
    target.llPersonalInformation = null;
    target.ivFinish = null;
    target.tvPersonalSet = null;
    target.tvPersonalLevel = null;
    target.tvPersonalBh = null;
    target.tvPersonalYqm = null;
    target.tvPersonalAmount = null;
    target.tvPersonalXyf = null;
    target.ivPersonalStatue = null;
    target.tvPersonalLook = null;
    target.llPersonalMessage = null;
    target.llPersonalCustomer = null;
    target.llPrice = null;
    target.llXyf = null;
    target.tvPersonalData = null;
    target.llPersonalLevel = null;

    // The anonymous listeners capture target, so removing them stops the views from referencing
    // the activity after unbind.
    civPersonalHeadClickView.setOnClickListener(null);
    civPersonalHeadClickView = null;
    tvPersonalNickNameClickView.setOnClickListener(null);
    tvPersonalNickNameClickView = null;
    llPersonalInformationClickView.setOnClickListener(null);
    llPersonalInformationClickView = null;
    ivFinishClickView.setOnClickListener(null);
    ivFinishClickView = null;
    tvPersonalSetClickView.setOnClickListener(null);
    tvPersonalSetClickView = null;
    tvPersonalLookClickView.setOnClickListener(null);
    tvPersonalLookClickView = null;
    llPersonalMessageClickView.setOnClickListener(null);
    llPersonalMessageClickView = null;
    llPersonalCustomerClickView.setOnClickListener(null);
    llPersonalCustomerClickView = null;
    llPriceClickView.setOnClickListener(null);
    llPriceClickView = null;
    llXyfClickView.setOnClickListener(null);
    llXyfClickView = null;
    // This list must match the click bindings in the constructor; a binding without a matching
    // line here leaves its listener attached.
    llPersonalLevelClickView.setOnClickListener(null);
    llPersonalLevelClickView = null;
  }
}
