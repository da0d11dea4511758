/*
 * Holds a list of AddressBean entries and a method that builds a fixed set of ten sample
 * addresses.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.AddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址信息
 */
public class AddressListBean extends BaseBeanRsp {

    public List<AddressBean> addressList;

    /**
     * Each call builds and returns a new list of ten entries and leaves addressList as it is. Only
     * index 0 is checked, so exactly one entry starts selected.
     */
    public List<AddressBean> getAddressList(){
        List<AddressBean> addressBeanList=new ArrayList<>();
        for (int i=0;i<10;i++){
            AddressBean addressBean=new AddressBean();
            if (i==0){
                addressBean.isChecked=true;
            }else{
                addressBean.isChecked=false;
            }
            // The loop index is appended to the name, phone and address, so i = 3 gives phone
            // 1234567893 and address number 3.
            addressBean.customerName="小黄人"+"+"+i;
            addressBean.userPhone="123456789"+i;
            addressBean.address="北京市天安门广场人民大会堂天堂"+i+"号";
            addressBean.cityName="北京市";
            addressBean.areaName="五道口地区";
            addressBean.house="东升园公寓";
            addressBean.houseNumber="东升园12号楼";
            addressBeanList.add(addressBean);
        }
        return addressBeanList;
    }

}
