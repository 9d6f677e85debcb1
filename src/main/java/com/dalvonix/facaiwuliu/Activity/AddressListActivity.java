/*
 * Lists the user's saved addresses in a RecyclerView and lets them pick one, edit it, delete it or
 * make it the default. Each change goes to the server through UserMapper and then either reloads
 * or patches the shared listAddress that the adapter draws from. The "type" extra read in initData
 * decides what picking a row does: two of the values return the address text and id with result
 * 202 or 302, changDetail returns only the id with 402, and any other value does nothing. Adding
 * and editing open AddAddressActivity for a result, which onActivityResult turns into a reload or
 * an edit request.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvonix.facaiwuliu.Adapter.AddressAdapter;
import com.dalvonix.facaiwuliu.Base.BaseActivity;
import com.dalvonix.facaiwuliu.Bean.AdressBean;
import com.dalvonix.facaiwuliu.Net.BaseBean;
import com.dalvonix.facaiwuliu.Net.OkGoStringCallBack;
import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.Request.UserMapper;
import com.dalvonix.facaiwuliu.Utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity {

    @BindView(R.id.backs_toolBar)
    RelativeLayout backsToolBar;
    @BindView(R.id.title_toolBar)
    TextView titleToolBar;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * The list handed to AddressAdapter; it is cleared and refilled in place and never replaced,
     * so the adapter always reads this same object.
     */
    private List<AdressBean.Data> listAddress = new ArrayList<>();
    private AddressAdapter addressAdapter;
    private String type = "";
    /**
     * Holds the id of the row whose edit icon was tapped until AddAddressActivity returns under
     * request 1001.
     */
    private String chooseId = "";

    @Override
    public void initData() {
        StatusBarUtil.setColor(AddressListActivity.this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(AddressListActivity.this);
        titleToolBar.setText("选择地址");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("新增");
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
        }
        // The adapter must exist before getAddress runs, since the success callback calls
        // notifyDataSetChanged on it.
        createAdapter();
        getAddress();
    }

    private void createAdapter() {
        addressAdapter = new AddressAdapter(listAddress,mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Both address types return the same three extras: lo_1 from address_info, lo_2
                // from address, and lo_id. Only the result code, 202 or 302, tells the caller
                // which slot to fill.
                if(type.equals("发货地址")){
                    Intent intent = new Intent(mContext, UserFreightActivity.class);
                    intent.putExtra("lo_1",listAddress.get(position).getAddress_info());
                    intent.putExtra("lo_2",listAddress.get(position).getAddress());
                    intent.putExtra("lo_id",listAddress.get(position).getAddress_id());
                    setResult(202,intent);
                    AddressListActivity.this.finish();
                }else if(type.equals("送达地址")){
                    Intent intent = new Intent(mContext, UserFreightActivity.class);
                    intent.putExtra("lo_1",listAddress.get(position).getAddress_info());
                    intent.putExtra("lo_2",listAddress.get(position).getAddress());
                    intent.putExtra("lo_id",listAddress.get(position).getAddress_id());
                    setResult(302,intent);
                    AddressListActivity.this.finish();
                }else if(type.equals("changDetail")){
                    // For changDetail only the address id is returned, under result code 402.
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("lo_id",listAddress.get(position).getAddress_id());
                    setResult(402,intent);
                    AddressListActivity.this.finish();
                }
            }

            @Override
            public void onIconClick(int position) {
                // Opens the editor in alter mode; the edited fields come back in onActivityResult
                // with request 1001 and result 1002.
                Intent intent = new Intent(mContext,AddAddressActivity.class);
                intent.putExtra("type","alter");
                chooseId = listAddress.get(position).getAddress_id();
                startActivityForResult(intent,1001);
            }

            @Override
            public void onDeleteClick(int position) {
                delete(listAddress.get(position).getAddress_id());
            }

            @Override
            public void onSelectClick(int position) {
                // A row already flagged "1" sends no request, so tapping the current default does
                // nothing.
                if(!listAddress.get(position).getIs_default().equals("1")){
                setDefault(listAddress.get(position).getAddress_id(),position);
            }
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_address_list;
    }


    @OnClick({R.id.backs_toolBar, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backs_toolBar:
                finish();
                break;
            case R.id.right_text:
                Intent intent = new Intent(mContext,AddAddressActivity.class);
                intent.putExtra("type","add");
                // Request 2001 pairs with result 2002 in onActivityResult, which then reloads the
                // list.
                startActivityForResult(intent,2001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Each branch needs both codes to match. For example, leaving the editor with any other
        // result code keeps the list unchanged.
        if(requestCode==2001 && resultCode==2002){
            getAddress();
        }
        if(requestCode==1001 && resultCode==1002){
            String province = intent.getStringExtra("Province");
            String city = intent.getStringExtra("City");
            String district = intent.getStringExtra("District");
            String address = intent.getStringExtra("Address");
            // The address id comes from chooseId set in onIconClick, not from the returned intent;
            // only the place fields are read from it.
            alterAddress(chooseId,province,city,district,address);
        }
    }

    //获取列表
    private void getAddress(){
        // The response is parsed as AdressBean. The shown list is replaced only when getData()
        // returns a non-null list.
        UserMapper.getAddressList(new OkGoStringCallBack<AdressBean>(mContext, AdressBean.class,true) {
            @Override
            protected void onSuccess2Bean(AdressBean adressBean) {
                List<AdressBean.Data> list = adressBean.getData();
                // An empty result clears the shown list too (after the last address is deleted).
                if(list!=null){
                    // Clear then addAll keeps the list object the adapter holds, so
                    // notifyDataSetChanged is enough to redraw.
                    listAddress.clear();
                    listAddress.addAll(list);
                    addressAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //删除地址
    private void delete(String id){
        UserMapper.deleteAddress(id, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class,true) {
            @Override
            protected void onSuccess2Bean(BaseBean baseBean) {
                ToastUtils.showShortToast(mContext,baseBean.getMsg());
                // Reloads from the server instead of removing the row locally, so positions stay
                // aligned with fresh data.
                getAddress();
            }
        });
    }

    //设置默认
    private void setDefault(String id,int position){
        UserMapper.setSelect(id, new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class,true) {
            @Override
            protected void onSuccess2Bean(BaseBean baseBean) {
                ToastUtils.showShortToast(mContext,baseBean.getMsg());
                // Updates the flags locally without reloading. For example, with three rows and
                // position 1 they become "0", "1", "0", so exactly one row is the default.
                for(int i=0; i<listAddress.size();i++){
                    if(i==position){
                        listAddress.get(i).setIs_default("1");
                    }else {
                        listAddress.get(i).setIs_default("0");
                    }
                }
                addressAdapter.notifyDataSetChanged();
            }
        });
    }

    //更改地址信息
    private void alterAddress(String id,String province,String city,String district,String address){
        UserMapper.alterAddress(id,province,city,district,address,"1", new OkGoStringCallBack<BaseBean>(mContext, BaseBean.class,true) {
            @Override
            protected void onSuccess2Bean(BaseBean baseBean) {
                ToastUtils.showShortToast(mContext,baseBean.getMsg());
               // Reloads after the edit so the list shows what the server now stores.
               getAddress();
            }
        });
    }

}
