/*
 * Shows one driver's details, fetched by the id passed in the launching Intent. initData styles
 * the status bar, sets the title and reads the id. It then builds a three-column image grid backed
 * by listImg before requesting the detail. The request's success callback fills the text views and
 * replaces the grid's images. The submit button opens UserFreightActivity with type "预约" and the
 * same id, and the toolbar back area closes the screen.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalvonix.facaiwuliu.Adapter.DriverImgAdapter;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.DriverDetailBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.UserMapper;
import com.dalvonix.facaiwuliu.Utils.CommonItemDecoration;
import com.jaeger.library.StatusBarUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DriverDetailActivity extends BaseActivity {

    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_time)
    TextView tvDriverTime;
    @BindView(R.id.tv_start_location)
    TextView tvStartLocation;
    @BindView(R.id.tv_end_location)
    TextView tvEndLocation;
    @BindView(R.id.tv_residue_weight)
    TextView tvResidueWeight;
    @BindView(R.id.tv_residue_cube)
    TextView tvResidueCube;
    @BindView(R.id.tv_content_driver)
    TextView tvContentDriver;
    @BindView(R.id.recycle_driver)
    RecyclerView recycleDriver;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Starts as empty but is overwritten with the Intent's "id" extra, which is null if that extra
     * was not supplied.
     */
    private String id = "";
    /**
     * The adapter receives this same list object, which is refilled in place and followed by a
     * notify call. Reassigning the field would disconnect it from the adapter.
     */
    private List<String> listImg = new ArrayList<>();
    private DriverImgAdapter driverImgAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_driver_detail;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText("司机详情");
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }
        // The adapter must exist before getDetail runs, since the success callback calls
        // notifyDataSetChanged on it.
        createAdapter();
        getDetail();
    }

    private void createAdapter() {
        driverImgAdapter = new DriverImgAdapter(listImg, mContext);
        recycleDriver.setLayoutManager(new GridLayoutManager(this, 3));
        recycleDriver.addItemDecoration(new CommonItemDecoration(3, 15, false));
        recycleDriver.setAdapter(driverImgAdapter);
    }

    @OnClick({R.id.backs_toolBar, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this method, so other ids fall through without
        // action.
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.btn_submit:
                Intent intent = new Intent(mContext, UserFreightActivity.class);
                intent.putExtra("type", "预约");
                // Passes the same driver id on, with "type" telling UserFreightActivity which mode
                // to use.
                intent.putExtra("id", id);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses requests on the Glide manager for the application context when this screen is
        // destroyed.
        Glide.with(getApplicationContext()).pauseRequests();
    }

    private void getDetail() {
        // The parsed bean arrives in onSuccess2Bean. getData() and getUser_info() are dereferenced
        // without null checks, so the response must include both.
        UserMapper.getDriverDetail(id, new OkGoStringCallBack<DriverDetailBean>(mContext, DriverDetailBean.class, true) {
            @Override
            protected void onSuccess2Bean(DriverDetailBean bean) {
                String head_img = bean.getData().getUser_info().getHead_img();
                // Loads the avatar only for a non-empty URL; otherwise ivHead keeps whatever the
                // layout gives it.
                if (!TextUtils.isEmpty(head_img)) {
                    Glide.with(mContext).load(head_img).into(ivHead);
                }
                tvDriverName.setText(bean.getData().getUser_info().getUser_nickname());
                tvDriverTime.setText("空闲时间：" + bean.getData().getFree_time());
                tvStartLocation.setText(bean.getData().getPlace());
                tvEndLocation.setText(bean.getData().getPurpose_info());
                // Appends the unit to the raw value, so a surplus tonnage of 5 displays as "5吨".
                tvResidueWeight.setText(bean.getData().getSurplus_tonnage() + "吨");
                tvResidueCube.setText(bean.getData().getSurplus_cube() + "立方");
                tvContentDriver.setText(bean.getData().getCar_desc());
                // Clears the list before adding, so a repeated fetch replaces the images instead
                // of appending duplicates to the grid.
                listImg.clear();
                listImg.addAll(bean.getData().getImage());
                driverImgAdapter.notifyDataSetChanged();
            }
        });
    }
}
