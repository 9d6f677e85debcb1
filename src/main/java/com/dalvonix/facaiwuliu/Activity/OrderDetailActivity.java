/*
 * Shows the detail of one order, fetched by the "id" extra, in one of two layouts chosen by the
 * "type" extra: "发布" loads through OrderMapper.orderDetail into scroll1, and any other value,
 * including a missing extra, loads through orderDetail2 into scroll2. initData fixes the type and
 * builds the picture grids once, and onResume refetches on every return, so the screen picks up
 * actions taken on other screens. Each load sets the bottom button's label from the order status
 * and the user type, and onViewClicked dispatches on that label to cancel, open ArriveActivity or
 * confirm arrival. Cancel requests close the screen; confirm and destination-change requests
 * reload the same detail.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalvonix.facaiwuliu.Adapter.ShowPicAdapter;
import com.dalvonix.facaiwuliu.App;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.DOrderDetailBean;
import com.dalvonix.facaiwuliu.Bean.POrderDetailBean;
import com.dalvonix.facaiwuliu.Net.BaseBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.OrderMapper;
import com.dalvonix.facaiwuliu.Utils.CommonItemDecoration;
import com.dalvonix.facaiwuliu.Utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.tv_status_1)
    TextView tvStatus1;
    @BindView(R.id.tv_start_1)
    TextView tvStart1;
    @BindView(R.id.tv_start_2)
    TextView tvStart2;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_zc_time)
    TextView tvZcTime;
    @BindView(R.id.tv_end_1)
    TextView tvEnd1;
    @BindView(R.id.tv_end_2)
    TextView tvEnd2;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.tv_long_max)
    TextView tvLongMax;
    @BindView(R.id.tv_width_max)
    TextView tvWidthMax;
    @BindView(R.id.tv_height_max)
    TextView tvHeightMax;
    @BindView(R.id.tv_special)
    TextView tvSpecial;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_orderId)
    TextView tvOrderId;
    @BindView(R.id.tv_orderTime)
    TextView tvOrderTime;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_status_2)
    TextView tvStatus2;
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
    @BindView(R.id.tv_orderId_driver)
    TextView tvOrderIdDriver;
    @BindView(R.id.tv_orderTime_driver)
    TextView tvOrderTimeDriver;
    @BindView(R.id.scroll_1)
    ScrollView scroll1;
    @BindView(R.id.scroll_2)
    ScrollView scroll2;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_btn_bottom)
    RelativeLayout rlBtnBottom;
    @BindView(R.id.ll_ending)
    LinearLayout llEnding;
    @BindView(R.id.ll_ending_2)
    LinearLayout llEnding2;
    @BindView(R.id.tv_change_end)
    TextView tvChangeEnd;
    @BindView(R.id.recycle_2)
    RecyclerView recycle2;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.ll_arrive_time)
    LinearLayout llArriveTime;
    @BindView(R.id.tv_payTime)
    TextView tvPayTime;
    @BindView(R.id.tv_payTime_2)
    TextView tvPayTime2;
    @BindView(R.id.ll_layout_2)
    LinearLayout llLayout2;
    @BindView(R.id.tv_sureTime)
    TextView tvSureTime;
    @BindView(R.id.ll_sure_time)
    LinearLayout llSureTime;
    @BindView(R.id.ll_tk_money)
    LinearLayout llTkMoney;

    /**
     * Grid adapter over imgList, attached to recycle on the "发布" path or to recycleDriver
     * otherwise; only one of the two grids gets it for a given screen instance.
     */
    private ShowPicAdapter showPicAdapter;
    /**
     * Created only on the non-"发布" path in createAdapter, and used only by getData2, which runs
     * only on that same path, so the two branches must stay matched.
     */
    private ShowPicAdapter showArriveAdapter;
    /**
     * Replaced in initData by the "id" extra, which may be null if the extra is absent; every
     * request on this screen sends this value.
     */
    private String orderId="";
    /**
     * Only the exact value "发布" picks the first layout; null or any other string picks the second.
     */
    private String type = "";
    /**
     * Backs showPicAdapter; its contents are replaced in place so the adapter keeps the same list
     * reference.
     */
    private List<String> imgList = new ArrayList<>();
    private List<String> arriveList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_order_detail;
    }

    /**
     * The bottom button has no fixed action: it acts on whatever label the last detail load put
     * into tvCancel.
     */
    @OnClick({R.id.backs_toolBar, R.id.rl_btn_bottom, R.id.tv_change_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.rl_btn_bottom:
                // Example: status "确认中" sets the label "取消订单", so a tap here cancels through
                // cancel1 or cancel2, picked by the same type test used everywhere else.
                if (tvCancel.getText().toString().trim().equals("取消订单")){
                    if ("发布".equals(type)) {
                        cancel1(orderId,App.getUserType(mContext));
                    }else {
                        cancel2(orderId,App.getUserType(mContext));
                    }
                }else if(tvCancel.getText().toString().trim().equals("到达目的地")){
                    // ArriveActivity gets both id and type, so it can act on the same order;
                    // onResume reloads the detail when this screen returns.
                    Intent intent = new Intent(mContext,ArriveActivity.class);
                    intent.putExtra("id",orderId);
                    intent.putExtra("type",type);
                    startActivity(intent);
                }else if (tvCancel.getText().toString().trim().equals("确认到达")){
                    // Confirming goes through a dialog first, and only its OK button sends the
                    // request.
                    showAffirmDialog();
                }
                break;
            case R.id.tv_change_end:
                // 401 is the request code that onActivityResult checks for, together with result
                // code 402.
                Intent intent = new Intent(mContext, AddressListActivity.class);
                intent.putExtra("type", "changDetail");
                startActivityForResult(intent, 401);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the picker being closed with no choice, leaves the destination
        // unchanged.
        if (requestCode == 401 && resultCode == 402) {
            // The picked address id comes back under "lo_id" and is sent straight to changeEnLo.
            changeEnLo(data.getStringExtra("lo_id"));
        }
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleToolBar.setText("订单详情");
        // If the extras are missing, orderId and type become null, and the type test below falls
        // through to the second layout.
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("id");
            type = getIntent().getStringExtra("type");
        }
        // Must run before the first onResume load, because both loaders notify adapters that only
        // createAdapter creates.
        if ("发布".equals(type)) {
            createAdapter("发布");
        }else {
            createAdapter("预约");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the detail is refetched after returning
        // from ArriveActivity or the address picker.
        if ("发布".equals(type)) {
            getUserOrderDetail();
        }else {
            getData2();
        }
    }

    /**
     * Called once from initData; calling it again would add a second item decoration to the same
     * RecyclerView.
     */
    private void createAdapter(String s) {
        if (s.equals("发布")){
            showPicAdapter = new ShowPicAdapter(imgList, mContext);
            recycle.setLayoutManager(new GridLayoutManager(this, 3));
            recycle.addItemDecoration(new CommonItemDecoration(3, 16, true));
            showPicAdapter.setOnItemClickListener(new ShowPicAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // The viewer receives a one-element list with index 0, so it opens only the
                    // tapped image, not the whole grid.
                    List<String> list = new ArrayList<>();
                    list.add(imgList.get(pos));
                    Intent intent = new Intent(mContext, LookPicActivity.class);
                    intent.putExtra("data", (Serializable) list);
                    intent.putExtra("num", 0);
                    startActivity(intent);
                }
            });
            recycle.setAdapter(showPicAdapter);
        }else {
            showPicAdapter = new ShowPicAdapter(imgList, mContext);
            recycleDriver.setLayoutManager(new GridLayoutManager(this, 3));
            recycleDriver.addItemDecoration(new CommonItemDecoration(3, 16, true));
            showPicAdapter.setOnItemClickListener(new ShowPicAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    List<String> list = new ArrayList<>();
                    list.add(imgList.get(pos));
                    Intent intent = new Intent(mContext, LookPicActivity.class);
                    intent.putExtra("data", (Serializable) list);
                    intent.putExtra("num", 0);
                    startActivity(intent);
                }
            });
            recycleDriver.setAdapter(showPicAdapter);

            // Second grid for arrival photos, filled by getData2 only when the status is "已到达" or
            // "已完成".
            showArriveAdapter = new ShowPicAdapter(arriveList, mContext);
            recycle2.setLayoutManager(new GridLayoutManager(this, 3));
            recycle2.addItemDecoration(new CommonItemDecoration(3, 16, true));
            showArriveAdapter.setOnItemClickListener(new ShowPicAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    List<String> list = new ArrayList<>();
                    list.add(arriveList.get(pos));
                    Intent intent = new Intent(mContext, LookPicActivity.class);
                    intent.putExtra("data", (Serializable) list);
                    intent.putExtra("num", 0);
                    startActivity(intent);
                }
            });
            recycle2.setAdapter(showArriveAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests are paused on the Glide manager of the application context, not on this
        // activity.
        Glide.with(getApplicationContext()).pauseRequests();
    }

    private NiceDialog affirmDialog;
    private void showAffirmDialog() {
        // The dialog is built fresh on each call and shown through the support fragment manager;
        // setOutCancel(false) keeps a tap outside it from closing it.
        NiceDialog.init().setLayoutId(R.layout.popup_order_affirm)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Uses the same type test as the rest of the screen, so the finish
                                // request matches the layout being shown.
                                if ("发布".equals(type)) {
                                    finish1();
                                }else {
                                    finish2();
                                }
                                // The dialog closes right away, before the request returns; the
                                // refreshed detail shows the outcome.
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setGravity(Gravity.CENTER)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    private void getUserOrderDetail() {
        // Every field below is read through bean.getData() and filled into the scroll1 layout,
        // which becomes visible only once a response arrives.
        OrderMapper.orderDetail(orderId, new OkGoStringCallBack<POrderDetailBean>(mContext, POrderDetailBean.class, false) {
            @Override
            protected void onSuccess2Bean(POrderDetailBean bean) {
                scroll1.setVisibility(View.VISIBLE);
                //是否显示结束配送布局
                if (bean.getData().getCargo_status().equals("抢单中")||bean.getData().getCargo_status().equals("确认中")||
                        bean.getData().getCargo_status().equals("进行中")||bean.getData().getCargo_status().equals("已取消")){
                    // The visibility of tvPayTime set here is overridden by the is_pay check
                    // further down, which runs later and so decides its final state.
                    llEnding.setVisibility(View.GONE);
                    tvPayTime.setVisibility(View.GONE);
                }else {
                    llEnding.setVisibility(View.VISIBLE);
                    tvPayTime.setVisibility(View.VISIBLE);
                }

                //是否显示底部按钮
                if (bean.getData().getCargo_status().equals("抢单中")|| bean.getData().getCargo_status().equals("确认中")){
                    // The change-destination link is shown only to user type "1" while the status
                    // is "抢单中"; nothing in this branch hides it in other cases.
                    if (App.getUserType(mContext).equals("1")&&bean.getData().getCargo_status().equals("抢单中")) {
                        tvChangeEnd.setVisibility(View.VISIBLE);//修改目的地
                    }
                    llSureTime.setVisibility(View.GONE);
                    llTkMoney.setVisibility(View.GONE);
                    rlBtnBottom.setVisibility(View.VISIBLE);
                    tvCancel.setText("取消订单");//取消订单
                }else {
                    // A cancelled order hides every action and the confirm-time and refund rows.
                    if (bean.getData().getCargo_status().equals("已取消")) {
                        tvChangeEnd.setVisibility(View.GONE);
                        llSureTime.setVisibility(View.GONE);
                        llTkMoney.setVisibility(View.GONE);
                        rlBtnBottom.setVisibility(View.GONE);
                    }else {
                        // Example: status "进行中" with user type "2" gives the label "到达目的地"; status
                        // "已到达" with user type "1" gives "确认到达".
                        if (bean.getData().getCargo_status().equals("进行中")&&App.getUserType(mContext).equals("2")) {
                            rlBtnBottom.setVisibility(View.VISIBLE);
                            tvCancel.setText("到达目的地");
                        }else if (bean.getData().getCargo_status().equals("已到达")&&App.getUserType(mContext).equals("1")){
                            rlBtnBottom.setVisibility(View.VISIBLE);
                            tvCancel.setText("确认到达");
                        }else {
                            // Every remaining status and user-type pair hides the button and shows
                            // the confirm time and refund rows.
                            tvChangeEnd.setVisibility(View.GONE);
                            llSureTime.setVisibility(View.VISIBLE);
                            llTkMoney.setVisibility(View.VISIBLE);
                            rlBtnBottom.setVisibility(View.GONE);
                        }
                    }
                }

                // Example: status "已完成", is_pay "1" and a due value of D show "待结款  到期时间" followed
                // by D; any other pair clears and hides the line.
                if (bean.getData().getCargo_status().equals("已完成")
                        &&bean.getData().getIs_pay().equals("1")){
                    tvPayTime.setText("待结款  到期时间"+bean.getData().getActual_seven_time());//待结款
                    tvPayTime.setVisibility(View.VISIBLE);
                }else {
                    tvPayTime.setText("");
                    tvPayTime.setVisibility(View.GONE);
                }

                //是否显示计算到达来的时间
                if (bean.getData().getCargo_status().equals("已到达")||bean.getData().getCargo_status().equals("已完成")){
                    // The arrival time row appears only in the two arrived states, matching the
                    // arrival-photo handling in getData2.
                    llArriveTime.setVisibility(View.VISIBLE);
                    tvArriveTime.setText(bean.getData().getArrive_order_time());//计算到达时间
                }else {
                    llArriveTime.setVisibility(View.GONE);
                    tvArriveTime.setText("");
                }

                tvStatus1.setText(bean.getData().getCargo_status());//订单状态
                tvStart1.setText(bean.getData().getF_address_info());//始发地
                tvStart2.setText(bean.getData().getF_address());//始发地详细

                tvEnd1.setText(bean.getData().getS_address_info());//目的地

                tvEnd2.setText(bean.getData().getS_address());//目的地详细

                tvStartTime.setText(bean.getData().getStart_time());//起始时间

                // Server values are shown as sent, with a unit suffix added: a truck_time of 2
                // shows "2小时".
                tvZcTime.setText(bean.getData().getTruck_time()+"小时");//装车时间


                tvEndTime.setText(bean.getData().getArrive_time());//运达时间

                tvName.setText(bean.getData().getCargo_title());//货物名称

                tvWeight.setText(bean.getData().getCargo_tonnage()+"吨");//货物重量
                tvVolume.setText(bean.getData().getCargo_cube()+"立方");//货物体积
                tvLongMax.setText(bean.getData().getCargo_length()+"m");//最大长
                tvWidthMax.setText(bean.getData().getCargo_wide()+"m");//最大宽
                tvHeightMax.setText(bean.getData().getCargo_high()+"m");//最大高

                tvSpecial.setText(bean.getData().getSpecial_goods());//特殊货物
                // An empty or null description shows "无" instead of a blank field.
                if (TextUtils.isEmpty(bean.getData().getCargo_desc())){
                    tvContent.setText("无");
                }else {
                    tvContent.setText(bean.getData().getCargo_desc());//订单备注
                }

                // The publisher layout fills its grid from the arrival images; an empty list
                // leaves imgList and the grid as they were.
                List<String> images = bean.getData().getArrive_images();
                if (images.size()>0){
                    imgList.clear();
                    imgList.addAll(images);
                    showPicAdapter.notifyDataSetChanged();
                }

                tvOrderId.setText(bean.getData().getOrder_no());//订单编号
                tvOrderTime.setText(bean.getData().getCreate_time());//发布时间

                tvSureTime.setText(bean.getData().getAffirm_time());//确认时间
                // The freight is prefixed with the yuan sign, so a value of 300 shows "￥300".
                tvRefund.setText("￥"+bean.getData().getFreight());//运费
            }
        });
    }

    private void getData2() {
        // Fills scroll2 with the driver-side fields; the response shape differs from the publisher
        // call, with a nested user_info.
        OrderMapper.orderDetail2(orderId, new OkGoStringCallBack<DOrderDetailBean>(mContext, DOrderDetailBean.class, false) {
            @Override
            protected void onSuccess2Bean(DOrderDetailBean bean) {
                scroll2.setVisibility(View.VISIBLE);
                tvStatus2.setText(bean.getData().getCargo_status());//订单状态

                String head = bean.getData().getUser_info().getHead_img();
                // With no head image URL the avatar view keeps its current image; a URL that fails
                // to load shows R.mipmap.logo.
                if (!TextUtils.isEmpty(head)) {
                    Glide.with(mContext)
                            .load(head)
                            .error(R.mipmap.logo)
                            .into(ivHead);
                }

                if (bean.getData().getCargo_status().equals("已完成")
                        &&bean.getData().getIs_pay().equals("1")){
                    tvPayTime2.setText("待结款  到期时间"+bean.getData().getActual_seven_time());//待结款
                    tvPayTime2.setVisibility(View.VISIBLE);
                }else {
                    tvPayTime2.setText("");
                    tvPayTime2.setVisibility(View.GONE);
                }

                // Arrival photos are loaded only in the two arrived states; otherwise the section
                // is hidden and arriveList is left untouched.
                if (bean.getData().getCargo_status().equals("已到达")||bean.getData().getCargo_status().equals("已完成")){
                    llEnding2.setVisibility(View.VISIBLE);
                    arriveList.clear();
                    // Unlike the other grid, this list is replaced even when the server sends an
                    // empty list.
                    arriveList.addAll(bean.getData().getArrive_images());
                    showArriveAdapter.notifyDataSetChanged();
                }else {
                    llEnding2.setVisibility(View.GONE);
                }

                tvDriverName.setText(bean.getData().getUser_info().getUser_nickname());//司机名字

                tvDriverTime.setText("空闲时间:"+ bean.getData().getFree_time());//空闲时间

                tvStartLocation.setText(bean.getData().getPlace());//出发地

                tvEndLocation.setText(bean.getData().getPurpose_info());//目的地

                tvResidueWeight.setText(bean.getData().getSurplus_tonnage()+"吨");//剩余重量
                tvResidueCube.setText(bean.getData().getSurplus_cube()+"立方");//剩余体积

                if (TextUtils.isEmpty(bean.getData().getCar_desc())){
                    tvContentDriver.setText("无");
                }else {
                    tvContentDriver.setText(bean.getData().getCar_desc());//备注
                }

                List<String> images =bean.getData().getImage();
                // An empty image list hides the whole driver grid instead of leaving an empty grid
                // on screen.
                if (images.size()>0){
                    imgList.clear();
                    imgList.addAll(images);
                    recycleDriver.setVisibility(View.VISIBLE);
                    showPicAdapter.notifyDataSetChanged();
                }else {
                    recycleDriver.setVisibility(View.GONE);
                }

                // Shows the id passed in the Intent, not an order number from the response.
                tvOrderIdDriver.setText(orderId);//订单编号
                tvOrderTimeDriver.setText(bean.getData().getCreate_time());//发布时间

                // For this layout "确认中" is the only cancellable status, and the cancel tap goes to
                // cancel2 because type is not "发布".
                if (bean.getData().getCargo_status().equals("确认中")){//确认中
                    rlBtnBottom.setVisibility(View.VISIBLE);
                    tvCancel.setText("取消订单");
                }else {
                    // These two checks match the ones in getUserOrderDetail, so the same status
                    // and user type give the same button on both layouts.
                    if (bean.getData().getCargo_status().equals("进行中")&&App.getUserType(mContext).equals("2")){
                        rlBtnBottom.setVisibility(View.VISIBLE);
                        tvCancel.setText("到达目的地");
                    }else if (bean.getData().getCargo_status().equals("已到达")&&App.getUserType(mContext).equals("1")){
                        rlBtnBottom.setVisibility(View.VISIBLE);
                        tvCancel.setText("确认到达");
                    }else {
                        rlBtnBottom.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * Sends the order id with the current user type; on success shows the server message and
     * closes the screen.
     */
    private void cancel1(String id,String userType) {
        OrderMapper.cancelOrder(id, userType, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                ToastUtils.showShortToast(mContext,bean.getMsg());
                finish();
            }
        });
    }

    /**
     * Same flow as cancel1, but for the non-"发布" layout, through cancelYuyue.
     */
    private void cancel2(String id,String userType) {
        OrderMapper.cancelYuyue(id, userType, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                ToastUtils.showShortToast(mContext,bean.getMsg());
                finish();
            }
        });
    }

    /**
     * Confirms arrival for the "发布" layout; on success reloads the detail so the status, button
     * and pay line update in place.
     */
    private void finish1() {
        OrderMapper.finishEnd1(orderId, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                ToastUtils.showShortToast(mContext,bean.getMsg());
                getUserOrderDetail();
            }
        });
    }

    /**
     * Confirms arrival for the other layout and reloads through getData2, which also brings in the
     * arrival photos.
     */
    private void finish2() {
        OrderMapper.finishEnd2(orderId, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                ToastUtils.showShortToast(mContext,bean.getMsg());
                getData2();
            }
        });
    }

    /**
     * Sends the current order id with the address id chosen in AddressListActivity; on success
     * shows the server message and reloads whichever layout is active.
     */
    private void changeEnLo(String loId) {
        OrderMapper.changeEndLo(orderId, loId, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class, true) {
            @Override
            protected void onSuccess2Bean(BaseBean bean) {
                ToastUtils.showShortToast(mContext,bean.getMsg());
                if ("发布".equals(type)) {
                    getUserOrderDetail();
                }else {
                    getData2();
                }
            }
        });
    }

}
