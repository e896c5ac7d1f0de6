/*
 * Shows an alphabetised, sectioned list of areas and returns the chosen name and code to the
 * caller. initView reads every row of table mlpt_c from a local SQLite database on a worker
 * thread. It then hands the rows to setCityData on the UI thread, which sorts them and flattens
 * them into itemList: letter headers (type 0) mixed with area rows (type 1). MyAdapter renders
 * itemList and pins the headers. FastIndexBar receives the header letters, and picking one scrolls
 * to its header. Tapping an area or the current-location line finishes with result code 101 and
 * name/code extras.
 */
package com.nordaro.mlpt.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.module.record.AnyItem;
import com.nordaro.mlpt.module.record.ProvinceBean;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.AssetsDBUtils;
import com.nordaro.mlpt.widget.FastIndexBar;
import com.nordaro.mlpt.widget.PinnedSectionListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProvinceActivity extends BaseActivity implements FastIndexBar.OnCharSelectedListener {

    @BindView(R.id.list_view)
    PinnedSectionListView mListView;
    @BindView(R.id.index_bar)
    FastIndexBar mIndexBar;
    @BindView(R.id.big_tv)
    TextView mBigTv;
    @BindView(R.id.tv_dingwei)
    TextView mTvDingwei;

    private String mName;
    private String mCode;
    /**
     * Filled on the worker thread in initView, then sorted and read by setCityData on the UI
     * thread.
     */
    private List<ProvinceBean> list = new ArrayList<>();
    /**
     * Flattened rows for MyAdapter: type 0 holds a one-letter String header and type 1 holds a
     * ProvinceBean. The adapter reads this list directly, so it changes only before
     * notifyDataSetChanged.
     */
    private List<AnyItem> itemList = new ArrayList<>();
    private MyAdapter myAdapter;
    /**
     * Created together with the activity, so it posts to the main thread, where mBigTv may be
     * changed.
     */
    private Handler handler = new Handler();
    /**
     * Hides the enlarged letter that onCharSelected shows.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            mBigTv.setVisibility(View.GONE);
        }
    };

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_province;
    }

    @Override
    protected void bindMVP() {
        super.bindMVP();
    }

    @Override
    public void init() {
        setTitleStr("选择城市");

        // Attached while itemList is still empty; getCount returns 0 until setCityData fills the
        // list and notifies.
        myAdapter = new MyAdapter();

        mListView.setAdapter(myAdapter);

        mIndexBar.setOnCharSelectedListener(this);


    }

    @Override
    public void initView() {
        // Opened on the calling thread and then used by the worker thread; the file is created if
        // it does not exist at that path.
        final SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(AssetsDBUtils.getPath(this), null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads all columns of every row of mlpt_c and looks each column up by name, so
                // the table must have these five columns.
                Cursor query = sqLiteDatabase.query("mlpt_c", new String[]{"*"}, null, null, null, null, null);
                while (query.moveToNext()) {
                    String area_code = query.getString(query.getColumnIndex("area_code"));
                    String area_name = query.getString(query.getColumnIndex("area_name"));
                    String p_area_code = query.getString(query.getColumnIndex("p_area_code"));
                    String firstPy = query.getString(query.getColumnIndex("firstPy"));
                    String c_id = query.getString(query.getColumnIndex("c_id"));
                    list.add(new ProvinceBean(area_code, area_name, p_area_code, firstPy, c_id));

                }
                // setCityData touches the adapter and views, so it is posted back to the UI thread
                // after all rows are loaded.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setCityData();
                    }
                });
            }
        }).start();
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // Name and code passed in by the caller; either may be null, and they are returned
        // unchanged if the location line is tapped.
        mName = intent.getStringExtra("name");
        mCode = intent.getStringExtra("code");
        if (!TextUtils.isEmpty(mName)) {
            mTvDingwei.setText("当前位置：" + mName);
        } else {
            mTvDingwei.setText("当前位置：定位失败");
        }
        mTvDingwei.setOnClickListener(view -> {
            Intent intent1 = new Intent();
            intent1.putExtra("name", mName);
            intent1.putExtra("code", mCode);
            // Uses the same result code 101 as a list tap, so the caller gets the same result
            // shape either way.
            setResult(101, intent1);
            finish();
        });

    }

    private void setCityData() {
        //转拼音首字母
        for (ProvinceBean cityInfoBena : list) {
            // Each bean's name goes through its own setter before the sort, so whatever that
            // setter derives is in place for compareTo and getFirstLetter.
            cityInfoBena.setAreaName(cityInfoBena.getArea_name());
        }
        //设置数据
        if (list != null && list.size() > 0) {
            Collections.sort(list);
            // A header goes before any item whose first letter differs from the item before it.
            // The first item gets one only if its letter is within 'A'–'Z'. Example: sorted
            // letters A, A, B give itemList = [A, bean, bean, B, bean], five entries.
            for (int i = 0; i < list.size(); i++) {
                //头部
                if (i == 0) {
                    //输入字符出现'A' - 'Z'之外内容
                    if ((list.get(0).getFirstLetter()) >= 'A' && (list.get(0).getFirstLetter()) <= 'Z') {
                        itemList.add(new AnyItem(0, list.get(0).getFirstLetter() + ""));
                    }
                    itemList.add(new AnyItem(1, list.get(0)));
                } else {
                    if (list.get(i).getFirstLetter() != list.get(i - 1).getFirstLetter()) {
                        itemList.add(new AnyItem(0, list.get(i).getFirstLetter() + ""));
                    }
                    itemList.add(new AnyItem(1, list.get(i)));
                }

            }
        }
        myAdapter.notifyDataSetChanged();


        //右侧边栏导航
        StringBuilder letters = new StringBuilder();
        // Joins the header strings in list order, so the example above yields "AB" for the index
        // bar.
        for (AnyItem itemEntity : itemList) {
            if (itemEntity.type == 0) {
                letters.append((String) itemEntity.object);
            }
        }
        // With no rows, or no headers, the index bar keeps its previous letters.
        if (!TextUtils.isEmpty(letters)) {
            mIndexBar.setLettersData(letters.toString());
        }
    }


    @Override
    public void onCharSelected(char ch) {
        mBigTv.setText(ch + "");
        mBigTv.setVisibility(View.VISIBLE);
        // Removing the pending hide before posting a new one keeps the letter visible for 400 ms
        // after the latest selection, not the first.
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 200 * 2L);

        // Linear scan for the first header whose text starts with ch; with "AB" and ch 'B' it
        // stops at index 3. If no header matches, nothing scrolls and only the letter is shown.
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).type == 0 && ch == ((String) itemList.get(i).object).charAt(0)) {
                mListView.smoothScrollToPositionFromTop(i, 0, 300);
                break;
            }
        }
    }


    /**
     * Reads itemList from the activity, so its count and contents always reflect the last
     * setCityData run.
     */
    class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        @Override
        public int getItemViewType(int position) {
            AnyItem item = getItem(position);
            return item.type;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getCount() {
            return itemList != null ? itemList.size() : 0;
        }

        @Override
        public AnyItem getItem(int i) {
            return itemList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            return viewType == 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            final int itemType = getItemViewType(position);
            AnyItem item = getItem(position);
            switch (itemType) {
                case 1://用户
                    final UserHolder holder1;
                    if (convertView == null) {
                        // Inflated without a parent; the holder is stored as the tag so recycled
                        // rows skip the findViewById calls.
                        convertView = View.inflate(parent.getContext(), R.layout.user_item, null);

                        holder1 = new UserHolder(convertView);
                        convertView.setTag(holder1);
                    } else {
                        holder1 = (UserHolder) convertView.getTag();
                    }

                    final ProvinceBean provinceBean = (ProvinceBean) item.object;

                    holder1.tv_name.setText(provinceBean.getArea_name());
                    // Set again on every bind, so a recycled row always returns the bean it
                    // currently shows, not an earlier one.
                    holder1.ll_root.setOnClickListener(v -> {
                        Intent intent = new Intent();
                        intent.putExtra("name", provinceBean.getArea_name());
                        intent.putExtra("code", provinceBean.getArea_code());
                        setResult(101, intent);
                        finish();
                    });

                    break;
                case 0://标题
                    final SectionHolder holder2;
                    if (convertView == null) {
                        convertView = View.inflate(parent.getContext(), R.layout.user_section_item, null);

                        holder2 = new SectionHolder(convertView);
                        convertView.setTag(holder2);
                    } else {
                        holder2 = (SectionHolder) convertView.getTag();
                    }

                    // Header payloads are always Strings built in setCityData.
                    final String str = (String) item.object;
                    holder2.tv_section.setText(str);

                    break;
                default:
                    break;
            }
            return convertView;
        }
    }

    /**
     * Caches the header's TextView for reuse through the view tag.
     */
    private static class SectionHolder {

        TextView tv_section;

        SectionHolder(View view) {
            tv_section = view.findViewById(R.id.tv_section);
        }
    }

    /**
     * Caches the row root, which receives clicks, and the name label for recycled area rows.
     */
    private class UserHolder {

        LinearLayout ll_root;
        TextView tv_name;

        UserHolder(View view) {
            ll_root = view.findViewById(R.id.ll_root);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }


}
